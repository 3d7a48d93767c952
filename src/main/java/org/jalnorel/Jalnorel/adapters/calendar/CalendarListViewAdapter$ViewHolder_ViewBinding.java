/*
 * Links a calendar list row's holder to the four views it uses: the sign layout, the event name,
 * the time button and the right arrow. The constructor finds each one by id and type in the row,
 * and unbind sets them all back to null once.
 */
package org.jalnorel.Jalnorel.adapters.calendar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class CalendarListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarListViewAdapter.ViewHolder target;

  public CalendarListViewAdapter$ViewHolder_ViewBinding(CalendarListViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.eventSignLayout = Utils.findRequiredViewAsType(source, R.id.eventSignLayout, "field 'eventSignLayout'", RelativeLayout.class);
    target.eventNameTextView = Utils.findRequiredViewAsType(source, R.id.eventNameTextView, "field 'eventNameTextView'", TextView.class);
    target.eventButton = Utils.findRequiredViewAsType(source, R.id.eventButton, "field 'eventButton'", Button.class);
    target.rightArrow = Utils.findRequiredViewAsType(source, R.id.rightArrowCalendarImageView, "field 'rightArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    CalendarListViewAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so only the first unbind succeeds and any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventSignLayout = null;
    target.eventNameTextView = null;
    target.eventButton = null;
    target.rightArrow = null;
  }
}
