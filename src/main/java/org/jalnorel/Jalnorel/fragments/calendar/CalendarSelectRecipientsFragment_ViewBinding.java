/*
 * Connects CalendarSelectRecipientsFragment's three view fields to an inflated layout and wires
 * the OK and add-all views to onOkClick and onAddAllClick. Those two views serve both as fields
 * and as click targets, so each is looked up once, cast to TextView for the field and given a
 * debouncing listener. unbind nulls the fields, detaches both listeners and throws if called a
 * second time.
 */
package org.jalnorel.Jalnorel.fragments.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class CalendarSelectRecipientsFragment_ViewBinding implements Unbinder {
  private CalendarSelectRecipientsFragment target;

  /**
   * Clickable views kept so unbind can remove their listeners.
   */
  private View view2131362042;

  private View view2131362039;

  @UiThread
  public CalendarSelectRecipientsFragment_ViewBinding(
      final CalendarSelectRecipientsFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.calendar_event_recipients_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.calendar_event_recipients_ok, "field 'mOkButton' and method 'onOkClick'");
    // castView checks the type of the view already found, so a single required lookup serves both
    // the field and the listener.
    target.mOkButton = Utils.castView(view, R.id.calendar_event_recipients_ok, "field 'mOkButton'", TextView.class);
    view2131362042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_event_recipients_add_all, "field 'mAddAllButton' and method 'onAddAllClick'");
    target.mAddAllButton = Utils.castView(view, R.id.calendar_event_recipients_add_all, "field 'mAddAllButton'", TextView.class);
    view2131362039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAllClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CalendarSelectRecipientsFragment target = this.target;
    // Clearing target first makes a repeat call fail before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mOkButton = null;
    target.mAddAllButton = null;

    view2131362042.setOnClickListener(null);
    view2131362042 = null;
    view2131362039.setOnClickListener(null);
    view2131362039 = null;
  }
}
