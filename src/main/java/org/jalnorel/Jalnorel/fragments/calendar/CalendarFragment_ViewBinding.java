/*
 * Connects CalendarFragment's view fields and click handlers to views in an inflated layout, and
 * undoes that connection. The constructor looks up each view by id in the source view, stores it
 * on the fragment, and gives three views debouncing click listeners. The left toolbar icon calls
 * onLeftIconClick, while the add-event icon and its label both call onNewEventClick. unbind nulls
 * every field it filled and detaches the listeners, and it may run only once.
 */
package org.jalnorel.Jalnorel.fragments.calendar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class CalendarFragment_ViewBinding implements Unbinder {
  private CalendarFragment target;

  /**
   * Clickable views kept so unbind can remove their listeners.
   */
  private View view2131363111;

  private View view2131361989;

  private View view2131361991;

  @UiThread
  public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups: each fails with an exception if the layout lacks the id or the view has
    // another type, so the layout must contain all of them.
    target.calendarViewPager = Utils.findRequiredViewAsType(source, R.id.calendarViewpager, "field 'calendarViewPager'", ViewPager.class);
    target.mDateDisplay = Utils.findRequiredViewAsType(source, R.id.calendar_date_display, "field 'mDateDisplay'", TextView.class);
    target.mTodayButton = Utils.findRequiredViewAsType(source, R.id.today_button, "field 'mTodayButton'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.calendarListView = Utils.findRequiredViewAsType(source, R.id.calendarListView, "field 'calendarListView'", ListView.class);
    target.noEvents = Utils.findRequiredViewAsType(source, R.id.no_events, "field 'noEvents'", TextView.class);
    target.mAddEventContainer = Utils.findRequiredViewAsType(source, R.id.calendar_add_event_container, "field 'mAddEventContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_icon, "method 'onLeftIconClick'");
    view2131363111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_add_event, "method 'onNewEventClick'");
    view2131361989 = view;
    // Icon and label share one handler so a tap on either opens the new-event screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewEventClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_add_event_label, "method 'onNewEventClick'");
    view2131361991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewEventClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CalendarFragment target = this.target;
    // Clearing target first makes a second call fail here instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarViewPager = null;
    target.mDateDisplay = null;
    target.mTodayButton = null;
    target.toolbar = null;
    target.calendarListView = null;
    target.noEvents = null;
    target.mAddEventContainer = null;

    // Removing listeners drops their references to the fragment once its view is gone.
    view2131363111.setOnClickListener(null);
    view2131363111 = null;
    view2131361989.setOnClickListener(null);
    view2131361989 = null;
    view2131361991.setOnClickListener(null);
    view2131361991 = null;
  }
}
