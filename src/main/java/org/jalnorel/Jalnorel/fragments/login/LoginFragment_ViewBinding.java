/*
 * Connects LoginFragment to its layout. The constructor finds each required view by id, casts it
 * into the target's fields and attaches debounced click listeners that call onLoginClick and
 * onHelpClick. unbind reverses this, clearing the fields and listeners, and throws if called a
 * second time. The base binding is set up first in the constructor and released last in unbind.
 */
package org.jalnorel.Jalnorel.fragments.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class LoginFragment_ViewBinding extends BaseLoginFragment_ViewBinding {
  private LoginFragment target;

  private View view7f0a02cd;

  private View view7f0a02ce;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mUrlTextView = Utils.findRequiredViewAsType(source, R.id.login_url_tv, "field 'mUrlTextView'", EditText.class);
    target.mPasswordTextView = Utils.findRequiredViewAsType(source, R.id.login_password_tv, "field 'mPasswordTextView'", EditText.class);
    target.mUsernameTextView = Utils.findRequiredViewAsType(source, R.id.login_username_tv, "field 'mUsernameTextView'", EditText.class);
    // The login button is both bound to mLoginButton and wired to onLoginClick, so the view is
    // looked up once and kept in view7f0a02cd for unbind.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'mLoginButton' and method 'onLoginClick'");
    target.mLoginButton = Utils.castView(view, R.id.login_button, "field 'mLoginButton'", TextView.class);
    view7f0a02cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // The help view gets only a click handler and no field; it is held in view7f0a02ce so unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.login_help, "method 'onHelpClick'");
    view7f0a02ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUrlTextView = null;
    target.mPasswordTextView = null;
    target.mUsernameTextView = null;
    target.mLoginButton = null;
    target.mProgressBar = null;

    view7f0a02cd.setOnClickListener(null);
    view7f0a02cd = null;
    view7f0a02ce.setOnClickListener(null);
    view7f0a02ce = null;

    super.unbind();
  }
}
