/*
 * Adapts a plain list of strings to a spinner, showing each string as a row label. Rows are
 * inflated once and then reused through the holder stored in the view's tag. The drop-down variant
 * differs only in hiding the arrow. A null list counts as empty, and item ids are simply
 * positions.
 */
package org.jalnorel.Jalnorel.adapters.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.jalnorel.Jalnorel.R;

public class CalendarAddEditEventSpinnerAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> mItemList;

    public CalendarAddEditEventSpinnerAdapter(Context context, List<String> list){
        mContext = context;
        mItemList = list;
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list means the spinner never asks getItem for a position.
        if(mItemList == null) {
            return 0;
        } else {
            return mItemList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return mItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ViewHolder holder;

        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mContext, R.layout.session_mainfragment_spinner, null);
            holder = new CalendarAddEditEventSpinnerAdapter.ViewHolder(convertView);
            holder.spinnerTextView = convertView.findViewById(R.id.sessionSpinerTextView);
            convertView.setTag(holder);
        }

        // The cast holds because every element comes from the List<String> given to the
        // constructor.
        String item = (String) getItem(position);
        holder.spinnerTextView.setText(item);

        return convertView;
    }

    @Override
    public View getDropDownView (int position, View convertView, ViewGroup arg2 ) {
        ViewHolder holder;

        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mContext, R.layout.session_mainfragment_spinner, null);
            holder = new CalendarAddEditEventSpinnerAdapter.ViewHolder(convertView);
            holder.spinnerTextView = convertView.findViewById(R.id.sessionSpinerTextView);
            holder.spinnerArrow = convertView.findViewById(R.id.spinnerArrowImageView);
            convertView.setTag(holder);
        }

        String item = (String) getItem(position);
        holder.spinnerTextView.setText(item);
        // Hidden only in the drop-down rows, so the open list shows labels without the arrow.
        holder.spinnerArrow.setVisibility(View.GONE);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.sessionSpinerTextView) TextView spinnerTextView;
        @BindView(R.id.spinnerArrowImageView) TextView spinnerArrow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
