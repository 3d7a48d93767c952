/*
 * Binds the fragment's image, background image and description views, each both as a field and as
 * a click target, plus the progress bar as a field only. Each click is routed to the matching
 * handler. unbind nulls the four fields and detaches the three listeners, and it can run only once
 * per instance.
 */
package org.jalnorel.Jalnorel.fragments.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class PictureDetailPagerItemFragment_ViewBinding implements Unbinder {
  private PictureDetailPagerItemFragment target;

  private View view7f0a03e1;

  private View view7f0a03df;

  private View view7f0a03e0;

  public PictureDetailPagerItemFragment_ViewBinding(final PictureDetailPagerItemFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup checks that the view is present, castView checks its type, and the same View
    // is kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.picture_detail_item_image, "field 'mImageView' and method 'onImageClick'");
    target.mImageView = Utils.castView(view, R.id.picture_detail_item_image, "field 'mImageView'", ImageView.class);
    view7f0a03e1 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards them to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.picture_detail_item_background, "field 'mBackgroundImageView' and method 'onBackgroundClick'");
    target.mBackgroundImageView = Utils.castView(view, R.id.picture_detail_item_background, "field 'mBackgroundImageView'", ImageView.class);
    view7f0a03df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackgroundClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.picture_detail_item_description, "field 'mDescriptionTextView' and method 'onDescriptionClick'");
    target.mDescriptionTextView = Utils.castView(view, R.id.picture_detail_item_description, "field 'mDescriptionTextView'", TextView.class);
    view7f0a03e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDescriptionClick();
      }
    });
    // The progress bar gets no listener, so unbind has no view reference to keep for it.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PictureDetailPagerItemFragment target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mBackgroundImageView = null;
    target.mDescriptionTextView = null;
    target.mProgressBar = null;

    // Removing the listeners drops the anonymous classes' references to the fragment held by the
    // views.
    view7f0a03e1.setOnClickListener(null);
    view7f0a03e1 = null;
    view7f0a03df.setOnClickListener(null);
    view7f0a03df = null;
    view7f0a03e0.setOnClickListener(null);
    view7f0a03e0 = null;
  }
}
