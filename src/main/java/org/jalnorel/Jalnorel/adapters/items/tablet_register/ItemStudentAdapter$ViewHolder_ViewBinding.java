/*
 * Connects an ItemStudentAdapter.ViewHolder to its student name TextView and its horizontal
 * RecyclerView by id when constructed; unbind nulls both fields and drops the holder reference.
 */
package org.jalnorel.Jalnorel.adapters.items.tablet_register;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class ItemStudentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemStudentAdapter.ViewHolder target;

  public ItemStudentAdapter$ViewHolder_ViewBinding(ItemStudentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing view id makes this lookup throw instead of leaving the field null.
    target.mRecyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recycler_view_item_horizontal, "field 'mRecyclerViewItem'", RecyclerView.class);
    target.mStudentNameTV = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'mStudentNameTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemStudentAdapter.ViewHolder target = this.target;
    // Clearing this.target before the fields makes a second unbind fail here rather than pass
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewItem = null;
    target.mStudentNameTV = null;
  }
}
