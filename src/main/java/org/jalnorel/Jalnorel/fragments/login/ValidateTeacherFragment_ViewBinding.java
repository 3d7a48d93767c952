/*
 * Binds ValidateTeacherFragment to its layout by finding the button and progress bar in the given
 * root view, storing them in the fragment's fields and sending button clicks to validateTeacher
 * through a debouncing listener. unbind reverses this, and a second call throws
 * IllegalStateException.
 */
package org.jalnorel.Jalnorel.fragments.login;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class ValidateTeacherFragment_ViewBinding implements Unbinder {
  private ValidateTeacherFragment target;

  private View view7f0a02d9;

  public ValidateTeacherFragment_ViewBinding(final ValidateTeacherFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_validate_teacher_button, "field 'mLoginButton' and method 'validateTeacher'");
    target.mLoginButton = Utils.castView(view, R.id.login_validate_teacher_button, "field 'mLoginButton'", TextView.class);
    // The button is kept so that unbind can remove its click listener later.
    view7f0a02d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validateTeacher();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ValidateTeacherFragment target = this.target;
    // A cleared target marks the bindings as already released, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginButton = null;
    target.mProgressBar = null;

    view7f0a02d9.setOnClickListener(null);
    view7f0a02d9 = null;
  }
}
