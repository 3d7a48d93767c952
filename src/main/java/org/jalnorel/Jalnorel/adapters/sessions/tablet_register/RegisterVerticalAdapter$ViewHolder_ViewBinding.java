/*
 * Binds a register row's student name text and its horizontal RecyclerView into
 * RegisterVerticalAdapter.ViewHolder, and clears both on unbind. The constructor fails if either
 * id is missing or is of the wrong view type.
 */
package org.jalnorel.Jalnorel.adapters.sessions.tablet_register;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class RegisterVerticalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RegisterVerticalAdapter.ViewHolder target;

  @UiThread
  public RegisterVerticalAdapter$ViewHolder_ViewBinding(RegisterVerticalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mRecyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recycler_view_item_horizontal, "field 'mRecyclerViewItem'", RecyclerView.class);
    target.mStudentNameTV = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'mStudentNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterVerticalAdapter.ViewHolder target = this.target;
    // The target is taken and nulled first, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewItem = null;
    target.mStudentNameTV = null;
  }
}
