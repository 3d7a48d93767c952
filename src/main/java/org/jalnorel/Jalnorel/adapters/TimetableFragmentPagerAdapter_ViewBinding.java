/*
 * Points the adapter's two TextView fields at the matching ids inside source, and nulls them on
 * unbind. Because the adapter itself is the target, each new binding overwrites the fields set by
 * the previous one.
 */
package org.jalnorel.Jalnorel.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class TimetableFragmentPagerAdapter_ViewBinding implements Unbinder {
  private TimetableFragmentPagerAdapter target;

  public TimetableFragmentPagerAdapter_ViewBinding(TimetableFragmentPagerAdapter target,
      View source) {
    this.target = target;

    target.dayOfMonthTextView = Utils.findRequiredViewAsType(source, R.id.dayOfMonthTextView, "field 'dayOfMonthTextView'", TextView.class);
    // Required lookup: it throws if source has no TextView with this id.
    target.monthAndYearTextView = Utils.findRequiredViewAsType(source, R.id.monthAndYearTextView, "field 'monthAndYearTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TimetableFragmentPagerAdapter target = this.target;
    // The first unbind clears target, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayOfMonthTextView = null;
    target.monthAndYearTextView = null;
  }
}
