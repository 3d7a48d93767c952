/*
 * Connects a RegisterMultipleHour fragment to its inflated view: the constructor finds the from/to
 * ListView and sets the fragment's field, and unbind sets it back to null.
 */
package org.jalnorel.Jalnorel.fragments.sessions.register;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class RegisterMultipleHour_ViewBinding implements Unbinder {
  private RegisterMultipleHour target;

  public RegisterMultipleHour_ViewBinding(RegisterMultipleHour target, View source) {
    this.target = target;

    target.mHoraList = Utils.findRequiredViewAsType(source, R.id.hora_multiple_list, "field 'mHoraList'", ListView.class);
  }

  @Override
  public void unbind() {
    RegisterMultipleHour target = this.target;
    // Unbinding twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHoraList = null;
  }
}
