/*
 * Connects a TextLliureAdapter.ViewHolder to its row. The constructor finds the student-name
 * TextView and the remarks EditText by id in the source view and stores them in the holder; unbind
 * clears both.
 */
package org.jalnorel.Jalnorel.fragments.sessions.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class TextLliureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TextLliureAdapter.ViewHolder target;

  public TextLliureAdapter$ViewHolder_ViewBinding(TextLliureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, so the layout used by the adapter
    // must hold both ids.
    target.mStudentName = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'mStudentName'", TextView.class);
    target.mRemarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'mRemarks'", EditText.class);
  }

  @Override
  public void unbind() {
    TextLliureAdapter.ViewHolder target = this.target;
    // Unbinding works once: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStudentName = null;
    target.mRemarks = null;
  }
}
