/*
 * Feeds a spinner from a list of ParameterQuantifier entries shown by their explicit text, with a
 * "---" placeholder at position 0. Every position p above 0 maps to list index p - 1, in the
 * count, the item lookup and both view methods. The closed view and the dropdown view share the
 * same layout and holder, but the dropdown view also hides the arrow.
 */
package org.jalnorel.Jalnorel.fragments.sessions.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.sessions.ParameterQuantifier;

public class MultipleSpinnerAdapter extends BaseAdapter {

    private final List<ParameterQuantifier> dataTab;
    private final LayoutInflater layoutInflater;
    private final Context ctx;

    public MultipleSpinnerAdapter(Context c, List<ParameterQuantifier> data) {
        ctx = c;
        dataTab = data;
        layoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // One extra entry for the "---" placeholder at position 0
        return dataTab == null ? 0 : (dataTab.size() + 1);
    }

    @Override
    public Object getItem(int pos) {
        // Shifted the same way as getView, so position 1 returns the first list element.
        return dataTab.get(pos - 1);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // The holder is kept in the view's tag, so a recycled view skips the id lookups.
        if (convertView != null)
            holder = (ViewHolder) convertView.getTag();
        else {
            convertView = View.inflate(ctx, R.layout.spinner_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        if (pos == 0)
            holder.sessionSpinnerTextView.setText("---");
        else
            holder.sessionSpinnerTextView.setText(dataTab.get(pos - 1).getExplicit());
        return convertView;
    }

    @Override
    public View getDropDownView(int pos, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null)
            holder = (ViewHolder) convertView.getTag();
        else {
            convertView = View.inflate(ctx, R.layout.spinner_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        if (pos == 0)
            holder.sessionSpinnerTextView.setText("---");
        else
            holder.sessionSpinnerTextView.setText(dataTab.get(pos - 1).getExplicit());
        // Only dropdown rows hide the arrow; getView leaves it as inflated.
        holder.spinnerArrow.setVisibility(View.GONE);
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.sessionSpinerTextView)
        TextView sessionSpinnerTextView;
        @BindView(R.id.spinnerArrowImageView)
        TextView spinnerArrow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
