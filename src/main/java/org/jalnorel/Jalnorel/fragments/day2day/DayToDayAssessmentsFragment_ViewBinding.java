/*
 * Connects the fragment's annotated fields to views in the inflated layout and sends report-button
 * clicks to onGradesReportClick. The constructor looks up each required view by id and type.
 * unbind clears those fields and the click listener, and it refuses a second call.
 */
package org.jalnorel.Jalnorel.fragments.day2day;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class DayToDayAssessmentsFragment_ViewBinding implements Unbinder {
    private DayToDayAssessmentsFragment target;

    /**
     * Holds the report button so that unbind can remove the listener installed here.
     */
    private View view7f0a022f;

    public DayToDayAssessmentsFragment_ViewBinding(final DayToDayAssessmentsFragment target, View source) {
        this.target = target;

        View view;
        target.mSpinnerAssessments = Utils.findRequiredViewAsType(source, R.id.day_to_day_assessments_spinner, "field 'mSpinnerAssessments'", Spinner.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.dayTodayAssessmentsListView, "field 'mListView'", ListView.class);
        // The button is found once as a plain view, so the same reference can be cast for the
        // field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.grades_report_button, "field 'mGradesReportButton' and method 'onGradesReportClick'");
        target.mGradesReportButton = Utils.castView(view, R.id.grades_report_button, "field 'mGradesReportButton'", TextView.class);
        view7f0a022f = view;
        // The debouncing listener suppresses repeated clicks in quick succession before calling
        // the fragment's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGradesReportClick();
            }
        });
    }

    @Override
    public void unbind() {
        DayToDayAssessmentsFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // everything again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSpinnerAssessments = null;
        target.mListView = null;
        target.mGradesReportButton = null;

        // Removing the listener drops the button's reference to this binding and, through it, to
        // the fragment.
        view7f0a022f.setOnClickListener(null);
        view7f0a022f = null;
    }
}
