/*
 * Binds the progress bar of a BaseItemsFragment from an inflated layout and clears it again on
 * unbind.
 */
package org.jalnorel.Jalnorel.fragments.sessions.items;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class BaseItemsFragment_ViewBinding implements Unbinder {
  private BaseItemsFragment target;

  @UiThread
  public BaseItemsFragment_ViewBinding(BaseItemsFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or if the view found is not a ProgressBar.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseItemsFragment target = this.target;
    // A second unbind fails here because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
  }
}
