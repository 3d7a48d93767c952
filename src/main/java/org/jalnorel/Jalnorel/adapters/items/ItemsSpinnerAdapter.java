/*
 * Shows Item objects in a spinner by name, one row per item. The list passed in is held by
 * reference, so the rows follow whatever that list holds when the spinner next asks for counts and
 * views. getView and getDropDownView inflate the same row layout, keep a ViewHolder in the row's
 * tag for reuse and take the text from getName; the drop-down rows also hide the arrow view.
 */
package org.jalnorel.Jalnorel.adapters.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.items.Item;

public class ItemsSpinnerAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Item> mItemList;

    /**
     * No copy is made, and a null list is accepted, which getCount treats as empty.
     */
    public ItemsSpinnerAdapter(Context context, List<Item> items) {
        this.mContext = context;
        this.mItemList = items;
    }

    @Override
    public int getCount() {
        // Reporting zero rows for a null list leaves the spinner no position to pass to getItem.
        if (mItemList == null) {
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
        // The position is reused as the id, so an id identifies a row only while the list is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mContext, R.layout.session_mainfragment_spinner, null);
            holder = new ViewHolder(convertView);
            holder.sessionSpinnerTextView = convertView.findViewById(R.id.sessionSpinerTextView);
            convertView.setTag(holder);
        }

        Item item = (Item) getItem(position);
        holder.sessionSpinnerTextView.setText(item.getName());


        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mContext, R.layout.session_mainfragment_spinner, null);
            holder = new ViewHolder(convertView);
            holder.sessionSpinnerTextView = convertView.findViewById(R.id.sessionSpinerTextView);
            holder.spinnerArrow = convertView.findViewById(R.id.spinnerArrowImageView);
            convertView.setTag(holder);
        }

        Item item = (Item) getItem(position);
        holder.sessionSpinnerTextView.setText(item.getName());
        // Every drop-down row hides the arrow, so the open list shows only the item names.
        holder.spinnerArrow.setVisibility(View.GONE);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.sessionSpinerTextView)
        TextView sessionSpinnerTextView;
        @BindView(R.id.spinnerArrowImageView)
        TextView spinnerArrow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
