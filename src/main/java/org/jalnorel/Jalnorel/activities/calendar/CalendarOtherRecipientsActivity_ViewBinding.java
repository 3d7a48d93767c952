/*
 * Connects the activity's back view to onBackClick: the constructor looks up the required view in
 * the window's decor view (or a given root) and installs a debouncing click listener on it, and
 * unbind removes that listener and drops the references to the view and the activity.
 */
package org.jalnorel.Jalnorel.activities.calendar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class CalendarOtherRecipientsActivity_ViewBinding implements Unbinder {
  private CalendarOtherRecipientsActivity target;

  private View view2131361948;

  public CalendarOtherRecipientsActivity_ViewBinding(CalendarOtherRecipientsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CalendarOtherRecipientsActivity_ViewBinding(final CalendarOtherRecipientsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view2131361948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361948.setOnClickListener(null);
    view2131361948 = null;
  }
}
