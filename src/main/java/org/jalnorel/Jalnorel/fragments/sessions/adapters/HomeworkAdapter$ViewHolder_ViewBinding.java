/*
 * Connects a homework row's ViewHolder to its child views. The constructor looks up each view by
 * id and assigns it to the matching holder field, and unbind later drops those references. Each
 * lookup is a required one, so a layout missing any of these ids fails at bind time rather than
 * leaving a null field.
 */
package org.jalnorel.Jalnorel.fragments.sessions.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class HomeworkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeworkAdapter.ViewHolder target;

  public HomeworkAdapter$ViewHolder_ViewBinding(HomeworkAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mStudentName = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'mStudentName'", TextView.class);
    target.doneButton = Utils.findRequiredViewAsType(source, R.id.done_textView, "field 'doneButton'", TextView.class);
    target.notDoneButton = Utils.findRequiredViewAsType(source, R.id.not_done_textView, "field 'notDoneButton'", TextView.class);
    target.notCollecteddButton = Utils.findRequiredViewAsType(source, R.id.button_collect, "field 'notCollecteddButton'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a second unbind call finds null and throws, and each binding
    // is cleared only once.
    HomeworkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStudentName = null;
    target.doneButton = null;
    target.notDoneButton = null;
    target.notCollecteddButton = null;
    target.remarks = null;
  }
}
