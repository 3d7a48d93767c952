/*
 * Binds PicturesListFragment on top of the parent grid binding. super binds the inherited views
 * first. This constructor then binds the album header, count, spinner, empty message, scroll view,
 * test image and add icon, and routes clicks on the add icon to onAddPhotoClicked. unbind clears
 * these fields and the listener before calling super.unbind.
 */
package org.jalnorel.Jalnorel.fragments.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class PicturesListFragment_ViewBinding extends GridPhotosListFragment_ViewBinding {
  private PicturesListFragment target;

  private View view7f0a0529;

  public PicturesListFragment_ViewBinding(final PicturesListFragment target, View source) {
    // The parent binding must run first, since it binds the shared base class's views.
    super(target, source);

    // Keeps its own typed reference so this level's unbind can detect a repeated call
    // independently of the parent.
    this.target = target;

    View view;
    target.mAlbumTitleTextView = Utils.findRequiredViewAsType(source, R.id.gallery_list_album_title, "field 'mAlbumTitleTextView'", TextView.class);
    target.mAlbumDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.gallery_list_album_description, "field 'mAlbumDescriptionTextView'", TextView.class);
    target.mPicturesCountTextView = Utils.findRequiredViewAsType(source, R.id.gallery_list_pictures_count, "field 'mPicturesCountTextView'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoElementsTextView = Utils.findRequiredViewAsType(source, R.id.albums_list_text_view, "field 'mNoElementsTextView'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.gallery_list_scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mTestIv = Utils.findRequiredViewAsType(source, R.id.testIv, "field 'mTestIv'", ImageView.class);
    // One lookup serves both the mPlusIV field and the click target, and the view is kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.toolbar_right_icon, "field 'mPlusIV' and method 'onAddPhotoClicked'");
    target.mPlusIV = Utils.castView(view, R.id.toolbar_right_icon, "field 'mPlusIV'", TextView.class);
    view7f0a0529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPhotoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PicturesListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlbumTitleTextView = null;
    target.mAlbumDescriptionTextView = null;
    target.mPicturesCountTextView = null;
    target.mProgressBar = null;
    target.mNoElementsTextView = null;
    target.mScrollView = null;
    target.mTestIv = null;
    target.mPlusIV = null;

    // Detaches the add icon's listener so the view no longer references the fragment.
    view7f0a0529.setOnClickListener(null);
    view7f0a0529 = null;

    // The parent's bindings are released last, after this level has cleared its own fields.
    super.unbind();
  }
}
