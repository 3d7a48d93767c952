/*
 * Generated ButterKnife binding that puts the header text view from the inflated header view onto
 * the header holder, and clears it again on unbind.
 */
package org.jalnorel.Jalnorel.adapters.student;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class ListViewAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ListViewAdapter.HeaderViewHolder target;

  public ListViewAdapter$HeaderViewHolder_ViewBinding(ListViewAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.headeName, "field 'header'", TextView.class);
  }

  @Override
  public void unbind() {
    ListViewAdapter.HeaderViewHolder target = this.target;
    // A second unbind call finds the target already nulled and throws, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
  }
}
