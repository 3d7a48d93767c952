/*
 * Binds RegisterYesNoFragment's list field to the ListView with id list_si_no in the given view,
 * and clears the field on unbind.
 */
package org.jalnorel.Jalnorel.fragments.sessions.register;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class RegisterYesNoFragment_ViewBinding implements Unbinder {
  private RegisterYesNoFragment target;

  public RegisterYesNoFragment_ViewBinding(RegisterYesNoFragment target, View source) {
    this.target = target;

    target.mSiNoList = Utils.findRequiredViewAsType(source, R.id.list_si_no, "field 'mSiNoList'", ListView.class);
  }

  @Override
  public void unbind() {
    RegisterYesNoFragment target = this.target;
    // target is set to null right after, so only the first unbind succeeds and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSiNoList = null;
  }
}
