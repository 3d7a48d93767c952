/*
 * Links the homework header holder to its title and three status views and wires five click
 * listeners: one per status plus all and none. The title is found without a listener. Each view
 * with a listener is stored, so unbind can remove it after clearing the holder's fields.
 */
package org.jalnorel.Jalnorel.adapters.sessions.tablet_register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

/**
 * Binds the homework header cell and routes its status, all and none clicks.
 */
public class RegisterHeaderAdapter$HomeworkHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, which uses it to detect a repeat call.
   */
  private RegisterHeaderAdapter.HomeworkHeaderViewHolder target;
  /**
   * These five keep the views with listeners; the title is not among them because it has none.
   */
  private View view2131362386;
  private View view2131362391;
  private View view2131362389;
  private View view2131362383;
  private View view2131362387;

  public RegisterHeaderAdapter$HomeworkHeaderViewHolder_ViewBinding(final RegisterHeaderAdapter.HomeworkHeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.register_homework_header, "field 'mTitleTV'", TextView.class);
    // Throws with the quoted field and method names if the view is missing; castView then checks
    // that it is a TextView.
    view = Utils.findRequiredView(source, R.id.homework_done_tv, "field 'mDoneTV' and method 'onDoneClick'");
    target.mDoneTV = Utils.castView(view, R.id.homework_done_tv, "field 'mDoneTV'", TextView.class);
    view2131362386 = view;
    // The debouncing listener drops a second quick click, so one tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.homework_not_done_tv, "field 'mNotDoneTV' and method 'onNotDoneClick'");
    target.mNotDoneTV = Utils.castView(view, R.id.homework_not_done_tv, "field 'mNotDoneTV'", TextView.class);
    view2131362391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotDoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.homework_not_collected_tv, "field 'mNotCollectedTV' and method 'onNotCollectedClick'");
    target.mNotCollectedTV = Utils.castView(view, R.id.homework_not_collected_tv, "field 'mNotCollectedTV'", TextView.class);
    view2131362389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotCollectedClick();
      }
    });
    // The all and none views only get a listener; the holder keeps no field for them.
    view = Utils.findRequiredView(source, R.id.homework_all_tv, "method 'onAllClick'");
    view2131362383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.homework_none_tv, "method 'onNoneClick'");
    view2131362387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterHeaderAdapter.HomeworkHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a second unbind fails at the check above.
    this.target = null;

    // The holder's fields are nulled so it no longer references the row's views.
    target.mTitleTV = null;
    target.mDoneTV = null;
    target.mNotDoneTV = null;
    target.mNotCollectedTV = null;

    // Each listener is removed, so the views no longer reference the holder through it.
    view2131362386.setOnClickListener(null);
    view2131362386 = null;
    view2131362391.setOnClickListener(null);
    view2131362391 = null;
    view2131362389.setOnClickListener(null);
    view2131362389 = null;
    view2131362383.setOnClickListener(null);
    view2131362383 = null;
    view2131362387.setOnClickListener(null);
    view2131362387 = null;
  }
}
