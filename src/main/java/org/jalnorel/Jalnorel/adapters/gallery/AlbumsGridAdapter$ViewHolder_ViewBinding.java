/*
 * Wires an AlbumsGridAdapter.ViewHolder to its cell layout. The constructor finds four required
 * views in the source view by id and assigns them to the holder's fields, and unbind sets those
 * fields back to null. Each instance serves one holder, and unbind works only once, because it
 * drops the target reference and throws on a second call.
 */
package org.jalnorel.Jalnorel.adapters.gallery;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class AlbumsGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlbumsGridAdapter.ViewHolder target;

  public AlbumsGridAdapter$ViewHolder_ViewBinding(AlbumsGridAdapter.ViewHolder target, View source) {
    this.target = target;

    // If a lookup fails, findRequiredViewAsType reports the failure using the quoted field name.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.albums_grid_item_image, "field 'mImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.albums_grid_item_title, "field 'mTitleTextView'", TextView.class);
    target.mFrame = Utils.findRequiredViewAsType(source, R.id.albums_grid_item_frame, "field 'mFrame'", FrameLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AlbumsGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call reaches the exception above.
    this.target = null;

    target.mImageView = null;
    target.mTitleTextView = null;
    target.mFrame = null;
    target.mProgressBar = null;
  }
}
