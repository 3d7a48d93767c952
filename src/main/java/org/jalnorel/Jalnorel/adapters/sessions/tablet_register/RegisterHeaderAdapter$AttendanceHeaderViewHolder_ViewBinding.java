/*
 * Links the attendance header holder to its title, status and justify views and wires five click
 * listeners to its handlers. The constructor finds each view, stores every clickable one in a
 * field, and unbind clears the holder's view fields and removes each listener.
 */
package org.jalnorel.Jalnorel.adapters.sessions.tablet_register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

/**
 * Binds the attendance header cell and routes its title, status, justify, all and none clicks.
 */
public class RegisterHeaderAdapter$AttendanceHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and null after unbind, which the check in unbind relies on.
   */
  private RegisterHeaderAdapter.AttendanceHeaderViewHolder target;
  /**
   * These five fields keep each view that gets a listener, so unbind can remove it.
   */
  private View view2131362848;
  private View view2131361933;
  private View view2131361931;
  private View view2131361930;
  private View view2131361932;

  public RegisterHeaderAdapter$AttendanceHeaderViewHolder_ViewBinding(final RegisterHeaderAdapter.AttendanceHeaderViewHolder target, View source) {
    this.target = target;

    View view;
    // Finds the view by id or throws; the quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.register_attendance_header, "field 'mTitleTV' and method 'onTitleClick'");
    // castView checks that the found view is a TextView before it is stored on the holder.
    target.mTitleTV = Utils.castView(view, R.id.register_attendance_header, "field 'mTitleTV'", TextView.class);
    view2131362848 = view;
    // ButterKnife's debouncing listener drops a second click that comes in quick succession, so
    // one tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.attendance_status_tv, "field 'mStatusTV' and method 'onStatusClick'");
    target.mStatusTV = Utils.castView(view, R.id.attendance_status_tv, "field 'mStatusTV'", TextView.class);
    view2131361933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.attendance_justify_tv, "field 'mJustifyTV' and method 'onJustifyClick'");
    target.mJustifyTV = Utils.castView(view, R.id.attendance_justify_tv, "field 'mJustifyTV'", TextView.class);
    view2131361931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJustifyClick();
      }
    });
    // The all and none views only get a click listener; the holder has no field for them.
    view = Utils.findRequiredView(source, R.id.attendance_all_tv, "method 'onAllClick'");
    view2131361930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.attendance_none_tv, "method 'onNoneClick'");
    view2131361932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterHeaderAdapter.AttendanceHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind fails at the check above.
    this.target = null;

    target.mTitleTV = null;
    target.mStatusTV = null;
    target.mJustifyTV = null;

    // Removing each listener drops the reference the views hold to the holder through the
    // listener.
    view2131362848.setOnClickListener(null);
    view2131362848 = null;
    view2131361933.setOnClickListener(null);
    view2131361933 = null;
    view2131361931.setOnClickListener(null);
    view2131361931 = null;
    view2131361930.setOnClickListener(null);
    view2131361930 = null;
    view2131361932.setOnClickListener(null);
    view2131361932 = null;
  }
}
