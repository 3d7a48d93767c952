/*
 * Copies events fetched from the server into calendars that this singleton creates in the device's
 * Calendar provider. sync runs a chain of callbacks: login validation, token check and event
 * download, then calendar creation and insertion of the events on a CalendarTask.
 * CalendarSyncedEvent is posted when validation or the token check stops the chain, and after each
 * batch of events is inserted. Users of type UserManager.TYPE_PARENT get one calendar per child
 * and other users a single one. mUri holds the calendar created last, and each CalendarTask copies
 * it when constructed, so a calendar must be created before its task is built.
 */
package org.jalnorel.Jalnorel.calendar;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.util.Log;

import androidx.core.content.ContextCompat;

import cz.msebera.android.httpclient.Header;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.CalendarSyncedEvent;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.connection.CalendarClient;
import org.jalnorel.Jalnorel.connection.LoginClient;
import org.jalnorel.Jalnorel.connection.user.LogIn;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.Child;
import org.jalnorel.Jalnorel.model.Event;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.calendar.CustomEvent;
import org.jalnorel.Jalnorel.model.calendar.EvaluationEvent;
import org.jalnorel.Jalnorel.model.calendar.HolidayEvent;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.response.BasicResponse;
import org.jalnorel.Jalnorel.model.response.calendar.CalendarResponse;
import org.jalnorel.Jalnorel.utils.StringUtils;

public class CalendarManager {

    /**
     * Key in the default shared preferences for the scheduling switch read by shouldSchedule.
     */
    private static final String SHARED_SHOULD_SCHEDULE = "shared_should_schedule";

    private static CalendarManager instance;

    /**
     * Set when a sync starts and cleared only by resetSync, so later sync calls do nothing until
     * then, even after the first chain has finished or failed.
     */
    private boolean mSynced;
    private String mAppName;
    /**
     * URI of the calendar created most recently: null before any creation, or if the provider
     * returned null for the insert. Shared by every call on the singleton.
     */
    private Uri mUri;
    /**
     * The application context, so the long-lived singleton does not keep the caller's Activity
     * alive.
     */
    private final Context mContext;

    private CalendarManager(Context context) {
        this.mContext = context.getApplicationContext();
        setAppName();
    }

    /**
     * Calendar manager singleton instance.
     *
     * @return calendar manager singleton instance.
     */
    public static CalendarManager get(Context context) {
        // The context is used only on the first call; later calls return the existing instance and
        // ignore their argument.
        if (instance == null) {
            instance = new CalendarManager(context);
        }

        return instance;
    }

    /**
     * Sets the app name as the user visible identifier for Calendar.
     */
    private void setAppName() {
        PackageManager packageManager = mContext.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(mContext.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException ignored) {
        }
        // Falls back to the literal name when the package lookup fails. The result is also the
        // ACCOUNT_NAME that deleteAllCalendars matches on.
        mAppName = (String) ((applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "Jalnorel"));
    }

    /**
     * Checks if READ/WRITE_CALENDAR permission has been granted.
     *
     * @return true if READ/WRITE_CALENDAR permission was granted at runtime.
     */
    public boolean checkPermissions() {
        // sync, prepareCalendar, the delete methods, addEvent and digestResponse return early and
        // do nothing when this is false.
        return ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_CALENDAR)
                == PackageManager.PERMISSION_GRANTED

