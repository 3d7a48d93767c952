/*
 * Binds a MultipleSpinnerAdapter.ViewHolder's label and arrow views by id, looking up both as
 * TextView, and clears them on unbind.
 */
package org.jalnorel.Jalnorel.fragments.sessions.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class MultipleSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultipleSpinnerAdapter.ViewHolder target;

  public MultipleSpinnerAdapter$ViewHolder_ViewBinding(MultipleSpinnerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required, so a missing id or a view of another type fails binding here,
    // with the field name in the message.
    target.sessionSpinnerTextView = Utils.findRequiredViewAsType(source, R.id.sessionSpinerTextView, "field 'sessionSpinnerTextView'", TextView.class);
    target.spinnerArrow = Utils.findRequiredViewAsType(source, R.id.spinnerArrowImageView, "field 'spinnerArrow'", TextView.class);
  }

  @Override
  public void unbind() {
    MultipleSpinnerAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sessionSpinnerTextView = null;
    target.spinnerArrow = null;
  }
}
