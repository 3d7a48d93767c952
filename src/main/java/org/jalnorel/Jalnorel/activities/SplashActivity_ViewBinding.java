/*
 * Fills SplashActivity's progress bar and logo fields from the layout and sets them back to null
 * on unbind. With no click handlers, there are no listeners to detach. A second unbind throws,
 * because the first one already cleared target.
 */
package org.jalnorel.Jalnorel.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view, so it works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.splash_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.splash_logo, "field 'mLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mLogo = null;
  }
}
