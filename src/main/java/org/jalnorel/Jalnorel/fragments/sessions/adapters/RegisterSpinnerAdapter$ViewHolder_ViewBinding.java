/*
 * Connects a RegisterSpinnerAdapter.ViewHolder to a spinner row. The constructor finds the text
 * view and the arrow view by id in the source view and stores them in the holder; unbind drops
 * both references.
 */
package org.jalnorel.Jalnorel.fragments.sessions.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class RegisterSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RegisterSpinnerAdapter.ViewHolder target;

  public RegisterSpinnerAdapter$ViewHolder_ViewBinding(RegisterSpinnerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw, so the row layout must hold
    // both ids.
    target.sessionSpinnerTextView = Utils.findRequiredViewAsType(source, R.id.sessionSpinerTextView, "field 'sessionSpinnerTextView'", TextView.class);
    target.spinnerArrow = Utils.findRequiredViewAsType(source, R.id.spinnerArrowImageView, "field 'spinnerArrow'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterSpinnerAdapter.ViewHolder target = this.target;
    // Unbinding works once: target is cleared below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sessionSpinnerTextView = null;
    target.spinnerArrow = null;
  }
}
