/*
 * Wires a RegisterMultipleFragment to its inflated layout: the constructor looks up the
 * multiple-choice ListView by id and stores it in the fragment's field, and unbind clears that
 * field again.
 */
package org.jalnorel.Jalnorel.fragments.sessions.register;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class RegisterMultipleFragment_ViewBinding implements Unbinder {
  private RegisterMultipleFragment target;

  public RegisterMultipleFragment_ViewBinding(RegisterMultipleFragment target, View source) {
    this.target = target;

    target.mMultipleList = Utils.findRequiredViewAsType(source, R.id.list_multiple, "field 'mMultipleList'", ListView.class);
  }

  @Override
  public void unbind() {
    RegisterMultipleFragment target = this.target;
    // A second unbind throws here, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultipleList = null;
  }
}
