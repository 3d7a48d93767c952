/*
 * Shows one calendar event taken from the launching intent and lets the user edit or delete it,
 * either for every occurrence or only for the selected date. onCreate fills the views according to
 * the event type. Each checkbox handler flips a flag that the edit and delete handlers read. Both
 * delete paths call the calendar client and resync the local calendar. They then show the server
 * reply and close the screen, unless the reply carries an error message.
 */
package org.jalnorel.Jalnorel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Modifier;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.calendar.CalendarAddEventActivity;
import org.jalnorel.Jalnorel.calendar.CalendarManager;
import org.jalnorel.Jalnorel.connection.CalendarClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.Event;
import org.jalnorel.Jalnorel.model.calendar.CustomEvent;
import org.jalnorel.Jalnorel.model.calendar.EvaluationEvent;
import org.jalnorel.Jalnorel.model.calendar.HolidayEvent;
import org.jalnorel.Jalnorel.model.response.BasicResponse;
import org.jalnorel.Jalnorel.utils.DateUtils;
import org.jalnorel.Jalnorel.utils.StringUtils;

public class EventDetailsActivity extends TabletAwareActivity {

    /**
     * Constant names must match the event's type string exactly, because onCreate converts that
     * string with valueOf.
     */
    private enum EventType {
        festiu, propi, avaluacio
    }

    /**
     * The day the screen was opened for, taken from the intent and passed on to the editor and to
     * the single-date delete.
     */
    private String mSelectedDate = "";

    private Event mEvent;

    /**
     * True means an action applies to every occurrence; each checkbox click flips its own flag,
     * and the delete flag starts with the same value as the edit flag.
     */
    private Boolean mEditAllChecked = true;
    private Boolean mDeleteAllChecked = mEditAllChecked;

    @BindView(R.id.logout) TextView mLogout;
    @BindView(R.id.tv_title) TextView mEventTitle;
    @BindView(R.id.firstLetter) TextView mEventFirstLetter;
    @BindView(R.id.textViewDate) TextView mTextViewStartDate;
    @BindView(R.id.tv_eventDate) TextView mEventStartDate;
    @BindView(R.id.eventHour) TextView mEventHour;
    @BindView(R.id.tv_eventEndDate) TextView mEventEndDate;
    @BindView(R.id.endHour) TextView mEventEndHour;
    @BindView(R.id.textViewRoom) TextView mEventRoom;
    @BindView(R.id.textViewPlace) TextView mEventPlace;
    @BindView(R.id.textViewInventory) TextView mEventInventory;
    @BindView(R.id.tv_description) TextView mEventDescription;
    @BindView(R.id.textViewAttendee) TextView mEventAttendee;

    @BindView(R.id.endDateLayout) RelativeLayout mEndDateLayout;
    @BindView(R.id.customEventLayout) RelativeLayout mCustomLayout;
    @BindView(R.id.calendar_event_edit_container) LinearLayout mEditContainer;
    @BindView(R.id.calendar_event_delete_container) LinearLayout mDeleteContainer;
    @BindView(R.id.calendar_event_delete) TextView mDelete;
    @BindView(R.id.calendar_event_edit_checkbox) TextView mEditCheckbox;
    @BindView(R.id.calendar_event_delete_checkbox) TextView mDeleteCheckbox;
    @BindView(R.id.calendar_event_all_label) TextView mAllLabel;
    @BindView(R.id.roomLayout) RelativeLayout mRoomLayout;
    @BindView(R.id.placeLayout) RelativeLayout mPlaceLayout;
    @BindView(R.id.inventoryLayout) RelativeLayout mInventoryLayout;
    @BindView(R.id.attendeeLayout) RelativeLayout mAttendeeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        ButterKnife.bind(this);

        Intent intent = getIntent();

        // The event extra must be present, since it is dereferenced at once; each branch below
        // reads it again as its concrete subclass.
        mEvent =  (Event) intent.getSerializableExtra("event");
        mSelectedDate = intent.getStringExtra("selected_date_arg");

        String name = mEvent.getName();
        String type = mEvent.getType();
        String firstLetter = mEvent.getFirstLetter();

        mEventTitle.setText(name);
        mEventFirstLetter.setText(firstLetter);

        // valueOf throws IllegalArgumentException for any type string that is not one of the three
        // constants.
        EventType eventType = EventType.valueOf(type);

        // Events that are not editable lose both the edit row and the delete row.
        if (!mEvent.getEditable()) {
            mEditContainer.setVisibility(View.GONE);
            mDeleteContainer.setVisibility(View.GONE);
        }

