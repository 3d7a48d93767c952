/*
 * Wires a PicturesGridAdapter.ViewHolder to its cell. The constructor assigns the required image
 * view and progress bar, found by id in the source view, and unbind sets both fields to null.
 * unbind throws if it is called again after the target has been cleared.
 */
package org.jalnorel.Jalnorel.adapters.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class PicturesGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PicturesGridAdapter.ViewHolder target;

  public PicturesGridAdapter$ViewHolder_ViewBinding(PicturesGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.albums_grid_item_image, "field 'mImageView'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PicturesGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mProgressBar = null;
  }
}
