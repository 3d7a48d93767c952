/*
 * Binds the title TextView of a plain parameter column and clears it on unbind; this column has no
 * click handling.
 */
package org.jalnorel.Jalnorel.adapters.sessions.tablet_register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

/**
 * Binds the title of a parameter column.
 */
public class RegisterHeaderAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private RegisterHeaderAdapter.HeaderViewHolder target;

  public RegisterHeaderAdapter$HeaderViewHolder_ViewBinding(final RegisterHeaderAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or it is not a TextView.
    target.mHeaderTV = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'mHeaderTV'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterHeaderAdapter.HeaderViewHolder target = this.target;
    // A repeated unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTV = null;
  }
}
