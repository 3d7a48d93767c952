/*
 * Binds SearchSchoolFragment's name and location fields and routes debounced clicks on the search
 * view to search(). unbind clears those fields, detaches the listener and then releases the base
 * bindings. It throws if the bindings were already cleared.
 */
package org.jalnorel.Jalnorel.fragments.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class SearchSchoolFragment_ViewBinding extends BaseLoginFragment_ViewBinding {
  private SearchSchoolFragment target;

  private View view7f0a0455;

  @UiThread
  public SearchSchoolFragment_ViewBinding(final SearchSchoolFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mSchoolName = Utils.findRequiredViewAsType(source, R.id.login_school_name, "field 'mSchoolName'", TextView.class);
    target.mSchoolLocation = Utils.findRequiredViewAsType(source, R.id.login_school_location, "field 'mSchoolLocation'", TextView.class);
    // The search view is held in view7f0a0455 only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.search, "method 'search'");
    view7f0a0455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    SearchSchoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSchoolName = null;
    target.mSchoolLocation = null;

    view7f0a0455.setOnClickListener(null);
    view7f0a0455 = null;

    super.unbind();
  }
}
