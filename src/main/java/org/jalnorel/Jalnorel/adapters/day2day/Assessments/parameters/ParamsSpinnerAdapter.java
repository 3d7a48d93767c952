/*
 * Supplies the rows of a spinner that lists ParamModel entries by their getParamName text. getView
 * builds the closed spinner face and getDropDownView builds each entry of the open list. Both
 * inflate spinner_layout only when no view is passed in, keep a ViewHolder as its tag, and differ
 * only in that drop-down rows hide the arrow.
 */
package org.jalnorel.Jalnorel.adapters.day2day.Assessments.parameters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.day2day.parameters.ParamModel;

public class ParamsSpinnerAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<ParamModel> paramsNames;

    public ParamsSpinnerAdapter(Context context, ArrayList<ParamModel> paramsNames) {
        this.context = context;
        this.paramsNames = paramsNames;
    }

    @Override
    public int getCount() {
        // Each ParamModel is one entry, and a position maps straight to a list index.
        return paramsNames.size();
    }

    @Override
    public Object getItem(int position) {
        return paramsNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Every view this adapter creates gets a ViewHolder tag, so a passed-in view is read
        // through its tag instead of repeating the lookups.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();

        } else {
            convertView = View.inflate(context, R.layout.spinner_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // The name is set only when the list has entries; getCount is zero for an empty list, so
        // no row is requested then.
        if (paramsNames != null && paramsNames.size() != 0) {
            ParamModel paramModel = (ParamModel) getItem(position);
            String sessionName = paramModel.getParamName();
            holder.sessionSpinnerTextView.setText(sessionName);
        }
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();

        } else {
            convertView = View.inflate(context, R.layout.spinner_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        if (paramsNames != null && paramsNames.size() != 0) {
            ParamModel paramModel = (ParamModel) getItem(position);
            String sessionName = paramModel.getParamName();
            holder.sessionSpinnerTextView.setText(sessionName);
        }
        // getView never changes the arrow's visibility, so the closed face shows it as the layout
        // defines it, while open-list rows hide it.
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
