/*
 * Binds the views of a MenuFragment layout to the fragment's fields and connects the toolbar's
 * left icon to onLeftIconClick. The constructor looks each view up by id and fails through Utils
 * if an id is missing or has the wrong class. unbind clears the fields and the listener, and it
 * may run only once.
 */
package org.jalnorel.Jalnorel.fragments.menu;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class MenuFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call is detected and throws.
   */
  private MenuFragment target;

  /**
   * Kept only so unbind can remove the click listener it sets.
   */
  private View leftIconView;

  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDayList = Utils.findRequiredViewAsType(source, R.id.session_main_day_list, "field 'mDayList'", RecyclerView.class);
    target.mMenuRV = Utils.findRequiredViewAsType(source, R.id.menu_recycler_view, "field 'mMenuRV'", RecyclerView.class);
    target.mMenuViewPager = Utils.findRequiredViewAsType(source, R.id.menu_view_pager, "field 'mMenuViewPager'", ViewPager.class);
    target.mLeftArrowIB = Utils.findRequiredViewAsType(source, R.id.left_arrow_image_button, "field 'mLeftArrowIB'", TextView.class);
    target.mRightArrowIB = Utils.findRequiredViewAsType(source, R.id.right_arrow_image_button, "field 'mRightArrowIB'", TextView.class);
    target.mNoMenuInfoTV = Utils.findRequiredViewAsType(source, R.id.tv_no_menu_info, "field 'mNoMenuInfoTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.session_toolbar_left_icon, "method 'onLeftIconClick'");
    leftIconView = view;
    // The debouncing listener drops rapid repeat clicks before it calls onLeftIconClick on the
    // captured fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLeftIconClick();
      }
    });
  }

  @Override
  public void unbind() {
    MenuFragment target = this.target;
    // The guard is checked before anything is cleared, so a repeated unbind changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mDayList = null;
    target.mMenuRV = null;
    target.mMenuViewPager = null;
    target.mLeftArrowIB = null;
    target.mRightArrowIB = null;
    target.mNoMenuInfoTV = null;

    // Removing the listener stops clicks on the icon from reaching the fragment.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
