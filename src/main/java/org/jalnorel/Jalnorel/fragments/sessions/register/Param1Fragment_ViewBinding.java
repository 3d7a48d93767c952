/*
 * Fills Param1Fragment's list field from the inflated view and clears it on unbind; the lookup
 * fails if R.id.list_param1 is not a ListView in that view.
 */
package org.jalnorel.Jalnorel.fragments.sessions.register;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class Param1Fragment_ViewBinding implements Unbinder {
  private Param1Fragment target;

  public Param1Fragment_ViewBinding(Param1Fragment target, View source) {
    this.target = target;

    target.mParam1ListView = Utils.findRequiredViewAsType(source, R.id.list_param1, "field 'mParam1ListView'", ListView.class);
  }

  @Override
  public void unbind() {
    Param1Fragment target = this.target;
    // A second unbind throws here, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParam1ListView = null;
  }
}
