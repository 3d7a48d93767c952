/*
 * Supplies the rows of a spinner that lists AvaluationsModel entries by their getTermName text.
 * getView and getDropDownView both inflate spinner_layout only when no view is passed in, store a
 * ViewHolder as the view's tag, and fill it from avaluationsNames.get(position). Drop-down rows
 * also hide the arrow view.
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
import org.jalnorel.Jalnorel.model.day2day.parameters.AvaluationsModel;

public class TermsSpinnerAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<AvaluationsModel> avaluationsNames;

    public TermsSpinnerAdapter(Context context, ArrayList<AvaluationsModel> avaluationsNames) {
        this.context = context;
        this.avaluationsNames = avaluationsNames;
    }

    @Override
    public int getCount() {
        // One entry per AvaluationsModel, and a position is a direct index into the list.
        return avaluationsNames.size();
    }

    @Override
    public Object getItem(int position) {
        return avaluationsNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A passed-in view was created here with a holder tag, which is read instead of repeating
        // the lookups.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();

        } else {
            convertView = View.inflate(context, R.layout.spinner_layout, null);
            holder = new ViewHolder(convertView);
            holder.sessionSpinnerTextView = (TextView) convertView.findViewById(R.id.sessionSpinerTextView);
            convertView.setTag(holder);
        }
        // Text is set only for a non-empty list; getCount returns zero then, so no row is
        // requested.
        if (avaluationsNames != null && avaluationsNames.size() != 0) {
            AvaluationsModel avaluationsModel = (AvaluationsModel) getItem(position);
            String sessionName = avaluationsModel.getTermName();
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
        if (avaluationsNames != null && avaluationsNames.size() != 0) {
            AvaluationsModel avaluationsModel = (AvaluationsModel) getItem(position);
            String sessionName = avaluationsModel.getTermName();
            holder.sessionSpinnerTextView.setText(sessionName);
        }
        // Only drop-down rows hide the arrow. getView leaves it as spinner_layout defines it, so
        // the closed spinner shows it.
        holder.spinnerArrow.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * Holder filled by ButterKnife.bind; both fields must match TextViews in spinner_layout.
     */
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
