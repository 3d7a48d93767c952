/*
 * Binds the four TextViews of a noticeboard grid cell (icon, name, description and size) into
 * NoticeboardGridAdapter.ViewHolder by id, and each must be present and a TextView. unbind
 * reverses this by nulling those fields and dropping the stored holder.
 */
package org.jalnorel.Jalnorel.adapters.resources;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class NoticeboardGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoticeboardGridAdapter.ViewHolder target;

  public NoticeboardGridAdapter$ViewHolder_ViewBinding(NoticeboardGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.noticeboard_grid_icon, "field 'mIconIv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.noticeboard_grid_name, "field 'mNameTv'", TextView.class);
    target.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.noticeboard_grid_description, "field 'mDescriptionTv'", TextView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.noticeboard_grid_size, "field 'mSizeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeboardGridAdapter.ViewHolder target = this.target;
    // The stored holder works as a once-only flag: after the first unbind it is null, and any
    // later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mNameTv = null;
    target.mDescriptionTv = null;
    target.mSizeTv = null;
  }
}
