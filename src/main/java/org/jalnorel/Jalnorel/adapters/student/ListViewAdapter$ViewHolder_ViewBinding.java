/*
 * Generated ButterKnife binding that looks up the name and value text views in a row view and
 * stores them on the row holder; unbind drops the holder and nulls both views.
 */
package org.jalnorel.Jalnorel.adapters.student;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class ListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListViewAdapter.ViewHolder target;

  public ListViewAdapter$ViewHolder_ViewBinding(ListViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout, so the row
    // layout must contain both ids.
    target.name = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'name'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.valueTextView, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    ListViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.value = null;
  }
}
