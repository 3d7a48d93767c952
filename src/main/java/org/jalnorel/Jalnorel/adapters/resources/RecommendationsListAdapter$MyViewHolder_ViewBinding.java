/*
 * Wires the four views of a recommendation row into a MyViewHolder and later clears them. The
 * constructor looks up each view by its id inside the row's source view and casts it to the
 * field's type, and unbind drops the holder and nulls those fields. unbind must run at most once,
 * since a second call finds no target and throws.
 */
package org.jalnorel.Jalnorel.adapters.resources;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class RecommendationsListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RecommendationsListAdapter.MyViewHolder target;

  public RecommendationsListAdapter$MyViewHolder_ViewBinding(RecommendationsListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails when the id is missing from the inflated row or the view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.recommendations_list_title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.recommendations_list_icon, "field 'mIcon'", ImageView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.recommendations_list_description, "field 'mDescription'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.recommendations_list_date_tv, "field 'mDate'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendationsListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIcon = null;
    target.mDescription = null;
    target.mDate = null;
  }
}
