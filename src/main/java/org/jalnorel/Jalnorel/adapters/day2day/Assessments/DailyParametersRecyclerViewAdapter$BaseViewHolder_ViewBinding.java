/*
 * Looks up the row's name text and icon image by id in the given view and stores them in the
 * holder's fields. findRequiredViewAsType throws if a view is missing or of the wrong type, naming
 * the field from its description string.
 */
package org.jalnorel.Jalnorel.adapters.day2day.Assessments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class DailyParametersRecyclerViewAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private DailyParametersRecyclerViewAdapter.BaseViewHolder target;

  public DailyParametersRecyclerViewAdapter$BaseViewHolder_ViewBinding(DailyParametersRecyclerViewAdapter.BaseViewHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.daily_parameters_item_name, "field 'mName'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.daily_parameters_icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    DailyParametersRecyclerViewAdapter.BaseViewHolder target = this.target;
    // unbind may run once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mIcon = null;
  }
}
