/*
 * Connects EventDetailsActivity's view fields and click handlers to the views under a source view,
 * and undoes that in unbind. The constructor looks up each view by id, casts it to the field's
 * type and stores it in the activity. For clickable views it also keeps its own reference and
 * attaches a listener that forwards to the matching activity method. unbind may run only once,
 * after binding; it clears the activity's fields and detaches every listener it attached.
 */
package org.jalnorel.Jalnorel.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

/**
 * Implements Unbinder so the owner can release the views through unbind.
 */
public class EventDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private EventDetailsActivity target;

  /**
   * Each of these fields holds one clickable view so unbind can remove its listener; the edit,
   * edit-icon and delete-icon views are held only here, because the activity has no field for
   * them.
   */
  private View view7f0a02da;

  private View view7f0a00e2;

  private View view7f0a00d8;

  private View view7f0a00d9;

  private View view7f0a00e1;

  private View view7f0a00e4;

  private View view7f0a00db;

  /**
   * Binds against the activity's window decor view, so the layout must already be set, as onCreate
   * does before ButterKnife.bind.
   */
  public EventDetailsActivity_ViewBinding(EventDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is stored first so unbind can reach it later; a missing or wrongly typed view stops
   * the constructor partway through.
   */
  public EventDetailsActivity_ViewBinding(final EventDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing under source, and
    // castView fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.logout, "field 'mLogout' and method 'onClick'");
    target.mLogout = Utils.castView(view, R.id.logout, "field 'mLogout'", TextView.class);
    view7f0a02da = view;
    // The debounced listener passes the tapped view to the activity's onClick, which goes back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only looked up and cast to the field's type.
    target.mEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mEventTitle'", TextView.class);
    target.mEventFirstLetter = Utils.findRequiredViewAsType(source, R.id.firstLetter, "field 'mEventFirstLetter'", TextView.class);
    target.mTextViewStartDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'mTextViewStartDate'", TextView.class);
    target.mEventStartDate = Utils.findRequiredViewAsType(source, R.id.tv_eventDate, "field 'mEventStartDate'", TextView.class);
    target.mEventHour = Utils.findRequiredViewAsType(source, R.id.eventHour, "field 'mEventHour'", TextView.class);
    target.mEventEndDate = Utils.findRequiredViewAsType(source, R.id.tv_eventEndDate, "field 'mEventEndDate'", TextView.class);
    target.mEventEndHour = Utils.findRequiredViewAsType(source, R.id.endHour, "field 'mEventEndHour'", TextView.class);
    target.mEventRoom = Utils.findRequiredViewAsType(source, R.id.textViewRoom, "field 'mEventRoom'", TextView.class);
    target.mEventPlace = Utils.findRequiredViewAsType(source, R.id.textViewPlace, "field 'mEventPlace'", TextView.class);
    target.mEventInventory = Utils.findRequiredViewAsType(source, R.id.textViewInventory, "field 'mEventInventory'", TextView.class);
    target.mEventDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mEventDescription'", TextView.class);
    target.mEndDateLayout = Utils.findRequiredViewAsType(source, R.id.endDateLayout, "field 'mEndDateLayout'", RelativeLayout.class);
    target.mCustomLayout = Utils.findRequiredViewAsType(source, R.id.customEventLayout, "field 'mCustomLayout'", RelativeLayout.class);
    target.mEditContainer = Utils.findRequiredViewAsType(source, R.id.calendar_event_edit_container, "field 'mEditContainer'", LinearLayout.class);
    target.mDeleteContainer = Utils.findRequiredViewAsType(source, R.id.calendar_event_delete_container, "field 'mDeleteContainer'", LinearLayout.class);
    // The delete text here and the delete icon further down both route to onDeleteClick.
    view = Utils.findRequiredView(source, R.id.calendar_event_delete, "field 'mDelete' and method 'onDeleteClick'");
    target.mDelete = Utils.castView(view, R.id.calendar_event_delete, "field 'mDelete'", TextView.class);
    view7f0a00d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    // Each checkbox gets its own handler, so the edit and delete flags toggle independently.
    view = Utils.findRequiredView(source, R.id.calendar_event_edit_checkbox, "field 'mEditCheckbox' and method 'onEditCheckboxClick'");
    target.mEditCheckbox = Utils.castView(view, R.id.calendar_event_edit_checkbox, "field 'mEditCheckbox'", TextView.class);
    view7f0a00e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditCheckboxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_event_delete_checkbox, "field 'mDeleteCheckbox' and method 'onDeleteCheckboxClick'");
    target.mDeleteCheckbox = Utils.castView(view, R.id.calendar_event_delete_checkbox, "field 'mDeleteCheckbox'", TextView.class);
    view7f0a00d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteCheckboxClick();
      }
    });
    target.mAllLabel = Utils.findRequiredViewAsType(source, R.id.calendar_event_all_label, "field 'mAllLabel'", TextView.class);
    target.mEventAttendee = Utils.findRequiredViewAsType(source, R.id.textViewAttendee, "field 'mEventAttendee'", TextView.class);
    target.mRoomLayout = Utils.findRequiredViewAsType(source, R.id.roomLayout, "field 'mRoomLayout'", RelativeLayout.class);
    target.mPlaceLayout = Utils.findRequiredViewAsType(source, R.id.placeLayout, "field 'mPlaceLayout'", RelativeLayout.class);
    target.mInventoryLayout = Utils.findRequiredViewAsType(source, R.id.inventoryLayout, "field 'mInventoryLayout'", RelativeLayout.class);
    target.mAttendeeLayout = Utils.findRequiredViewAsType(source, R.id.attendeeLayout, "field 'mAttendeeLayout'", RelativeLayout.class);
    // The edit text and edit icon are bound only as click targets, and both call onEditClick with
    // no argument.
    view = Utils.findRequiredView(source, R.id.calendar_event_edit, "method 'onEditClick'");
    view7f0a00e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_event_edit_icon, "method 'onEditClick'");
    view7f0a00e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    // The icon is a second tap target for the same delete action.
    view = Utils.findRequiredView(source, R.id.calendar_event_delete_icon, "method 'onDeleteClick'");
    view7f0a00db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    EventDetailsActivity target = this.target;
    // A second unbind throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding counts as cleared even if a later
    // step throws.
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.mLogout = null;
    target.mEventTitle = null;
    target.mEventFirstLetter = null;
    target.mTextViewStartDate = null;
    target.mEventStartDate = null;
    target.mEventHour = null;
    target.mEventEndDate = null;
    target.mEventEndHour = null;
    target.mEventRoom = null;
    target.mEventPlace = null;
    target.mEventInventory = null;
    target.mEventDescription = null;
    target.mEndDateLayout = null;
    target.mCustomLayout = null;
    target.mEditContainer = null;
    target.mDeleteContainer = null;
    target.mDelete = null;
    target.mEditCheckbox = null;
    target.mDeleteCheckbox = null;
    target.mAllLabel = null;
    target.mEventAttendee = null;
    target.mRoomLayout = null;
    target.mPlaceLayout = null;
    target.mInventoryLayout = null;
    target.mAttendeeLayout = null;

    // Listeners are removed from the held views so they no longer call into the activity, and then
    // the references are dropped.
    view7f0a02da.setOnClickListener(null);
    view7f0a02da = null;
    view7f0a00d8.setOnClickListener(null);
    view7f0a00d8 = null;
    view7f0a00e2.setOnClickListener(null);
    view7f0a00e2 = null;
    view7f0a00d9.setOnClickListener(null);
    view7f0a00d9 = null;
    view7f0a00e1.setOnClickListener(null);
    view7f0a00e1 = null;
    view7f0a00e4.setOnClickListener(null);
    view7f0a00e4 = null;
    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;
  }
}
