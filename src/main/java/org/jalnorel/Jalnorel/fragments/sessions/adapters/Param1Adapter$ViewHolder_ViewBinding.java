/*
 * Connects a Param1Adapter.ViewHolder to its row. The constructor finds the student-name TextView
 * and the remarks EditText by id in the source view and writes them into the holder; unbind later
 * drops those references again.
 */
package org.jalnorel.Jalnorel.fragments.sessions.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class Param1Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Param1Adapter.ViewHolder target;

  public Param1Adapter$ViewHolder_ViewBinding(Param1Adapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // without these ids fails here rather than at first use.
    target.mStudentName = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'mStudentName'", TextView.class);
    target.mRemarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'mRemarks'", EditText.class);
  }

  @Override
  public void unbind() {
    Param1Adapter.ViewHolder target = this.target;
    // Unbinding works once: target is nulled just below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStudentName = null;
    target.mRemarks = null;
  }
}
