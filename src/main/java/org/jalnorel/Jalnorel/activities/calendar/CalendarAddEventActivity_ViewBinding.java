/*
 * Wires the calendar add-event screen's views to a CalendarAddEventActivity, filling its view
 * fields and routing clicks and spinner selections to its handler methods. The constructor looks
 * up each view by id under a source view, casts it, and assigns it to the target. Each view that
 * gets a listener is also kept in a private field of this class. unbind() nulls every target
 * field, removes those listeners and drops the kept views; it may run only once per instance, and
 * a second call throws IllegalStateException. Every lookup is a required one, so a missing id or a
 * wrong view type makes construction throw instead of leaving a null field.
 */
package org.jalnorel.Jalnorel.activities.calendar;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class CalendarAddEventActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind(), and that null is how a repeated
   * unbind() is detected.
   */
  private CalendarAddEventActivity target;

  /**
   * Each of these fields holds a view that received a listener so unbind() can detach it; views
   * that only fill a target field have no listener and need no such reference.
   */
  private View eventTypeSpinnerView;
  private View repeatTypeSpinnerView;
  private View eventDateView;
  private View eventTimeStartView;
  private View dateFinalCheckboxContainerView;
  private View dateFinalTvView;
  private View roomApprovalYesView;
  private View roomApprovalNoView;
  private View inventoryApprovalYesView;
  private View inventoryApprovalNoView;
  private View otherRecipientsContainerView;
  private View mondayContainerView;
  private View tuesdayContainerView;
  private View wednesdayContainerView;
  private View thursdayContainerView;
  private View fridayContainerView;
  private View saturdayContainerView;
  private View sundayContainerView;
  private View saveView;
  private View backView;

  /**
   * Uses the window's decor view as the search root so every id in the activity's content can be
   * found; the layout must already be inflated, or the required lookups throw.
   */
  public CalendarAddEventActivity_ViewBinding(CalendarAddEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because the anonymous listeners below capture it directly rather
   * than reading this.target, so they would keep calling the activity after unbind() unless
   * unbind() detaches them from their views.
   */
  public CalendarAddEventActivity_ViewBinding(final CalendarAddEventActivity target, View source) {
    this.target = target;

    // Reused for every view that has both a field and a handler: it is found once, cast into the
    // field, kept for unbinding, and then given its listener.
    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.calendar_event_scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.calendar_event_title, "field 'mTitle'", EditText.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.calendar_event_description, "field 'mDescription'", EditText.class);
    target.mLocalization = Utils.findRequiredViewAsType(source, R.id.calendar_event_localization, "field 'mLocalization'", EditText.class);
    // The description names both the field and the method so a lookup failure message tells which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.calendar_event_type_spinner, "field 'mEventTypeSpinner' and method 'onEventTypeSelected'");
    target.mEventTypeSpinner = Utils.castView(view, R.id.calendar_event_type_spinner, "field 'mEventTypeSpinner'", Spinner.class);
    eventTypeSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onEventTypeSelected();
      }

      // Left empty, so a spinner losing its selection triggers no handler.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // Works the same way as the event type spinner, calling onRepeatTypeSelected on every
    // selection.
    view = Utils.findRequiredView(source, R.id.calendar_repeat_type_spinner, "field 'mRepeatTypeSpinner' and method 'onRepeatTypeSelected'");
    target.mRepeatTypeSpinner = Utils.castView(view, R.id.calendar_repeat_type_spinner, "field 'mRepeatTypeSpinner'", Spinner.class);
    repeatTypeSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onRepeatTypeSelected();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The room and inventory spinners only fill fields; nothing here reacts to their selection.
    target.mRoomSpinner = Utils.findRequiredViewAsType(source, R.id.calendar_event_room_spinner, "field 'mRoomSpinner'", Spinner.class);
    target.mInventorySpinner = Utils.findRequiredViewAsType(source, R.id.calendar_event_inventory_spinner, "field 'mInventorySpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.calendar_event_date, "field 'mEventDate' and method 'onDateSelectorClick'");
    target.mEventDate = Utils.castView(view, R.id.calendar_event_date, "field 'mEventDate'", TextView.class);
    eventDateView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView and throws, naming doClick and the handler,
        // if it is another type. Because mDateFinalTv shares this handler, the passed view is how
        // the activity tells which date field was tapped.
        target.onDateSelectorClick(Utils.<TextView>castParam(p0, "doClick", 0, "onDateSelectorClick", 0, TextView.class));
      }
    });
    // The start time field passes no view to its handler, since only one view uses
    // onTimeStartClick.
    view = Utils.findRequiredView(source, R.id.calendar_event_time_start, "field 'mEventTimeStart' and method 'onTimeStartClick'");
    target.mEventTimeStart = Utils.castView(view, R.id.calendar_event_time_start, "field 'mEventTimeStart'", TextView.class);
    eventTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeStartClick();
      }
    });
    target.mEventDuration = Utils.findRequiredViewAsType(source, R.id.calendar_event_duration, "field 'mEventDuration'", TextView.class);
    target.mTimeLl = Utils.findRequiredViewAsType(source, R.id.calendar_event_time_layout, "field 'mTimeLl'", LinearLayout.class);
    target.mFrequencyLl = Utils.findRequiredViewAsType(source, R.id.calendar_event_frequency_layout, "field 'mFrequencyLl'", LinearLayout.class);
    // The click is bound to the whole container row rather than to the mDateFinalCheckbox text
    // view inside it, so tapping anywhere in the row toggles the final-date option.
    view = Utils.findRequiredView(source, R.id.calendar_event_date_final_container, "field 'mDateFinalCheckboxContainerLl' and method 'onEventDataFinalCheckboxClick'");
    target.mDateFinalCheckboxContainerLl = Utils.castView(view, R.id.calendar_event_date_final_container, "field 'mDateFinalCheckboxContainerLl'", LinearLayout.class);
    dateFinalCheckboxContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventDataFinalCheckboxClick();
      }
    });
    target.mDaysRepeatingLl = Utils.findRequiredViewAsType(source, R.id.calendar_event_days_repeating, "field 'mDaysRepeatingLl'", LinearLayout.class);
    target.mAuthorizationLl = Utils.findRequiredViewAsType(source, R.id.calendar_event_authorization_layout, "field 'mAuthorizationLl'", LinearLayout.class);
    target.mEventPlacesLl = Utils.findRequiredViewAsType(source, R.id.calendar_event_places, "field 'mEventPlacesLl'", LinearLayout.class);
    target.mDateFinalContainer = Utils.findRequiredViewAsType(source, R.id.calendar_event_date_final_text_view_container, "field 'mDateFinalContainer'", RelativeLayout.class);
    target.mDateFinalCheckbox = Utils.findRequiredViewAsType(source, R.id.calendar_event_date_final_checkbox, "field 'mDateFinalCheckbox'", TextView.class);
    // Same onDateSelectorClick as mEventDate; the handler receives this TextView and can compare
    // it with mEventDate to tell the two apart.
    view = Utils.findRequiredView(source, R.id.calendar_event_date_final, "field 'mDateFinalTv' and method 'onDateSelectorClick'");
    target.mDateFinalTv = Utils.castView(view, R.id.calendar_event_date_final, "field 'mDateFinalTv'", TextView.class);
    dateFinalTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateSelectorClick(Utils.<TextView>castParam(p0, "doClick", 0, "onDateSelectorClick", 0, TextView.class));
      }
    });
    // The yes and no views both call onRoomApprovalClick with the clicked TextView, so the handler
    // decides the answer by comparing it with mRoomApprovalYes or mRoomApprovalNo.
    view = Utils.findRequiredView(source, R.id.calendar_event_room_approval_yes, "field 'mRoomApprovalYes' and method 'onRoomApprovalClick'");
    target.mRoomApprovalYes = Utils.castView(view, R.id.calendar_event_room_approval_yes, "field 'mRoomApprovalYes'", TextView.class);
    roomApprovalYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoomApprovalClick(Utils.<TextView>castParam(p0, "doClick", 0, "onRoomApprovalClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_event_room_approval_no, "field 'mRoomApprovalNo' and method 'onRoomApprovalClick'");
    target.mRoomApprovalNo = Utils.castView(view, R.id.calendar_event_room_approval_no, "field 'mRoomApprovalNo'", TextView.class);
    roomApprovalNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoomApprovalClick(Utils.<TextView>castParam(p0, "doClick", 0, "onRoomApprovalClick", 0, TextView.class));
      }
    });
    // Inventory approval mirrors room approval: both of its views share onInventoryApprovalClick
    // and pass the clicked TextView.
    view = Utils.findRequiredView(source, R.id.calendar_event_inventory_approval_yes, "field 'mInventoryApprovalYes' and method 'onInventoryApprovalClick'");
    target.mInventoryApprovalYes = Utils.castView(view, R.id.calendar_event_inventory_approval_yes, "field 'mInventoryApprovalYes'", TextView.class);
    inventoryApprovalYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInventoryApprovalClick(Utils.<TextView>castParam(p0, "doClick", 0, "onInventoryApprovalClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_event_inventory_approval_no, "field 'mInventoryApprovalNo' and method 'onInventoryApprovalClick'");
    target.mInventoryApprovalNo = Utils.castView(view, R.id.calendar_event_inventory_approval_no, "field 'mInventoryApprovalNo'", TextView.class);
    inventoryApprovalNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInventoryApprovalClick(Utils.<TextView>castParam(p0, "doClick", 0, "onInventoryApprovalClick", 0, TextView.class));
      }
    });
    // mToolbarTitle uses the shared id title, so it binds whichever view with that id the search
    // under source finds first.
    target.mFrequency = Utils.findRequiredViewAsType(source, R.id.calendar_event_frequency, "field 'mFrequency'", TextView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mToolbarTitle'", TextView.class);
    // This container has a handler but no target field, so the private field is its only reference
    // and exists just for unbinding.
    view = Utils.findRequiredView(source, R.id.calendar_event_other_recipients_container, "method 'onOtherRecipientsClick'");
    otherRecipientsContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherRecipientsClick();
      }
    });
    // All seven day containers share onDayCheckboxClick and pass the clicked container as a
    // LinearLayout; castParam throws if the layout declares a different view type for it.
    view = Utils.findRequiredView(source, R.id.calendar_event_monday_container, "method 'onDayCheckboxClick'");
    mondayContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayCheckboxClick(Utils.<LinearLayout>castParam(p0, "doClick", 0, "onDayCheckboxClick", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_event_tuesday_container, "method 'onDayCheckboxClick'");
    tuesdayContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayCheckboxClick(Utils.<LinearLayout>castParam(p0, "doClick", 0, "onDayCheckboxClick", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_event_wednesday_container, "method 'onDayCheckboxClick'");
    wednesdayContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayCheckboxClick(Utils.<LinearLayout>castParam(p0, "doClick", 0, "onDayCheckboxClick", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_event_thursday_container, "method 'onDayCheckboxClick'");
    thursdayContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayCheckboxClick(Utils.<LinearLayout>castParam(p0, "doClick", 0, "onDayCheckboxClick", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_event_friday_container, "method 'onDayCheckboxClick'");
    fridayContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayCheckboxClick(Utils.<LinearLayout>castParam(p0, "doClick", 0, "onDayCheckboxClick", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_event_saturday_container, "method 'onDayCheckboxClick'");
    saturdayContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayCheckboxClick(Utils.<LinearLayout>castParam(p0, "doClick", 0, "onDayCheckboxClick", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_event_sunday_container, "method 'onDayCheckboxClick'");
    sundayContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayCheckboxClick(Utils.<LinearLayout>castParam(p0, "doClick", 0, "onDayCheckboxClick", 0, LinearLayout.class));
      }
    });
    // The save and back views also have handlers only, so like the day containers they are kept
    // solely so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.calendar_event_save, "method 'onSaveClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // Builds the day checkbox list with Sunday at index 0 through Saturday at index 6, whereas the
    // container listeners above start at Monday; code that indexes mDayCheckboxes depends on this
    // Sunday-first order. Each lookup is required and throws rather than returning null, so the
    // list always holds seven entries.
    target.mDayCheckboxes = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.calendar_event_sunday_checkbox, "field 'mDayCheckboxes'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.calendar_event_monday_checkbox, "field 'mDayCheckboxes'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.calendar_event_tuesday_checkbox, "field 'mDayCheckboxes'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.calendar_event_wednesday_checkbox, "field 'mDayCheckboxes'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.calendar_event_thursday_checkbox, "field 'mDayCheckboxes'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.calendar_event_friday_checkbox, "field 'mDayCheckboxes'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.calendar_event_saturday_checkbox, "field 'mDayCheckboxes'", TextView.class));
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the fields below can still be nulled
    // through it.
    CalendarAddEventActivity target = this.target;
    // Guards against a second unbind(), which would otherwise reach the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work so any later call fails at the check above.
    this.target = null;

    // Nulling the fields releases the activity's references to the view hierarchy.
    target.mScrollView = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mLocalization = null;
    target.mEventTypeSpinner = null;
    target.mRepeatTypeSpinner = null;
    target.mRoomSpinner = null;
    target.mInventorySpinner = null;
    target.mEventDate = null;
    target.mEventTimeStart = null;
    target.mEventDuration = null;
    target.mTimeLl = null;
    target.mFrequencyLl = null;
    target.mDateFinalCheckboxContainerLl = null;
    target.mDaysRepeatingLl = null;
    target.mAuthorizationLl = null;
    target.mEventPlacesLl = null;
    target.mDateFinalContainer = null;
    target.mDateFinalCheckbox = null;
    target.mDateFinalTv = null;
    target.mRoomApprovalYes = null;
    target.mRoomApprovalNo = null;
    target.mInventoryApprovalYes = null;
    target.mInventoryApprovalNo = null;
    target.mFrequency = null;
    target.mToolbarTitle = null;
    target.mDayCheckboxes = null;

    ((AdapterView<?>) eventTypeSpinnerView).setOnItemSelectedListener(null);
    eventTypeSpinnerView = null;
    ((AdapterView<?>) repeatTypeSpinnerView).setOnItemSelectedListener(null);
    repeatTypeSpinnerView = null;
    // Click listeners are cleared in the order they were set, each view losing its listener and
    // then its reference here.
    eventDateView.setOnClickListener(null);
    eventDateView = null;
    eventTimeStartView.setOnClickListener(null);
    eventTimeStartView = null;
    dateFinalCheckboxContainerView.setOnClickListener(null);
    dateFinalCheckboxContainerView = null;
    dateFinalTvView.setOnClickListener(null);
    dateFinalTvView = null;
    roomApprovalYesView.setOnClickListener(null);
    roomApprovalYesView = null;
    roomApprovalNoView.setOnClickListener(null);
    roomApprovalNoView = null;
    inventoryApprovalYesView.setOnClickListener(null);
    inventoryApprovalYesView = null;
    inventoryApprovalNoView.setOnClickListener(null);
    inventoryApprovalNoView = null;
    otherRecipientsContainerView.setOnClickListener(null);
    otherRecipientsContainerView = null;
    mondayContainerView.setOnClickListener(null);
    mondayContainerView = null;
    tuesdayContainerView.setOnClickListener(null);
    tuesdayContainerView = null;
    wednesdayContainerView.setOnClickListener(null);
    wednesdayContainerView = null;
    thursdayContainerView.setOnClickListener(null);
    thursdayContainerView = null;
    fridayContainerView.setOnClickListener(null);
    fridayContainerView = null;
    saturdayContainerView.setOnClickListener(null);
    saturdayContainerView = null;
    sundayContainerView.setOnClickListener(null);
    sundayContainerView = null;
    // The save and back views are released last, which ends the cleanup; after this the instance
    // holds no views and no target.
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
