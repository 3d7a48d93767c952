/*
 * Fills OneATenFragment's list field from the inflated view and clears it on unbind; the lookup
 * fails if R.id.list_one_a_ten is not a ListView in that view.
 */
package org.jalnorel.Jalnorel.fragments.sessions.register;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class OneATenFragment_ViewBinding implements Unbinder {
  private OneATenFragment target;

  public OneATenFragment_ViewBinding(OneATenFragment target, View source) {
    this.target = target;

    target.mOneATenList = Utils.findRequiredViewAsType(source, R.id.list_one_a_ten, "field 'mOneATenList'", ListView.class);
  }

  @Override
  public void unbind() {
    OneATenFragment target = this.target;
    // A second unbind throws here, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOneATenList = null;
  }
}
