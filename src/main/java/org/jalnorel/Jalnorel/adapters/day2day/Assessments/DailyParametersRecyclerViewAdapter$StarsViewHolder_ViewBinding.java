/*
 * Binds the stars holder by adding its five star images to the name and icon set up by the parent.
 * unbind clears them again before the parent does its own clearing.
 */
package org.jalnorel.Jalnorel.adapters.day2day.Assessments;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class DailyParametersRecyclerViewAdapter$StarsViewHolder_ViewBinding extends DailyParametersRecyclerViewAdapter$BaseViewHolder_ViewBinding {
  private DailyParametersRecyclerViewAdapter.StarsViewHolder target;

  public DailyParametersRecyclerViewAdapter$StarsViewHolder_ViewBinding(DailyParametersRecyclerViewAdapter.StarsViewHolder target, View source) {
    super(target, source);
    this.target = target;

    // The list is built from the fifth star to the first, so index 0 is the fifth star;
    // onBindStarsViewHolder empties stars from index 0, so this order decides which stars go
    // empty. Each lookup is required, so the list holds five views or construction throws.
    target.mStars = Utils.listFilteringNull(
        Utils.<ImageView>findRequiredViewAsType(source, R.id.daily_parameters_fifth_star, "field 'mStars'", ImageView.class),
        Utils.<ImageView>findRequiredViewAsType(source, R.id.daily_parameters_fourth_star, "field 'mStars'", ImageView.class),
        Utils.<ImageView>findRequiredViewAsType(source, R.id.daily_parameters_third_star, "field 'mStars'", ImageView.class),
        Utils.<ImageView>findRequiredViewAsType(source, R.id.daily_parameters_second_star, "field 'mStars'", ImageView.class),
        Utils.<ImageView>findRequiredViewAsType(source, R.id.daily_parameters_first_star, "field 'mStars'", ImageView.class));
  }

  @Override
  public void unbind() {
    DailyParametersRecyclerViewAdapter.StarsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStars = null;

    super.unbind();
  }
}
