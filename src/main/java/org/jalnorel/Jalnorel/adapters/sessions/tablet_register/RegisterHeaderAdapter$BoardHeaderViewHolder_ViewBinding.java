/*
 * Links the board header holder to its title and two status views and wires four click listeners.
 * The title is only found and cast, with no listener; the status, all and none views are each
 * stored so unbind can remove their listeners.
 */
package org.jalnorel.Jalnorel.adapters.sessions.tablet_register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

/**
 * Binds the board header cell and routes its status, all and none clicks.
 */
public class RegisterHeaderAdapter$BoardHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and null after unbind, which the check in unbind relies on.
   */
  private RegisterHeaderAdapter.BoardHeaderViewHolder target;
  private View view2131361962;
  private View view2131361964;
  private View view2131361961;
  private View view2131361963;

  public RegisterHeaderAdapter$BoardHeaderViewHolder_ViewBinding(final RegisterHeaderAdapter.BoardHeaderViewHolder target, View source) {
    this.target = target;

    View view;
    // The title takes no click, so its view is not kept and needs no listener removal in unbind.
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.register_board_header, "field 'mTitleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.board_goes_up_tv, "field 'mGoesUpTV' and method 'onGoesUpClick'");
    target.mGoesUpTV = Utils.castView(view, R.id.board_goes_up_tv, "field 'mGoesUpTV'", TextView.class);
    view2131361962 = view;
    // The debouncing listener drops a second quick click, so one tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoesUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.board_not_goes_up_tv, "field 'mNotGoesUpTV' and method 'onNotGoesUpClick'");
    target.mNotGoesUpTV = Utils.castView(view, R.id.board_not_goes_up_tv, "field 'mNotGoesUpTV'", TextView.class);
    view2131361964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotGoesUpClick();
      }
    });
    // The all and none views are held only for their listeners, with no holder field.
    view = Utils.findRequiredView(source, R.id.board_all_tv, "method 'onAllClick'");
    view2131361961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.board_none_tv, "method 'onNoneClick'");
    view2131361963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterHeaderAdapter.BoardHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a repeated unbind throws.
    this.target = null;

    target.mTitleTV = null;
    target.mGoesUpTV = null;
    target.mNotGoesUpTV = null;

    // Removing the listeners drops the references the views hold to the holder.
    view2131361962.setOnClickListener(null);
    view2131361962 = null;
    view2131361964.setOnClickListener(null);
    view2131361964 = null;
    view2131361961.setOnClickListener(null);
    view2131361961 = null;
    view2131361963.setOnClickListener(null);
    view2131361963 = null;
  }
}
