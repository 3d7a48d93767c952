/*
 * Fills the string spinner's row holder with its label and arrow views, found by id in the given
 * row, and empties those holder fields again when unbind is called.
 */
package org.jalnorel.Jalnorel.adapters.calendar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class CalendarAddEditEventSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarAddEditEventSpinnerAdapter.ViewHolder target;

  public CalendarAddEditEventSpinnerAdapter$ViewHolder_ViewBinding(CalendarAddEditEventSpinnerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A row missing either id makes the lookup throw, and the quoted field name appears in that
    // error.
    target.spinnerTextView = Utils.findRequiredViewAsType(source, R.id.sessionSpinerTextView, "field 'spinnerTextView'", TextView.class);
    target.spinnerArrow = Utils.findRequiredViewAsType(source, R.id.spinnerArrowImageView, "field 'spinnerArrow'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarAddEditEventSpinnerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerTextView = null;
    target.spinnerArrow = null;
  }
}
