/*
 * Shows assessment terms in a spinner from a list of Avaluations. getView and getDropDownView
 * share one row builder and differ only in whether the arrow image is visible.
 */
package org.jalnorel.Jalnorel.adapters.day2day.Assessments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.day2day.Avaluations;

/**
 * A spinner of assessment terms, one row per Avaluations labelled with getTermName().
 */
public class SpinnerAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held by reference; positions index straight into this list, and an empty list gives an empty
     * spinner.
     */
    private final ArrayList<Avaluations> avaluations;

    public SpinnerAdapter(Context context, ArrayList<Avaluations> avaluations) {
        this.context = context;
        this.avaluations = avaluations;
    }

    @Override
    public int getCount() {
        return avaluations.size();
    }

    @Override
    public Object getItem(int position) {
        return avaluations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The closed spinner shows the arrow next to the chosen term.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getRow(position, convertView, View.VISIBLE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows hide the arrow that the closed spinner shows.
        return getRow(position, convertView, View.GONE);
    }

    /**
     * Reuses convertView when given, so the arrow visibility is set on every call rather than only
     * at inflation.
     */
    private View getRow(int position, View convertView, int arrowVisibility) {
        if (convertView == null) {
            // Inflated without a parent, so the root layout params of the row layout are not
            // applied.
            convertView = View.inflate(context, R.layout.spinner_layout, null);
        }
        TextView name = convertView.findViewById(R.id.sessionSpinerTextView);
        name.setText(avaluations.get(position).getTermName());
        convertView.findViewById(R.id.spinnerArrowImageView).setVisibility(arrowVisibility);
        return convertView;
    }
}
