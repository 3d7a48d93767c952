/*
 * Binds the short-button holder. After the parent constructor has set name and icon, the
 * description text view is stored. unbind nulls it before delegating, so a repeated unbind throws
 * here first.
 */
package org.jalnorel.Jalnorel.adapters.day2day.Assessments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class DailyParametersRecyclerViewAdapter$ShortButtonViewHolder_ViewBinding extends DailyParametersRecyclerViewAdapter$BaseViewHolder_ViewBinding {
  private DailyParametersRecyclerViewAdapter.ShortButtonViewHolder target;

  public DailyParametersRecyclerViewAdapter$ShortButtonViewHolder_ViewBinding(DailyParametersRecyclerViewAdapter.ShortButtonViewHolder target, View source) {
    super(target, source);
    // Own typed reference, since the parent's target is private and typed to the base holder.
    this.target = target;

    target.mDescription = Utils.findRequiredViewAsType(source, R.id.daily_parameters_attendance_description, "field 'mDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    DailyParametersRecyclerViewAdapter.ShortButtonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescription = null;

    super.unbind();
  }
}
