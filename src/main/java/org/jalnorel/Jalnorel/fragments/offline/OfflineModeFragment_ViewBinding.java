/*
 * Binds an OfflineModeFragment to its inflated view. The constructor finds the required toolbar
 * text view, stores it in the fragment's field, and sends its clicks through a debouncing listener
 * to onOfflineModeClick. unbind undoes both steps and can run only once.
 */
package org.jalnorel.Jalnorel.fragments.offline;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class OfflineModeFragment_ViewBinding implements Unbinder {
  private OfflineModeFragment target;

  /**
   * This reference is kept so unbind can remove the click listener after the fragment's own field
   * has been cleared.
   */
  private View toolbarOfflineModeView;

  public OfflineModeFragment_ViewBinding(final OfflineModeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_offline_mode, "field 'mToolbarOffline' and method 'onOfflineModeClick'");
    target.mToolbarOffline = Utils.castView(view, R.id.toolbar_offline_mode, "field 'mToolbarOffline'", TextView.class);
    toolbarOfflineModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfflineModeClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfflineModeFragment target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarOffline = null;

    toolbarOfflineModeView.setOnClickListener(null);
    toolbarOfflineModeView = null;
  }
}
