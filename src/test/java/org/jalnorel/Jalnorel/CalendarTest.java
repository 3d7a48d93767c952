/*
 * Drives the calendar section end to end under Robolectric against the stub server: it logs in
 * through AppRun, opens the section from the home grid, taps days on the month pages and reads the
 * marks, day rows and detail screens as a user would see them. Some tests add events to the
 * server's calendar store before opening, so the app loads them. Others create, edit and delete
 * events through the app's forms. The sync tests register a calendar provider, answer the
 * permission request and query CalendarContract and the alarm manager. Each step lets the app run
 * for a while, so the server's answers and the screens' updates arrive before anything is read.
 */
package org.jalnorel.Jalnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.jalnorel.Jalnorel.activities.EventDetailsActivity;
import org.jalnorel.Jalnorel.activities.calendar.CalendarActivity;
import org.jalnorel.Jalnorel.activities.calendar.CalendarAddEventActivity;
import org.jalnorel.Jalnorel.activities.calendar.CalendarOtherRecipientsActivity;
import org.jalnorel.Jalnorel.calendar.schedule.UpdateService;
import org.jalnorel.Jalnorel.model.Section;
import org.jalnorel.stub.CalendarApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest extends AppTest {
	/**
	 * The server's date format, also shown in the form's date field.
	 */
	private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyy/MM/dd");

	/**
	 * Fixed when the test instance is made, so every expected month and day follows the device's
	 * current month.
	 */
	private final LocalDate today = LocalDate.now();
	/** The month's first Monday and Tuesday: the seeded staff meeting is on Mondays only. */
	private final LocalDate monday = today.withDayOfMonth(1).with(java.time.temporal.TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY));
	/**
	 * Counts from the month's first day, not from monday, so it can come before monday. In a month
	 * starting on a Tuesday, the Tuesday is day 1 and the Monday is day 7.
	 */
	private final LocalDate tuesday = monday.withDayOfMonth(1).with(java.time.temporal.TemporalAdjusters.nextOrSame(DayOfWeek.TUESDAY));

	/**
	 * Covers the month page's marks, a swipe to the next month and the today button bringing back
	 * the current month with today selected.
	 */
	@Test
	public void monthMarksTheDaysWithEventsSwipesAndComesBackToToday() {
		Activity calendar = openCalendar("teacher");
		assertEquals(title(YearMonth.from(today)), text(calendar, R.id.calendar_date_display));
		// The seeded meeting marks every Monday except a selected one, which the mondays helper
		// leaves out.
		assertEquals(mondays(calendar, YearMonth.from(today)), marked(calendar, YearMonth.from(today)));
		assertFalse(marked(calendar, YearMonth.from(today)).contains(tuesday.getDayOfMonth()));

		ViewPager pager = calendar.findViewById(R.id.calendarViewpager);
		pager.setCurrentItem(pager.getCurrentItem() + 1);
		YearMonth next = YearMonth.from(today).plusMonths(1);
		// The new page's marks appear only once the app has run after the swipe, so the test waits
		// for them before comparing.
		calendar = AppRun.runUntil(calendar, a -> !marked(a, next).isEmpty(), 5000);
		assertEquals(mondays(calendar, next), marked(calendar, next));
		assertEquals(title(next), text(calendar, R.id.calendar_date_display));

		calendar.findViewById(R.id.today_button).performClick();
		// Both the title and a selected cell are awaited, since the pager moves back before the
		// day is selected.
		calendar = AppRun.runUntil(calendar, a -> text(a, R.id.calendar_date_display).equals(title(YearMonth.from(today)))
				&& selected(a) != null, 5000);
		assertEquals(title(YearMonth.from(today)), text(calendar, R.id.calendar_date_display));
		assertEquals(today.getDayOfMonth(), (int) selected(calendar));
	}

	@Test
	public void aDayListsItsEventsOrSaysThereAreNone() {
		Activity calendar = openCalendar("teacher");
		pick(calendar, monday);
		assertEquals(List.of("E Staff meeting 17:00"), rows(calendar));

		pick(calendar, tuesday);
		// With no events the list is hidden and the empty message is shown instead.
		assertTrue(calendar.findViewById(R.id.no_events).isShown());
		assertFalse(calendar.findViewById(R.id.calendarListView).isShown());
	}

	@Test
	public void detailsShowWhatEachTypeOfEventHas() {
		// Events added to the store here are served when the calendar opens next; classId 0 leaves
		// the holiday tied to no class.
		CalendarApi.CalendarData data = server.store().section("calendar", CalendarApi.CalendarData.class);
		data.events.add(event(10, "festiu", "Local holiday", tuesday, 0));
		// A two-day holiday, so its details must show both its start and end dates in dd/MM/yyyy.
		data.events.get(data.events.size() - 1).endDate = tuesday.plusDays(1).format(YMD);
		data.events.add(event(11, "avaluacio", "English test", tuesday, 2));
		Activity calendar = openCalendar("teacher");

		pick(calendar, monday);
		String meeting = AppRun.screen(open(calendar, 0));
		for (String shown : new String[] {"Staff meeting", "(17:00-18:00)", "Library", "Main building", "Projector",
				"Planning of the week.", "Joan Roca"}) {
			assertTrue(shown + " in " + meeting, meeting.contains(shown));
		}
		pick(calendar, tuesday);
		// The rows keep the order in which the events were added to the store, each with the badge
		// letter of its type.
		assertEquals(List.of("H Local holiday", "A English test"), rows(calendar));
		String holiday = AppRun.screen(open(calendar, 0));
		assertTrue(holiday, holiday.contains(dmy(tuesday)) && holiday.contains(dmy(tuesday.plusDays(1))));
		String test = AppRun.screen(open(calendar, 1));
		// An assessment's details show the text that the event helper gives it and none of the
		// meeting's room details.
		assertTrue(test, test.contains("English test") && test.contains("Units 4 and 5.") && !test.contains("Library"));
	}

	@Test
	public void aTeacherAddsAnEventWithAFreeRoomAndRecipients() {
		Activity calendar = openCalendar("teacher");
		pick(calendar, monday);
		Activity form = AppRun.runUntil(click(calendar, R.id.calendar_add_event), a -> a instanceof CalendarAddEventActivity, 5000);
		((TextView) form.findViewById(R.id.calendar_event_title)).setText("Science fair");
		((TextView) form.findViewById(R.id.calendar_event_description)).setText("Projects of 3B.");
		// The form starts on the day that was picked in the month, in the server's format.
		assertEquals(monday.format(YMD), text(form, R.id.calendar_event_date));
		((Spinner) form.findViewById(R.id.calendar_event_type_spinner)).setSelection(2);
		// The start time field appears only once the chosen type has been applied, so the test
		// waits for it before tapping.
		AppRun.runUntil(form, a -> a.findViewById(R.id.calendar_event_time_start).isShown(), 2000);
		form.findViewById(R.id.calendar_event_time_start).performClick();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(17, 30);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling delivers the picker's answer to the form before the duration is typed.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		((TextView) form.findViewById(R.id.calendar_event_duration)).setText("01:00");
		((TextView) form.findViewById(R.id.calendar_event_localization)).setText("Main building");

		// The library is taken by the staff meeting then; the gym needs the school's approval.
		Spinner rooms = form.findViewById(R.id.calendar_event_room_spinner);
		// A touch on the spinner, after which the test waits until the adapter holds more than its
		// single placeholder row.
		rooms.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		AppRun.runUntil(form, a -> rooms.getAdapter().getCount() > 1, 5000);
		assertEquals(List.of("Room", "Music room"), names(rooms));
		rooms.setSelection(1);
		// The projector is taken too; the laptop trolley is offered once approval is asked for.
		click(form, R.id.calendar_event_inventory_approval_yes);
		Spinner inventory = form.findViewById(R.id.calendar_event_inventory_spinner);
		inventory.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		AppRun.runUntil(form, a -> inventory.getAdapter().getCount() > 1, 5000);
		assertEquals(List.of("Inventory", "Laptop trolley"), names(inventory));
		inventory.setSelection(1);

		form.findViewById(R.id.calendar_event_other_recipients_container).performClick();
		// The recipients screen runs as its own activity; AppRun follows it when the form starts
		// it.
		Activity picker = AppRun.runUntil(form, a -> a instanceof CalendarOtherRecipientsActivity, 5000);
		click(picker, R.id.calendar_event_teaching_staff_checkbox);
		click(picker, R.id.calendar_event_students);
		AppRun.runUntil(picker, a -> a.findViewById(R.id.calendar_event_recipients_list) != null, 2000);
		androidx.recyclerview.widget.RecyclerView students = picker.findViewById(R.id.calendar_event_recipients_list);
		// The students' rows are laid out only after the list appears, so the test waits for at
		// least one child before tapping the first.
		AppRun.runUntil(picker, a -> students.getChildCount() > 0, 2000);
		students.getChildAt(0).findViewById(R.id.calendar_event_recipient_container).performClick();
		click(picker, R.id.calendar_event_recipients_ok);
		AppRun.runUntil(picker, a -> a.findViewById(R.id.calendar_event_accept_recipients_button) != null, 2000);
		click(picker, R.id.calendar_event_accept_recipients_button);
		// AppRun does not deliver activity results, so the picker's result code and intent are
		// handed to the form here, as Android would when the picker finishes.
		shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

		// Saving finishes the form, and the calendar is resumed and refreshed; picking Monday
		// again then reloads that day's rows.
		save(form, calendar);
		pick(calendar, monday);
		assertEquals(List.of("E Staff meeting 17:00", "E Science fair 17:30"), rows(calendar));
		String fair = AppRun.screen(open(calendar, 1));
		// The recipients listed include the students and staff chosen in the picker, together with
		// the room and the inventory item.
		for (String shown : new String[] {"(17:30-18:30)", "Music room", "Main building", "Laptop trolley", "Marta Vidal", "Joan Roca", "Anna Puig"}) {
			assertTrue(shown + " in " + fair, fair.contains(shown));
		}
	}

	@Test
	public void aWeeklyEventShowsOnItsDaysUntilItsEnd() {
		// The day after the first Tuesday.
		LocalDate wednesday = tuesday.plusDays(1);
		Activity calendar = openCalendar("teacher");
		pick(calendar, wednesday);
		Activity form = AppRun.runUntil(click(calendar, R.id.calendar_add_event), a -> a instanceof CalendarAddEventActivity, 5000);
		((TextView) form.findViewById(R.id.calendar_event_title)).setText("Choir");
		((Spinner) form.findViewById(R.id.calendar_event_type_spinner)).setSelection(1);
		((Spinner) form.findViewById(R.id.calendar_repeat_type_spinner)).setSelection(2);
		AppRun.runUntil(form, a -> a.findViewById(R.id.calendar_event_days_repeating).isShown(), 2000);
		click(form, R.id.calendar_event_wednesday_container);
		click(form, R.id.calendar_event_friday_container);
		((TextView) form.findViewById(R.id.calendar_event_frequency)).setText("1");
		click(form, R.id.calendar_event_date_final_container);
		click(form, R.id.calendar_event_date_final);
		DatePickerDialog end = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Nine days after the Wednesday is the next week's Friday, so the repeat covers two
		// Wednesdays and two Fridays.
		LocalDate last = wednesday.plusDays(9);
		end.updateDate(last.getYear(), last.getMonthValue() - 1, last.getDayOfMonth());
		end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		save(form, calendar);

		// The checked days are the Wednesday (+0), the Friday (+2), the next Wednesday (+7) and
		// the last Friday (+9). The Wednesday at +14 lies past the end and must show no events.
		for (LocalDate day : new LocalDate[] {wednesday, wednesday.plusDays(2), wednesday.plusDays(7), last}) {
			pick(calendar, day);
			assertEquals(day.toString(), List.of("E Choir"), rows(calendar));
		}
		pick(calendar, wednesday.plusDays(14));
		assertTrue(calendar.findViewById(R.id.no_events).isShown());
	}

	@Test
	public void savingWithATitleMissingMarksItAndSendsNothing() {
		Activity calendar = openCalendar("teacher");
		Activity form = AppRun.runUntil(click(calendar, R.id.calendar_add_event), a -> a instanceof CalendarAddEventActivity, 5000);
		// The count taken before saving shows that the rejected form added nothing to the store.
		int events = server.store().section("calendar", CalendarApi.CalendarData.class).events.size();
		form.findViewById(R.id.calendar_event_save).performClick();
		// A predicate that never holds simply lets the app run for the given time.
		AppRun.runUntil(form, a -> false, 300);
		assertFalse(form.isFinishing());
		// The title field gets the red border drawable as its error mark.
		assertEquals(R.drawable.border_red, shadowOf(form.findViewById(R.id.calendar_event_title).getBackground()).getCreatedFromResId());
		assertEquals(events, server.store().section("calendar", CalendarApi.CalendarData.class).events.size());
	}

	@Test
	public void editingChangesAllTheDatesOrOne() {
		Activity calendar = openCalendar("teacher");
		pick(calendar, monday);
		// With the box left unticked the edit applies to every date, so the next Monday shows the
		// new title too.
		Activity form = edit(open(calendar, 0), false);
		assertEquals("17:00", text(form, R.id.calendar_event_time_start));
		assertEquals("01:00", text(form, R.id.calendar_event_duration));
		((TextView) form.findViewById(R.id.calendar_event_title)).setText("Team meeting");
		save(form, calendar);
		LocalDate second = monday.plusWeeks(1);
		pick(calendar, second);
		assertEquals(List.of("E Team meeting 17:00"), rows(calendar));

		// The second Monday is still picked, so this opens its row; ticking the box limits the
		// edit to that date.
		form = edit(open(calendar, 0), true);
		assertEquals(second.format(YMD), text(form, R.id.calendar_event_date));
		((TextView) form.findViewById(R.id.calendar_event_title)).setText("Moved meeting");
		save(form, calendar);
		pick(calendar, second);
		assertEquals(List.of("E Moved meeting 17:00"), rows(calendar));
		pick(calendar, monday);
		// The first Monday keeps the title from the edit for all dates.
		assertEquals(List.of("E Team meeting 17:00"), rows(calendar));
	}

	@Test
	public void deletingAnEventTakesAllItsDates() {
		Activity calendar = openCalendar("teacher");
		pick(calendar, monday);
		Activity details = open(calendar, 0);
		details.findViewById(R.id.calendar_event_delete).performClick();
		AppRun.runUntil(details, Activity::isFinishing, 5000);
		assertEquals("Event deleted", ShadowToast.getTextOfLatestToast());
		// The details screen has finished; the calendar is resumed as Android resumes the activity
		// underneath.
		AppRun.resume(calendar);
		// Once the event is gone, no day of the month keeps a mark.
		calendar = AppRun.runUntil(calendar, a -> marked(a, YearMonth.from(today)).isEmpty(), 5000);
		assertEquals(List.of(), marked(calendar, YearMonth.from(today)));
	}

	@Test
	public void deletingOneDateOfARepeatingEventKeepsTheOthers() {
		Activity calendar = openCalendar("teacher");
		pick(calendar, monday);
		Activity details = open(calendar, 0);
		// The box limits the deletion to the picked date.
		click(details, R.id.calendar_event_delete_checkbox);
		click(details, R.id.calendar_event_delete);
		AppRun.runUntil(details, Activity::isFinishing, 5000);
		assertEquals("Date deleted", ShadowToast.getTextOfLatestToast());
		AppRun.resume(calendar);
		AppRun.runUntil(calendar, a -> false, 500);
		pick(calendar, monday);
		// The picked Monday now has no events, while the next one still lists the meeting.
		assertTrue(calendar.findViewById(R.id.no_events).isShown());
		pick(calendar, monday.plusWeeks(1));
		assertEquals(List.of("E Staff meeting 17:00"), rows(calendar));
	}

	@Test
	public void syncPutsEachChildsEventsInTheDeviceCalendarAndTurningItOffDeletesThem() {
		// DeviceCalendarProvider is registered under the calendar contract's authority, so the
		// queries of both the app and the test on CalendarContract reach it.
		Robolectric.setupContentProvider(DeviceCalendarProvider.class, CalendarContract.AUTHORITY);
		CalendarApi.CalendarData data = server.store().section("calendar", CalendarApi.CalendarData.class);
		// Class ids 1 and 2 tie each assessment to a different child of the parent account.
		data.events.add(event(10, "avaluacio", "Anna's test", today, 1));
		data.events.add(event(11, "avaluacio", "Pau's test", today, 2));
		Activity calendar = AppRun.openDrawer(openCalendar("parent"));

		switchSync(calendar, true);
		// The test expects the permission request to use request code 42.
		assertEquals(42, shadowOf(calendar).getLastRequestedPermission().requestCode);
		answerPermission(calendar, PackageManager.PERMISSION_GRANTED);
		// Each child's events go to a calendar whose name holds the child's name, and neither
		// calendar gets the other child's event.
		await(calendar, a -> titles(a, "Anna").contains("Anna's test") && titles(a, "Pau").contains("Pau's test"));
		assertFalse(titles(calendar, "Anna").contains("Pau's test"));
		assertFalse(titles(calendar, "Pau").contains("Anna's test"));
		// Turning sync on also schedules the repeating update alarm.
		assertNotNull(alarm(calendar));

		switchSync(calendar, false);
		// Turning sync off asks first, in the dialog with this tag; only its positive button
		// removes the calendars and cancels the alarm.
		androidx.fragment.app.DialogFragment ask = (androidx.fragment.app.DialogFragment)
				((CalendarActivity) calendar).getSupportFragmentManager().findFragmentByTag("DeleteCalendar");
		((android.app.AlertDialog) ask.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.runUntil(calendar, a -> false, 200);
		assertEquals(List.of(), calendars(calendar));
		assertTrue(shadowOf(alarm(calendar).operation).isCanceled());
	}

	@Test
	public void syncNowAndTheDailyUpdateBringNewEventsToTheDeviceCalendar() {
		Robolectric.setupContentProvider(DeviceCalendarProvider.class, CalendarContract.AUTHORITY);
		// The permissions are granted ahead of time, so turning sync on here raises no request.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
		Activity calendar = AppRun.openDrawer(openCalendar("teacher"));
		// Sync now while sync is off asks to turn it on; OK turns it on as the switch does.
		ListView drawer = calendar.findViewById(R.id.main_drawer_menu_list);
		// A row's click goes through the list, so both the row view and its position are passed.
		drawer.performItemClick(drawerRow(calendar, R.string.calendar_sync_now), position(calendar, R.string.calendar_sync_now), 0);
		AppRun.runUntil(calendar, a -> false, 200);
		// With sync off, sync now asks to enable it in the dialog with this tag.
		androidx.fragment.app.DialogFragment ask = (androidx.fragment.app.DialogFragment)
				((CalendarActivity) calendar).getSupportFragmentManager().findFragmentByTag("DIALOG_ENABLE_SYNC");
		((android.app.AlertDialog) ask.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(calendar, a -> titles(a, "").contains("Staff meeting"));
		assertTrue(((CompoundButton) drawerRow(calendar, R.string.calendar_sync_enable).findViewById(R.id.sync_switch)).isChecked());
		Cursor meeting = calendar.getContentResolver().query(CalendarContract.Events.CONTENT_URI, null,
				CalendarContract.Events.TITLE + " = ?", new String[] {"Staff meeting"}, null);
		meeting.moveToFirst();
		Calendar start = Calendar.getInstance();
		start.setTimeInMillis(meeting.getLong(meeting.getColumnIndex(CalendarContract.Events.DTSTART)));
		// DTSTART is read back in the default time zone and must keep the meeting's 17:00 start.
		assertEquals(17, start.get(Calendar.HOUR_OF_DAY));

		// An event added after the first sync shows up on the device only through a second sync
		// now.
		CalendarApi.CalendarData data = server.store().section("calendar", CalendarApi.CalendarData.class);
		data.events.add(event(10, "festiu", "Local holiday", today, 0));
		drawer.performItemClick(drawerRow(calendar, R.string.calendar_sync_now), position(calendar, R.string.calendar_sync_now), 0);
		await(calendar, a -> titles(a, "").contains("Local holiday"));

		// The daily run: the alarm's service, with the current month.
		data.events.add(event(11, "festiu", "Snow day", today, 0));
		// The alarm must repeat daily, and its saved intent is what the system would deliver to
		// the update service.
		ShadowAlarmManager.ScheduledAlarm daily = alarm(calendar);
		assertEquals(AlarmManager.INTERVAL_DAY, daily.getIntervalMs());
		// Building the service with the alarm's own intent and starting it runs the daily update
		// as the alarm would.
		Robolectric.buildService(UpdateService.class, shadowOf(daily.operation).getSavedIntent()).create().startCommand(0, 1);
		await(calendar, a -> titles(a, "").contains("Snow day"));
	}

	@Test
	public void refusingTheCalendarPermissionLeavesSyncOff() {
		Robolectric.setupContentProvider(DeviceCalendarProvider.class, CalendarContract.AUTHORITY);
		Activity calendar = AppRun.openDrawer(openCalendar("teacher"));
		switchSync(calendar, true);
		// The shared helper passes a denial without granting anything, so the permission stays
		// refused.
		answerPermission(calendar, PackageManager.PERMISSION_DENIED);
		AppRun.runUntil(calendar, a -> false, 300);
		assertFalse(((CompoundButton) drawerRow(calendar, R.string.calendar_sync_enable).findViewById(R.id.sync_switch)).isChecked());
		// With sync left off, no update alarm is scheduled and no calendar is made.
		assertNull(alarm(calendar));
		assertEquals(List.of(), calendars(calendar));
	}

	// --- Driving the screens

	/** From the home screen into the Calendar section, once the month's events have come. */
	private static Activity openCalendar(String user) {
		// The stub server's users share their name with their password.
		Activity home = AppRun.logIn(user, user);
		GridView grid = home.findViewById(R.id.sections_gv);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// The section is found by its name resource, since its position in the grid can
			// change.
			if (((Section) grid.getAdapter().getItem(i)).getName() == R.string.calendar) {
				// The cell view comes fresh from the adapter, so the click works whether or not
				// the grid has laid out that cell.
				grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
			}
		}
		// A selected day shows that the month page has been built.
		return AppRun.runUntil(home, a -> a instanceof CalendarActivity && selected(a) != null, 5000);
	}

	/** Taps the view; a frame passes before the next tap, as between a user's taps. */
	private static Activity click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Idling runs the messages the tap posted, such as a view shown or hidden, before the
		// caller goes on.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return activity;
	}

	/** Lets the app run until the condition holds, which it must within 10 s. */
	private static void await(Activity activity, java.util.function.Predicate<Activity> condition) {
		// The assertion fails with the condition's own result if the app never reaches it within
		// the time.
		assertTrue(condition.test(AppRun.runUntil(activity, condition, 10000)));
	}

	/** Taps the day in the month shown. */
	private static void pick(Activity calendar, LocalDate day) {
		// Only the page of the day's own month is searched, so the day must be on a page the pager
		// has built.
		GridView grid = month(calendar, YearMonth.from(day));
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Cells from neighbouring months also appear on the page; the full date check ensures
			// only the day's own cell is tapped.
			if (sameDay((Calendar) grid.getAdapter().getItem(i), day)) {
				grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
			}
		}
		AppRun.runUntil(calendar, a -> false, 100);
	}

	/** Taps the day's row and gives the details screen. */
	private static Activity open(Activity calendar, int row) {
		ListView list = calendar.findViewById(R.id.calendarListView);
		// The row is built fresh from the adapter and its click opens the details.
		list.getAdapter().getView(row, null, list).performClick();
		return AppRun.runUntil(calendar, a -> a instanceof EventDetailsActivity, 5000);
	}

	/** From the details, edit for all dates or (the "all" box unticked) this one; the form filled. */
	private static Activity edit(Activity details, boolean oneDate) {
		// Ticking the box is what limits the edit to this date; left unticked, every date is
		// edited.
		if (oneDate) click(details, R.id.calendar_event_edit_checkbox);
		click(details, R.id.calendar_event_edit);
		// The form is only taken once its title has been filled from the event.
		return AppRun.runUntil(details, a -> a instanceof CalendarAddEventActivity
				&& text(a, R.id.calendar_event_title).length() > 0, 5000);
	}

	private static void save(Activity form, Activity calendar) {
		form.findViewById(R.id.calendar_event_save).performClick();
		// Saving finishes the form; the toast confirms the server accepted it.
		AppRun.runUntil(form, Activity::isFinishing, 5000);
		assertEquals("Event saved", ShadowToast.getTextOfLatestToast());
		// The calendar was paused behind the form and is resumed here, then given time to reload.
		AppRun.resume(calendar);
		AppRun.runUntil(calendar, a -> false, 500);
	}

	private static void switchSync(Activity calendar, boolean on) {
		CompoundButton toggle = drawerRow(calendar, R.string.calendar_sync_enable).findViewById(R.id.sync_switch);
		// A click only when the switch differs, so asking for the state it already has sends
		// nothing.
		if (toggle.isChecked() != on) toggle.performClick();
		AppRun.runUntil(calendar, a -> false, 200);
	}

	/** The user's answer to the permission request, as the system hands it back. */
	private static void answerPermission(Activity calendar, int answer) {
		String[] asked = shadowOf(calendar).getLastRequestedPermission().requestedPermissions;
		// The permissions are granted to the app before the answer is delivered, so any permission
		// check the activity makes next agrees with the answer.
		if (answer == PackageManager.PERMISSION_GRANTED) shadowOf(calendar.getApplication()).grantPermissions(asked);
		// The same answer fills both slots of the results array handed to the activity.
		calendar.onRequestPermissionsResult(shadowOf(calendar).getLastRequestedPermission().requestCode, asked,
				new int[] {answer, answer});
	}

	/**
	 * The list position of the drawer row with that title, or -1 when none matches.
	 */
	private static int position(Activity activity, int title) {
		ListView list = activity.findViewById(R.id.main_drawer_menu_list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Rows are built fresh from the adapter, so rows that are not laid out are matched
			// too.
			TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.title);
			if (name != null && name.getText().toString().equals(activity.getString(title))) return i;
		}
		return -1;
	}

	/** The drawer's row with the title, as the list shows it. */
	private static View drawerRow(Activity activity, int title) {
		ListView list = activity.findViewById(R.id.main_drawer_menu_list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			TextView name = row.findViewById(R.id.title);
			if (name != null && name.getText().toString().equals(activity.getString(title))) return row;
		}
		// A missing row fails the test here rather than with a null later.
		throw new AssertionError("No " + activity.getString(title) + " in the drawer");
	}

	// --- Reading the screens

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The month page that shows the month, or null. */
	private static GridView month(Activity calendar, YearMonth month) {
		ViewPager pager = calendar.findViewById(R.id.calendarViewpager);
		// The pager keeps only some pages as children, so null is returned when the month's page
		// is not among them.
		for (int i = 0; pager != null && i < pager.getChildCount(); i++) {
			GridView grid = pager.getChildAt(i).findViewById(R.id.calendar_grid);
			// The page's seventh cell is taken as its month.
			Calendar day = grid == null || grid.getAdapter() == null ? null : (Calendar) grid.getAdapter().getItem(6);
			if (day != null && YearMonth.of(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1).equals(month)) {
				return grid;
			}
		}
		return null;
	}

	/** The days of the month whose cell shows the mark. */
	private static List<Integer> days(Activity calendar, YearMonth month, int mark) {
		List<Integer> days = new ArrayList<>();
		GridView grid = month(calendar, month);
		for (int i = 0; grid != null && i < grid.getAdapter().getCount(); i++) {
			Calendar day = (Calendar) grid.getAdapter().getItem(i);
			// Each cell view comes fresh from the adapter, so the check does not depend on which
			// cells are laid out.
			ImageView cell = grid.getAdapter().getView(i, null, grid).findViewById(R.id.dayImageView);
			// Cells of neighbouring months are skipped, and a cell counts only when its drawable
			// was made from the given resource.
			if (day.get(Calendar.MONTH) + 1 == month.getMonthValue()
					&& shadowOf(cell.getDrawable()).getCreatedFromResId() == mark) {
				days.add(day.get(Calendar.DAY_OF_MONTH));
			}
		}
		return days;
	}

	private static List<Integer> marked(Activity calendar, YearMonth month) {
		return days(calendar, month, R.drawable.event_day_shape);
	}

	/** The Mondays of the month, but the selected day: its cell shows the selection instead. */
	private static List<Integer> mondays(Activity calendar, YearMonth month) {
		List<Integer> mondays = mondays(month);
		// A selected Monday shows the selection shape instead of the event mark, so it is dropped
		// from the expected list.
		mondays.removeAll(days(calendar, month, R.drawable.selected_day_shape));
		return mondays;
	}

	/** The selected day of the current month, or null. */
	private static Integer selected(Activity calendar) {
		// Only the current month's page is read, so a selection on another month's page gives
		// null.
		List<Integer> days = days(calendar, YearMonth.now(), R.drawable.selected_day_shape);
		return days.isEmpty() ? null : days.get(0);
	}

	/** The rows of the day's list: badge, name and hour as shown. */
	private static List<String> rows(Activity calendar) {
		List<String> rows = new ArrayList<>();
		ListView list = calendar.findViewById(R.id.calendarListView);
		// A hidden list, on a day without events, gives an empty list.
		for (int i = 0; list.isShown() && i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// For the staff meeting the badge, name and hour give "E Staff meeting 17:00"; with
			// the hour hidden the text ends at the name, and trim removes the edge space when the
			// badge is empty.
			String hour = row.findViewById(R.id.eventButton).getVisibility() == View.VISIBLE
					? " " + ((TextView) row.findViewById(R.id.eventButton)).getText() : "";
			rows.add((((TextView) row.findViewById(R.id.eventSingTextView)).getText() + " "
					+ ((TextView) row.findViewById(R.id.eventNameTextView)).getText() + hour).trim());
		}
		return rows;
	}

	private static List<String> names(Spinner spinner) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
			// Each item is read from the spinner's own row layout, so the placeholder row is
			// included.
			names.add(((TextView) spinner.getAdapter().getView(i, null, spinner).findViewById(R.id.sessionSpinerTextView)).getText().toString());
		}
		return names;
	}

	/** The device's calendars of the app: "id name". */
	private static List<String> calendars(Context context) {
		List<String> calendars = new ArrayList<>();
		// Each row is written as "id name", which titles splits back apart on the first space.
		try (Cursor c = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
				new String[] {CalendarContract.Calendars._ID, CalendarContract.Calendars.NAME}, null, null, null)) {
			while (c.moveToNext()) calendars.add(c.getLong(0) + " " + c.getString(1));
		}
		return calendars;
	}

	/** The titles of the device's events in the app's calendars whose name has the text. */
	private static List<String> titles(Context context, String calendarName) {
		List<String> titles = new ArrayList<>();
		for (String calendar : calendars(context)) {
			// An empty name is contained in every calendar's text, so "" gathers the events of all
			// the app's calendars.
			if (!calendar.contains(calendarName)) continue;
			try (Cursor c = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
					new String[] {CalendarContract.Events.TITLE}, CalendarContract.Events.CALENDAR_ID + " = ?",
					new String[] {calendar.split(" ")[0]}, null)) {
				while (c.moveToNext()) titles.add(c.getString(0));
			}
		}
		return titles;
	}

	private static ShadowAlarmManager.ScheduledAlarm alarm(Context context) {
		// Null when no alarm is scheduled, which the refusal test asserts.
		return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
	}

	// --- Dates and the school's events

	private static List<Integer> mondays(YearMonth month) {
		List<Integer> mondays = new ArrayList<>();
		// Walks each day of the month and keeps the Mondays' day numbers, in ascending order.
		for (int d = 1; d <= month.lengthOfMonth(); d++) {
			if (month.atDay(d).getDayOfWeek() == DayOfWeek.MONDAY) mondays.add(d);
		}
		return mondays;
	}

	private static String title(YearMonth month) {
		// The month's full English name followed by the year, as the calendar's title shows it.
		return month.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + month.getYear();
	}

	private static boolean sameDay(Calendar calendar, LocalDate day) {
		// Calendar months count from 0 and LocalDate months from 1, hence the +1.
		return calendar.get(Calendar.YEAR) == day.getYear() && calendar.get(Calendar.MONTH) + 1 == day.getMonthValue()
				&& calendar.get(Calendar.DAY_OF_MONTH) == day.getDayOfMonth();
	}

	private static String dmy(LocalDate day) {
		// The day as dd/MM/yyyy, the form the details screen uses for a holiday's dates.
		return day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
	}

	/** A school event: a holiday (festiu) or a class's assessment (avaluacio). */
	private static CalendarApi.Event event(int id, String type, String title, LocalDate day, int classId) {
		CalendarApi.Event event = new CalendarApi.Event();
		event.id = id;
		event.type = type;
		event.title = title;
		event.date = day.format(YMD);
		event.classId = classId;
		// Only assessments get a text; the details test looks for it on the assessment and not on
		// the holiday.
		if (type.equals("avaluacio")) event.text = "Units 4 and 5.";
		return event;
	}
}
