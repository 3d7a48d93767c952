/*
 * Binds the three text views of one assessments row into an AssessmentsAdapter.ViewHolder. Each
 * view is looked up by id under the given row view, and the lookup fails if the id is absent.
 * unbind nulls those fields once; a second call throws IllegalStateException.
 */
package org.jalnorel.Jalnorel.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class AssessmentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AssessmentsAdapter.ViewHolder target;

  public AssessmentsAdapter$ViewHolder_ViewBinding(AssessmentsAdapter.ViewHolder target,
      View source) {
    // unbind clears this reference to mark the binding as released.
    this.target = target;

    target.mStudentName = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'mStudentName'", TextView.class);
    target.mStudentAssessments = Utils.findRequiredViewAsType(source, R.id.student_assessments, "field 'mStudentAssessments'", TextView.class);
    target.mNewAssessment = Utils.findRequiredViewAsType(source, R.id.new_assessment, "field 'mNewAssessment'", TextView.class);
  }

  @Override
  public void unbind() {
    AssessmentsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStudentName = null;
    target.mStudentAssessments = null;
    target.mNewAssessment = null;
  }
}
