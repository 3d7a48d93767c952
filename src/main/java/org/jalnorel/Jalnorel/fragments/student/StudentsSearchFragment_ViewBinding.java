/*
 * Connects StudentsSearchFragment's four view fields to views found by ID and routes clicks on the
 * toolbar's left icon to the fragment's onClick. The constructor binds and registers the listener.
 * unbind clears the fields and detaches that listener, and throws if called a second time.
 */
package org.jalnorel.Jalnorel.fragments.student;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class StudentsSearchFragment_ViewBinding implements Unbinder {
    private StudentsSearchFragment target;

    /**
     * Kept so that unbind can remove the click listener from the same view later.
     */
    private View toolbarLeftIconView;

    public StudentsSearchFragment_ViewBinding(final StudentsSearchFragment target, View source) {
        this.target = target;

        target.mStudentsList = Utils.findRequiredViewAsType(source, R.id.studentsListView, "field 'mStudentsList'", ListView.class);
        target.mStudentsSearch = Utils.findRequiredViewAsType(source, R.id.searchViewEditText, "field 'mStudentsSearch'", EditText.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.noStudentsFound = Utils.findRequiredViewAsType(source, R.id.noStudents, "field 'noStudentsFound'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_left_icon, "method 'onClick'");
        toolbarLeftIconView = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession and
        // forwards the rest to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        StudentsSearchFragment target = this.target;
        // target is cleared before the fields, so a repeated unbind fails here rather than running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStudentsList = null;
        target.mStudentsSearch = null;
        target.mToolbar = null;
        target.noStudentsFound = null;

        // Removing the listener ends the view's reference to the fragment held by the anonymous
        // click handler.
        toolbarLeftIconView.setOnClickListener(null);
        toolbarLeftIconView = null;
    }
}
