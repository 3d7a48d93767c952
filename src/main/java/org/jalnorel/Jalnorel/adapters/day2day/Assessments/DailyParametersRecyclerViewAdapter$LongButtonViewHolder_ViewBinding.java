/*
 * Binds the long-button holder: the parent constructor fills in name and icon first, then the
 * description text is looked up. unbind clears the description and then hands over to the parent
 * to clear the rest, so the parent's once-only check also applies.
 */
package org.jalnorel.Jalnorel.adapters.day2day.Assessments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class DailyParametersRecyclerViewAdapter$LongButtonViewHolder_ViewBinding extends DailyParametersRecyclerViewAdapter$BaseViewHolder_ViewBinding {
  private DailyParametersRecyclerViewAdapter.LongButtonViewHolder target;

  public DailyParametersRecyclerViewAdapter$LongButtonViewHolder_ViewBinding(DailyParametersRecyclerViewAdapter.LongButtonViewHolder target, View source) {
    super(target, source);
    // A separate typed reference is kept because the parent's target field is private.
    this.target = target;

    target.mDescription = Utils.findRequiredViewAsType(source, R.id.daily_parameters_attendance_description, "field 'mDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    DailyParametersRecyclerViewAdapter.LongButtonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescription = null;

    super.unbind();
  }
}
