/*
 * Connects MainIndexFragment to its layout. It stores the grid and school image in the fragment's
 * fields and wires the toolbar left icon to onLeftIconClick. unbind nulls target first and then
 * clears the fields and the listener, so calling it twice throws IllegalStateException.
 */
package org.jalnorel.Jalnorel.fragments.index;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class MainIndexFragment_ViewBinding implements Unbinder {
  private MainIndexFragment target;

  private View view2131363111;

  public MainIndexFragment_ViewBinding(final MainIndexFragment target, View source) {
    this.target = target;

    View view;
    target.mSectionsGv = Utils.findRequiredViewAsType(source, R.id.sections_gv, "field 'mSectionsGv'", GridView.class);
    target.mSchoolImageView = Utils.findRequiredViewAsType(source, R.id.schoolImage, "field 'mSchoolImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_icon, "method 'onLeftIconClick'");
    view2131363111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on to match the handler's View parameter, although the
        // handler does not use it.
        target.onLeftIconClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSectionsGv = null;
    target.mSchoolImageView = null;

    view2131363111.setOnClickListener(null);
    view2131363111 = null;
  }
}
