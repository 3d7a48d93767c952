/*
 * Connects GridPhotosListFragment's grid, empty-list text and progress bar to the inflated layout.
 * Clicks on the left toolbar icon go to onLeftIconClick through a debouncing listener, and unbind
 * undoes all of this.
 */
package org.jalnorel.Jalnorel.fragments.gallery;

import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class GridPhotosListFragment_ViewBinding implements Unbinder {
  private GridPhotosListFragment target;

  private View view7f0a0527;

  public GridPhotosListFragment_ViewBinding(final GridPhotosListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type. Every
    // subclass layout must therefore contain these three views and the left icon.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.albums_list_grid_view, "field 'mGridView'", GridView.class);
    target.mNoElementsTextView = Utils.findRequiredViewAsType(source, R.id.albums_list_text_view, "field 'mNoElementsTextView'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_icon, "method 'onLeftIconClick'");
    view7f0a0527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftIconClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    final GridPhotosListFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.mNoElementsTextView = null;
    target.mProgressBar = null;

    // The listener is removed from the stored view so the view no longer refers to the fragment.
    view7f0a0527.setOnClickListener(null);
    view7f0a0527 = null;
  }
}
