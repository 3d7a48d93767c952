/*
 * Fills Register1To10Fragment's list field from the inflated view and clears it on unbind; the
 * lookup fails if R.id.list_one_a_ten is not a ListView in that view.
 */
package org.jalnorel.Jalnorel.fragments.sessions.register;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class Register1To10Fragment_ViewBinding implements Unbinder {
  private Register1To10Fragment target;

  public Register1To10Fragment_ViewBinding(Register1To10Fragment target, View source) {
    this.target = target;

    target.mOneATenList = Utils.findRequiredViewAsType(source, R.id.list_one_a_ten, "field 'mOneATenList'", ListView.class);
  }

  @Override
  public void unbind() {
    Register1To10Fragment target = this.target;
    // A second unbind throws here, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOneATenList = null;
  }
}
