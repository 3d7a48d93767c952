/*
 * Connects UserWaitingDialog.mTextView to the TextView with id textView in a given view, and sets
 * it back to null on unbind.
 */
package org.jalnorel.Jalnorel.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class UserWaitingDialog_ViewBinding implements Unbinder {
  private UserWaitingDialog target;

  public UserWaitingDialog_ViewBinding(UserWaitingDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or is not a TextView.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    UserWaitingDialog target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
