/*
 * Fills the nine TextView fields of a row's ViewHolder from its view by resource id when
 * constructed, and clears them again on unbind. findRequiredViewAsType throws if an id is absent
 * or the view is not a TextView, and it names the field in the message. unbind can run only once
 * per binding, because it drops its target before nulling the fields.
 */
package org.jalnorel.Jalnorel.fragments.sessions.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class AttendanceMorningEveningAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttendanceMorningEveningAdapter.ViewHolder target;

  public AttendanceMorningEveningAdapter$ViewHolder_ViewBinding(AttendanceMorningEveningAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is independent of the others; the quoted string is used only in the error
    // message when that view cannot be found or has the wrong type.
    target.mStudentNameTextView = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'mStudentNameTextView'", TextView.class);
    target.absenceMorningButton = Utils.findRequiredViewAsType(source, R.id.absence_Morning_textView, "field 'absenceMorningButton'", TextView.class);
    target.lateMorningButton = Utils.findRequiredViewAsType(source, R.id.late_Morning_textView, "field 'lateMorningButton'", TextView.class);
    target.authorizedMorningButton = Utils.findRequiredViewAsType(source, R.id.button_authorise_Morning, "field 'authorizedMorningButton'", TextView.class);
    target.absenceEveningButton = Utils.findRequiredViewAsType(source, R.id.absence__Evening_textView, "field 'absenceEveningButton'", TextView.class);
    target.lateEveningButton = Utils.findRequiredViewAsType(source, R.id.late_Evening_textView, "field 'lateEveningButton'", TextView.class);
    target.authorizedEveningButton = Utils.findRequiredViewAsType(source, R.id.button_authorise_Evening, "field 'authorizedEveningButton'", TextView.class);
    target.presentMorningButton = Utils.findRequiredViewAsType(source, R.id.present_Morning_textView, "field 'presentMorningButton'", TextView.class);
    target.presentEveningButton = Utils.findRequiredViewAsType(source, R.id.present_Evening_textView, "field 'presentEveningButton'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceMorningEveningAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so afterwards the binding holds no
    // reference to the holder.
    this.target = null;

    target.mStudentNameTextView = null;
    target.absenceMorningButton = null;
    target.lateMorningButton = null;
    target.authorizedMorningButton = null;
    target.absenceEveningButton = null;
    target.lateEveningButton = null;
    target.authorizedEveningButton = null;
    target.presentMorningButton = null;
    target.presentEveningButton = null;
  }
}
