/*
 * Binds the text holder. On top of the parent's name and icon it stores the rest-time text view as
 * mDescription, and unbind nulls that field before delegating to the parent.
 */
package org.jalnorel.Jalnorel.adapters.day2day.Assessments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class DailyParametersRecyclerViewAdapter$TextViewHolder_ViewBinding extends DailyParametersRecyclerViewAdapter$BaseViewHolder_ViewBinding {
  private DailyParametersRecyclerViewAdapter.TextViewHolder target;

  public DailyParametersRecyclerViewAdapter$TextViewHolder_ViewBinding(DailyParametersRecyclerViewAdapter.TextViewHolder target, View source) {
    super(target, source);
    this.target = target;

    // Field name and view id differ; the text row layout must contain daily_parameters_rest_time
    // or binding throws.
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.daily_parameters_rest_time, "field 'mDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    DailyParametersRecyclerViewAdapter.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescription = null;

    super.unbind();
  }
}
