/*
 * Shows Lesson items in a spinner, with one row layout used for both the closed spinner and its
 * drop-down list; a given convertView is reused instead of inflating a new row.
 */
package org.jalnorel.Jalnorel.adapters.day2day.Assessments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.timetable.Lesson;

/**
 * A spinner of the day's lessons: the lesson name and its start and end hours.
 */
public class DailyParametersSpinnerAdapter extends ArrayAdapter<Lesson> {

    public DailyParametersSpinnerAdapter(Context context, List<Lesson> lessons) {
        super(context, R.layout.list_item_daily_parameters_lesson_spinner, lessons);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing row is inflated; a recycled one is refilled below in full, so no text
        // from the lesson it showed before stays. Example: start hour 08:00 and end hour 09:00
        // give "08:00 - 09:00".
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.list_item_daily_parameters_lesson_spinner, null);
        }

        Lesson lesson = getItem(position);
        TextView name = convertView.findViewById(R.id.daily_parameters_subject_name);
        TextView time = convertView.findViewById(R.id.daily_parameters_subject_time);
        name.setText(lesson.getLessonName());
        time.setText(String.format("%1$s - %2$s", lesson.getStartHour(), lesson.getEndHour()));
        return convertView;
    }

    /**
     * Delegates to getView so the drop-down rows look the same as the closed spinner.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
