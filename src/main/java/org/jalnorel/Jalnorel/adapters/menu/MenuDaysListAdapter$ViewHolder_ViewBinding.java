/*
 * Fills the four view fields of a MenuDaysListAdapter.ViewHolder from the day-cell layout in the
 * constructor and sets them back to null in unbind. unbind can run only once: the first call
 * clears the target reference, so a second call throws IllegalStateException.
 */
package org.jalnorel.Jalnorel.adapters.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class MenuDaysListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuDaysListAdapter.ViewHolder target;

  public MenuDaysListAdapter$ViewHolder_ViewBinding(MenuDaysListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // class; underline is looked up as a plain View with no type check.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.session_day_list_root, "field 'rootView'", ViewGroup.class);
    target.dayOfMonth = Utils.findRequiredViewAsType(source, R.id.session_day_list_day_of_month, "field 'dayOfMonth'", TextView.class);
    target.dayOfWeek = Utils.findRequiredViewAsType(source, R.id.session_day_list_day_of_week, "field 'dayOfWeek'", TextView.class);
    target.underline = Utils.findRequiredView(source, R.id.session_underline, "field 'underline'");
  }

  @Override
  public void unbind() {
    MenuDaysListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.dayOfMonth = null;
    target.dayOfWeek = null;
    target.underline = null;
  }
}
