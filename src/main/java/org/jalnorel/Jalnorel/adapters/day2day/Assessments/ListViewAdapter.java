/*
 * Fills a list of grades from a list of Subject, each carrying one Item. Rows are inflated once
 * and then recycled, with a ViewHolder kept in the view's tag so the four text views are looked up
 * only when a row is created.
 */
package org.jalnorel.Jalnorel.adapters.day2day.Assessments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.day2day.assessments.subject.Item;
import org.jalnorel.Jalnorel.model.day2day.assessments.subject.Subject;

/**
 * One row per graded item: the subject, the item, its grade (red when it is a fail) and the extra
 * text when there is one.
 */
public class ListViewAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Kept by reference; the caller's later changes show once notifyDataSetChanged is called.
     */
    private final ArrayList<Subject> mSubjects;

    public ListViewAdapter(Context context, ArrayList<Subject> subjects) {
        this.mContext = context;
        this.mSubjects = subjects;
    }

    @Override
    public int getCount() {
        return mSubjects.size();
    }

    @Override
    public Object getItem(int position) {
        return mSubjects.get(position);
    }

    /**
     * The position serves as the id, so an id follows the row's place, not the subject.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated against the parent with attachToRoot false, so the row gets the list's
            // layout params but is added by the list itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_d2d_assesments, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Subject subject = mSubjects.get(position);
        Item item = subject.getItem();
        holder.subjectName.setText(subject.getSubjectName());
        holder.itemName.setText(item.getItemName());
        holder.grade.setText(item.getGrade());
        // Both branches set the color, because a recycled row may come from a failed grade and
        // would otherwise stay red.
        holder.grade.setTextColor(ContextCompat.getColor(mContext, item.isSupes() ? R.color.red : R.color.black));

        // Null and empty both hide the extra text, and GONE also frees its space; a recycled row
        // that showed extra text is hidden again here.
        if (item.getTextExtra() != null && !item.getTextExtra().isEmpty()) {
            holder.textExtra.setText(item.getTextExtra());
            holder.textExtra.setVisibility(View.VISIBLE);
        } else {
            holder.textExtra.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter; it caches the views found once when the row
     * is inflated.
     */
    static class ViewHolder {
        final TextView subjectName;
        final TextView itemName;
        final TextView grade;
        final TextView textExtra;

        ViewHolder(View view) {
            subjectName = view.findViewById(R.id.subject_name_TextView);
            itemName = view.findViewById(R.id.item_name_TextView);
            grade = view.findViewById(R.id.grade_TextView);
            textExtra = view.findViewById(R.id.extraContent);
        }
    }
}
