/*
 * Binds MenuViewPagerAdapter's mMonthNameTV to month_name_text_view under the given view and nulls
 * it on unbind. A second unbind throws IllegalStateException because the target is already
 * cleared.
 */
package org.jalnorel.Jalnorel.adapters.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class MenuViewPagerAdapter_ViewBinding implements Unbinder {
  private MenuViewPagerAdapter target;

  public MenuViewPagerAdapter_ViewBinding(MenuViewPagerAdapter target, View source) {
    this.target = target;

    target.mMonthNameTV = Utils.findRequiredViewAsType(source, R.id.month_name_text_view, "field 'mMonthNameTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuViewPagerAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMonthNameTV = null;
  }
}
