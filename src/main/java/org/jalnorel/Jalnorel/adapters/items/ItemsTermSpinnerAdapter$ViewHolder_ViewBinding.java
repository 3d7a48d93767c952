/*
 * Binds the two views of an ItemsTermSpinnerAdapter holder from a row view and clears them again.
 * The constructor looks up each view by id and expected type, and unbind drops the references.
 */
package org.jalnorel.Jalnorel.adapters.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class ItemsTermSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemsTermSpinnerAdapter.ViewHolder target;

  public ItemsTermSpinnerAdapter$ViewHolder_ViewBinding(ItemsTermSpinnerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // another type.
    target.sessionSpinnerTextView = Utils.findRequiredViewAsType(source, R.id.sessionSpinerTextView, "field 'sessionSpinnerTextView'", TextView.class);
    target.spinnerArrow = Utils.findRequiredViewAsType(source, R.id.spinnerArrowImageView, "field 'spinnerArrow'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemsTermSpinnerAdapter.ViewHolder target = this.target;
    // Once target is null, a second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sessionSpinnerTextView = null;
    target.spinnerArrow = null;
  }
}
