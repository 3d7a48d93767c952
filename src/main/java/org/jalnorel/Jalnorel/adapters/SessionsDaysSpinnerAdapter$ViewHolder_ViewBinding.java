/*
 * Fills the label and arrow fields of a SessionsDaysSpinnerAdapter.ViewHolder from views with
 * matching ids in source, and nulls both on unbind.
 */
package org.jalnorel.Jalnorel.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class SessionsDaysSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SessionsDaysSpinnerAdapter.ViewHolder target;

  public SessionsDaysSpinnerAdapter$ViewHolder_ViewBinding(SessionsDaysSpinnerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.sessionSpinnerTextView = Utils.findRequiredViewAsType(source, R.id.sessionSpinerTextView, "field 'sessionSpinnerTextView'", TextView.class);
    // The arrow is looked up as a TextView, and the lookup throws if the view with that id is of
    // another type.
    target.spinnerArrow = Utils.findRequiredViewAsType(source, R.id.spinnerArrowImageView, "field 'spinnerArrow'", TextView.class);
  }

  @Override
  public void unbind() {
    SessionsDaysSpinnerAdapter.ViewHolder target = this.target;
    // unbind nulls target on its first call, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sessionSpinnerTextView = null;
    target.spinnerArrow = null;
  }
}
