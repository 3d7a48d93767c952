/*
 * Binds StudentAssessmentsFragment's spinner, list and grades-report button from the inflated
 * view, and routes clicks on the button to onGradesReportClick. unbind nulls those fields, removes
 * the listener and throws if called a second time.
 */
package org.jalnorel.Jalnorel.fragments.student;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class StudentAssessmentsFragment_ViewBinding implements Unbinder {
  private StudentAssessmentsFragment target;

  /**
   * Keeps the grades_report_button view so that unbind can clear its click listener after the
   * fragment's field is nulled.
   */
  private View view2131362351;

  public StudentAssessmentsFragment_ViewBinding(final StudentAssessmentsFragment target,
      View source) {
    this.target = target;

    View view;
    target.mSpinnerAssessments = Utils.findRequiredViewAsType(source, R.id.day_to_day_assessments_spinner, "field 'mSpinnerAssessments'", Spinner.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.dayTodayAssessmentsListView, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.grades_report_button, "field 'mGradesReportButton' and method 'onGradesReportClick'");
    target.mGradesReportButton = Utils.castView(view, R.id.grades_report_button, "field 'mGradesReportButton'", TextView.class);
    view2131362351 = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread has handled the
    // current one, so a quick double tap opens the report once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGradesReportClick();
      }
    });
  }

  @Override
  public void unbind() {
    StudentAssessmentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinnerAssessments = null;
    target.mListView = null;
    target.mGradesReportButton = null;

    view2131362351.setOnClickListener(null);
    view2131362351 = null;
  }
}
