/*
 * Feeds a spinner from a string array, drawing every entry with the spinner_layout row. getView
 * and getDropDownView both take the ViewHolder from a recycled row's tag, or inflate a new row and
 * tag it, and then set the entry's text. Only the drop-down version hides the arrow.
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

import org.jalnorel.Jalnorel.R;

/**
 * Adapter per a un spinner de textos.
 */
public class RegisterSpinnerAdapter extends BaseAdapter {
    private final LayoutInflater layoutInflater;
    private final Context ctx;
    /**
     * Held as passed in; positions index it directly and getItemId returns the position itself.
     */
    private final String[] dataTab;

    public RegisterSpinnerAdapter(Context ctx, String[] dataTab) {

        this.ctx = ctx;
        this.dataTab = dataTab;
        layoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    @Override
    public int getCount() {
        // A null array counts as empty instead of failing.
        return (dataTab == null) ? 0 : dataTab.length;
    }

    @Override
    public Object getItem(int position) {
        return dataTab[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated with no parent, so layout parameters on the row's root element are not
            // applied.
            convertView = View.inflate(ctx, R.layout.spinner_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder.sessionSpinnerTextView.setText(dataTab[position]);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(ctx, R.layout.spinner_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.sessionSpinnerTextView.setText(dataTab[position]);
        // GONE also takes the arrow out of the layout, so in the open list the text can use its
        // width.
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
