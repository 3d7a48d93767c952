/*
 * Wires the student name TextView and the remarks EditText of one scale row into a
 * ScaleAdapter.ViewHolder. unbind nulls them and throws IllegalStateException if called a second
 * time.
 */
package org.jalnorel.Jalnorel.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class ScaleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScaleAdapter.ViewHolder target;

  public ScaleAdapter$ViewHolder_ViewBinding(ScaleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mStudentName = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'mStudentName'", TextView.class);
    target.mRemarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'mRemarks'", EditText.class);
  }

  @Override
  public void unbind() {
    ScaleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStudentName = null;
    target.mRemarks = null;
  }
}
