/*
 * Adds or edits one calendar event in a form screen, then sends the whole form to the server
 * through CalendarClient.saveEvent. onCreate builds the views, the empty selection sets and the
 * spinner adapters. When an event id is passed, it then loads that event and copies its data into
 * the views and sets. Room and inventory choices are fetched on demand each time their spinner is
 * touched, using the current date, start time and duration. Recipients come back from
 * CalendarOtherRecipientsActivity through onActivityResult, or one id at a time through
 * CalendarIdsListUpdateEvent on the bus. onSaveClick validates the form and slices the text fields
 * back into the parts the API takes.
 */
package org.jalnorel.Jalnorel.activities.calendar;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.TabletAwareActivity;
import org.jalnorel.Jalnorel.adapters.calendar.CalendarAddEditEventAvailabilitySpinnerAdapter;
import org.jalnorel.Jalnorel.adapters.calendar.CalendarAddEditEventSpinnerAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.CalendarIdsListUpdateEvent;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.calendar.CalendarManager;
import org.jalnorel.Jalnorel.connection.CalendarClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.calendar.AvailableItem;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.response.BasicResponse;
import org.jalnorel.Jalnorel.model.response.calendar.AvailabilityResponse;
import org.jalnorel.Jalnorel.model.response.calendar.EventDataResponse;
import org.jalnorel.Jalnorel.model.response.calendar.OtherAddressesResponse;
import org.jalnorel.Jalnorel.utils.StringUtils;

public class CalendarAddEventActivity extends TabletAwareActivity {

    /**
     * Intent extra keys read in onCreate. Without EVENT_ID_ARG the screen creates a new event.
     * SELECTED_DATE_ARG pre-fills the date and, when editing, takes precedence over the stored
     * date.
     */
    public static final String IS_NEW_EVENT_ARG = "is_new_arg";
    public static final String EDIT_ONE_DATE_ARG = "edit_one_date_arg";
    public static final String EVENT_ID_ARG = "event_id_arg";
    public static final String SELECTED_DATE_ARG = "selected_date_arg";

    @BindView(R.id.calendar_event_scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.calendar_event_title)
    EditText mTitle;
    @BindView(R.id.calendar_event_description)
    EditText mDescription;
    @BindView(R.id.calendar_event_date)
    TextView mEventDate;
    @BindView(R.id.calendar_event_time_start)
    TextView mEventTimeStart;
    @BindView(R.id.calendar_event_duration)
    TextView mEventDuration;
    @BindView(R.id.calendar_event_date_final_checkbox)
    TextView mDateFinalCheckbox;
    @BindView(R.id.calendar_event_date_final)
    TextView mDateFinalTv;
    @BindView(R.id.calendar_event_date_final_container)
    LinearLayout mDateFinalCheckboxContainerLl;
    @BindView(R.id.calendar_event_date_final_text_view_container)
    RelativeLayout mDateFinalContainer;
    @BindView(R.id.calendar_event_frequency)
    TextView mFrequency;
    @BindView(R.id.calendar_event_localization)
    EditText mLocalization;
    @BindView(R.id.calendar_event_frequency_layout)
    LinearLayout mFrequencyLl;
    @BindView(R.id.calendar_event_time_layout)
    LinearLayout mTimeLl;
    @BindView(R.id.calendar_event_authorization_layout)
    LinearLayout mAuthorizationLl;
    @BindView(R.id.calendar_event_inventory_approval_yes)
    TextView mInventoryApprovalYes;
    @BindView(R.id.calendar_event_inventory_approval_no)
    TextView mInventoryApprovalNo;
    @BindView(R.id.calendar_event_room_approval_yes)
    TextView mRoomApprovalYes;
    @BindView(R.id.calendar_event_room_approval_no)
    TextView mRoomApprovalNo;
    @BindView(R.id.calendar_event_type_spinner)
    Spinner mEventTypeSpinner;
    @BindView(R.id.calendar_repeat_type_spinner)
    Spinner mRepeatTypeSpinner;
    @BindView(R.id.calendar_event_room_spinner)
    Spinner mRoomSpinner;
    @BindView(R.id.calendar_event_inventory_spinner)
    Spinner mInventorySpinner;
    @BindView(R.id.calendar_event_days_repeating)
    LinearLayout mDaysRepeatingLl;
    @BindView(R.id.calendar_event_places)
    LinearLayout mEventPlacesLl;
    @BindView(R.id.title)
    TextView mToolbarTitle;

    @BindViews({R.id.calendar_event_sunday_checkbox,
            R.id.calendar_event_monday_checkbox,
            R.id.calendar_event_tuesday_checkbox,
            R.id.calendar_event_wednesday_checkbox,
            R.id.calendar_event_thursday_checkbox,
            R.id.calendar_event_friday_checkbox,
            R.id.calendar_event_saturday_checkbox})
    List<TextView> mDayCheckboxes;

