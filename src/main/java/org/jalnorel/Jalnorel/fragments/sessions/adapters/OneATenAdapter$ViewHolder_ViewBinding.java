/*
 * Binds a OneATenAdapter.ViewHolder's student-name text view and remarks edit field by id, and
 * clears both on unbind.
 */
package org.jalnorel.Jalnorel.fragments.sessions.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class OneATenAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OneATenAdapter.ViewHolder target;

  public OneATenAdapter$ViewHolder_ViewBinding(OneATenAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so a missing id or a view of the wrong type fails binding here,
    // naming the field.
    target.mStudentName = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'mStudentName'", TextView.class);
    target.mRemarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'mRemarks'", EditText.class);
  }

  @Override
  public void unbind() {
    OneATenAdapter.ViewHolder target = this.target;
    // Target is cleared first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStudentName = null;
    target.mRemarks = null;
  }
}
