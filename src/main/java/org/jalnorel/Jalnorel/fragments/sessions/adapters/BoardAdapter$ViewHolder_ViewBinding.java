/*
 * Connects a board row's ViewHolder to its child views. The constructor looks up each view by id
 * and assigns it to the matching holder field, and unbind later drops those references. Each
 * lookup is a required one, so a row layout missing one of these ids fails when the row is bound
 * instead of leaving a null field.
 */
package org.jalnorel.Jalnorel.fragments.sessions.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class BoardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BoardAdapter.ViewHolder target;

  public BoardAdapter$ViewHolder_ViewBinding(BoardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mStudentName = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'mStudentName'", TextView.class);
    target.mUpButton = Utils.findRequiredViewAsType(source, R.id.up_textView, "field 'mUpButton'", TextView.class);
    target.mNotUpButton = Utils.findRequiredViewAsType(source, R.id.not_up_textView, "field 'mNotUpButton'", TextView.class);
    target.remarksEditText = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarksEditText'", EditText.class);
    target.noteEditText = Utils.findRequiredViewAsType(source, R.id.note, "field 'noteEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second unbind call finds null and throws. Each
    // binding can therefore be cleared only once.
    BoardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStudentName = null;
    target.mUpButton = null;
    target.mNotUpButton = null;
    target.remarksEditText = null;
    target.noteEditText = null;
  }
}
