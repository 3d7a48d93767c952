/*
 * Connects NewsDetailFragment's annotated view fields and its back-icon click to views in the
 * inflated layout, and undoes both on unbind. The constructor looks up each view by id and casts
 * it to the field's type, throwing if the view is missing or of another type. The click reaches
 * onBackClick through a debouncing listener, and unbind clears the fields and that listener and
 * may run only once.
 */
package org.jalnorel.Jalnorel.fragments.news;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class NewsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private NewsDetailFragment target;

  /**
   * Kept so unbind can remove the listener from the toolbar icon.
   */
  private View view7f0a0527;

  public NewsDetailFragment_ViewBinding(final NewsDetailFragment target, View source) {
    this.target = target;

    // Local reused for the one view that gets a click listener.
    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.news_detail_title, "field 'mTitleTextView'", TextView.class);
    target.mImageDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.news_detail_image_desc, "field 'mImageDescriptionTextView'", TextView.class);
    target.mSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.news_detail_subtitle, "field 'mSubtitleTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.news_detail_image, "field 'mImageView'", ImageView.class);
    target.mBodyTextView = Utils.findRequiredViewAsType(source, R.id.news_detail_body, "field 'mBodyTextView'", WebView.class);
    target.mBlurredImageView = Utils.findRequiredViewAsType(source, R.id.news_detail_image_background, "field 'mBlurredImageView'", ImageView.class);
    target.mImageContainer = Utils.findRequiredViewAsType(source, R.id.news_detail_image_container, "field 'mImageContainer'", ViewGroup.class);
    target.mAttachmentText = Utils.findRequiredViewAsType(source, R.id.news_detail_attachment_text, "field 'mAttachmentText'", TextView.class);
    target.mAttachmentContainer = Utils.findRequiredViewAsType(source, R.id.news_detail_attachment_container, "field 'mAttachmentContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_icon, "method 'onBackClick'");
    view7f0a0527 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onBackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsDetailFragment target = this.target;
    // A second unbind throws instead of passing silently, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mImageDescriptionTextView = null;
    target.mSubtitleTextView = null;
    target.mImageView = null;
    target.mBodyTextView = null;
    target.mBlurredImageView = null;
    target.mImageContainer = null;
    target.mAttachmentText = null;
    target.mAttachmentContainer = null;

    // Detaching the listener drops the reference that the anonymous class holds to the fragment.
    view7f0a0527.setOnClickListener(null);
    view7f0a0527 = null;
  }
}
