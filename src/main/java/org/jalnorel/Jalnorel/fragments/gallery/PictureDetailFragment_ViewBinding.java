/*
 * Connects a PictureDetailFragment to its layout. The constructor stores the pager into the
 * fragment and routes clicks on the left and right toolbar icons to its two handlers. unbind
 * undoes both, and each instance supports a single unbind call.
 */
package org.jalnorel.Jalnorel.fragments.gallery;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class PictureDetailFragment_ViewBinding implements Unbinder {
  private PictureDetailFragment target;

  /**
   * Kept so unbind can detach the left icon's listener; the next field does the same for the right
   * icon.
   */
  private View view7f0a0527;

  private View view7f0a0529;

  public PictureDetailFragment_ViewBinding(final PictureDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.picture_detail_view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_icon, "method 'onLeftIconClick'");
    view7f0a0527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftIconClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_icon, "method 'onRightIconClick'");
    view7f0a0529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightIconClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PictureDetailFragment target = this.target;
    // A repeated unbind call fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;

    view7f0a0527.setOnClickListener(null);
    view7f0a0527 = null;
    view7f0a0529.setOnClickListener(null);
    view7f0a0529 = null;
  }
}
