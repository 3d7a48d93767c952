/*
 * Connects WebViewFragment to its inflated views. The title, WebView and loader must exist, while
 * the back button and left toolbar icon are wired only when the layout contains them. Clicks go to
 * onClick and onLeftIconClick, and unbind reverses every assignment.
 */
package org.jalnorel.Jalnorel.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  /**
   * Kept so unbind can remove the back button's listener; stays null when the layout has no back
   * button.
   */
  private View view7f0a009d;

  private View view7f0a0527;

  public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the view is missing
    // or of another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressBar.class);
    view = source.findViewById(R.id.back_button);
    if (view != null) {
      view7f0a009d = view;
      // DebouncingOnClickListener drops clicks that arrive in rapid succession, so the handler
      // runs once per tap.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.toolbar_left_icon);
    if (view != null) {
      view7f0a0527 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLeftIconClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    // A second unbind call throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.webView = null;
    target.loader = null;

    if (view7f0a009d != null) {
      view7f0a009d.setOnClickListener(null);
      view7f0a009d = null;
    }
    if (view7f0a0527 != null) {
      view7f0a0527.setOnClickListener(null);
      view7f0a0527 = null;
    }
  }
}
