/*
 * Binds the student-name text view and the two edit fields of a StudentAssessmentsListAdapter row
 * holder, and clears them again. The constructor looks up each view by id and expected type, and
 * unbind drops all three references.
 */
package org.jalnorel.Jalnorel.adapters.items;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class StudentAssessmentsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentAssessmentsListAdapter.ViewHolder target;

  public StudentAssessmentsListAdapter$ViewHolder_ViewBinding(
      StudentAssessmentsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view is
    // not of the given type, such as EditText for the two input fields.
    target.mStudentName = Utils.findRequiredViewAsType(source, R.id.student_name_text_view, "field 'mStudentName'", TextView.class);
    target.mAssessment = Utils.findRequiredViewAsType(source, R.id.assessment_edit_text, "field 'mAssessment'", EditText.class);
    target.mTextAssociat = Utils.findRequiredViewAsType(source, R.id.text_associat_edit_text, "field 'mTextAssociat'", EditText.class);
  }

  @Override
  public void unbind() {
    StudentAssessmentsListAdapter.ViewHolder target = this.target;
    // Once target is null, a second unbind throws, so the binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStudentName = null;
    target.mAssessment = null;
    target.mTextAssociat = null;
  }
}
