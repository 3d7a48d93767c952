/*
 * Fills the label and arrow fields of a SessionsSubjectsSpinnerAdapter.ViewHolder from views with
 * matching ids in source, and nulls both on unbind.
 */
package org.jalnorel.Jalnorel.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class SessionsSubjectsSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SessionsSubjectsSpinnerAdapter.ViewHolder target;

  public SessionsSubjectsSpinnerAdapter$ViewHolder_ViewBinding(SessionsSubjectsSpinnerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.sessionSpinnerTextView = Utils.findRequiredViewAsType(source, R.id.sessionSpinerTextView, "field 'sessionSpinnerTextView'", TextView.class);
    // Required lookup: it throws if no TextView with this id exists in source.
    target.spinnerArrow = Utils.findRequiredViewAsType(source, R.id.spinnerArrowImageView, "field 'spinnerArrow'", TextView.class);
  }

  @Override
  public void unbind() {
    SessionsSubjectsSpinnerAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sessionSpinnerTextView = null;
    target.spinnerArrow = null;
  }
}
