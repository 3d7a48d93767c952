/*
 * Feeds a spinner with available items of one kind, room or inventory as chosen by the type,
 * always led by a placeholder entry with id 0. The constructor filters the caller's list once
 * through setValidItems, and every adapter method reads only that filtered copy. A change to the
 * source list therefore shows only after setValidItems runs again and the spinner is refreshed.
 * getSelectedItemId maps a spinner position back to the item's id.
 */
package org.jalnorel.Jalnorel.adapters.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.calendar.AvailableItem;

public class CalendarAddEditEventAvailabilitySpinnerAdapter extends BaseAdapter {

    public static final int ROOM_TYPE = 0;
    public static final int INVENTORY_TYPE = 1;
    private final Context mContext;
    private List<AvailableItem> mFilteredItems;
    private final List<AvailableItem> mItems;
    private final int mType;

    public CalendarAddEditEventAvailabilitySpinnerAdapter(Context context, List<AvailableItem> items,
                                                          int type, boolean firstTime){
        mContext = context;
        mItems = items;
        mType = type;
        setValidItems(firstTime);
    }

    /**
     * Keeps the items whose validation-required flag equals firstTime, then puts the placeholder
     * in front. For example, with item A requiring validation and B not, firstTime true gives
     * [placeholder, A] and false gives [placeholder, B]. An empty list leaves only the
     * placeholder, so the count is never below one; the item list itself must be non-null.
     */
    public void setValidItems(boolean firstTime) {
        mFilteredItems = new ArrayList<>();
        for(AvailableItem item : mItems ){
            if(item.isValidationRequired() == firstTime){
                mFilteredItems.add(item);
            }
        }
        AvailableItem firstItem = new AvailableItem();
        firstItem.setId(0);
        // Any type other than ROOM_TYPE is labelled as inventory.
        firstItem.setName(mType == ROOM_TYPE ? "Room" : "Inventory");

        mFilteredItems.add(0, firstItem);
    }

    /**
     * Position 0 yields the placeholder's id 0; other positions give the real item ids, unlike
     * getItemId, which returns the position.
     */
    public int getSelectedItemId(int position){
        return mFilteredItems.get(position).getId();
    }

    @Override
    public int getCount() {
        return mFilteredItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mFilteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ViewHolder holder;

        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mContext, R.layout.session_mainfragment_spinner, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        AvailableItem item = (AvailableItem) getItem(position);
        holder.spinnerTextView.setText(item.getName());

        return convertView;
    }

    @Override
    public View getDropDownView (int position, View convertView, ViewGroup arg2 ) {
        ViewHolder holder;

        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mContext, R.layout.session_mainfragment_spinner, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        AvailableItem item = (AvailableItem) getItem(position);
        holder.spinnerTextView.setText(item.getName());
        // Only the drop-down rows hide the arrow, so the open list shows labels without it.
        holder.spinnerArrow.setVisibility(View.GONE);

        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.sessionSpinerTextView) TextView spinnerTextView;
        @BindView(R.id.spinnerArrowImageView) TextView spinnerArrow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
