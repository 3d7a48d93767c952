/*
 * Drives the app through Robolectric as a logged-in teacher: it opens the sessions screen, picks
 * Monday in the day strip, then opens, fills and saves a session's register and checks both the
 * screen and the stub server's stored records. The static helpers all work on the main looper.
 * settle, row and click idle it or wait on it so that views and server answers exist before they
 * are read. save always restarts the sessions screen and settles it, so each test keeps the
 * activity that save returns. saved and data read the store of the same stub server that the app
 * writes to, so the asserts see what the app sent.
 */
package org.jalnorel.Jalnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;

import org.jalnorel.Jalnorel.activities.SessionsActivities.RegisterActivity;
import org.jalnorel.Jalnorel.activities.SessionsActivities.SessionContentsActivity;
import org.jalnorel.Jalnorel.model.Section;
import org.jalnorel.Jalnorel.permissions.PermissionActivity;
import org.jalnorel.stub.SessionsApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The teacher's sessions of a day and the register. */
@RunWith(RobolectricTestRunner.class)
public class SessionsTest extends AppTest {
	/** The coming Monday (the last one when the school year's day strip ends before it). */
	static LocalDate monday() {
		// nextOrSame keeps today when today is already a Monday. The position check then rejects a
		// Monday that falls past the strip's last day. For example, a Monday in early September
		// reached while today is still in August is counted from the previous September and gives
		// 365 or more, so the previous Monday is used instead.
		LocalDate next = LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY));
		// The fallback is not checked again, so it relies on the previous Monday lying inside the
		// strip.
		return position(next) < 365 ? next : LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
	}

	/** A day's place in the day strip, which starts on the 1st of September. */
	private static int position(LocalDate day) {
		// Both monday and the tests call this again and again, so the start date moves with the
		// clock rather than being fixed once.
		LocalDate today = LocalDate.now();
		// Months before September (1 to 8) belong to the school year that began the previous
		// calendar year, and September onward to the current one.
		LocalDate start = LocalDate.of(today.getMonthValue() < 9 ? today.getYear() - 1 : today.getYear(), 9, 1);
		// A day before the start gives a negative position, and the start itself gives 0.
		return (int) ChronoUnit.DAYS.between(start, day);
	}

	/**
	 * Lets the app run until its calls have ended: the busy bar has stayed gone for a while (each
	 * answer of a chain shows it again as the next call goes out).
	 */
	static Activity settle(Activity activity) {
		// This is a one-slot array so the lambda can update it. It starts at the current time, so
		// the first 300 ms count as busy even if the bar never shows.
		long[] busy = {System.currentTimeMillis()};
		return AppRun.runUntil(activity, a -> {
			View bar = a.findViewById(R.id.progress_bar);
			// Each check that finds the bar visible pushes the quiet period forward. For example,
			// a bar last seen at 1000 ms lets the wait end only after 1300 ms.
			if (bar != null && bar.isShown()) busy[0] = System.currentTimeMillis();
			// 300 ms with no bar counts as idle, and 8000 ms is the overall limit handed to
			// AppRun.runUntil.
			return System.currentTimeMillis() - busy[0] > 300;
		}, 8000);
	}

	/** Opens a section (Section.TYPE_...) from the home screen. */
	static Activity open(Activity home, int section) {
		// This assumes home is the screen that holds the section grid.
		GridView grid = home.findViewById(R.id.sections_gv);
		// The loop does not stop at the first match, so every grid item of that type is clicked.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (((Section) grid.getAdapter().getItem(i)).getType() == section) {
				// getView with a null convert view builds a fresh row, which is passed only as the
				// clicked view. Position and id are both the index.
				grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
			}
		}
		// The wait ends once the predicate is handed any activity other than home, which is taken
		// to be the opened section.
		return AppRun.runUntil(home, a -> a != home, 5000);
	}

	/** Logs in as the teacher, opens the sessions from the home screen and picks Monday in the day strip. */
	static Activity mondaySessions() {
		// The sessions screen is settled before the strip is touched, so the day strip and its
		// first calls have finished loading.
		Activity sessions = settle(open(AppRun.logIn("teacher", "teacher"), Section.TYPE_SESSIONS));
		RecyclerView strip = sessions.findViewById(R.id.session_main_day_list);
		// scrollToPosition only asks for a layout, so the holder for Monday does not exist yet on
		// the next line.
		strip.scrollToPosition(position(monday()));
		// This waits until the RecyclerView has laid Monday out. Without the wait,
		// findViewHolderForAdapterPosition returns null and the click below throws.
		AppRun.runUntil(sessions, a -> strip.findViewHolderForAdapterPosition(position(monday())) != null, 2000);
		// Clicking the day loads its sessions, and the settle after it waits for that chain of
		// calls to finish.
		strip.findViewHolderForAdapterPosition(position(monday())).itemView.performClick();
		return settle(sessions);
	}

	/** Taps the list's row that shows the text. */
	static void tapRow(AdapterView<?> list, String text) {
		// Each row is built fresh from the adapter rather than taken from the screen, so rows
		// scrolled out of view are found too.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (shows(row, text)) {
				// Only the first row that matches is tapped.
				list.performItemClick(row, i, i);
				return;
			}
		}
		// A missing row fails the test with its text, instead of tapping nothing.
		throw new AssertionError("No row " + text);
	}

	/** Taps a view and lets the app handle it (a bound click takes one tap a frame). */
	static void click(View view) {
		// A hidden or gone view fails here, rather than taking a click that no user could make.
		assertTrue(view.isShown());
		view.performClick();
		// Idling runs the tasks that the click posted to the main looper, so any handler, dialog
		// or call it started has begun before the caller goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Types into a field, as a user does once a tap has given it the focus. */
	static void type(View field, String text) {
		// If the field cannot take focus (hidden or not focusable), the test fails before any text
		// is set.
		assertTrue(field.requestFocus());
		((TextView) field).setText(text);
	}

	/** Whether one of the view's texts is the text. */
	static boolean shows(View view, String text) {
		// The texts are framed with newlines so only a whole line matches. For example, "Register"
		// does not match a screen line "Register taken", because "\nRegister\n" does not occur in
		// it. A newline is put in front so that the first line can also match.
		return ("\n" + AppRun.screen(view)).contains("\n" + text + "\n");
	}

	/** The row of a list (a ListView's, scrolled to it, or a shown one of a RecyclerView) that holds the text. */
	static View row(ViewGroup list, String text) {
		// A short idle lets the list finish any pending layout before its children are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		if (list instanceof ListView) {
			ListView rows = (ListView) list;
			// The loop walks the adapter positions (getCount), not just the rows that are laid
			// out.
			for (int p = 0; p < rows.getCount(); p++) {
				// A position outside the visible range is brought on screen by setSelection,
				// followed by another short idle so the ListView lays it out.
				if (p < rows.getFirstVisiblePosition() || p > rows.getLastVisiblePosition()) {
					rows.setSelection(p);
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				}
				// Child indexes count from the first visible row. For example, with row 3 first on
				// screen, position 5 is child 2. A row that is still not laid out gives null and
				// is skipped.
				View row = rows.getChildAt(p - rows.getFirstVisiblePosition());
				if (row != null && shows(row, text)) return row;
			}
		}
		// Other groups, such as a RecyclerView or a plain container, are searched only among their
		// current children. A ListView with no match also falls through to here.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
		}
		// The message includes the whole list's screen text, to show what was there instead.
		throw new AssertionError("No row " + text + " in " + AppRun.screen(list));
	}

	/** Opens the register of the selected session. */
	static Activity register(Activity sessions) {
		// The button id is spelled as it stands in the layout (sesion).
		click(sessions.findViewById(R.id.sesion_register_button));
		// Checking for save_button as well as the activity type waits for the register's layout to
		// be inflated, not just for the activity to start.
		return AppRun.runUntil(sessions, a -> a instanceof RegisterActivity && a.findViewById(R.id.save_button) != null, 5000);
	}

	/** Saves the register and comes back to the day's sessions once the server has kept it. */
	static Activity save(Activity register, Activity sessions) {
		// Saving finishes the register only after the server has answered. The finishing wait
		// below therefore marks the end of the save.
		click(register.findViewById(R.id.save_button));
		// The save is also checked through its toast text, so a register that closes for any other
		// reason fails the test.
		AppRun.runUntil(register, Activity::isFinishing, 5000);
		assertEquals("Register saved", ShadowToast.getTextOfLatestToast());
		// The sessions activity is restarted and settled so that it fetches the day again and
		// shows the stored state. Callers must use the returned activity.
		return settle(AppRun.restart(sessions));
	}

	/** Shows one of the register's lists: 0 attendance, 1 homework, 2 board, then the session's parameters. */
	static ListView show(Activity register, int list, int id) {
		((Spinner) register.findViewById(R.id.register_type)).setSelection(list);
		// A new selection swaps in another list, so this waits until the view with that id exists
		// before returning it.
		AppRun.runUntil(register, a -> a.findViewById(id) != null, 2000);
		return register.findViewById(id);
	}

	/**
	 * Reads the text of one TextView inside a row, for comparing stored values with what is shown.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Picks a time in the time picker that the view opens. */
	private static void pickTime(View view, int hour, int minute) {
		// The click opens the dialog, and the idle in click lets it become the latest dialog.
		click(view);
		TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// updateTime sets the picker directly, and the positive button then confirms the time as a
		// user would.
		dialog.updateTime(hour, minute);
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	/**
	 * This reads the stub server's stored section for the teacher's sessions, where the app's
	 * saves land and where tests can add records before the app loads them.
	 */
	private SessionsApi.Data data() {
		return server.store().section("teacherSessions", SessionsApi.Data.class);
	}

	/** The saved session of a subject on Monday. */
	private SessionsApi.Record saved(int subject) {
		for (SessionsApi.Record r : data().records) {
			// The date must use the same yyyy/MM/dd pattern that browseTheDaysSessions writes into
			// the store.
			if (r.subjectId == subject && r.date.equals(monday().format(DateTimeFormatter.ofPattern("yyyy/MM/dd")))) return r;
		}
		return null;
	}

	@Test
	public void browseTheDaysSessions() {
		// The record is put into the store before logging in, so the day's first fetch already
		// sees the first subject as registered with two notes.
		SessionsApi.Record taken = new SessionsApi.Record();
		taken.id = 1;
		taken.subjectId = 1;
		taken.date = monday().format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
		// The hour is stored without a colon, and the screen is expected to show it as 09:00.
		taken.hour = "0900";
		taken.registered = true;
		for (int i = 0; i < 2; i++) taken.notes.add(new SessionsApi.Note());
		data().records.add(taken);

		Activity sessions = mondaySessions();
		String screen = AppRun.screen(sessions);
		// The screen order expects each hour followed by its subject line, for both of Monday's
		// sessions.
		assertTrue(screen, screen.contains("09:00\nMathematics - 1A\n10:00\nEnglish - 3B\n"));
		assertTrue(screen, screen.contains("Register taken\nAppraisal\nAssessments\nContents\nNotes\n"));
		assertEquals("2", ((TextView) sessions.findViewById(R.id.session_notes_number_textView)).getText().toString());
		assertTrue(sessions.findViewById(R.id.session_notes_number_container).isShown());

		// Tapping the second session fetches it, and the settle waits for that before its state is
		// read.
		tapRow(sessions.findViewById(R.id.session_subject_list), "English - 3B");
		settle(sessions);
		assertEquals("Register", ((TextView) sessions.findViewById(R.id.sessions_register)).getText().toString());
		// The notes counter is expected to hide for a session with no stored notes.
		assertFalse(sessions.findViewById(R.id.session_notes_number_container).isShown());
		assertTrue(sessions.findViewById(R.id.sesion_register_button).isEnabled());
	}

	/** A session tapped while the server is out of reach: its error shows and the screen is usable again. */
	@Test
	public void aSessionThatCannotBeFetchedShowsTheErrorAndFreesTheScreen() {
		Activity sessions = mondaySessions();
		// The server is stopped only after the day has loaded, so only the session fetch fails.
		server.stop();
		tapRow(sessions.findViewById(R.id.session_subject_list), "English - 3B");
		AppRun.runUntil(sessions, a -> ShadowToast.getTextOfLatestToast() != null, 5000);
		assertEquals(sessions.getString(R.string.error_response), ShadowToast.getTextOfLatestToast());
		// The list being enabled again shows that the failed call released the screen it had
		// locked.
		assertTrue(sessions.findViewById(R.id.session_subject_list).isEnabled());
	}

	@Test
	public void takeTheSessionsRegisterOnAPhone() {
		Activity sessions = mondaySessions();
		// The second session is selected before the register is opened, so its record is stored
		// under subject 2.
		tapRow(sessions.findViewById(R.id.session_subject_list), "English - 3B");
		settle(sessions);
		Activity register = register(sessions);
		ListView list = register.findViewById(R.id.list_attendance);
		click(row(list, "Pau Puig").findViewById(R.id.absence_textView));
		sessions = save(register, sessions);

		assertEquals("Register taken", ((TextView) sessions.findViewById(R.id.sessions_register)).getText().toString());
		// The mark is read from the stored record under the student and attendance keys that the
		// app writes for this tap.
		SessionsApi.Absence mark = saved(2).students.get(1002).attendances.get(1);
		assertTrue(mark.absent);
		assertFalse(mark.late);
		// Reopening the register checks that the stored mark is loaded back as a selected view.
		register = register(sessions);
		assertTrue(row(register.findViewById(R.id.list_attendance), "Pau Puig").findViewById(R.id.absence_textView).isSelected());
	}

	/** On a session's register, marking everyone present and then everyone absent keeps them absent. */
	@Test
	public void markTheSessionAllPresentThenAllAbsent() {
		// The school setting is changed in the store before logging in, so the app reads it when
		// the session loads.
		server.store().school.presentConfig = true;
		Activity sessions = mondaySessions();
		tapRow(sessions.findViewById(R.id.session_subject_list), "English - 3B");
		settle(sessions);
		Activity register = register(sessions);
		click(register.findViewById(R.id.present_all_textView));
		// Absence-all is tapped after present-all, and the asserts expect the later tap to win for
		// the stored mark.
		click(register.findViewById(R.id.absence_all_textView));
		sessions = save(register, sessions);

		SessionsApi.Absence mark = saved(2).students.get(1002).attendances.get(1);
		assertTrue(mark != null && mark.absent);
		register = register(sessions);
		assertTrue(row(register.findViewById(R.id.list_attendance), "Pau Puig").findViewById(R.id.absence_textView).isSelected());
	}

	@Test
	public void takeTheDaysRegisterWithAllNonePresentAndJustified() {
		// Both settings are put in the store before login. activeTabs belongs to the first stored
		// user.
		server.store().school.presentConfig = true;
		server.store().users.get(0).activeTabs.addProperty("justify_attendance", true);
		Activity sessions = mondaySessions();
		Activity register = register(sessions);
		ListView list = register.findViewById(R.id.list_attendance);
		// Late-all followed by late-none is expected to leave no late marks, which the !anna.late
		// check confirms.
		click(register.findViewById(R.id.late_all_textView));
		click(register.findViewById(R.id.late_none_textView));
		click(register.findViewById(R.id.absence_all_textView));
		// One row is marked present after absence-all. The asserts expect nothing at all stored
		// for that student.
		click(row(list, "Nil Serra").findViewById(R.id.present_textView));
		// Authorising one row is expected to store the absence as justified.
		click(row(list, "Anna Puig").findViewById(R.id.button_authorise));
		sessions = save(register, sessions);

		SessionsApi.Absence anna = saved(1).students.get(1001).attendances.get(4);
		assertTrue(anna.absent && anna.justified && !anna.late);
		assertTrue(saved(1).students.get(1003).attendances.isEmpty());
		register = register(sessions);
		list = register.findViewById(R.id.list_attendance);
		assertTrue(row(list, "Anna Puig").findViewById(R.id.absence_textView).isSelected());
		assertTrue(row(list, "Anna Puig").findViewById(R.id.button_authorise).isSelected());
		assertTrue(row(list, "Nil Serra").findViewById(R.id.present_textView).isSelected());
		assertFalse(row(list, "Nil Serra").findViewById(R.id.absence_textView).isSelected());
	}

	@Test
	public void takeTheDaysRegisterByMorningAndAfternoon() {
		Activity sessions = mondaySessions();
		Activity register = register(sessions);
		((android.widget.Spinner) register.findViewById(R.id.spinner_attendance)).setSelection(1);
		// The afternoon header is waited for because the rows are rebuilt after the switch.
		AppRun.runUntil(register, a -> a.findViewById(R.id.absence_all_evening_textView).isShown(), 2000);
		ListView list = register.findViewById(R.id.list_attendance);
		click(row(list, "Anna Puig").findViewById(R.id.absence_Morning_textView));
		click(row(list, "Anna Puig").findViewById(R.id.late_Evening_textView));
		// Absence-all for the afternoon comes after one row's afternoon late mark, and the asserts
		// expect an absence in that slot.
		click(register.findViewById(R.id.absence_all_evening_textView));
		sessions = save(register, sessions);

		SessionsApi.StudentRecord anna = saved(1).students.get(1001);
		assertTrue(anna.attendances.get(2).absent);
		assertTrue(anna.attendances.get(3).absent);
		// A slot no tap touched is expected to be missing from the stored map, not false.
		assertNull(anna.attendances.get(4));
		assertTrue(saved(1).students.get(1003).attendances.get(3).absent);
		assertNull(saved(1).students.get(1003).attendances.get(2));
		register = register(sessions);
		((android.widget.Spinner) register.findViewById(R.id.spinner_attendance)).setSelection(1);
		AppRun.runUntil(register, a -> a.findViewById(R.id.absence_all_evening_textView).isShown(), 2000);
		list = register.findViewById(R.id.list_attendance);
		assertTrue(row(list, "Anna Puig").findViewById(R.id.absence_Morning_textView).isSelected());
		// The id with a double underscore is a different view from late_Evening_textView and is
		// used as it stands.
		assertTrue(row(list, "Anna Puig").findViewById(R.id.absence__Evening_textView).isSelected());
		assertFalse(row(list, "Nil Serra").findViewById(R.id.absence_Morning_textView).isSelected());
	}

	@Test
	public void recordHomework() {
		Activity sessions = mondaySessions();
		Activity register = register(sessions);
		// List 1 is the homework list. show waits until it is in place before rows are read.
		ListView list = show(register, 1, R.id.list_homework);
		click(register.findViewById(R.id.done_all_textView));
		click(row(list, "Nil Serra").findViewById(R.id.not_done_textView));
		((TextView) row(list, "Nil Serra").findViewById(R.id.remarks)).setText("Forgot the book");
		sessions = save(register, sessions);

		// After done-all the asserts expect value 1, and 2 for the row then marked not done.
		assertEquals(1, saved(1).students.get(1001).homework);
		assertEquals(2, saved(1).students.get(1003).homework);
		assertEquals("Forgot the book", saved(1).students.get(1003).homeworkRemark);
		register = register(sessions);
		list = show(register, 1, R.id.list_homework);
		assertTrue(row(list, "Anna Puig").findViewById(R.id.done_textView).isSelected());
		assertTrue(row(list, "Nil Serra").findViewById(R.id.not_done_textView).isSelected());
		assertEquals("Forgot the book", ((TextView) row(list, "Nil Serra").findViewById(R.id.remarks)).getText().toString());
		// Not-done-none is expected to clear not-done selections at once, before any save.
		click(register.findViewById(R.id.not_done_none_textView));
		assertFalse(row(list, "Nil Serra").findViewById(R.id.not_done_textView).isSelected());
		click(row(list, "Anna Puig").findViewById(R.id.button_collect));
		save(register, sessions);
		// After collect the asserts expect 3, and 0 for the student whose not-done mark was
		// cleared.
		assertEquals(3, saved(1).students.get(1001).homework);
		assertEquals(0, saved(1).students.get(1003).homework);
	}

	@Test
	public void recordTheBoard() {
		Activity sessions = mondaySessions();
		Activity register = register(sessions);
		ListView list = show(register, 2, R.id.list_board);
		// The mark and remark fields are filled after the row is marked as going up.
		click(row(list, "Anna Puig").findViewById(R.id.up_textView));
		((TextView) row(list, "Anna Puig").findViewById(R.id.note)).setText("8");
		((TextView) row(list, "Anna Puig").findViewById(R.id.remarks)).setText("Solved it alone");
		click(row(list, "Nil Serra").findViewById(R.id.not_up_textView));
		sessions = save(register, sessions);

		SessionsApi.StudentRecord anna = saved(1).students.get(1001);
		// Going up is expected to store 1, and not going up to store 2.
		assertEquals(1, anna.board);
		assertEquals("8", anna.boardMark);
		assertEquals("Solved it alone", anna.boardRemark);
		assertEquals(2, saved(1).students.get(1003).board);
		register = register(sessions);
		list = show(register, 2, R.id.list_board);
		assertTrue(row(list, "Anna Puig").findViewById(R.id.up_textView).isSelected());
		assertEquals("8", ((TextView) row(list, "Anna Puig").findViewById(R.id.note)).getText().toString());
		assertEquals("Solved it alone", ((TextView) row(list, "Anna Puig").findViewById(R.id.remarks)).getText().toString());
		assertTrue(row(list, "Nil Serra").findViewById(R.id.not_up_textView).isSelected());
		// This button is looked up from the list's root view rather than from the register
		// activity.
		click(list.getRootView().findViewById(R.id.doesnt_go_none_textView));
		assertFalse(row(list, "Nil Serra").findViewById(R.id.not_up_textView).isSelected());
		click(register.findViewById(R.id.doesnt_go_all_textView));
		// Doesnt-go-all is expected to clear the mark already shown in the row.
		assertEquals("", ((TextView) row(list, "Anna Puig").findViewById(R.id.note)).getText().toString());
		save(register, sessions);
		assertEquals(2, saved(1).students.get(1001).board);
		// After saving again, the cleared mark is expected to be stored as an empty string.
		assertEquals("", saved(1).students.get(1001).boardMark);
	}

	@Test
	public void recordTheSessionsParameters() {
		Activity sessions = mondaySessions();
		Activity register = register(sessions);
		// Spinner indexes 3 to 7 each show one parameter list, and their values are stored under
		// params keys 11 to 15 as the asserts below expect.
		ListView list = show(register, 3, R.id.list_text_lliure);
		((TextView) row(list, "Anna Puig").findViewById(R.id.remarks)).setText("Asked good questions");
		list = show(register, 4, R.id.list_si_no);
		click(row(list, "Anna Puig").findViewById(R.id.si_textView));
		click(row(list, "Nil Serra").findViewById(R.id.no_textView));
		list = show(register, 5, R.id.list_one_a_ten);
		((TextView) row(list, "Anna Puig").findViewById(R.id.remarks)).setText("7");
		list = show(register, 6, R.id.list_multiple);
		((Spinner) row(list, "Anna Puig").findViewById(R.id.spinner_multiple)).setSelection(2);
		list = show(register, 7, R.id.hora_multiple_list);
		pickTime(row(list, "Anna Puig").findViewById(R.id.from_timePicker), 9, 0);
		pickTime(row(list, "Anna Puig").findViewById(R.id.to_timePicker), 10, 30);
		sessions = save(register, sessions);

		SessionsApi.StudentRecord anna = saved(1).students.get(1001);
		assertEquals("Asked good questions", anna.params.get(11));
		assertEquals("Si", anna.params.get(12));
		assertEquals("7", anna.params.get(13));
		assertEquals("2", anna.params.get(14));
		// The two picked times, 9:00 and 10:30, are expected to be stored as "[0900][1030]", each
		// as hhmm in brackets.
		assertEquals("[0900][1030]", anna.params.get(15));
		assertEquals("No", saved(1).students.get(1003).params.get(12));
		// Only the yes/no parameter was set for the second student, so only that one key is
		// expected.
		assertEquals(1, saved(1).students.get(1003).params.size());
		register = register(sessions);
		assertEquals("Asked good questions", text(row(show(register, 3, R.id.list_text_lliure), "Anna Puig"), R.id.remarks));
		list = show(register, 4, R.id.list_si_no);
		assertTrue(row(list, "Anna Puig").findViewById(R.id.si_textView).isSelected());
		assertTrue(row(list, "Nil Serra").findViewById(R.id.no_textView).isSelected());
		assertEquals("7", text(row(show(register, 5, R.id.list_one_a_ten), "Anna Puig"), R.id.remarks));
		// AppRun.screen of a spinner lists its texts, and the first line is taken as the shown
		// choice.
		Spinner effort = row(show(register, 6, R.id.list_multiple), "Anna Puig").findViewById(R.id.spinner_multiple);
		assertEquals("Not much", AppRun.screen(effort).split("\n")[0]);
		View support = row(show(register, 7, R.id.hora_multiple_list), "Anna Puig");
		assertEquals("09:00", text(support, R.id.from_timePicker));
		assertEquals("10:30", text(support, R.id.to_timePicker));
	}

	@Test
	public void aGradeOutsideOneToTenIsBroughtInside() {
		Activity sessions = mondaySessions();
		Activity register = register(sessions);
		ListView list = show(register, 5, R.id.list_one_a_ten);
		((TextView) row(list, "Anna Puig").findViewById(R.id.remarks)).setText("15");
		((TextView) row(list, "Nil Serra").findViewById(R.id.remarks)).setText("0");
		// The correction is checked before saving, so it happens as the text changes: 15 becomes
		// 10 and 0 becomes 1.
		assertEquals("10", text(row(list, "Anna Puig"), R.id.remarks));
		assertEquals("1", text(row(list, "Nil Serra"), R.id.remarks));
		save(register, sessions);

		assertEquals("10", saved(1).students.get(1001).params.get(13));
		assertEquals("1", saved(1).students.get(1003).params.get(13));
	}

	@Test
	public void saveARegisterWithNothingChanged() {
		Activity sessions = mondaySessions();
		// Opening and saving at once should still mark the session as taken.
		sessions = save(register(sessions), sessions);

		assertEquals("Register taken", ((TextView) sessions.findViewById(R.id.sessions_register)).getText().toString());
		for (SessionsApi.StudentRecord student : saved(1).students.values()) {
			assertTrue(student.attendances.isEmpty() && student.params.isEmpty());
			// Homework and board are summed because both must be 0 when nothing was marked.
			assertEquals(0, student.homework + student.board);
		}
		assertNull(saved(1).attachment);
	}

	@Test
	public void leaveTheRegisterWithoutSaving() {
		Activity sessions = mondaySessions();
		Activity register = register(sessions);
		click(row(register.findViewById(R.id.list_attendance), "Anna Puig").findViewById(R.id.absence_textView));
		// With an unsaved change the back button asks for confirmation instead of leaving.
		click(register.findViewById(R.id.back_button));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(shows(dialog.getWindow().getDecorView(), "Unsaved changes will be lost. Leave the register?"));
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		// Confirming finishes the register without saving.
		assertTrue(register.isFinishing());
		sessions = settle(AppRun.restart(sessions));

		// The record exists in the store but is expected to stay unregistered and hold no
		// students.
		assertFalse(saved(1).registered);
		assertTrue(saved(1).students.isEmpty());
		assertEquals("Register", ((TextView) sessions.findViewById(R.id.sessions_register)).getText().toString());
		register = register(sessions);
		assertFalse(row(register.findViewById(R.id.list_attendance), "Anna Puig").findViewById(R.id.absence_textView).isSelected());
	}

	@Test
	public void readTheSessionsContents() {
		Activity sessions = mondaySessions();
		click(sessions.findViewById(R.id.sesion_contents_button));
		// Contents open in their own activity, which is waited for by type.
		Activity contents = AppRun.runUntil(sessions, a -> a instanceof SessionContentsActivity, 3000);
		String screen = AppRun.screen(contents);
		assertTrue(screen, screen.contains("Fractions\nAdding and comparing fractions\n"));
		assertTrue(screen, screen.contains("G\nAim\nAdd fractions with the same denominator\n"));
		assertTrue(screen, screen.contains("S\nExercise\nPage 42, exercises 1 to 5\n"));
		ListView list = contents.findViewById(R.id.session_contents_list_view);
		assertEquals("G\nFractions worksheet\nVisible to families\nWorksheet\n", AppRun.screen(row(list, "Worksheet")));
		assertEquals("S\nAn interactive fraction wall\nFraction wall\n", AppRun.screen(row(list, "Fraction wall")));
		click(row(list, "Fraction wall").findViewById(R.id.session_contents_list_item_link));
		// A link item is expected to start an activity with the link's address as its data.
		assertEquals("https://example.org/fraction-wall", shadowOf(contents).getNextStartedActivity().getDataString());
		click(row(list, "Worksheet").findViewById(R.id.session_contents_list_item_link));
		// A file item is expected to open an address that ends in the file's path.
		assertTrue(shadowOf(contents).getNextStartedActivity().getDataString().endsWith("/contents/fractions.pdf"));

		// The contents screen is closed and the sessions screen restarted, so the second session
		// can be picked.
		contents.finish();
		sessions = settle(AppRun.restart(sessions));
		tapRow(sessions.findViewById(R.id.session_subject_list), "English - 3B");
		settle(sessions);
		click(sessions.findViewById(R.id.sesion_contents_button));
		// A session with no contents is expected to show a toast and open nothing.
		assertEquals("This session has no contents", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void attachAFileThenOpenAndDeleteIt() throws Exception {
		// A real temp file gives the app a file: URI with bytes it can upload.
		File file = File.createTempFile("plan", ".txt");
		Files.write(file.toPath(), "Fractions: pages 40 to 42".getBytes(StandardCharsets.UTF_8));
		// Storage permissions are granted up front so the attach dialog goes straight to the
		// picker.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionActivity.storageNewPermissions);
		Activity sessions = mondaySessions();
		Activity register = register(sessions);
		click(register.findViewById(R.id.addAttachment));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.messages_dialog_attach));
		Intent picker = shadowOf(register).getNextStartedActivity();
		// The picker's result is delivered by hand with the file's URI, as if the user had chosen
		// it.
		shadowOf(register).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		assertTrue(shows(register.findViewById(R.id.attachment_container), file.getName()));
		sessions = save(register, sessions);

		assertEquals(file.getName(), saved(1).attachment.name);
		register = register(sessions);
		View attached = row(register.findViewById(R.id.attachment_container), file.getName());
		click(attached);
		// Tapping the saved attachment opens its address on the stub server, and reading it checks
		// that the uploaded bytes match the file.
		URL url = new URL(shadowOf(register).getNextStartedActivity().getDataString());
		try (InputStream in = url.openStream()) {
			assertEquals("Fractions: pages 40 to 42", new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		click(attached.findViewById(R.id.messages_detail_attachment_cancel));
		// The cancel button removes the attachment view once the server call ends.
		AppRun.runUntil(register, a -> ((ViewGroup) a.findViewById(R.id.attachment_container)).getChildCount() == 0, 3000);
		// The store is expected to lose the attachment at once, with no save of the register.
		assertNull(saved(1).attachment);
		assertTrue(register.findViewById(R.id.addAttachment).isShown());
	}

	/** The register's camera is handed the photo's file in the public Pictures folder by a content URI. */
	@Test
	public void theRegistersCameraIsHandedAContentUri() {
		// A camera app is installed so that an activity can resolve the capture intent.
		AppRun.installCamera();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionActivity.storageNewPermissions);
		Activity register = register(mondaySessions());
		click(register.findViewById(R.id.addAttachment));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.messages_dialog_camera));
		Intent shot = shadowOf(register).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
		// Only the scheme is checked: the photo's location must be passed as a content URI, not as
		// a file URI.
		assertEquals("content", ((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
	}

	/** A student's cell in the tablet register's grid: 0 attendance, 1 homework, 2 board, then the parameters. */
	private static View cell(Activity register, String student, int column) {
		// The tablet register nests one horizontal RecyclerView of cells in each student's row of
		// a vertical one.
		RecyclerView cells = row(register.findViewById(R.id.recycler_view_vertical), student).findViewById(R.id.recycler_view_item_horizontal);
		// Scrolling and then idling lets the inner RecyclerView bind the column. A column that is
		// still not bound gives null and throws below.
		cells.scrollToPosition(column);
		shadowOf(Looper.getMainLooper()).idle();
		return cells.findViewHolderForAdapterPosition(column).itemView;
	}

	@Test
	@Config(qualifiers = "sw600dp-land")
	public void takeTheWholeRegisterOnATablet() {
		Activity sessions = mondaySessions();
		Activity register = register(sessions);
		click(cell(register, "Anna Puig", 0).findViewById(R.id.register_attendance_status_layout));
		// The attendance cell is expected to show its late choice only after its status is tapped.
		click(cell(register, "Anna Puig", 0).findViewById(R.id.register_attendance_late_tv));
		click(cell(register, "Nil Serra", 1).findViewById(R.id.homework_status_layout));
		click(cell(register, "Anna Puig", 2).findViewById(R.id.register_board_status_layout));
		// The plain-text cell takes the text only once it has the focus, so type is used here.
		type(cell(register, "Anna Puig", 3).findViewById(R.id.et_plain_text), "Well done");
		// Tapping the yes/no cell's container is expected to store "Si" for that student.
		click(cell(register, "Nil Serra", 4).findViewById(R.id.ll_parent_container));
		sessions = save(register, sessions);

		SessionsApi.StudentRecord anna = saved(1).students.get(1001);
		assertTrue(anna.attendances.get(4).absent);
		assertEquals(1, anna.board);
		assertEquals("Well done", anna.params.get(11));
		assertEquals(1, saved(1).students.get(1003).homework);
		assertEquals("Si", saved(1).students.get(1003).params.get(12));
		register = register(sessions);
		assertTrue(cell(register, "Anna Puig", 0).findViewById(R.id.register_attendance_absent_tv).isShown());
		assertTrue(cell(register, "Nil Serra", 1).findViewById(R.id.homework_done_layout).isShown());
		assertTrue(cell(register, "Anna Puig", 2).findViewById(R.id.register_board_goes_up).isShown());
		assertEquals("Well done", text(cell(register, "Anna Puig", 3), R.id.et_plain_text));
		// After reopening, each cell is expected to show the saved state in its own view.
		assertTrue(cell(register, "Nil Serra", 4).findViewById(R.id.iv_circle).isShown());
	}
}