    /**
     * The room and inventory lists are created once in initLists and handed to the adapters in
     * initRoomSpinner and initInventorySpinner. After that they are only cleared and refilled,
     * never reassigned.
     */
    private List<AvailableItem> mRoomList;
    private List<AvailableItem> mInventoryList;
    /**
     * Adapters for the two availability spinners. onSaveClick reads the chosen item id back from
     * them by spinner position.
     */
    private CalendarAddEditEventAvailabilitySpinnerAdapter mRoomAdapter;
    private CalendarAddEditEventAvailabilitySpinnerAdapter mInventoryAdapter;
    /**
     * One flag per weekday. Index 0 is Sunday through index 6 for Saturday, the same order as
     * mDayCheckboxes and the day containers in onDayCheckboxClick.
     */
    private List<Boolean> mDaysList;
    /**
     * Recipient id sets, one per recipient category. They are filled from the loaded event, from
     * onActivityResult, and from CalendarIdsListUpdateEvent. isSetsEmpty turns them into the 0/1
     * sharing flag on save.
     */
    private HashSet<Integer> mSelectedUsersIds;
    private HashSet<Integer> mTeachersPerCycleIds;
    private HashSet<Integer> mTutorsPerCycleIds;
    private HashSet<Integer> mStudentsPerCycleIds;
    private HashSet<Integer> mStudentsPerYearIds;
    private HashSet<Integer> mClassesIds;
    private HashSet<Integer> mSubjectsStudentsIds;
    private HashSet<Integer> mTeamsIds;
    private EventDataResponse mEventData;
    /**
     * Form state flags. The three approval and end-date flags mirror what the views show. The
     * mAll* flags stand for whole recipient groups. mWasEmailSent comes from the loaded event's
     * previously-shared value.
     */
    private boolean mEditOneDate = false;
    private boolean isNew = true;
    private boolean mDateFinalBool = false;
    private boolean mRoomApprovalBool = false;
    private boolean mInventoryApprovalBool = false;
    private boolean mSendEmailMessage = false;
    private boolean mAllStudents = false;
    private boolean mAllTeachersPerCycle = false;
    private boolean mAllTutorsPerCycle = false;
    private boolean mAllTeams = false;
    private boolean mWasEmailSent = false;
    //Event id
    private int mEventId = -1;
    /**
     * Sent with every save. It stays 0 unless the loaded event data carries an override id.
     */
    private Integer mOverrideId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_calendar_add_edit_event);
        // Binding must come first, because every later init step reads or changes the bound views.
        ButterKnife.bind(this);
        // Registers for the onEvent callbacks below. onDestroy unregisters it.
        BusManager.get().register(this);
        // -1 marks a new event. Any other id switches the screen to edit mode and triggers
        // getEventData.
        mEventId = getIntent().getIntExtra(EVENT_ID_ARG, -1);
        mEditOneDate = getIntent().getBooleanExtra(EDIT_ONE_DATE_ARG, false);
        if (mEventId != -1) {
            isNew = false;
        }
        // A missing extra leaves the date empty, which isCorrectlyFilled rejects on save.
        mEventDate.setText(getIntent().getStringExtra(SELECTED_DATE_ARG) == null ? "" : getIntent().getStringExtra(SELECTED_DATE_ARG));
        // The sets and lists must exist before initSpinners builds adapters over them, and before
        // fillDataFromExistingEvent adds to them.
        initLists();
        addDurationInputFilter();
        initSelectors();
        initSpinners();
        initViewsVisibility();
        // Loading runs last, so the async response finds the views and adapters already set up.
        if (!isNew) {
            mToolbarTitle.setText(getResources().getString(R.string.calendar_event_edit_event));
            getEventData();
        }
    }

    @Override
    public void onDestroy() {
        BusManager.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 is the one onOtherRecipientsClick passes to startActivityForResult.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            // Replaces each recipient set with the one the recipients screen returns, instead of
            // merging the two.
            mSelectedUsersIds = (HashSet<Integer>) data.getSerializableExtra("accepted_ids_arg");
            mTeachersPerCycleIds = (HashSet<Integer>) data.getSerializableExtra("teachers_per_cycle_ids_arg");
            mTutorsPerCycleIds = (HashSet<Integer>) data.getSerializableExtra("tutors_per_cycle_ids_arg");
            mStudentsPerCycleIds = (HashSet<Integer>) data.getSerializableExtra("students_per_cycle_ids_arg");
            mStudentsPerYearIds = (HashSet<Integer>) data.getSerializableExtra("students_per_year_ids_arg");
            mSubjectsStudentsIds = (HashSet<Integer>) data.getSerializableExtra("students_of_the_subject_ids_arg");
            mTeamsIds = (HashSet<Integer>) data.getSerializableExtra("team_members_ids_arg");
            // The recipients screen receives mWasEmailSent under this key but returns its answer
            // into mSendEmailMessage. Both values are sent separately on save.
            mSendEmailMessage = data.getBooleanExtra("send_message_arg", true);
            mAllStudents = data.getBooleanExtra("all_students_arg", false);
            mAllTeachersPerCycle = data.getBooleanExtra("all_teachers_per_cycle_arg", false);
            mAllTutorsPerCycle = data.getBooleanExtra("all_tutors_per_cycle_arg", false);
            mAllTeams = data.getBooleanExtra("all_team_members_arg", false);
        }
    }

    /**
     * Starts with seven unchecked days and empty sets. Edit mode later adds to these collections
     * in fillDataFromExistingEvent.
     */
    private void initLists() {
        mDaysList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            mDaysList.add(false);
        }
        mRoomList = new ArrayList<>();
        mInventoryList = new ArrayList<>();
        mSelectedUsersIds = new HashSet<>();
        mTeachersPerCycleIds = new HashSet<>();
        mTutorsPerCycleIds = new HashSet<>();
        mStudentsPerCycleIds = new HashSet<>();
        mStudentsPerYearIds = new HashSet<>();
        mClassesIds = new HashSet<>();
        mSubjectsStudentsIds = new HashSet<>();
        mTeamsIds = new HashSet<>();
    }

    // Only lets the duration field hold a partial or complete "HH:MM" value (hours up to 23)
    private void addDurationInputFilter() {
        InputFilter[] filters = new InputFilter[1];

        // Android calls the filter with the replacement text source[start,end) and the span
        // dest[dstart,dend) it replaces. Returning null accepts the edit and returning an empty
        // string rejects it.
        filters[0] = (source, start, end, dest, dstart, dend) -> {
            // Deletions are accepted without checking, so removing a middle character can leave
            // text the rules below would refuse.
            if (source.length() == 0) {
                return null;
            }
            // Builds the text as it would look after the edit. For example, typing "3" after "2"
            // gives "23", which is then checked position by position.
            String result = "";
            result += dest.toString().substring(0, dstart);
            result += source.toString().substring(start, end);
            result += dest.toString().substring(dend, dest.length());
            // More than five characters cannot fit "HH:MM", so the edit is refused.
            if (result.length() > 5) {
                return "";
            }
            boolean isCorrect = true;
            // Each check runs only when the text reaches that position, so partial values such as
            // "1", "14" or "14:" pass while typing.
            if (result.length() > 0) {
                char last = result.charAt(0);
                isCorrect = last >= '0' && last <= '2' && !Character.isLetter(last);
            }
            if (result.length() > 1) {
                char last = result.charAt(1);
                // Hours are capped at 23. "23" passes, but "24" fails because a leading '2' allows
                // only 0–3 in the second place.
                if (result.charAt(0) == '2') {
                    isCorrect &= last >= '0' && last <= '3' && !Character.isLetter(last);
                } else {
                    isCorrect &= last >= '0' && last <= '9' && !Character.isLetter(last);
                }
            }
            // The colon is required at index 2, so "123" is refused. Minutes then allow 0–5
            // followed by 0–9, giving 00–59.
            if (result.length() > 2) {
                char last = result.charAt(2);
                isCorrect &= last == ':' && !Character.isLetter(last);
            }
            if (result.length() > 3) {
                char last = result.charAt(3);
                isCorrect &= last >= '0' && last <= '5' && !Character.isLetter(last);
            }
            if (result.length() > 4) {
                char last = result.charAt(4);
                isCorrect &= last >= '0' && last <= '9' && !Character.isLetter(last);
            }
            if (isCorrect) {
                return null;
            }
            return "";
        };
        // Filters also run on setText, so setTimeStartAndDuration can only display durations the
        // filter accepts.
        mEventDuration.setFilters(filters);
    }

    private void initSelectors() {
        // Both approval pairs start on "no", matching the false defaults of mRoomApprovalBool and
        // mInventoryApprovalBool.
        mRoomApprovalNo.setSelected(true);
        mInventoryApprovalNo.setSelected(true);
    }

    private void initSpinners() {
        initTimeEventSpinner();
        initRepeatTypeSpinner();
        initRoomSpinner();
        initInventorySpinner();
    }

    /**
     * The option order matters, because setEventTypeSpinner selects by index: 0 untimed, 1 all
     * day, 2 timed.
     */
    private void initTimeEventSpinner() {
        List<String> optionsList = new ArrayList<>();
        optionsList.add(getResources().getString(R.string.calendar_time_event_untimed));
        optionsList.add(getResources().getString(R.string.calendar_time_event_all_day));
        optionsList.add(getResources().getString(R.string.calendar_time_event_timed));
        CalendarAddEditEventSpinnerAdapter optionsAdapter = new CalendarAddEditEventSpinnerAdapter(this, optionsList);
        mEventTypeSpinner.setAdapter(optionsAdapter);
    }

    /**
     * The order matches the indices setRepeatTypeSpinner uses: none, daily, weekly, monthly,
     * yearly.
     */
    private void initRepeatTypeSpinner() {
        List<String> optionsList = new ArrayList<>();
        optionsList.add(getResources().getString(R.string.calendar_repeat_type_none));
        optionsList.add(getResources().getString(R.string.calendar_repeat_type_daily));
        optionsList.add(getResources().getString(R.string.calendar_repeat_type_weekly));
        optionsList.add(getResources().getString(R.string.calendar_repeat_type_monthly));
        optionsList.add(getResources().getString(R.string.calendar_repeat_type_yearly));
        CalendarAddEditEventSpinnerAdapter optionsAdapter = new CalendarAddEditEventSpinnerAdapter(this, optionsList);
        mRepeatTypeSpinner.setAdapter(optionsAdapter);
    }

    private void initRoomSpinner() {
        // The third argument tells the room adapter apart from the inventory adapter, which gets
        // 1. The approval flag is handed over as the adapter's initial valid-items state.
        mRoomAdapter = new CalendarAddEditEventAvailabilitySpinnerAdapter(this, mRoomList, 0, mRoomApprovalBool);
        mRoomSpinner.setAdapter(mRoomAdapter);
        // The listener returns true for every touch, so the spinner never opens by itself. It
        // opens only through performClick once fresh availability has arrived.
        mRoomSpinner.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Needs a date, a start time and a full "HH:MM" duration. Otherwise it shows a
                // toast and no request is made.
                if (!isAvailabilityDataValid()) {
                    return true;
                }
                // Disables both spinners through the bus until the response handler re-enables
                // them. This blocks overlapping requests.
                BusManager.get().post(new SetUIEnabledEvent(false));
                // Sends the start time as "HHMM00" and the duration in minutes. mEventId is -1 for
                // a new event.
                CalendarClient.getAvailableClassrooms(this,
                        mEventDate.getText().toString(),
                        getValidTimeFormat(mEventTimeStart.getText().toString()),
                        getMinutesFromDuration(),
                        mEventId,
                        new TextHandler() {
                            @Override
                            public void onTextResponse(int statusCode, Header[] headers, byte[] response) {
                                BusManager.get().post(new SetUIEnabledEvent(true));
                                // The body is decoded with the platform default charset, and
                                // escaped characters are replaced before AvailabilityResponse
                                // parses it.
                                String responseString = new String(response);
                                responseString = StringUtils.replaceEscapedCharacters(responseString);
                                final AvailabilityResponse availabilityResponse = new AvailabilityResponse(responseString);
                                // When parsing yields no items, the previous list is kept rather
                                // than cleared.
                                if (availabilityResponse.getAvailableItems() != null) {
                                    mRoomList.clear();
                                    mRoomList.addAll(availabilityResponse.getAvailableItems());
                                    mRoomAdapter.setValidItems(mRoomApprovalBool);
                                    mRoomAdapter.notifyDataSetChanged();
                                }
                                // Opens the dropdown whether or not the list was refreshed.
                                mRoomSpinner.performClick();
                            }

                            @Override
                            public void onResponseFailure(final int statusCode, byte[] response) {
                                // Re-enables the spinners on failure too, so a failed request does
                                // not leave them locked.
                                BusManager.get().post(new SetUIEnabledEvent(true));
                                ApiClient.showError(CalendarAddEventActivity.this, statusCode);
                            }
                        });
            }
            // Consumes down and move events as well, which keeps the default dropdown from
            // opening.
            return true;
        });
    }

    /**
     * Follows the same fetch-then-open flow as initRoomSpinner, but calls the inventory endpoint
     * and uses adapter type 1.
     */
    private void initInventorySpinner() {
        mInventoryAdapter = new CalendarAddEditEventAvailabilitySpinnerAdapter(this, mInventoryList, 1, mInventoryApprovalBool);
        mInventorySpinner.setAdapter(mInventoryAdapter);
        mInventorySpinner.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (!isAvailabilityDataValid()) {
                    return true;
                }
                BusManager.get().post(new SetUIEnabledEvent(false));
                CalendarClient.getAvailableInventory(this,
                        mEventDate.getText().toString(),
                        getValidTimeFormat(mEventTimeStart.getText().toString()),
                        getMinutesFromDuration(),
                        mEventId,
                        new TextHandler() {
                            @Override
                            public void onTextResponse(int statusCode, Header[] headers, byte[] response) {
                                BusManager.get().post(new SetUIEnabledEvent(true));
                                String responseString = new String(response);
                                responseString = StringUtils.replaceEscapedCharacters(responseString);
                                final AvailabilityResponse availabilityResponse = new AvailabilityResponse(responseString);
                                if (availabilityResponse.getAvailableItems() != null) {
                                    mInventoryList.clear();
                                    mInventoryList.addAll(availabilityResponse.getAvailableItems());
                                    mInventoryAdapter.setValidItems(mInventoryApprovalBool);
                                    mInventoryAdapter.notifyDataSetChanged();
                                }
                                mInventorySpinner.performClick();
                            }

                            @Override
                            public void onResponseFailure(final int statusCode, byte[] response) {
                                BusManager.get().post(new SetUIEnabledEvent(true));
                                ApiClient.showError(CalendarAddEventActivity.this, statusCode);
                            }
                        });
            }
            return true;
        });
    }

    private void initViewsVisibility() {
        // Only teachers see the room and inventory approval controls. For everyone else the
        // approval flags keep their false defaults.
        if (UserManager.get(this).getCurrentUser().getUserType() != UserManager.TYPE_TEACHER) {
            mAuthorizationLl.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.calendar_event_date, R.id.calendar_event_date_final})
    void onDateSelectorClick(final TextView tv) {
        // Both pickers open on today's date, whatever the field currently shows. Each writes only
        // into its own field.
        if (tv.getId() == R.id.calendar_event_date) {
            new DatePickerDialog(this, new DateListener(mEventDate), Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).show();
        } else if (tv.getId() == R.id.calendar_event_date_final) {
            new DatePickerDialog(this, new DateListener(mDateFinalTv), Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).show();
        }
    }

    @OnClick(R.id.calendar_event_time_start)
    void onTimeStartClick() {
        // Opens at 00:00 in 24-hour mode. TimeListener formats the chosen time.
        new TimePickerDialog(this, new TimeListener(), 0, 0, true).show();
    }

    private String getValidTimeFormat(String time) {
        // Drops the colon and appends seconds, so "09:30" becomes "093000".
        return time.replace(":", "").concat("00");
    }

    /**
     * Callers run this only after isAvailabilityDataValid, so the text is a full "HH:MM".
     */
    private int getMinutesFromDuration() {
        // Splits at the colon, so "01:30" gives hours "01" and minutes "30", which is 1 × 60 + 30
        // = 90 minutes.
        String hours = mEventDuration.getText().toString().substring(0, mEventDuration.getText().toString().lastIndexOf(":"));
        String minutes = mEventDuration.getText().toString().substring(mEventDuration.getText().toString().lastIndexOf(":") + 1);
        return (Integer.parseInt(hours) * 60) + Integer.parseInt(minutes);
    }

    //OnDateSetListeners
    private static class DateListener implements DatePickerDialog.OnDateSetListener {

        /**
         * The only state is the target field, which lets one listener class fill either the start
         * date or the final date.
         */
        private final TextView mTextView;

        DateListener(TextView textView) {
            mTextView = textView;
        }

        /**
         * DatePicker months start at 0, so one is added. Month and day are zero-padded, giving
         * "yyyy/MM/dd", the layout onSaveClick slices at offsets 0–4, 5–7 and 8–10.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String date = year + "/";
            if (monthOfYear + 1 < 10) {
                date = date.concat("0" + (monthOfYear + 1) + "/");
            } else {
                date = date.concat((monthOfYear + 1) + "/");
            }
            if (dayOfMonth < 10) {
                date = date.concat("0" + dayOfMonth);
            } else {
                date = date.concat(StringUtils.getInteger(dayOfMonth));
            }
            mTextView.setText(date);
        }
    }

    /**
     * Flips mDateFinalBool and shows or hides the final-date field with it. The checkbox glyph
     * switches between the same two strings changeRepeatingDayState uses.
     */
    @OnClick(R.id.calendar_event_date_final_container)
    void onEventDataFinalCheckboxClick() {
        if (mDateFinalBool) {
            mDateFinalContainer.setVisibility(View.GONE);
            mDateFinalCheckbox.setText("\uf0c8");
            mDateFinalBool = false;
        } else {
            mDateFinalContainer.setVisibility(View.VISIBLE);
            mDateFinalCheckbox.setText("\uf14a");
            mDateFinalBool = true;
        }
    }

    @OnClick(R.id.calendar_event_other_recipients_container)
    void onOtherRecipientsClick() {
        // Fetches the address book before opening the recipients screen, so the screen receives it
        // together with the current selections.
        CalendarClient.getOtherAddresses(this, new GsonHandler<OtherAddressesResponse>(OtherAddressesResponse.class) {
            @Override
            public void onGsonResponse(OtherAddressesResponse response) {
                // A null response ends the click silently, without a toast or a new screen.
                if (response == null) {
                    return;
                }
                // Server errors show the server's message, or "Error" when it has none, and the
                // recipients screen is not opened.
                if (response.getError() != null) {
                    Toast.makeText(CalendarAddEventActivity.this, response.getMessage() == null ? "Error" : response.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Log.d("JSON objects", response.toString());
                    // Passes every current set and flag in, so the recipients screen starts from
                    // the existing selection. The results come back through onActivityResult.
                    Intent intent = new Intent(CalendarAddEventActivity.this, CalendarOtherRecipientsActivity.class);
                    intent.putExtra("other_addresses_arg", response);
                    intent.putExtra("accepted_ids_arg", mSelectedUsersIds);
                    intent.putExtra("teachers_per_cycle_ids_arg", mTeachersPerCycleIds);
                    intent.putExtra("tutors_per_cycle_ids_arg", mTutorsPerCycleIds);
                    intent.putExtra("students_per_cycle_ids_arg", mStudentsPerCycleIds);
                    intent.putExtra("students_per_year_ids_arg", mStudentsPerYearIds);
                    intent.putExtra("team_members_ids_arg", mTeamsIds);
                    intent.putExtra("students_of_the_subject_ids_arg", mSubjectsStudentsIds);
                    intent.putExtra("all_students_arg", mAllStudents);
                    intent.putExtra("all_team_members_arg", mAllTeams);
                    intent.putExtra("all_tutors_per_cycle_arg", mAllTutorsPerCycle);
                    intent.putExtra("all_teachers_per_cycle_arg", mAllTeachersPerCycle);
                    intent.putExtra("send_message_arg", mWasEmailSent);
                    startActivityForResult(intent, 10);
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] response) {
                ApiClient.showError(CalendarAddEventActivity.this, statusCode);
            }
        });
    }

    @OnClick({R.id.calendar_event_sunday_container,
            R.id.calendar_event_monday_container,
            R.id.calendar_event_tuesday_container,
            R.id.calendar_event_wednesday_container,
            R.id.calendar_event_thursday_container,
            R.id.calendar_event_friday_container,
            R.id.calendar_event_saturday_container})
    void onDayCheckboxClick(LinearLayout ll) {
        // Maps each weekday container to its index, Sunday 0 through Saturday 6.
        switch (ll.getId()) {
            case R.id.calendar_event_sunday_container:
                changeRepeatingDayState(0);
                break;
            case R.id.calendar_event_monday_container:
                changeRepeatingDayState(1);
                break;
            case R.id.calendar_event_tuesday_container:
                changeRepeatingDayState(2);
                break;
            case R.id.calendar_event_wednesday_container:
                changeRepeatingDayState(3);
                break;
            case R.id.calendar_event_thursday_container:
                changeRepeatingDayState(4);
                break;
            case R.id.calendar_event_friday_container:
                changeRepeatingDayState(5);
                break;
            case R.id.calendar_event_saturday_container:
                changeRepeatingDayState(6);
                break;
        }
    }

    private void changeRepeatingDayState(int id) {
        // Toggles one day, keeping the flag in mDaysList and the checkbox glyph in step.
        // setRepeatDays relies on this toggle to apply loaded days.
        if (mDaysList.get(id)) {
            mDayCheckboxes.get(id).setText("\uf0c8");
            mDaysList.set(id, false);
        } else {
            mDayCheckboxes.get(id).setText("\uf14a");
            mDaysList.set(id, true);
        }
    }

    @OnClick({R.id.calendar_event_room_approval_yes, R.id.calendar_event_room_approval_no})
    void onRoomApprovalClick(TextView approvalTv) {
        // The yes/no views act as a radio pair. Clicking the already selected one changes nothing.
        if (approvalTv.getId() == R.id.calendar_event_room_approval_yes && !approvalTv.isSelected()) {
            mRoomApprovalBool = true;
            mRoomApprovalYes.setSelected(true);
            mRoomApprovalNo.setSelected(false);
        } else if (approvalTv.getId() == R.id.calendar_event_room_approval_no && !approvalTv.isSelected()) {
            mRoomApprovalBool = false;
            mRoomApprovalYes.setSelected(false);
            mRoomApprovalNo.setSelected(true);
        }
        // The adapter is told the current flag even when nothing changed, and the list is redrawn.
        if (mRoomAdapter != null) {
            mRoomAdapter.setValidItems(mRoomApprovalBool);
            mRoomAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same radio-pair logic as onRoomApprovalClick, for the inventory flag and adapter.
     */
    @OnClick({R.id.calendar_event_inventory_approval_yes, R.id.calendar_event_inventory_approval_no})
    void onInventoryApprovalClick(TextView approvalTv) {
        if (approvalTv.getId() == R.id.calendar_event_inventory_approval_yes && !approvalTv.isSelected()) {
            mInventoryApprovalBool = true;
            mInventoryApprovalYes.setSelected(true);
            mInventoryApprovalNo.setSelected(false);
        } else if (approvalTv.getId() == R.id.calendar_event_inventory_approval_no && !approvalTv.isSelected()) {
            mInventoryApprovalBool = false;
            mInventoryApprovalYes.setSelected(false);
            mInventoryApprovalNo.setSelected(true);
        }
        if (mInventoryAdapter != null) {
            mInventoryAdapter.setValidItems(mInventoryApprovalBool);
            mInventoryAdapter.notifyDataSetChanged();
        }
    }

    void onEventTypeSelected() {
        // Compares the localized label. Start time, duration and the room/inventory section are
        // visible only for the timed option.
        if (!mEventTypeSpinner.getSelectedItem().toString().equals(getResources().getString(R.string.calendar_time_event_timed))) {
            mTimeLl.setVisibility(View.GONE);
            mEventPlacesLl.setVisibility(View.GONE);
        } else {
            mTimeLl.setVisibility(View.VISIBLE);
            mEventPlacesLl.setVisibility(View.VISIBLE);
        }
    }

    void onRepeatTypeSelected() {
        String repeatType = mRepeatTypeSpinner.getSelectedItem().toString();
        // The weekday row appears only for weekly repetition.
        if (!repeatType.equals(getResources().getString(R.string.calendar_repeat_type_weekly))) {
            mDaysRepeatingLl.setVisibility(View.GONE);
        } else {
            mDaysRepeatingLl.setVisibility(View.VISIBLE);
        }
        // With no repetition, frequency and both end-date controls are hidden.
        if (repeatType.equals(getResources().getString(R.string.calendar_repeat_type_none))) {
            mFrequencyLl.setVisibility(View.GONE);
            mDateFinalCheckboxContainerLl.setVisibility(View.GONE);
            mDateFinalContainer.setVisibility(View.GONE);
        } else {
            mFrequencyLl.setVisibility(View.VISIBLE);
            mDateFinalCheckboxContainerLl.setVisibility(View.VISIBLE);
            // Otherwise the end-date field follows the checkbox state, so it stays hidden until
            // the box is ticked.
            mDateFinalContainer.setVisibility(mDateFinalBool ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.calendar_event_save)
    public void onSaveClick() {
        // Validation highlights the first bad field and stops the save, without sending anything.
        if (!isCorrectlyFilled()) {
            return;
        }
        String timeStartH = "";
        String timeStartM = "";
        String durationH = "";
        String durationM = "";
        // Start time and duration are split only for timed events. Other types send empty strings.
        // Indices 0–2 and 3–5 assume "HH:MM", which validation and the input filter ensure for the
        // duration.
        if (getEventTypeSpinnerSelection().equalsIgnoreCase("timed")) {
            timeStartH = mEventTimeStart.getText().toString().substring(0, 2);
            timeStartM = mEventTimeStart.getText().toString().substring(3, 5);
            durationH = mEventDuration.getText().toString().substring(0, 2);
            durationM = mEventDuration.getText().toString().substring(3, 5);
        }
        String finalDateYear = "";
        String finalDateMonth = "";
        String finalDateDay = "";
        // The end date is sent only when repetition is on and the box is ticked. Otherwise the
        // three parts stay empty.
        if (!(getRepeatTypeSpinnerSelection().equalsIgnoreCase("none")) && mDateFinalBool) {
            finalDateYear = mDateFinalTv.getText().toString().substring(0, 4);
            finalDateMonth = mDateFinalTv.getText().toString().substring(5, 7);
            finalDateDay = mDateFinalTv.getText().toString().substring(8, 10);
        }
        // The event date is sliced as "yyyy/MM/dd". The recipient flag is 0 only when every set is
        // empty and no "all" flag is set. The room and inventory ids come from the adapters at the
        // spinners' selected positions.
        CalendarClient.saveEvent(this,
                mEditOneDate,
                mEventId,
                mOverrideId,
                mTitle.getText().toString(),
                mDescription.getText().toString(),
                mEventDate.getText().toString().substring(0, 4),
                mEventDate.getText().toString().substring(5, 7),
                mEventDate.getText().toString().substring(8, 10),
                getEventTypeSpinnerSelection(),
                timeStartH,
                timeStartM,
                durationH,
                durationM,
                getRepeatTypeSpinnerSelection(),
                getRepeatDaysList(),
                mDateFinalBool,
                finalDateYear,
                finalDateMonth,
                finalDateDay,
                mFrequency.getText().toString(),
                isSetsEmpty() ? 0 : 1,
                mSendEmailMessage ? 1 : 0,
                mWasEmailSent ? 1 : 0,
                mAllStudents,
                mStudentsPerCycleIds,
                mStudentsPerYearIds,
                mAllTeachersPerCycle,
                mTeachersPerCycleIds,
                mAllTutorsPerCycle,
                mTutorsPerCycleIds,
                mAllTeams,
                mTeamsIds,
                mSubjectsStudentsIds,
                mSelectedUsersIds,
                mRoomAdapter.getSelectedItemId(mRoomSpinner.getSelectedItemPosition()),
                mLocalization.getText().toString(),
                mInventoryAdapter.getSelectedItemId(mInventorySpinner.getSelectedItemPosition()),
                new TextHandler() {
                    @Override
                    public void onTextResponse(int statusCode, Header[] headers, byte[] response) {
                        String responseString = new String(response);
                        try {
                            // A calendar sync runs before the response is inspected, so it runs
                            // even when the server reports an error.
                            if (CalendarManager.get(CalendarAddEventActivity.this).shouldSchedule() &&
                                    CalendarManager.get(CalendarAddEventActivity.this).checkPermissions()) {
                                CalendarManager.get(CalendarAddEventActivity.this).resetSync();
                                CalendarManager.get(CalendarAddEventActivity.this).sync();
                            }
                            // Gson skips abstract-modifier fields while mapping the reply into
                            // BasicResponse.
                            GsonBuilder builder = new GsonBuilder();
                            Gson gson = builder.excludeFieldsWithModifiers(Modifier.ABSTRACT).create();
                            BasicResponse basicResponse = gson.fromJson(responseString, BasicResponse.class);
                            if (basicResponse != null) {
                                // Only a reply with both an error and a message keeps the screen
                                // open and shows that message.
                                if (basicResponse.getError() != null && basicResponse.getMsg() != null) {
                                    Toast.makeText(CalendarAddEventActivity.this, basicResponse.getMsg(), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        } catch (JsonSyntaxException e) {
                        }
                        // Every other reply, including one that is not valid JSON, shows the raw
                        // response text and closes the screen.
                        Toast.makeText(CalendarAddEventActivity.this, responseString, Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onResponseFailure(int statusCode, byte[] response) {
                        ApiClient.showError(CalendarAddEventActivity.this, statusCode);
                    }
                });
    }

    /**
     * Fields are checked in screen order. Each passing field is reset to the black border, and the
     * first failure stops the check. Fields after it keep whatever border they had.
     */
    private boolean isCorrectlyFilled() {
        if (mTitle.getText().toString().isEmpty()) {
            return selectViewAsWrong(mTitle);
        } else {
            mTitle.setBackgroundResource(R.drawable.border_black);
        }
        if (mEventDate.getText().toString().isEmpty()) {
            return selectViewAsWrong(mEventDate);
        } else {
            mEventDate.setBackgroundResource(R.drawable.border_black);
        }
        // Start time and duration count only for timed events. The duration must be all five
        // "HH:MM" characters, so "1:3" fails.
        if (getEventTypeSpinnerSelection().equalsIgnoreCase("timed") && mEventTimeStart.getText().toString().isEmpty()) {
            return selectViewAsWrong(mEventTimeStart);
        } else {
            mEventTimeStart.setBackgroundResource(R.drawable.border_black);
        }
        if (getEventTypeSpinnerSelection().equalsIgnoreCase("timed") && mEventDuration.getText().toString().length() < 5) {
            return selectViewAsWrong(mEventDuration);
        } else {
            mEventDuration.setBackgroundResource(R.drawable.border_black);
        }
        // The final date is required only when repetition is on and the end-date box is ticked.
        if (!(getRepeatTypeSpinnerSelection().equalsIgnoreCase("none")) && mDateFinalBool
                && mDateFinalTv.getText().toString().isEmpty()) {
            return selectViewAsWrong(mDateFinalTv);
        } else {
            mDateFinalTv.setBackgroundResource(R.drawable.border_black);
        }
        if (!(getRepeatTypeSpinnerSelection().equalsIgnoreCase("none")) && mFrequency.getText().toString().isEmpty()) {
            return selectViewAsWrong(mFrequency);
        } else {
            mFrequency.setBackgroundResource(R.drawable.border_black);
        }
        return true;
    }

    /**
     * Marks the field with the red border, focuses it and scrolls to its y position, then returns
     * false so callers can return the result directly.
     */
    private boolean selectViewAsWrong(TextView v) {
        v.setBackgroundResource(R.drawable.border_red);
        v.requestFocus();
        // getY is relative to the view's parent, so the scroll matches the field only when it sits
        // directly in the scroll content.
        mScrollView.smoothScrollTo(0, (int) v.getY());
        return false;
    }

    /**
     * True only when all eight id sets are empty and all four "all" flags are false. This includes
     * mClassesIds, which the shown code only clears and reads.
     */
    private boolean isSetsEmpty() {
        return mSelectedUsersIds.isEmpty() && mTeachersPerCycleIds.isEmpty()
                && mTutorsPerCycleIds.isEmpty() && mStudentsPerCycleIds.isEmpty()
                && mStudentsPerYearIds.isEmpty() && mClassesIds.isEmpty()
                && mSubjectsStudentsIds.isEmpty() && mTeamsIds.isEmpty() && !mAllStudents && !mAllTeachersPerCycle
                && !mAllTutorsPerCycle && !mAllTeams;
    }

    /**
     * Turns the localized label into the API keyword that isCorrectlyFilled and onSaveClick
     * compare against.
     */
    private String getEventTypeSpinnerSelection() {
        if (mEventTypeSpinner.getSelectedItem().toString().equals(getResources().getString(R.string.calendar_time_event_all_day))) {
            return "allday";
        } else if (mEventTypeSpinner.getSelectedItem().toString().equals(getResources().getString(R.string.calendar_time_event_untimed))) {
            return "untimed";
        } else if (mEventTypeSpinner.getSelectedItem().toString().equals(getResources().getString(R.string.calendar_time_event_timed))) {
            return "timed";
        }
        // An empty string is returned when no label matches. That string passes none of the
        // "timed" checks.
        return "";
    }

    /**
     * Turns the localized repeat label into the API keyword. The monthly option maps to
     * "monthlyByDate", the same value setRepeatTypeSpinner reads back.
     */
    private String getRepeatTypeSpinnerSelection() {
        if (mRepeatTypeSpinner.getSelectedItem().toString().equals(getResources().getString(R.string.calendar_repeat_type_none))) {
            return "none";
        } else if (mRepeatTypeSpinner.getSelectedItem().toString().equals(getResources().getString(R.string.calendar_repeat_type_daily))) {
            return "daily";
        } else if (mRepeatTypeSpinner.getSelectedItem().toString().equals(getResources().getString(R.string.calendar_repeat_type_weekly))) {
            return "weekly";
        } else if (mRepeatTypeSpinner.getSelectedItem().toString().equals(getResources().getString(R.string.calendar_repeat_type_monthly))) {
            return "monthlyByDate";
        } else if (mRepeatTypeSpinner.getSelectedItem().toString().equals(getResources().getString(R.string.calendar_repeat_type_yearly))) {
            return "yearly";
        }
        return "";
    }

    /**
     * Collects the indices of checked days. For example, Monday and Wednesday give [1, 3]. It is
     * sent for every repeat type, not just weekly.
     */
    private List<Integer> getRepeatDaysList() {
        List<Integer> days = new ArrayList<>();
        for (int i = 0; i < mDaysList.size(); i++) {
            if (mDaysList.get(i)) {
                days.add(i);
            }
        }
        return days;
    }

    /**
     * Loads the event being edited. Views are filled only after the async response arrives, and a
     * null response leaves the form as it was.
     */
    private void getEventData() {
        CalendarClient.getEventData(this, mEventId, new GsonHandler<EventDataResponse>(EventDataResponse.class) {
            @Override
            public void onGsonResponse(EventDataResponse response) {
                if (response == null) {
                    return;
                }
                mEventData = response;
                fillDataFromExistingEvent();
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] response) {
                ApiClient.showError(CalendarAddEventActivity.this, statusCode);
            }
        });
    }

    /**
     * Copies each non-null field of the loaded event into the views and state. Recipient ids are
     * added to the existing sets.
     */
    private void fillDataFromExistingEvent() {
        // Title && Detail
        if (mEventData.getName() != null) {
            mTitle.setText(mEventData.getName());
        }
        if (mEventData.getOverrideId() != null) {
            mOverrideId = mEventData.getOverrideId();
        }
        if (mEventData.getDescription() != null) {
            mDescription.setText(mEventData.getDescription());
        }
        if (mEventData.getLocalization() != null) {
            mLocalization.setText(mEventData.getLocalization());
        }
        // A date already passed in through SELECTED_DATE_ARG is kept, and the stored event date is
        // used only when the field is empty.
        if (mEventData.getDate() != null && mEventDate.getText().toString().isEmpty()) {
            mEventDate.setText(StringUtils.getProperDateFormat(mEventData.getDate()));
        }
        // Time start && Duration
        setTimeStartAndDuration();
        // Event type && Repeat type
        setEventTypeSpinner();
        // Event type is applied before repeat type. Repeat days are applied next, and each sets a
        // spinner selection by index.
        setRepeatTypeSpinner();
        // Repeat days
        setRepeatDays();
        // Repeat until date
        if (mEventData.getEndDate() != null && mEventData.getEndDate().length() >= 8) {
            // An end date of at least eight characters turns the end-date box on and fills the
            // field. Anything shorter turns it off.
            mDateFinalBool = true;
            mDateFinalCheckbox.setText("\uf14a");
            mDateFinalTv.setText(StringUtils.getProperDateFormat(mEventData.getEndDate()));
        } else {
            mDateFinalBool = false;
            mDateFinalCheckbox.setText("\uf0c8");
        }
        // A non-null id from the server replaces the id passed in the intent, so later saves and
        // availability requests use it.
        if (mEventData.getId() != null) {
            mEventId = mEventData.getId();
        }
        // Frequency
        if (mEventData.getFrequency() != null) {
            // Frequency is formatted with %s, so any numeric value is written as its plain string.
            mFrequency.setText(String.format("%s", mEventData.getFrequency()));
        }
        // Other addresses
        if (mEventData.isPreviouslyShared() != null) {
            // Each shared-with-all flag is true only for the value 1. A null leaves the current
            // flag unchanged.
            mWasEmailSent = mEventData.isPreviouslyShared() == 1;
        }
        if (mEventData.isSharedWithAllStudents() != null) {
            mAllStudents = mEventData.isSharedWithAllStudents() == 1;
        }
        if (mEventData.isSharedWithAllTeachers() != null) {
            mAllTeachersPerCycle = mEventData.isSharedWithAllTeachers() == 1;
        }
        if (mEventData.isSharedWithAllTeams() != null) {
            mAllTeams = mEventData.isSharedWithAllTeams() == 1;
        }
        if (mEventData.isSharedWithAllTutors() != null) {
            mAllTutorsPerCycle = mEventData.isSharedWithAllTutors() == 1;
        }
        // Ids are added to the sets, not replacing them. Because they are HashSets, a repeated id
        // is kept once.
        if (mEventData.getStudentsOfTheSubjects() != null) {
            mSubjectsStudentsIds.addAll(mEventData.getStudentsOfTheSubjects());
        }
        if (mEventData.getOtherAddressesShare() != null) {
            mSelectedUsersIds.addAll(mEventData.getOtherAddressesShare());
        }
        if (mEventData.getStudentsPerCycle() != null) {
            mStudentsPerCycleIds.addAll(mEventData.getStudentsPerCycle());
        }
        if (mEventData.getStudentsPerYear() != null) {
            mStudentsPerYearIds.addAll(mEventData.getStudentsPerYear());
        }
        if (mEventData.getTeachersPerCycle() != null) {
            mTeachersPerCycleIds.addAll(mEventData.getTeachersPerCycle());
        }
        if (mEventData.getTeamMembers() != null) {
            mTeamsIds.addAll(mEventData.getTeamMembers());
        }
        if (mEventData.getTutorsPerCycle() != null) {
            mTutorsPerCycleIds.addAll(mEventData.getTutorsPerCycle());
        }
        // Room && Inventory
        if (mEventData.getRoomId() != null && mEventData.getRoomId() != 0 && mEventData.getRoomName() != null) {
            // The stored room becomes the single entry in the room list, so it shows before any
            // availability fetch. The adapter then gets false for valid items, whatever the
            // approval flag is.
            mRoomList.add(new AvailableItem(mEventData.getRoomId(), mEventData.getRoomName()));
            mRoomAdapter.setValidItems(false);
            mRoomAdapter.notifyDataSetChanged();
            // The selection is posted so it runs after the spinner has handled the data change.
            // Position 1 is selected, not 0.
            mRoomSpinner.post(() -> mRoomSpinner.setSelection(1));
        }
        if (mEventData.getInventoryId() != null && mEventData.getInventoryId() != 0 && mEventData.getInventoryName() != null) {
            // Same as the room: the stored inventory item is added and selected at position 1
            // after the update.
            mInventoryList.add(new AvailableItem(mEventData.getInventoryId(), mEventData.getInventoryName()));
            mInventoryAdapter.setValidItems(false);
            mInventoryAdapter.notifyDataSetChanged();
            mInventorySpinner.post(() -> mInventorySpinner.setSelection(1));
        }
    }

    /**
     * The indices match the order built in initTimeEventSpinner. An unknown or null type leaves
     * the current selection.
     */
    private void setEventTypeSpinner() {
        if (mEventData.getTimeType() != null) {
            switch (mEventData.getTimeType()) {
                case "untimed":
                    mEventTypeSpinner.setSelection(0);
                    break;
                case "allday":
                    mEventTypeSpinner.setSelection(1);
                    break;
                case "timed":
                    mEventTypeSpinner.setSelection(2);
                    break;
            }
        }
    }

    /**
     * The indices match initRepeatTypeSpinner's order. An unknown value leaves the current
     * selection.
     */
    private void setRepeatTypeSpinner() {
        if (mEventData.getRepeatType() != null) {
            switch (mEventData.getRepeatType()) {
                case "none":
                    mRepeatTypeSpinner.setSelection(0);
                    break;
                case "daily":
                    mRepeatTypeSpinner.setSelection(1);
                    break;
                case "weekly":
                    mRepeatTypeSpinner.setSelection(2);
                    break;
                case "monthlyByDate":
                    mRepeatTypeSpinner.setSelection(3);
                    break;
                case "yearly":
                    mRepeatTypeSpinner.setSelection(4);
                    break;
            }
        }
    }

    /**
     * Each of the seven days is set to the opposite of its target and then toggled, so the flag
     * and the glyph both land on the target. A day is checked when its index is a key in the
     * loaded map.
     */
    private void setRepeatDays() {
        if (mEventData.getRepeatDays() != null) {
            for (int i = 0; i < mDayCheckboxes.size(); i++) {
                if (mEventData.getRepeatDays().keySet().contains(i)) {
                    mDaysList.set(i, false);
                    changeRepeatingDayState(i);
                } else {
                    mDaysList.set(i, true);
                    changeRepeatingDayState(i);
                }
            }
        }
    }

    private void setTimeStartAndDuration() {
        if (mEventData.getTimeStart() != null) {
            // The stored start holds at least four digits "HHMM", which become "HH:MM". For
            // example, "0930" becomes "09:30".
            StringBuilder builder = new StringBuilder()
                    .append(mEventData.getTimeStart().substring(0, 2))
                    .append(":")
                    .append(mEventData.getTimeStart().substring(2, 4));
            mEventTimeStart.setText(builder.toString());
        } else {
            // Without a start time the method returns, so a stored duration is not shown either.
            return;
        }
        if (mEventData.getDuration() != null) {
            // Integer division splits the minutes. For example, 95 gives 1 hour and 35 minutes,
            // shown as "01:35" after zero-padding.
            int hours = (int) Math.floor(mEventData.getDuration() / 60);
            int min = mEventData.getDuration() % 60;
            String h;
            String m;
            if (hours < 10) {
                h = ("0" + hours);
            } else {
                h = hours + "";
            }
            if (min < 10) {
                m = ("0" + min);
            } else {
                m = min + "";
            }
            String duration = h + ":" + m;
            mEventDuration.setText(duration);
        }
    }

    /**
     * Guards both availability fetches. Empty fields and a partial duration get separate toast
     * messages.
     */
    private boolean isAvailabilityDataValid() {
        if (mEventDate.getText().toString().isEmpty() || mEventTimeStart.getText().toString().isEmpty() || mEventDuration.getText().toString().isEmpty()) {
            Toast.makeText(CalendarAddEventActivity.this, getResources().getString(R.string.calendar_event_availability_empty), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // The input filter allows only valid prefixes of "HH:MM", so five characters means a
            // complete value.
            if (mEventDuration.getText().toString().length() < 5) {
                Toast.makeText(CalendarAddEventActivity.this, getResources().getString(R.string.calendar_event_wrong_duration_format), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Bus callback from the availability requests. A disabled spinner takes no touch, so no
     * second request starts while one runs.
     */
    public void onEvent(SetUIEnabledEvent event) {
        mRoomSpinner.setEnabled(event.isEnabled());
        mInventorySpinner.setEnabled(event.isEnabled());
    }

    /**
     * Each bus update adds or removes one id. Modes 1–6 select a specific recipient set, and any
     * other mode targets mSelectedUsersIds.
     */
    public void onEvent(CalendarIdsListUpdateEvent event) {
        // Adding an id already in the set or removing one that is absent changes nothing.
        if (event.isEnabled()) {
            switch (event.getMode()) {
                case 1:
                    mSubjectsStudentsIds.add(event.getId());
                    break;
                case 2:
                    mTeachersPerCycleIds.add(event.getId());
                    break;
                case 3:
                    mTutorsPerCycleIds.add(event.getId());
                    break;
                case 4:
                    mStudentsPerCycleIds.add(event.getId());
                    break;
                case 5:
                    mStudentsPerYearIds.add(event.getId());
                    break;
                case 6:
                    mTeamsIds.add(event.getId());
                    break;
                // Unmatched modes, including 0 and negative values, fall back to the general
                // selected-users set.
                default:
                    mSelectedUsersIds.add(event.getId());
                    break;
            }
        } else {
            switch (event.getMode()) {
                case 1:
                    mSubjectsStudentsIds.remove(event.getId());
                    break;
                case 2:
                    mTeachersPerCycleIds.remove(event.getId());
                    break;
                case 3:
                    mTutorsPerCycleIds.remove(event.getId());
                    break;
                case 4:
                    mStudentsPerCycleIds.remove(event.getId());
                    break;
                case 5:
                    mStudentsPerYearIds.remove(event.getId());
                    break;
                case 6:
                    mTeamsIds.remove(event.getId());
                    break;
                default:
                    mSelectedUsersIds.remove(event.getId());
                    break;
            }
        }
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        // The toolbar back button takes the same path as the system back key, so nothing is saved.
        onBackPressed();
    }

    /**
     * An inner class, not static, because it writes straight into mEventTimeStart.
     */
    private class TimeListener implements TimePickerDialog.OnTimeSetListener {

        private boolean mTest = false;

        @Override
        public void onTimeSet(TimePicker view, int h, int m) {
            // While mTest is set, minutes are floored to the 15-minute step, for example 37
            // becomes 30, and mTest is then cleared so this happens only once.
            int grid = 15;
            int cellsHeight = m % grid;
            if (cellsHeight != 0 && mTest) {
                m -= cellsHeight;
                mTest = false;
            }
            // Both parts are zero-padded to two digits. For example, 9:05 becomes "09:05", the
            // "HH:MM" text that onSaveClick and getValidTimeFormat expect.
            String min = (m < 10 ? "0" + m : m + "");
            String hour = (h < 10 ? "0" + h : h + "");
            mEventTimeStart.setText(String.format("%1$s:%2$s", hour, min));
        }
    }
}
