/*
 * Wires RecommendationDetailsFragment to its inflated layout. The constructor looks up six
 * required views by id, casts each to its field's type and stores it on the fragment. It also puts
 * a debouncing click listener on the back view that calls onBackClick. unbind clears those fields
 * and removes the listener, and may be called only once.
 */
package org.jalnorel.Jalnorel.fragments.resources;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class RecommendationDetailsFragment_ViewBinding implements Unbinder {
  private RecommendationDetailsFragment target;

  /**
   * The fragment has no field for the back view, so this reference is the only way unbind can
   * reach it to remove the listener.
   */
  private View backView;

  public RecommendationDetailsFragment_ViewBinding(final RecommendationDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.recommendation_details_date_tv, "field 'mDateTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.recommendation_details_title, "field 'mTitleTv'", TextView.class);
    target.mImageIv = Utils.findRequiredViewAsType(source, R.id.recommendation_details_image, "field 'mImageIv'", ImageView.class);
    target.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.recommendation_details_description, "field 'mDescriptionTv'", TextView.class);
    target.mItemsGv = Utils.findRequiredViewAsType(source, R.id.recommendation_details_grid, "field 'mItemsGv'", GridView.class);
    // This view is found without a cast because it is used only for clicks. The description string
    // appears in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    RecommendationDetailsFragment target = this.target;
    // unbind nulls target just below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDateTv = null;
    target.mTitleTv = null;
    target.mImageIv = null;
    target.mDescriptionTv = null;
    target.mItemsGv = null;

    // Removing the listener stops a click on the view from reaching the fragment after unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