                &&

                ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.WRITE_CALENDAR)
                        == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Nothing happens without both permissions, once a sync has started since the last resetSync,
     * or while shouldSchedule is false.
     */
    public void sync() {
        if (checkPermissions() && !mSynced) {
            if (shouldSchedule()) {
                // Flagged before the asynchronous validation, so a second call made while it runs
                // does not start another chain.
                mSynced = true;
                final UserManager userManager = UserManager.get(mContext);
                // The user is read now, before validation; the callback takes the token and alias
                // from this captured object.
                final User currentUser = userManager.getCurrentUser();
                LogIn.validate(userManager, true, new LogIn.ValidateCallback() {
                    @Override
                    public void onResponse(Boolean error, Boolean validated, int status) {
                        // Only a validated user goes on to check tokens and download events. Any
                        // other just reports the sync as finished.
                        if (error) {
                            // A validation error passes the fixed status 300 to the shared error
                            // display, then ends the sync.
                            validateError(300);
                        } else if (validated) {
                            CalendarManager.this.checkTokens(currentUser.getToken(), currentUser.getAlias());
                        } else {
                            BusManager.get().post(new CalendarSyncedEvent());
                        }
                    }

                    @Override
                    public void onFailure(int status) {
                        validateError(status);
                    }
                });
            }
        }
    }

    /**
     * Shows the error for the status and still posts CalendarSyncedEvent, so a failure is also
     * reported as the end of the sync.
     */
    private void validateError(int status) {
        ApiClient.showError(mContext, status);
        BusManager.get().post(new CalendarSyncedEvent());
    }

    /**
     * Lets the next sync call run; nothing else clears mSynced.
     */
    public void resetSync() {
        mSynced = false;
    }

    private void checkTokens(String authToken, String userAlias) {
        LoginClient.checkToken(mContext, authToken, userAlias, new GsonHandler<BasicResponse>(BasicResponse.class) {
            @Override
            public void onGsonResponse(BasicResponse response) {
                // A null response still reports the sync as finished.
                if (response == null) {
                    BusManager.get().post(new CalendarSyncedEvent());
                    return;
                }
                // An error field that is null or the string "false" lets the download go ahead;
                // any other value ends the sync without downloading.
                if (response.getError() == null || "false".equals(response.getError())) {
                    CalendarManager.this.downloadEvents();
                } else {
                    BusManager.get().post(new CalendarSyncedEvent());
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                ApiClient.showError(mContext, statusCode);
                BusManager.get().post(new CalendarSyncedEvent());
            }
        });
    }

    /**
     * Downloads student's events for both parents and students.
     */
    private void downloadEvents() {
        // With no current user nothing is downloaded and no CalendarSyncedEvent is posted.
        if (UserManager.get(mContext).getCurrentUser() != null) {
            // User type 2 is a parent: one calendar per child
            if (UserManager.get(mContext).getCurrentUser().getUserType() == UserManager.TYPE_PARENT) {
                // Existing calendars are deleted once, before any child's answer comes, so no
                // child's new calendar is deleted whatever the order of the answers.
                deleteCalendar();
                // One request per child. Each answer creates that child's calendar in
                // addEvents(Child, boolean), so calendars are created in the order the answers
                // arrive.
                for (int i = 0; i < SessionManager.get().getChildren().size(); i++) {
                    Child current = (Child) SessionManager.get().getChildren().get(i);

                    addEvents(current, false);
                }
            } else {
                // Non-parent users get a single calendar with no child alias in its name.
                addEvents();
            }
        }
    }

    /**
     * Add student's events in user's calendar.
     */
    private void addEvents() {
        // Unlike the child path, the calendar is replaced before the request: matching old
        // calendars are deleted and a new one is created, so mUri is already set. If the request
        // then fails, the new calendar stays empty.
        prepareCalendar(null, true);

        CalendarClient.getAllCalendar(mContext, new TextHandler() {
            @Override
            public void onTextResponse(int statusCode, Header[] headers, byte[] response) {
                BusManager.get().post(new SetUIEnabledEvent(true));
                // The response bytes are decoded with the platform charset and escaped characters
                // are replaced, then the text is parsed into lists of events keyed by int.
                final CalendarResponse calendarResponse = new CalendarResponse(StringUtils.replaceEscapedCharacters(new String(response)), true);
                // Built after prepareCalendar has run, so the task captures the calendar just
                // created.
                new CalendarTask().execute(calendarResponse.getEvents());
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                // Only the error is shown here; no CalendarSyncedEvent is posted on this path.
                ApiClient.showError(mContext, statusCode);
            }
        });
    }

    /**
     * Add parent's children events in user's calendar.
     */
    private void addEvents(final Child child, final boolean calendarsToDelete) {
        // calendarsToDelete is passed on to prepareCalendar; downloadEvents always passes false
        // because it has already deleted the old calendars.
        CalendarClient.getAllCalendar(mContext, child, new TextHandler() {
            @Override
            public void onTextResponse(int statusCode, Header[] headers, byte[] response) {
                BusManager.get().post(new SetUIEnabledEvent(true));
                final CalendarResponse calendarResponse = new CalendarResponse(
                        StringUtils.replaceEscapedCharacters(new String(response)), true);
                // createCalendar overwrites mUri; the task keeps the calendar created here.
                prepareCalendar(child, calendarsToDelete);
                new CalendarTask().execute(calendarResponse.getEvents());
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                ApiClient.showError(mContext, statusCode);
            }
        });
    }

    /**
     * Prepares calendars. Deletes existing calendars and creates a jalnorel calendar.
     *
     * @param child           child the events will belong to (for parents)
     *                        or null for students.
     * @param deleteExisting  true if must delete existing calendars.
     */
    public void prepareCalendar(final Child child, boolean deleteExisting) {
        // Without permissions neither deletion nor creation happens, and mUri keeps its previous
        // value.
        if (!checkPermissions()) {
            return;
        }
        if (deleteExisting) {
            // Deletes calendars whose name starts with the base name from getCalendarName(null).
            // With app name A and alias U that base is "A Calendar - U", so a child calendar "A
            // Calendar - U - C" is deleted too.
            deleteCalendar(checkCalendar(false));
        }

        createCalendar(child);
    }

    /**
     * Deletes Jalnorel calendar.
     */
    public void deleteCalendar() {
        if (!checkPermissions()) {
            return;
        }
        deleteCalendar(checkCalendar(false));
    }

    /**
     * Deletes all Jalnorel calendars.
     */
    public void deleteAllCalendars() {
        if (!checkPermissions()) {
            return;
        }
        // Matches on account name instead, ignoring case, so it removes the app's calendars
        // whatever user or child they were created for.
        deleteCalendar(checkCalendar(true));
    }

    /**
     * Deletes calendars.
     *
     * @param calendarIndexes calendar indexes.
     */
    private void deleteCalendar(List<Long> calendarIndexes) {
        // An empty list deletes nothing. Each ID is removed through its own Calendars URI, and the
        // provider's row count is only logged.
        Iterator<Long> calendarsIterator = calendarIndexes.iterator();
        while (calendarsIterator.hasNext()) {
            long id = calendarsIterator.next();
            Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, id);
            int rows = mContext.getContentResolver().delete(deleteUri, null, null);
            Log.d("CalendarManager", "Deleted rows "+rows);
        }
    }

    /**
     * Creates Jalnorel calendar.
     *
     * @param child child calendar belongs to or null for students.
     */
    private void createCalendar(final Child child) {
        ContentValues values = new ContentValues();

        // The calendar belongs to a local account named after the app; deleteAllCalendars finds it
        // again by this account name.
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, mAppName);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        // Name and display name are identical; checkCalendar(false) matches on NAME by prefix.
        values.put(CalendarContract.Calendars.NAME, getCalendarName(child));
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, getCalendarName(child));

        int color = ContextCompat.getColor(mContext, R.color.pink_light);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, color);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);

        // Rows in Calendars can only be inserted as a sync adapter, so the URI carries
        // CALLER_IS_SYNCADAPTER along with the same account name and type as the values.
        Uri.Builder builder = CalendarContract.Calendars.CONTENT_URI.buildUpon();

        builder.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, mAppName);
        builder.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        builder.appendQueryParameter(android.provider.CalendarContract.CALLER_IS_SYNCADAPTER, "true");

        // The returned URI's last segment is the calendar ID that addEvent parses. If the provider
        // returns null, addEvent skips every event for this calendar.
        mUri = mContext.getContentResolver().insert(builder.build(), values);
    }

    /**
     * Calendar name display.
     *
     * @param child child to display or null (for students).
     * @return calendar name.
     */
    private String getCalendarName(final Child child) {
        String calendarName = "";

        // With app name A, current alias U and child alias C the result is "A Calendar - U - C". A
        // user that is not valid drops the " - U" part, and a null child drops " - C".
        if (UserManager.get(mContext).getCurrentUser().isValid()) {
            calendarName = mAppName + " Calendar - " + UserManager.get(mContext).getCurrentUser().getAlias();
        } else {
            calendarName = mAppName + " Calendar";
        }

        if (child != null) {
            calendarName += " - " + child.getAlias();
        }
        return calendarName;
    }

    /**
     * Activates/Deactivates automatic agenda scheduler.
     *
     * @param schedule true if active.
     */
    public void setShouldSchedule(final boolean schedule) {
        // apply writes in the background but updates the in-memory value at once, so an immediate
        // shouldSchedule already sees the new value.
        PreferenceManager.getDefaultSharedPreferences(mContext)
                .edit()
                .putBoolean(SHARED_SHOULD_SCHEDULE, schedule)
                .apply();
    }

    /**
     * Must active scheduler.
     *
     * @return true if tells in application preferences
     * that automatic agenda scheduler is enable.
     */
    public boolean shouldSchedule() {
        // Defaults to false, so sync does nothing until setShouldSchedule(true) has been called.
        return PreferenceManager.getDefaultSharedPreferences(mContext)
                .getBoolean(SHARED_SHOULD_SCHEDULE, false);
    }

    /**
     * Adds event to calendar.
     *
     * @param event event to add to calendar.
     */
    private void addEvent(final Event event, final Uri calendarUri) {
        if (!checkPermissions() || calendarUri == null) {
            return;
        }

        // Despite its name, this is the calendar row ID parsed from calendarUri, and it is written
        // to CALENDAR_ID.
        Long eventId = Long.valueOf(calendarUri.getLastPathSegment());

        // Skips the event if the ID is -1 or the calendar no longer exists, for example because it
        // was deleted after the task captured its URI.
        if (eventId == -1L || !isCalendarIdValid(mContext, eventId)) {
            return;
        }

        String eventDate = null;
        String eventFinalHour = null;
        String eventDescription = null;
        String eventLocation = null;

        // Each type fills a different subset of fields. "festiu" gives a date and final hour,
        // "avaluacio" a date and description with no final hour, and "propi" all four. Any other
        // type leaves the date null, and the event is dropped below.
        switch (event.getType()) {
            case "festiu":
                eventDate = ((HolidayEvent) event).getInitialDate();
                eventFinalHour = ((HolidayEvent) event).getFinalHour();
                break;
            case "avaluacio":
                eventDescription = ((EvaluationEvent) event).getText();
                eventDate = ((EvaluationEvent) event).getInitialDate();
                break;
            case "propi":
                final CustomEvent customEvent = (CustomEvent) event;
                eventDescription = ((CustomEvent) event).getText();
                eventLocation = ((CustomEvent) event).getLocation();
                eventDate = ((CustomEvent) event).getInitialDate();
                eventFinalHour = ((CustomEvent) event).getFinalHour();
                // The getInventari and getAula values, when not null, are each appended to the
                // description on a new line.
                if (customEvent.getInventari() != null) {
                    eventDescription += "\n" + customEvent.getInventari();
                }
                if (customEvent.getAula() != null) {
                    eventDescription += "\n" + customEvent.getAula();
                }
        }

        if (eventDate == null) {
            return;
        }

        Date date = new Date();
        // Dates must be in day/month/year form and are parsed in the device's default time zone; a
        // ParseException is only printed.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

        try {
            date = formatter.parse(eventDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            Calendar beginTime = new GregorianCalendar();
            beginTime.setTime(date);
            // DTSTART is the parsed date, or its start hour once that is set below.
            long beginTimestamp = beginTime.getTimeInMillis();

            // Hours are applied only when the initial hour contains a colon. Otherwise start and
            // end are both midnight of the parsed day, giving a zero-length event.
            boolean contains = event.getInitialHour().contains(":");

            if (contains) {
                String[] initialHour = event.getInitialHour().split(":");

                try {
                    beginTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(initialHour[0]));
                    beginTime.set(Calendar.MINUTE, Integer.parseInt(initialHour[1]));
                    // beginTimestamp is read here, before the same Calendar object is moved on to
                    // the final hour below.
                    beginTimestamp = beginTime.getTimeInMillis();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Example: initial "09:30" and final "11:00" give a start of 09:30 and an end of
                // 11:00 on the same day. A null final hour, as for every "avaluacio" event, leaves
                // the end equal to the start. A final hour of "11" sets the hour, but the missing
                // minutes throw, so the end is 11:30.
                if (eventFinalHour != null) {
                    String[] finalHour = eventFinalHour.split(":");

                    try {
                        beginTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(finalHour[0]));
                        beginTime.set(Calendar.MINUTE, Integer.parseInt(finalHour[1]));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // The end is whatever the shared Calendar holds now: the final hour if it was set,
            // otherwise the start.
            long endTimestamp = beginTime.getTimeInMillis();
            ContentValues values = new ContentValues();

            values.put(CalendarContract.Events.DTSTART, beginTimestamp);
            values.put(CalendarContract.Events.DTEND, endTimestamp);
            values.put(CalendarContract.Events.TITLE, event.getName());
            values.put(CalendarContract.Events.CALENDAR_ID, eventId);
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            values.put(CalendarContract.Events.HAS_ATTENDEE_DATA, false);

            if (eventLocation != null) {
                values.put(CalendarContract.Events.EVENT_LOCATION, eventLocation);
            }
            if (eventDescription != null) {
                values.put(CalendarContract.Events.DESCRIPTION, eventDescription);
            }

            values.put(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_PRIVATE);

            // Provider errors are printed and swallowed, so one failing insert does not stop the
            // remaining events of the batch.
            try {
                mContext.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
            } catch (IllegalArgumentException | SecurityException | SQLiteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks if the calendar ID is not deleted.
     *
     * @return {@code true} if is valid.
     */
    private boolean isCalendarIdValid(Context context, long calendarId) {
        // Define the projection and selection criteria
        String[] projection = new String[]{CalendarContract.Calendars._ID};
        String selection = CalendarContract.Calendars._ID + " = ?";
        String[] selectionArgs = new String[]{String.valueOf(calendarId)};

        // Query the calendars table
        Cursor cursor = context.getContentResolver().query(
                CalendarContract.Calendars.CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null);

        // A null cursor counts as invalid; otherwise the calendar exists exactly when the query
        // returns a row.
        if (cursor != null) {
            boolean moveToFirst = cursor.moveToFirst();
            cursor.close();
            return moveToFirst;
        }

        return false;
    }

    /**
     * Checks if calendar already exists.
     *
     * @param checkAccountName check account name only. Same account name for application instalation.
     *                         True to check for ALL calendars in calendar index.
     *                         False to check for application's calendar only.
     * @return list of calendar indexes if exists.
     */
    private List<Long> checkCalendar(boolean checkAccountName) {
        final List<Long> calendarIndex = new ArrayList<>();

        final String[] projection = new String[]{
                CalendarContract.Calendars._ID,
                CalendarContract.Calendars.NAME,
                CalendarContract.Calendars.ACCOUNT_NAME,
                CalendarContract.Calendars.ACCOUNT_TYPE,
        };

        // A SecurityException is printed, and the method returns the IDs collected so far, which
        // is none if the query itself throws.
        try {
            final Cursor cursor = mContext.getContentResolver()
                    .query(CalendarContract.Calendars.CONTENT_URI, projection,
                            null, null, CalendarContract.Calendars._ID + " ASC");
            if (cursor.moveToFirst()) {
                do {
                    final long id = cursor.getLong(0);
                    final String name = cursor.getString(1);
                    final String accountName = cursor.getString(2);
                    // true matches an account name equal to mAppName, ignoring case. false matches
                    // a NAME starting with the current user's base name, so names extended with a
                    // child alias match as well.
                    if (checkAccountName) {
                        if (accountName != null && accountName.equalsIgnoreCase(mAppName)) {
                            calendarIndex.add(id);
                        }
                    } else {
                        // When the current user is not valid the base is only "A Calendar", so
                        // every calendar whose name starts that way matches.
                        if (name != null && name.startsWith(getCalendarName(null))) {
                            calendarIndex.add(id);
                        }
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        return calendarIndex;
    }

    /**
     * Server response digest into calendar's events.
     *
     * @param events server response.
     */
    public void digestResponse(Map<Integer, List<Event>> events) {
        // Uses mUri as it is at call time, which is the calendar created last.
        digestResponse(events, mUri);
    }

    private void digestResponse(Map<Integer, List<Event>> events, Uri calendarUri) {
        if (!checkPermissions()) {
            return;
        }
        // Map keys are ignored; every list among the values is inserted, in the map's iteration
        // order.
        Collection<List<Event>> collection;
        collection = events.values();

        List<Event> eventsList;
        for (Iterator<List<Event>> it = collection.iterator(); it.hasNext(); ) {
            eventsList = it.next();

            for (Event event : eventsList) {
                addEvent(event, calendarUri);
            }
        }

        // Posted once per call after all inserts, so a parent whose downloads succeed for N
        // children gets N CalendarSyncedEvent posts. The early return for missing permissions
        // posts nothing.
        BusManager.get().post(new CalendarSyncedEvent());
    }

    /**
     * Asynchronous task to process Calendar events.
     */
    class CalendarTask extends AsyncTask<Map<Integer, List<Event>>, Void, Void> {

        // The calendar created for these events: the next child's calendar replaces mUri while
        // this task may still be inserting.
        private final Uri mCalendarUri = mUri;

        @Override
        protected Void doInBackground(Map<Integer, List<Event>>... events) {
            // Only the first map passed to execute is processed. It runs on the background thread,
            // so the inserts and the final post happen off the main thread.
            digestResponse(events[0], mCalendarUri);
            return null;
        }
    }
}
