/*
 * Feeds a spinner with the display strings held as the values of a string-to-string map, one
 * string per row. The constructor copies the map's values into mGroupList once, so later changes
 * to the map are not seen, and every other method reads only that list. getView and
 * getDropDownView inflate the same row layout and reuse a recycled row through the ViewHolder kept
 * in its tag; the drop-down rows also hide the arrow view.
 */
package org.jalnorel.Jalnorel.adapters.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jalnorel.Jalnorel.R;

public class ItemsGroupSpinnerAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> mGroupList = new ArrayList<>();

    /**
     * Keys are dropped and values are kept in the map's key iteration order, and duplicate values
     * stay as separate rows. For example, a map iterating a=Math then b=Art gives rows Math, Art.
     * A null map throws NullPointerException at keySet.
     */
    public ItemsGroupSpinnerAdapter(Context context, Map<String, String> groupMap) {
        this.mContext = context;
        Set<String> keySet = groupMap.keySet();
        List<String> groupList = new ArrayList<>();
        for (String key : keySet) {
            groupList.add(groupMap.get(key));
        }
        this.mGroupList.addAll(groupList);

    }

    @Override
    public int getCount() {
        return mGroupList.size();
    }

    @Override
    public Object getItem(int position) {
        return mGroupList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the id, so an id names a row only within the current list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder as the tag, so the view lookups are not
        // repeated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mContext, R.layout.session_mainfragment_spinner, null);
            holder = new ViewHolder(convertView);
            holder.sessionSpinnerTextView = convertView.findViewById(R.id.sessionSpinerTextView);
            convertView.setTag(holder);
        }
        String group = (String) getItem(position);

        holder.sessionSpinnerTextView.setText(group);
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
        String group = (String) getItem(position);

        holder.sessionSpinnerTextView.setText(group);
        // Every drop-down row hides the arrow, so the open list shows only the text.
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
