/*
 * Binds ServiceListFragment's title, loader and list to the inflated layout and routes clicks on
 * the toolbar's left icon to onLeftIconClick through a debouncing listener. unbind may run once:
 * it clears those fields and the listener, and a second call throws IllegalStateException.
 */
package org.jalnorel.Jalnorel.fragments.service;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class ServiceListFragment_ViewBinding implements Unbinder {
  private ServiceListFragment target;

  /**
   * Held only so unbind can remove the left icon's listener.
   */
  private View view7f0a0527;

  public ServiceListFragment_ViewBinding(final ServiceListFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressBar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    // The icon has no field in the fragment, only a click method, so the view is found without a
    // cast.
    view = Utils.findRequiredView(source, R.id.toolbar_left_icon, "method 'onLeftIconClick'");
    view7f0a0527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftIconClick();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.loader = null;
    target.list = null;

    view7f0a0527.setOnClickListener(null);
    view7f0a0527 = null;
  }
}
