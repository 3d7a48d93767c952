/*
 * Shows a list of Lesson items, each with its name and start hour. For a teacher user, the class
 * name is appended after a dash when it is usable. Rows reuse a ViewHolder stored in the view's
 * tag.
 */
package org.jalnorel.Jalnorel.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.timetable.Lesson;

public class TimelineAdapter extends ArrayAdapter<Lesson> {

    private final Context mContext;

    public TimelineAdapter(Context context, List<Lesson> lessonList) {
        super(context, R.layout.list_item_timeline, lessonList);
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(getContext(), R.layout.list_item_timeline, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        Lesson lesson = getItem(position);
        // The class name is appended only when it is non-null, does not contain the text "null"
        // anywhere, and the current user is a teacher. For example, a teacher sees "Biology - 3A"
        // and anyone else sees "Biology". The user is looked up again on every bind.
        if (lesson.getClassName() != null && !lesson.getClassName().contains("null") && UserManager.get(mContext).getCurrentUser().getUserType() == UserManager.TYPE_TEACHER) {
            holder.timelineTextView.setText(String.format("%1$s - %2$s", lesson.getLessonName(), lesson.getClassName()));
        } else {
            holder.timelineTextView.setText(lesson.getLessonName());
        }
        // The start hour is shown with one leading space.
        holder.timeTextView.setText(String.format(" %s", lesson.getStartHour()));


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.timelineTextView)
        TextView timelineTextView;
        @BindView(R.id.timeTextView)
        TextView timeTextView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
