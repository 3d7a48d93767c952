/*
 * Supplies spinner rows for a list of Subject items, each labelled with the subject name and class
 * name separated by a space. The closed view and the drop-down rows inflate one layout and keep a
 * ViewHolder in the view's tag for reuse, and drop-down rows also hide the arrow view. Positions
 * double as item ids, and the constructor's list is read directly.
 */
package org.jalnorel.Jalnorel.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.sessions.Subject;

class SessionsSubjectsSpinnerAdapter extends BaseAdapter {

    private final Context ctx;
    private final List<Subject> data;

    public SessionsSubjectsSpinnerAdapter(Context ctx, List<Subject> data) {
        this.ctx = ctx;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id depends on its place in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view brings its holder in the tag, and a new one stores its holder there for
        // later calls.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(ctx, R.layout.session_mainfragment_spinner, null);
            holder = new ViewHolder(convertView);
            holder.sessionSpinnerTextView = convertView.findViewById(R.id.sessionSpinerTextView);
            convertView.setTag(holder);
        }

        Subject subject = (Subject) getItem(position);
        // For example, subject "Math" in class "2B" shows "Math 2B". With %s, a null part prints
        // as "null".
        holder.sessionSpinnerTextView.setText(String.format("%1$s %2$s", subject.getSubjectName(), subject.getClassName()));

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Drop-down rows reuse the same layout and holder scheme but also look up the arrow so it
        // can be hidden.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(ctx, R.layout.session_mainfragment_spinner, null);
            holder = new ViewHolder(convertView);
            holder.sessionSpinnerTextView = convertView.findViewById(R.id.sessionSpinerTextView);
            holder.spinnerArrow = convertView.findViewById(R.id.spinnerArrowImageView);
            convertView.setTag(holder);
        }

        Subject subject = (Subject) getItem(position);
        holder.sessionSpinnerTextView.setText(String.format("%1$s %2$s", subject.getSubjectName(), subject.getClassName()));
        // GONE takes the arrow out of layout in the drop-down list.
        holder.spinnerArrow.setVisibility(View.GONE);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.sessionSpinerTextView)
        TextView sessionSpinnerTextView;
        @BindView(R.id.spinnerArrowImageView) TextView spinnerArrow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
