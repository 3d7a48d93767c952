/*
 * Binds the unit name TextView into NoticeboardUnitsAdapter.MyViewHolder by id, requiring it to be
 * present and a TextView; unbind clears it again and throws if called a second time.
 */
package org.jalnorel.Jalnorel.adapters.resources;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class NoticeboardUnitsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NoticeboardUnitsAdapter.MyViewHolder target;

  public NoticeboardUnitsAdapter$MyViewHolder_ViewBinding(
      NoticeboardUnitsAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.noticeboard_unit_name_tv, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeboardUnitsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field releases the holder's reference to the row view.
    target.mText = null;
  }
}
