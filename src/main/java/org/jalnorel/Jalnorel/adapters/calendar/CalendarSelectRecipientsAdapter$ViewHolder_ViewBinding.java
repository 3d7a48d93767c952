/*
 * Binds a recipient row's holder to its container, its name text and its checkbox text, looked up
 * by id in the row, and releases all three on unbind.
 */
package org.jalnorel.Jalnorel.adapters.calendar;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class CalendarSelectRecipientsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarSelectRecipientsAdapter.ViewHolder target;

  public CalendarSelectRecipientsAdapter$ViewHolder_ViewBinding(CalendarSelectRecipientsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.calendar_event_recipient_container, "field 'mContainer'", RelativeLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.calendar_event_recipient_name, "field 'mName'", TextView.class);
    // The checkbox is bound as a text view, matching the holder field, since the adapter shows its
    // ticked state by setting its text.
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.calendar_event_recipient_checkbox, "field 'mCheckbox'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarSelectRecipientsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target here makes repeated unbind calls throw rather than clear the fields
    // twice.
    this.target = null;

    target.mContainer = null;
    target.mName = null;
    target.mCheckbox = null;
  }
}
