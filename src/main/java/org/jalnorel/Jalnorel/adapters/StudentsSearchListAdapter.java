/*
 * Lists Student search results, showing name and class per row. Tapping the arrow in a row starts
 * StudentsActivity for that row's student, passing its id, name and attendance type as Intent
 * extras. Rows are recycled through a ViewHolder kept in each view's tag.
 */
package org.jalnorel.Jalnorel.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.StudentsActivity;
import org.jalnorel.Jalnorel.model.students.Student;

public class StudentsSearchListAdapter extends ArrayAdapter<Student> {

    /**
     * Keys under which the student's id and name are put into the Intent.
     */
    private final String STUDENT_ID = "STUDENT_ID",
                         STUDENT_NAME = "STUDENT_NAME";

    private final Context mContext;

    /**
     * The same list handed to ArrayAdapter. getView reads it by position.
     */
    private final List<Student> mStudents;

    public StudentsSearchListAdapter(Context context, List<Student> students) {
        super(context, R.layout.adapter_students_search_list, students);
        this.mContext = context;
        this.mStudents = students;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View myView;

        // This ViewHolder has no constructor, so a new row binds the holder's fields with
        // ButterKnife.bind(holder, view) before storing it in the tag.
        if (convertView == null) {
            myView = View.inflate(getContext(), R.layout.adapter_students_search_list, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, myView);
            myView.setTag(holder);
        } else {
            myView = convertView;
            holder = (ViewHolder) myView.getTag();
        }

        holder.mStudentName.setText(mStudents.get(position).getStudentName());
        holder.mStudentClass.setText(mStudents.get(position).getClassName());
        // The listener is replaced on every bind, so a recycled row always opens the student at
        // its current position.
        holder.mGoButton.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, StudentsActivity.class);
            // Android requires this flag to start an activity from a Context that is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The id is turned into a String by concatenating it with an empty string, e.g. 42
            // becomes "42".
            intent.putExtra(STUDENT_ID, "" + mStudents.get(position).getId());
            intent.putExtra(STUDENT_NAME, mStudents.get(position).getStudentName());
            // This key is a literal, unlike the two constants above.
            intent.putExtra("student_attendance_type", mStudents.get(position).getAttendanceType());
            mContext.startActivity(intent);
            Log.d("Wartosc", "" + mStudents.get(position).getId());
        });
        return myView;
    }

    static class ViewHolder {
        @BindView(R.id.student_name)
        TextView mStudentName;
        @BindView(R.id.student_class)
        TextView mStudentClass;
        @BindView(R.id.rightArrowImageButton)
        ImageView mGoButton;
    }
}
