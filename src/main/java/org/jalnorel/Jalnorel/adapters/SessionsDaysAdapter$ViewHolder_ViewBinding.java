/*
 * Looks up the four views of one day row by id inside source and stores them in the given
 * SessionsDaysAdapter.ViewHolder, then nulls them on unbind. An instance can be unbound only once.
 */
package org.jalnorel.Jalnorel.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class SessionsDaysAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SessionsDaysAdapter.ViewHolder target;

  public SessionsDaysAdapter$ViewHolder_ViewBinding(SessionsDaysAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType throws if source holds no view with
    // that id or the view has a different type, so a field is never left null.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.session_day_list_root, "field 'rootView'", ViewGroup.class);
    target.dayOfMonth = Utils.findRequiredViewAsType(source, R.id.session_day_list_day_of_month, "field 'dayOfMonth'", TextView.class);
    target.dayOfWeek = Utils.findRequiredViewAsType(source, R.id.session_day_list_day_of_week, "field 'dayOfWeek'", TextView.class);
    target.underline = Utils.findRequiredView(source, R.id.session_underline, "field 'underline'");
  }

  @Override
  public void unbind() {
    SessionsDaysAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.dayOfMonth = null;
    target.dayOfWeek = null;
    target.underline = null;
  }
}
