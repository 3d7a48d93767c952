/*
 * Connects a SiNoAdapter.ViewHolder to its row. The constructor finds the student name and the Si
 * and No views by id in the source view and stores them in the holder; unbind clears all three.
 */
package org.jalnorel.Jalnorel.fragments.sessions.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class SiNoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SiNoAdapter.ViewHolder target;

  public SiNoAdapter$ViewHolder_ViewBinding(SiNoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the row layout must
    // contain all three ids.
    target.mStudentName = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'mStudentName'", TextView.class);
    target.siButton = Utils.findRequiredViewAsType(source, R.id.si_textView, "field 'siButton'", TextView.class);
    target.noButton = Utils.findRequiredViewAsType(source, R.id.no_textView, "field 'noButton'", TextView.class);
  }

  @Override
  public void unbind() {
    SiNoAdapter.ViewHolder target = this.target;
    // Unbinding works once: target is nulled below, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStudentName = null;
    target.siButton = null;
    target.noButton = null;
  }
}