        // A non-repeating event hides the all-occurrences checkboxes and label, so both flags stay
        // true and edit and delete act on the whole event.
        if (mEvent.getRepeatable().equalsIgnoreCase("n")) {
            mEditCheckbox.setVisibility(View.GONE);
            mDeleteCheckbox.setVisibility(View.GONE);
            mAllLabel.setVisibility(View.GONE);
        }

        switch (eventType) {
            case festiu:
                // Holidays show start and end date and hour and hide the custom-event details.
                HolidayEvent eventFestiu = (HolidayEvent)intent.getSerializableExtra(("event"));

                String initialDate_festiu = eventFestiu.getInitialDate();
                String initialHour_festiu = eventFestiu.getInitialHour();
                String finalDate_festiu   = eventFestiu.getFinalDate();
                String finalHour_festiu   = eventFestiu.getFinalHour();

                mCustomLayout.setVisibility(View.GONE);
                // Only this branch sets the start-date label text; the other types keep the
                // layout's text.
                mTextViewStartDate.setText(getResources().getString(R.string.event_start_date));
                mEventStartDate.setText(initialDate_festiu);
                mEventHour.setText(initialHour_festiu);
                mEventEndDate.setText(finalDate_festiu);
                mEventEndHour.setText(finalHour_festiu);
                break;
            case propi:
                CustomEvent eventPropi = (CustomEvent)intent.getSerializableExtra(("event"));

                String initialDate = eventPropi.getInitialDate();
                String finalHour   = eventPropi.getFinalHour();
                String initialHour = mEvent.getInitialHour();
                String room        = StringUtils.replaceEscapedCharacters(eventPropi.getAula());
                String place       = eventPropi.getLocation();
                String inventory   = eventPropi.getInventari();

                // Custom events show only a start date, so the end-date row is hidden.
                mEndDateLayout.setVisibility(View.GONE);

                mEventStartDate.setText(initialDate);

                String text = eventPropi.getText();
                // LinkMovementMethod makes the links in the HTML description clickable.
                mEventDescription.setMovementMethod(LinkMovementMethod.getInstance());
                mEventDescription.setText(Html.fromHtml(text));

                // Both texts are built up front; for example, initialHour "09:00" and finalHour
                // "10:30" give "(09:00-10:30)", and with no final hour "(09:00)" is used.
                String hours = String.format("(%1$s-%2$s)",initialHour,finalHour);
                String hour  = String.format("(%s)",initialHour);

                // A null or empty final hour selects the single-hour text.
                if (null != finalHour && !finalHour.isEmpty()) {
                    mEventHour.setText(hours);
                } else {
                    mEventHour.setText(hour);
                }

                // The attendee row is shown, rendered as HTML, only when the attendee string is
                // non-empty.
                String attendee = eventPropi.getAttendee();
                if (!attendee.isEmpty()) {
                    mEventAttendee.setText(Html.fromHtml(attendee));
                } else {
                    mAttendeeLayout.setVisibility(View.GONE);
                }

                // Room, place and inventory are shown together or not at all: if any one of them
                // is empty, all three rows are hidden.
                if (!place.isEmpty() && !room.isEmpty() && !inventory.isEmpty()) {
                    mEventRoom.setText(room);
                    mEventPlace.setText(place);
                    mEventInventory.setText(inventory);

                } else {
                    mPlaceLayout.setVisibility(View.GONE);
                    mInventoryLayout.setVisibility(View.GONE);
                    mRoomLayout.setVisibility(View.GONE);
                }
                break;
            case avaluacio:
                // Evaluations show only a start date and a plain-text description, and the
                // end-date and custom-detail rows are hidden.
                EvaluationEvent eventAvaluacio = (EvaluationEvent)intent.getSerializableExtra(("event"));

                String description = eventAvaluacio.getText();
                String initialDate_avaluacio = eventAvaluacio.getInitialDate();

                mEndDateLayout.setVisibility(View.GONE);
                mCustomLayout.setVisibility(View.GONE);

                mEventStartDate.setText(initialDate_avaluacio);
                mEventDescription.setText(description);
                break;
            default:
                break;
        }
    }

    /**
     * The logout view acts as a back button on this screen.
     */
    @OnClick(R.id.logout)
    public void onClick(View view) {
        this.onBackPressed();
    }

    /**
     * Each tap swaps between the two checkbox glyphs, choosing by the flag's value before the
     * flip, and then inverts the edit flag.
     */
    @OnClick(R.id.calendar_event_edit_checkbox)
    public void onEditCheckboxClick() {
        if (mEditAllChecked) {
            mEditCheckbox.setText("\uf0c8");
        } else {
            mEditCheckbox.setText("\uf14a");
        }

        mEditAllChecked = !mEditAllChecked;
    }

    /**
     * Same toggle as the edit checkbox, applied to the delete flag.
     */
    @OnClick(R.id.calendar_event_delete_checkbox)
    public void onDeleteCheckboxClick() {
        if (mDeleteAllChecked) {
            mDeleteCheckbox.setText("\uf0c8");
        } else {
            mDeleteCheckbox.setText("\uf14a");
        }

        mDeleteAllChecked = !mDeleteAllChecked;
    }

    /**
     * The editor receives the event id, the selected date and whether to change only that date,
     * which is the inverse of the edit-all flag.
     */
    @OnClick({R.id.calendar_event_edit, R.id.calendar_event_edit_icon})
    public void onEditClick() {
        Intent intent = new Intent(this, CalendarAddEventActivity.class);
        intent.putExtra("event_id_arg", mEvent.getId());
        intent.putExtra("edit_one_date_arg", !mEditAllChecked);
        intent.putExtra("selected_date_arg", mSelectedDate);
        startActivity(intent);
    }

    @OnClick({R.id.calendar_event_delete, R.id.calendar_event_delete_icon})
    public void onDeleteClick() {
        // Delete-all removes the whole event by id; otherwise only the selected date is removed.
        if (mDeleteAllChecked) {
            deleteAllEvents();
        } else {
            deleteOneEvent();
        }
    }

    private void deleteAllEvents() {
        // On a text reply the calendar sync is reset and run again first, so the local calendar is
        // refreshed whether or not the reply reports an error.
        CalendarClient.deleteEvent(this, mEvent.getId(), new TextHandler() {
            @Override
            public void onTextResponse(int statusCode, Header[] headers, byte[] responseBody) {
                CalendarManager calendarManager = CalendarManager.get(EventDetailsActivity.this);
                calendarManager.resetSync();
                calendarManager.sync();

                String response = new String(responseBody);

                try {
                    // Gson skips fields declared abstract when it maps the reply to BasicResponse.
                    Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.ABSTRACT).create();
                    BasicResponse basicResponse = gson.fromJson(response, BasicResponse.class);
                    // A reply with both error and message set is shown as a toast, and the method
                    // returns before the screen closes.
                    if (basicResponse != null && basicResponse.getError() != null && basicResponse.getMsg() != null) {
                        Toast.makeText(EventDetailsActivity.this, basicResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (JsonSyntaxException jse) {
                    // don't treat the exception because it simply means we're not
                    // facing a basic response as planned
                }

                // Any other reply, including text that is not JSON, is shown raw in a toast, and
                // the screen then closes by going back.
                Toast.makeText(EventDetailsActivity.this, response, Toast.LENGTH_SHORT).show();
                EventDetailsActivity.this.onBackPressed();
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                // A failed request shows the status-based error and leaves the screen open.
                ApiClient.showError(EventDetailsActivity.this, statusCode);
            }
        });
    }

    /**
     * Same flow as deleteAllEvents, but the server call removes only one date of the event.
     */
    private void deleteOneEvent() {
        // Sends mSelectedDate (year first) as the day-first date to remove. The editor uses the
        // same date.
        CalendarClient.deleteDateEvent(this, mEvent.getId(), DateUtils.invert(mSelectedDate), new TextHandler() {
            @Override
            public void onTextResponse(int statusCode, Header[] headers, byte[] responseBody) {
                // The sync is reset and run again before the reply is inspected, as in the
                // delete-all path.
                CalendarManager calendarManager = CalendarManager.get(EventDetailsActivity.this);
                calendarManager.resetSync();
                calendarManager.sync();

                String response = new String(responseBody);

                try {
                    Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.ABSTRACT).create();
                    BasicResponse basicResponse = gson.fromJson(response, BasicResponse.class);
                    // An error reply keeps the screen open; any other reply closes it after the
                    // toast.
                    if (basicResponse != null && basicResponse.getError() != null && basicResponse.getMsg() != null) {
                        Toast.makeText(EventDetailsActivity.this, basicResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (JsonSyntaxException jse) {
                    // don't treat the exception because it simply means we're not
                    // facing a basic response as planned
                }

                Toast.makeText(EventDetailsActivity.this, response, Toast.LENGTH_SHORT).show();
                EventDetailsActivity.this.onBackPressed();
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                // A failure shows the status-based error without closing the screen.
                ApiClient.showError(EventDetailsActivity.this, statusCode);
            }
        });
    }
}
