/*
 * Binds AliasFragment's alias field, login button and progress bar, and wires the button's click
 * to setAlias. The button view is kept so unbind can detach its listener. All three views are
 * required.
 */
package org.jalnorel.Jalnorel.fragments.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class AliasFragment_ViewBinding implements Unbinder {

  private AliasFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View loginButtonView;

  public AliasFragment_ViewBinding(AliasFragment target, View source) {
    this.target = target;

    target.mAliasEditText = Utils.findRequiredViewAsType(source, R.id.login_terms_alias_text_edit, "field 'mAliasEditText'", EditText.class);
    // One lookup serves both the button field and the click binding, so a missing button fails
    // with a message naming both.
    View view = Utils.findRequiredView(source, R.id.login_terms_button, "field 'mLoginButton' and method 'setAlias'");
    target.mLoginButton = Utils.castView(view, R.id.login_terms_button, "field 'mLoginButton'", TextView.class);
    loginButtonView = view;
    // DebouncingOnClickListener drops clicks that follow too closely after one already handled,
    // which limits repeated setAlias calls from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAlias();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AliasFragment target = this.target;
    // Calling unbind twice throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAliasEditText = null;
    target.mLoginButton = null;
    target.mProgressBar = null;

    // Removing the listener breaks the view's reference back to the fragment through the anonymous
    // class.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
