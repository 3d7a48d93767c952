/*
 * Binds a MultipleAdapter.ViewHolder's student-name text view and spinner from a row view by id,
 * and clears both fields again on unbind.
 */
package org.jalnorel.Jalnorel.fragments.sessions.adapters;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class MultipleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultipleAdapter.ViewHolder target;

  public MultipleAdapter$ViewHolder_ViewBinding(MultipleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both views are required, so a missing id or a view of the wrong type makes binding fail at
    // this point, with the field named in the message.
    target.mStudentName = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'mStudentName'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner_multiple, "field 'spinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    MultipleAdapter.ViewHolder target = this.target;
    // Nulling target first means that any second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStudentName = null;
    target.spinner = null;
  }
}
