/*
 * Wires a daily-menu row holder to its layout. The constructor finds each required child view by
 * id, checks its type and stores it in the holder's fields. It also routes clicks on the download
 * view to the holder's onDownloadPhotoClicked through a debouncing listener. unbind reverses all
 * of this by nulling the fields and removing that listener, and it may run only once per binding.
 */
package org.jalnorel.Jalnorel.adapters.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class DailyMenuAdapter$DailyMenuViewHolder_ViewBinding implements Unbinder {
  private DailyMenuAdapter.DailyMenuViewHolder target;

  /**
   * Kept so unbind can still reach the download view and detach its click listener after the
   * holder's own fields are cleared.
   */
  private View downloadButtonView;

  public DailyMenuAdapter$DailyMenuViewHolder_ViewBinding(DailyMenuAdapter.DailyMenuViewHolder target,
      View source) {
    this.target = target;

    target.mDataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'mDataLayout'", RelativeLayout.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.daily_menu_item_name, "field 'mNameTV'", TextView.class);
    target.mIconIV = Utils.findRequiredViewAsType(source, R.id.daily_menu_icon, "field 'mIconIV'", TextView.class);
    target.mArrowIV = Utils.findRequiredViewAsType(source, R.id.daily_menu_arrow_down, "field 'mArrowIV'", TextView.class);
    // Looked up untyped first because the same view is both a field and the click source; the
    // typed cast follows on the next line.
    View view = Utils.findRequiredView(source, R.id.daily_menu_download, "field 'mDownloadButtonIV' and method 'onDownloadPhotoClicked'");
    target.mDownloadButtonIV = Utils.castView(view, R.id.daily_menu_download, "field 'mDownloadButtonIV'", TextView.class);
    downloadButtonView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onDownloadPhotoClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDownloadPhotoClicked();
      }
    });
    target.mTempImage = Utils.findRequiredViewAsType(source, R.id.temp_image, "field 'mTempImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    DailyMenuAdapter.DailyMenuViewHolder target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDataLayout = null;
    target.mNameTV = null;
    target.mIconIV = null;
    target.mArrowIV = null;
    target.mDownloadButtonIV = null;
    target.mTempImage = null;

    downloadButtonView.setOnClickListener(null);
    downloadButtonView = null;
  }
}
