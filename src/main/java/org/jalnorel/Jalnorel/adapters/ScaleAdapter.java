/*
 * Array adapter over a string array that inflates adapter_scale rows and attaches a
 * ButterKnife-bound holder to each newly inflated row. Recycled rows get their holder back from
 * the view tag. getView writes nothing from the array into the holder's views.
 */
package org.jalnorel.Jalnorel.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.jalnorel.Jalnorel.R;

public class ScaleAdapter extends ArrayAdapter<String> {

    public ScaleAdapter(Context c, String[] scale) {
        super(c, R.layout.adapter_scale, scale);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;

        // A holder is created and bound only when a new view is inflated; reused views keep theirs
        // in the tag.
        if (view == null) {
            view = View.inflate(getContext(), R.layout.adapter_scale, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.student_name) TextView mStudentName;
        @BindView(R.id.remarks) EditText mRemarks;
    }
}
