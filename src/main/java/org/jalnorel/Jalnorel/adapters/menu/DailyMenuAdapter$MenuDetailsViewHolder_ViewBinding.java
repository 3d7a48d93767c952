/*
 * Attaches a menu-details row holder to its layout. It finds the web view, details container, text
 * view and progress bar by id, type-checks each one and stores it in the holder; unbind nulls
 * those fields again.
 */
package org.jalnorel.Jalnorel.adapters.menu;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class DailyMenuAdapter$MenuDetailsViewHolder_ViewBinding implements Unbinder {
  private DailyMenuAdapter.MenuDetailsViewHolder target;

  public DailyMenuAdapter$MenuDetailsViewHolder_ViewBinding(DailyMenuAdapter.MenuDetailsViewHolder target,
      View source) {
    this.target = target;

    target.mAttachmentIV = Utils.findRequiredViewAsType(source, R.id.attachment_image_view, "field 'mAttachmentIV'", WebView.class);
    target.mDetailsLayout = Utils.findRequiredViewAsType(source, R.id.details_layout, "field 'mDetailsLayout'", LinearLayout.class);
    target.mDetailsTV = Utils.findRequiredViewAsType(source, R.id.details_text_view, "field 'mDetailsTV'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DailyMenuAdapter.MenuDetailsViewHolder target = this.target;
    // Throws on a second unbind, since the first one already cleared target, so each binding can
    // be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAttachmentIV = null;
    target.mDetailsLayout = null;
    target.mDetailsTV = null;
    target.mProgress = null;
  }
}
