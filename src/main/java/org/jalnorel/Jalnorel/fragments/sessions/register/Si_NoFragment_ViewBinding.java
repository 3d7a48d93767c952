/*
 * Wires Si_NoFragment's list field to the ListView with id list_si_no in the inflated view and
 * sets it back to null on unbind.
 */
package org.jalnorel.Jalnorel.fragments.sessions.register;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class Si_NoFragment_ViewBinding implements Unbinder {
  private Si_NoFragment target;

  public Si_NoFragment_ViewBinding(Si_NoFragment target, View source) {
    this.target = target;

    target.mSiNoList = Utils.findRequiredViewAsType(source, R.id.list_si_no, "field 'mSiNoList'", ListView.class);
  }

  @Override
  public void unbind() {
    Si_NoFragment target = this.target;
    // Guards against a second unbind, since the first one drops the target reference below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSiNoList = null;
  }
}
