/*
 * Looks up the day layout and the week, day and menu text views of a WeeklyMenuAdapter.ViewHolder
 * in the constructor and sets them to null in unbind. Each lookup throws if the id is missing or
 * has the wrong class.
 */
package org.jalnorel.Jalnorel.adapters.menu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class WeeklyMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WeeklyMenuAdapter.ViewHolder target;

  public WeeklyMenuAdapter$ViewHolder_ViewBinding(WeeklyMenuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mDayLayout = Utils.findRequiredViewAsType(source, R.id.day_layout, "field 'mDayLayout'", LinearLayout.class);
    target.mWeekName = Utils.findRequiredViewAsType(source, R.id.week_name_tv, "field 'mWeekName'", TextView.class);
    target.mDayName = Utils.findRequiredViewAsType(source, R.id.day_name_tv, "field 'mDayName'", TextView.class);
    target.mDayMenu = Utils.findRequiredViewAsType(source, R.id.day_menu_tv, "field 'mDayMenu'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and cleared first, so a repeated unbind fails with
    // IllegalStateException instead of nulling fields twice.
    WeeklyMenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDayLayout = null;
    target.mWeekName = null;
    target.mDayName = null;
    target.mDayMenu = null;
  }
}
