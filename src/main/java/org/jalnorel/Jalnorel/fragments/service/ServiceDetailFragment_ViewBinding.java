/*
 * Wires ServiceDetailFragment's views and clicks for ButterKnife. The constructor finds each
 * required view in the inflated layout, stores it in the fragment's fields, and hooks the submit
 * and back buttons to submit and backClick through debouncing listeners. unbind undoes this once
 * by clearing the fields and both listeners; a second call throws IllegalStateException.
 */
package org.jalnorel.Jalnorel.fragments.service;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class ServiceDetailFragment_ViewBinding implements Unbinder {
  private ServiceDetailFragment target;

  /**
   * Kept only so unbind can detach the submit listener.
   */
  private View view7f0a04d1;

  /**
   * Kept so unbind can detach the back button's listener; the back button has no field in the
   * fragment.
   */
  private View view7f0a009d;

  public ServiceDetailFragment_ViewBinding(final ServiceDetailFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressBar.class);
    target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", LinearLayout.class);
    // The submit view serves both a field and a click method, so it is found once, cast for the
    // field and then given the listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view7f0a04d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backClick'");
    view7f0a009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.loader = null;
    target.form = null;
    target.submit = null;

    // Clearing the listeners stops the views from still calling into the fragment after unbind.
    view7f0a04d1.setOnClickListener(null);
    view7f0a04d1 = null;
    view7f0a009d.setOnClickListener(null);
    view7f0a009d = null;
  }
}
