/*
 * Binds a HoraMultipleAdapter.ViewHolder's student-name, from-time and to-time text views from a
 * row view by id, and releases those bindings again on unbind.
 */
package org.jalnorel.Jalnorel.fragments.sessions.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class HoraMultipleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HoraMultipleAdapter.ViewHolder target;

  public HoraMultipleAdapter$ViewHolder_ViewBinding(HoraMultipleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so if the row layout lacks the id or the view is not a TextView,
    // binding fails here and the message names the quoted field.
    target.mStudentName = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'mStudentName'", TextView.class);
    target.mFromTimePicker = Utils.findRequiredViewAsType(source, R.id.from_timePicker, "field 'mFromTimePicker'", TextView.class);
    target.mToTimePicker = Utils.findRequiredViewAsType(source, R.id.to_timePicker, "field 'mToTimePicker'", TextView.class);
  }

  @Override
  public void unbind() {
    HoraMultipleAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a second call to unbind throws instead of
    // quietly clearing them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStudentName = null;
    target.mFromTimePicker = null;
    target.mToTimePicker = null;
  }
}
