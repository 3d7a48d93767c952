/*
 * Binds BaseLoginFragment's views as optional, so layouts without a login button, progress bar or
 * sign-in link still bind. Fields for absent views are left null.
 */
package org.jalnorel.Jalnorel.fragments.login;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class BaseLoginFragment_ViewBinding implements Unbinder {

  private BaseLoginFragment target;

  private View goToSignInView;

  public BaseLoginFragment_ViewBinding(BaseLoginFragment target, View source) {
    this.target = target;

    // Optional lookups return null for an absent id instead of throwing, which is why the fragment
    // checks for null before use.
    target.mLoginButton = Utils.findOptionalViewAsType(source, R.id.login_button, "field 'mLoginButton'", TextView.class);
    target.mProgressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    View view;
    view = source.findViewById(R.id.go_to_sign_in);
    // A click handler is attached only when the sign-in link exists. Otherwise goToSignInView
    // stays null.
    if (view != null) {
      goToSignInView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goToSignIn();
        }
      });
    }
  }

  @Override
  public void unbind() {
    BaseLoginFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginButton = null;
    target.mProgressBar = null;

    // Only a listener that was actually attached is removed.
    if (goToSignInView != null) {
      goToSignInView.setOnClickListener(null);
      goToSignInView = null;
    }
  }
}
