/*
 * Binds the register fragment's title and type spinner as fields. It also attaches debounced
 * clicks that forward to the back and save handlers. unbind() clears the fields and detaches both
 * listeners, and may run only once.
 */
package org.jalnorel.Jalnorel.fragments.sessions.register;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

/**
 * Wires the register's title, type spinner and its back and save clicks; unbind() undoes every
 * assignment made here.
 */
public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View view2131361949;

  private View view2131362886;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.mViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mViewTitle'", TextView.class);
    target.mRegisterTypeSpinner = Utils.findRequiredViewAsType(source, R.id.register_type, "field 'mRegisterTypeSpinner'", Spinner.class);
    // Back and save are bound to methods only, so the fragment gets no field for them. The view is
    // kept here solely so unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClick'");
    view2131361949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards to onBackClick, which routes through the activity's own back handling.
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onSaveClick'");
    view2131362886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTitle = null;
    target.mRegisterTypeSpinner = null;

    // Detaching the listeners releases the lambdas that hold target, after the two fields above
    // are nulled.
    view2131361949.setOnClickListener(null);
    view2131361949 = null;
    view2131362886.setOnClickListener(null);
    view2131362886 = null;
  }
}
