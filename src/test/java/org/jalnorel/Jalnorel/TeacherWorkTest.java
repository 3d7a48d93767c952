/*
 * Drives a teacher's assessments, appraisals, notes, timetable and offline work against the stub
 * server, then checks both what the screens show and what the server's store holds. The click,
 * type, row and settle helpers come from SessionsTest, and launching, waiting and restarting come
 * from AppRun. The store lookups data, mark, saved, today and note read the teacherSessions
 * section to confirm what the app uploaded. The offline tests first copy Monday's lessons onto
 * today and switch offline from the toolbar. They then work with the server stopped or restarted
 * and go online again to check the upload.
 */
package org.jalnorel.Jalnorel;

import static org.jalnorel.Jalnorel.SessionsTest.click;
import static org.jalnorel.Jalnorel.SessionsTest.mondaySessions;
import static org.jalnorel.Jalnorel.SessionsTest.row;
import static org.jalnorel.Jalnorel.SessionsTest.settle;
import static org.jalnorel.Jalnorel.SessionsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Locale;

import org.jalnorel.Jalnorel.activities.AppraisalsActivity;
import org.jalnorel.Jalnorel.activities.LoginActivity;
import org.jalnorel.Jalnorel.activities.MainIndexActivity;
import org.jalnorel.Jalnorel.activities.NotesActivity;
import org.jalnorel.Jalnorel.activities.SessionsActivities.SessionsActivity;
import org.jalnorel.Jalnorel.activities.SessionsActivities.SessionsAssessmentsActivity;
import org.jalnorel.Jalnorel.activities.TimetableActivity;
import org.jalnorel.Jalnorel.model.Section;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.stub.SessionsApi;
import org.jalnorel.stub.Store;
import org.jalnorel.stub.StubServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The teacher's assessments, appraisals, notes, timetable and offline work. */
@RunWith(RobolectricTestRunner.class)
public class TeacherWorkTest extends AppTest {
	/**
	 * Read anew at each lookup rather than kept in a field, so each check sees the store as it is
	 * at that moment.
	 */
	private SessionsApi.Data data() {
		return server.store().section("teacherSessions", SessionsApi.Data.class);
	}

	/**
	 * Matches a stored mark on term, item and student ids, and gives null when none matches. As
	 * gradeItems shows, mark(2, 21, 1001) is Anna Puig's Fractions test mark in the 2nd term.
	 */
	private SessionsApi.Mark mark(int term, int item, int student) {
		for (SessionsApi.Mark m : data().marks) {
			if (m.termId == term && m.itemId == item && m.studentId == student) return m;
		}
		return null;
	}

	/** Picks the spinner's entry that shows the text, and lets the app load what follows. */
	static void choose(Activity activity, int spinner, String text) {
		Spinner s = activity.findViewById(spinner);
		// Entries are matched on the text their views show, with each view built through the
		// spinner's adapter.
		for (int i = 0; i < s.getAdapter().getCount(); i++) {
			if (SessionsTest.shows(s.getAdapter().getView(i, null, s), text)) {
				// Setting the selection triggers the app's load for the new term or group. settle
				// lets that load finish before the caller reads the list.
				s.setSelection(i);
				settle(activity);
				return;
			}
		}
		// No entry showed the text.
		throw new AssertionError("No " + text);
	}

	static Activity assessments(Activity sessions) {
		click(sessions.findViewById(R.id.sesion_assesments_button));
		// Waits until the list exists and has at least one row, because an empty list means the
		// marks have not loaded yet.
		return settle(AppRun.runUntil(sessions, a -> a instanceof SessionsAssessmentsActivity
				&& a.findViewById(R.id.listView) != null && ((ListView) a.findViewById(R.id.listView)).getCount() > 0, 5000));
	}

	@Test
	public void gradeItems() {
		Activity items = assessments(mondaySessions());
		String screen = AppRun.screen(items);
		// The screen text lists term, group and item in that order. The screen opens on the 2nd
		// term's Exams group.
		assertTrue(screen, screen.contains("2nd term\nExams\nFractions test\n"));
		ListView list = items.findViewById(R.id.listView);
		// Rows are found by student name. Each row has separate fields for the mark and its
		// associated text.
		type(row(list, "Anna Puig").findViewById(R.id.assessment_edit_text), "7.5");
		type(row(list, "Anna Puig").findViewById(R.id.text_associat_edit_text), "Good work");
		type(row(list, "Nil Serra").findViewById(R.id.assessment_edit_text), "5");
		click(items.findViewById(R.id.save_button));
		settle(items);
		assertEquals("Marks saved", ShadowToast.getTextOfLatestToast());
		// The store keeps marks as strings. The typed 7.5 stays "7.5", but the typed 5 is stored
		// as "5.0".
		assertEquals("7.5", mark(2, 21, 1001).value);
		assertEquals("Good work", mark(2, 21, 1001).text);
		assertEquals("5.0", mark(2, 21, 1003).value);

		// The Class work group holds item 22, Reading log, whose mark here is free text rather
		// than a number.
		choose(items, R.id.assessments_item_group_selector, "Class work");
		assertTrue(AppRun.screen(items).contains("Reading log\n"));
		type(row(list, "Anna Puig").findViewById(R.id.assessment_edit_text), "Reads every day");
		click(items.findViewById(R.id.save_button));
		settle(items);
		assertEquals("Reads every day", mark(2, 22, 1001).value);
		// Switching back to Exams must bring back the marks saved earlier, not leave the Class
		// work text in the rows.
		choose(items, R.id.assessments_item_group_selector, "Exams");
		assertEquals("7.5", ((TextView) row(list, "Anna Puig").findViewById(R.id.assessment_edit_text)).getText().toString());
		assertEquals("Good work", ((TextView) row(list, "Anna Puig").findViewById(R.id.text_associat_edit_text)).getText().toString());
	}

	@Test
	public void aMarkOutsideZeroToTenIsBroughtInside() {
		Activity items = assessments(mondaySessions());
		ListView list = items.findViewById(R.id.listView);
		type(row(list, "Anna Puig").findViewById(R.id.assessment_edit_text), "12");
		type(row(list, "Nil Serra").findViewById(R.id.assessment_edit_text), "-3");
		click(items.findViewById(R.id.save_button));
		settle(items);

		// Parsing the field lets "10" and "10.0" both pass. The delta 0 asks for an exact value.
		assertEquals(10, Double.parseDouble(((TextView) row(list, "Anna Puig").findViewById(R.id.assessment_edit_text)).getText().toString()), 0);
		assertEquals(0, Double.parseDouble(((TextView) row(list, "Nil Serra").findViewById(R.id.assessment_edit_text)).getText().toString()), 0);
		// Out-of-range marks are brought inside on save: 12 becomes 10 and -3 becomes 0, in the
		// rows and in the store alike.
		assertEquals("10.0", mark(2, 21, 1001).value);
		assertEquals("0.0", mark(2, 21, 1003).value);
	}

	@Test
	public void aClosedTermShowsLockedAndKeepsItsMarks() {
		Activity items = assessments(mondaySessions());
		// The locked notice stays hidden while the open 2nd term is shown.
		assertFalse(items.findViewById(R.id.locked_evaluation_text_view).isShown());
		choose(items, R.id.assessments_term_selector, "1st term");
		// The closed 1st term leads with the locked notice and shows its Numbers test item.
		assertTrue(AppRun.screen(items).contains("This term is closed\n1st term\nExams\nNumbers test\n"));
		ListView list = items.findViewById(R.id.listView);
		TextView anna = row(list, "Anna Puig").findViewById(R.id.assessment_edit_text);
		assertEquals("8", anna.getText().toString());
		// A closed term's fields cannot take focus, so the stored 8 cannot be typed over.
		assertFalse(anna.isFocusable());
		click(items.findViewById(R.id.save_button));
		settle(items);

		// Saving a closed term still runs but ends in the failure toast. Term 1's item 11 mark
		// stays 8.
		assertEquals("The marks could not be saved", ShadowToast.getTextOfLatestToast());
		assertEquals("8", mark(1, 11, 1001).value);
	}

	/**
	 * On a wide landscape screen the assessments show a vertical list of students, and each
	 * student row holds a horizontal list of grade cells.
	 */
	@Test
	@Config(qualifiers = "sw600dp-land")
	public void gradeItemsOnATablet() {
		Activity items = settle(assessments(mondaySessions()));
		RecyclerView cells = row(items.findViewById(R.id.recycler_view_vertical), "Anna Puig").findViewById(R.id.recycler_view_item_horizontal);
		// Cell 0 of Anna's row is item 21 of term 2, as the stored mark below confirms.
		type(cells.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.grade), "9");
		click(items.findViewById(R.id.save_button));
		settle(items);

		assertEquals("Marks saved", ShadowToast.getTextOfLatestToast());
		assertEquals("9.0", mark(2, 21, 1001).value);
	}

	/** Leaves a screen opened from the day's sessions and comes back to them. */
	static Activity back(Activity screen, Activity sessions) {
		click(screen.findViewById(R.id.back_button));
		// The back button finishes the screen, and the wait ends once it is finishing.
		AppRun.runUntil(screen, Activity::isFinishing, 2000);
		// The caller must keep the returned sessions activity in place of the one it passed in.
		return settle(AppRun.restart(sessions));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private SessionsApi.Record saved(int subject) {
		for (SessionsApi.Record r : data().records) {
			// Matches on subject and on the Monday the sessions tests use, formatted as
			// yyyy/MM/dd. Gives null when no record matches.
			if (r.subjectId == subject && r.date.equals(SessionsTest.monday().format(DateTimeFormatter.ofPattern("yyyy/MM/dd")))) return r;
		}
		return null;
	}

	@Test
	public void writeTheSessionsAppraisal() {
		Activity sessions = mondaySessions();
		click(sessions.findViewById(R.id.sesion_apraisals_button));
		Activity appraisal = AppRun.runUntil(sessions, a -> a instanceof AppraisalsActivity, 3000);
		// A grade button and a title make up the appraisal. After the update, the current-grade
		// box appears and the store holds grade 3 with that text.
		click(appraisal.findViewById(R.id.grade3));
		((TextView) appraisal.findViewById(R.id.appraisals_title)).setText("They followed well");
		click(appraisal.findViewById(R.id.appraisals_update_button));
		AppRun.runUntil(appraisal, a -> a.findViewById(R.id.appraisals_current_grade_container).isShown(), 3000);
		assertEquals("3", text(appraisal, R.id.appraisals_current_grade));
		assertEquals(3, saved(1).appraisal.grade);
		assertEquals("They followed well", saved(1).appraisal.text);

		sessions = back(appraisal, sessions);
		click(sessions.findViewById(R.id.sesion_apraisals_button));
		appraisal = AppRun.runUntil(sessions, a -> a instanceof AppraisalsActivity, 3000);
		// Reopening reads the saved appraisal back, and the button is now labelled for an update.
		assertEquals("3", text(appraisal, R.id.appraisals_current_grade));
		assertEquals("They followed well", text(appraisal, R.id.appraisals_title));
		assertEquals("Update appraisal", text(appraisal, R.id.appraisals_update_button));
		click(appraisal.findViewById(R.id.grade1));
		click(appraisal.findViewById(R.id.appraisals_update_button));
		// The grade box is already visible from the first update, so this wait watches the shown
		// grade instead.
		AppRun.runUntil(appraisal, a -> text(a, R.id.appraisals_current_grade).equals("1"), 3000);
		assertEquals(1, saved(1).appraisal.grade);
	}

	/** Adds a note, publish and email boxes ticked as given. */
	private static void addNote(Activity notes, String title, String text, boolean publish, boolean mail) {
		((TextView) notes.findViewById(R.id.editTitle)).setText(title);
		((TextView) notes.findViewById(R.id.editNote)).setText(text);
		// Each box is ticked by clicking the container that holds it.
		if (publish) click(notes.findViewById(R.id.notes_publish_checkbox_container));
		if (mail) click(notes.findViewById(R.id.notes_mail_checkbox_container));
		click(notes.findViewById(R.id.button_add_note));
		// The note counts as saved once the progress bar has gone.
		AppRun.runUntil(notes, a -> !a.findViewById(R.id.progress_bar).isShown(), 3000);
	}

	private SessionsApi.Note note(String title) {
		// saved(1) must find Monday's record for subject 1, or this lookup throws.
		for (SessionsApi.Note n : saved(1).notes) {
			if (n.title.equals(title)) return n;
		}
		return null;
	}

	@Test
	public void addEditAndDeleteNotes() {
		Activity sessions = mondaySessions();
		click(sessions.findViewById(R.id.sesion_notes_button));
		Activity notes = AppRun.runUntil(sessions, a -> a instanceof NotesActivity, 3000);
		addNote(notes, "Homework", "Exercises 1 to 5", true, false);
		addNote(notes, "Trip", "Museum on Thursday", false, true);
		assertTrue(note("Homework").published && !note("Homework").email);
		assertTrue(!note("Trip").published && note("Trip").email);
		ListView list = notes.findViewById(R.id.listViewNotes);
		// A row shows the note's title and text.
		assertEquals("Homework\nExercises 1 to 5\n", AppRun.screen(row(list, "Homework")));
		row(list, "Trip");

		// Edit loads the note into the same form. Pressing add then updates it in place: the note
		// keeps its published flag, and two notes remain, not three.
		click(row(list, "Homework").findViewById(R.id.notes_button_edit));
		assertEquals("Exercises 1 to 5", text(notes, R.id.editNote));
		((TextView) notes.findViewById(R.id.editNote)).setText("Exercises 1 to 8");
		click(notes.findViewById(R.id.button_add_note));
		AppRun.runUntil(notes, a -> !a.findViewById(R.id.progress_bar).isShown(), 3000);
		assertEquals("Exercises 1 to 8", note("Homework").text);
		assertTrue(note("Homework").published);
		assertEquals(2, saved(1).notes.size());

		click(row(list, "Trip").findViewById(R.id.notes_button_remove));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Removing asks for confirmation, and the positive button confirms it. The list then drops
		// to one row and the store loses Trip.
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		AppRun.runUntil(notes, a -> !a.findViewById(R.id.progress_bar).isShown(), 3000);
		assertEquals(1, list.getCount());
		assertNull(note("Trip"));
		sessions = back(notes, sessions);
		// The sessions screen counts the notes left after the deletion.
		assertEquals("1", text(sessions, R.id.session_notes_number_textView));
	}

	@Test
	public void theTimetableOpensALessonsSession() {
		Activity timetable = settle(SessionsTest.open(AppRun.logIn("teacher", "teacher"), Section.TYPE_TIMELINE));
		// The timetable opens on today, named in English.
		assertEquals(LocalDate.now().getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH), text(timetable, R.id.toolbar_title));
		// The arrows move one day per click. The sign of the gap picks the arrow and its size sets
		// the number of clicks. If today is Wednesday and monday() is two days earlier, days is
		// -2, so the left arrow is clicked twice.
		long days = ChronoUnit.DAYS.between(LocalDate.now(), SessionsTest.monday());
		for (long i = 0; i < Math.abs(days); i++) {
			click(timetable.findViewById(days > 0 ? R.id.rightArrowImageButton : R.id.leftArrowImageButton));
		}
		assertEquals("Monday", text(timetable, R.id.toolbar_title));
		ListView lessons = timetable.findViewById(R.id.timetableListView);
		// Each lesson row shows its start time with a leading space, then subject and group.
		assertEquals(" 09:00\nMathematics - 1A\n", AppRun.screen(row(lessons, "Mathematics - 1A")));
		assertEquals(" 10:00\nEnglish - 3B\n", AppRun.screen(row(lessons, "English - 3B")));

		// Tapping a lesson opens its sessions. The register holds English 3B's roll, which
		// includes Pau Puig.
		SessionsTest.tapRow(lessons, "English - 3B");
		Activity sessions = settle(AppRun.runUntil(timetable, a -> a instanceof SessionsActivity, 3000));
		Activity register = SessionsTest.register(sessions);
		row(register.findViewById(R.id.list_attendance), "Pau Puig");
	}

	/** Today's lessons: those of Monday, so that offline work (always today's) has sessions. */
	private void mondayLessonsToday() {
		// Offline work only covers today, so each Monday lesson is copied onto today's weekday
		// with the same subject and times. Its id is shifted by 100, so a lesson with id 3 becomes
		// 103. On a Monday nothing is copied, since the lessons are already today's.
		int today = LocalDate.now().getDayOfWeek().getValue();
		// The loop walks a copy because it adds to the store's own list.
		for (Store.Session monday : new ArrayList<>(server.store().sessions)) {
			if (monday.weekday != 1 || today == 1) continue;
			Store.Session lesson = new Store.Session();
			lesson.id = monday.id + 100;
			lesson.subjectId = monday.subjectId;
			lesson.weekday = today;
			lesson.start = monday.start;
			lesson.end = monday.end;
			server.store().sessions.add(lesson);
		}
	}

	/** Logs in, opens the sessions and goes offline from the toolbar icon; gives the sessions as they open again. */
	private Activity offlineSessions() {
		mondayLessonsToday();
		Activity sessions = settle(SessionsTest.open(AppRun.logIn("teacher", "teacher"), Section.TYPE_SESSIONS));
		// The toolbar glyph before the switch; it changes once offline and is shown again after
		// going back online.
		assertEquals("\uf0c2", text(sessions, R.id.toolbar_offline_mode));
		click(sessions.findViewById(R.id.toolbar_offline_mode));
		// The switch reopens the sessions as a new activity. The wait spots it by comparing with
		// the old one and allows up to 10000 ms.
		Activity offline = AppRun.runUntil(sessions, a -> a != sessions, 10000);
		assertEquals("\uf382", text(offline, R.id.toolbar_offline_mode));
		return offline;
	}

	/** The saved session of a subject today. */
	private SessionsApi.Record today(int subject) {
		for (SessionsApi.Record r : data().records) {
			// Like saved, but for today's date, which the offline records carry.
			if (r.subjectId == subject && r.date.equals(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd")))) return r;
		}
		return null;
	}

	/** Opens a screen from a button of the day's sessions. */
	private static Activity from(Activity sessions, int button, Class<? extends Activity> screen) {
		click(sessions.findViewById(button));
		// screen::isInstance lets one wait serve any screen class.
		return AppRun.runUntil(sessions, screen::isInstance, 3000);
	}

	/** Offline, today's work: register, appraisal, a new note and a mark, kept on the device. */
	private Activity workOffline(Activity sessions) {
		Activity register = SessionsTest.register(sessions);
		// Marks Anna absent and saves. Offline, the register finishes at once, with no wait
		// needed.
		click(row(register.findViewById(R.id.list_attendance), "Anna Puig").findViewById(R.id.absence_textView));
		click(register.findViewById(R.id.save_button));
		assertTrue(register.isFinishing());
		sessions = AppRun.restart(sessions);
		assertEquals("Register taken", text(sessions, R.id.sessions_register));

		Activity appraisal = from(sessions, R.id.sesion_apraisals_button, AppraisalsActivity.class);
		click(appraisal.findViewById(R.id.grade2));
		((TextView) appraisal.findViewById(R.id.appraisals_title)).setText("Worked offline");
		click(appraisal.findViewById(R.id.appraisals_update_button));
		// Offline the grade shows straight away, without the wait the online test needs.
		assertEquals("2", text(appraisal, R.id.appraisals_current_grade));
		sessions = back(appraisal, sessions);

		Activity notes = from(sessions, R.id.sesion_notes_button, NotesActivity.class);
		addNote(notes, "Compasses", "Bring compasses tomorrow", false, false);
		sessions = back(notes, sessions);

		Activity items = from(sessions, R.id.sesion_assesments_button, SessionsAssessmentsActivity.class);
		AppRun.runUntil(items, a -> ((ListView) a.findViewById(R.id.listView)).getCount() > 0, 3000);
		type(row(items.findViewById(R.id.listView), "Anna Puig").findViewById(R.id.assessment_edit_text), "6");
		click(items.findViewById(R.id.save_button));
		// Offline the save toast reads Items saved, not the online Marks saved.
		assertEquals("Items saved", ShadowToast.getTextOfLatestToast());
		return back(items, sessions);
	}

	@Test
	public void workOfflineWithoutTheServer() {
		Activity sessions = offlineSessions();
		// With the server stopped, everything after this reads only what the app keeps on the
		// device.
		server.stop();
		assertTrue(AppRun.screen(sessions).contains("09:00\nMathematics - 1A\n10:00\nEnglish - 3B\n"));
		sessions = workOffline(sessions);

		// Each piece of offline work is read back from the device: note count, Anna's absence,
		// appraisal text and mark 6.
		assertEquals("1", text(sessions, R.id.session_notes_number_textView));
		Activity register = SessionsTest.register(sessions);
		assertTrue(row(register.findViewById(R.id.list_attendance), "Anna Puig").findViewById(R.id.absence_textView).isSelected());
		// The register was opened only to read, so it is finished directly and the sessions are
		// brought back.
		register.finish();
		sessions = AppRun.restart(sessions);
		Activity appraisal = from(sessions, R.id.sesion_apraisals_button, AppraisalsActivity.class);
		assertEquals("Worked offline", text(appraisal, R.id.appraisals_title));
		sessions = back(appraisal, sessions);
		Activity items = from(sessions, R.id.sesion_assesments_button, SessionsAssessmentsActivity.class);
		AppRun.runUntil(items, a -> ((ListView) a.findViewById(R.id.listView)).getCount() > 0, 3000);
		assertEquals(6, Double.parseDouble(((TextView) row(items.findViewById(R.id.listView), "Anna Puig").findViewById(R.id.assessment_edit_text)).getText().toString()), 0);
		sessions = back(items, sessions);
		// The timetable also opens offline and lists the copied lessons.
		click(row(sessions.findViewById(R.id.bottom_menu), "Timetable"));
		Activity timetable = AppRun.runUntil(sessions, a -> a instanceof TimetableActivity, 3000);
		assertTrue(AppRun.screen(timetable).contains(" 09:00\nMathematics - 1A\n 10:00\nEnglish - 3B\n"));
	}

	/** Offline, a note added after deleting an unsent one is edited alone: the other note keeps its text. */
	@Test
	public void editANoteAddedOfflineAfterADeletion() {
		Activity notes = from(offlineSessions(), R.id.sesion_notes_button, NotesActivity.class);
		addNote(notes, "Homework", "Exercises 1 to 5", false, false);
		addNote(notes, "Trip", "Museum on Thursday", false, false);
		ListView list = notes.findViewById(R.id.listViewNotes);
		click(row(list, "Homework").findViewById(R.id.notes_button_remove));
		click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
		addNote(notes, "Compasses", "Bring compasses", false, false);

		// Edits the note added after the deletion. The checks below compare the full text of both
		// remaining rows.
		click(row(list, "Compasses").findViewById(R.id.notes_button_edit));
		((TextView) notes.findViewById(R.id.editNote)).setText("Bring compasses and rulers");
		click(notes.findViewById(R.id.button_add_note));
		assertEquals("Compasses\nBring compasses and rulers\n", AppRun.screen(row(list, "Compasses")));
		assertEquals("Trip\nMuseum on Thursday\n", AppRun.screen(row(list, "Trip")));
	}

	/** A note of today's mathematics already on the server. */
	private void serverNoteToday() {
		// Built before going offline, so this subject-1 record dated today at 0900 is among what
		// the app takes offline. Its one note, id 2, titled Old note, is what deleteNote removes.
		SessionsApi.Record maths = new SessionsApi.Record();
		maths.id = 1;
		maths.subjectId = 1;
		maths.date = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
		maths.hour = "0900";
		SessionsApi.Note note = new SessionsApi.Note();
		note.id = 2;
		note.title = "Old note";
		note.text = "From last week";
		maths.notes.add(note);
		data().records.add(maths);
	}

	/** Offline, deletes the note of that title. */
	private static Activity deleteNote(Activity sessions, String title) {
		Activity notes = from(sessions, R.id.sesion_notes_button, NotesActivity.class);
		// The deletion is confirmed through the dialog's positive button before returning to the
		// sessions.
		click(row(notes.findViewById(R.id.listViewNotes), title).findViewById(R.id.notes_button_remove));
		click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
		return back(notes, sessions);
	}

	/** Goes online from the toolbar icon; gives the sessions as they open again once the upload has ended. */
	private static Activity goOnline(Activity sessions) {
		// The same toolbar icon switches back. The wait compares with the old activity, as in
		// offlineSessions.
		click(sessions.findViewById(R.id.toolbar_offline_mode));
		return settle(AppRun.runUntil(sessions, a -> a != sessions, 10000));
	}

	/** What the offline work of workOffline and deleteNote left on the server. */
	private void assertUploaded() {
		SessionsApi.Record maths = today(1);
		// Anna is student 1001. Entry 4 of her attendances must be absent, and the record marked
		// as registered.
		assertTrue(maths.registered && maths.students.get(1001).attendances.get(4).absent);
		assertEquals(2, maths.appraisal.grade);
		assertEquals("Worked offline", maths.appraisal.text);
		// Only Compasses remains, because the Old note deleted offline must be gone from the
		// server too.
		assertEquals(1, maths.notes.size());
		assertEquals("Compasses", maths.notes.get(0).title);
		assertEquals("6.0", mark(2, 21, 1001).value);
	}

	@Test
	public void comeBackOnlineAndSendTheOfflineWork() {
		serverNoteToday();
		Activity sessions = deleteNote(workOffline(offlineSessions()), "Old note");
		sessions = goOnline(sessions);

		assertUploaded();
		// After the upload the toolbar shows the glyph it had before going offline, and the user
		// is no longer offline.
		assertEquals("\uf0c2", text(sessions, R.id.toolbar_offline_mode));
		assertFalse(UserManager.get(sessions).getCurrentUser().isOfflineMode());
		assertEquals("1", text(sessions, R.id.session_notes_number_textView));
	}

	@Test
	public void aDevalidatedUserIsLoggedOutWhenComingBackOnline() {
		Activity sessions = offlineSessions();
		// The stored user is devalidated while the app is offline. The switch online must then
		// meet the invalid-session dialog.
		server.store().users.get(0).validated = false;
		server.store().users.get(0).status = 2;
		click(sessions.findViewById(R.id.toolbar_offline_mode));
		AppRun.runUntil(sessions, a -> ShadowDialog.getLatestDialog() != null
				&& SessionsTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Your session is no longer valid. Please log in again."), 5000);
		click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
		Activity login = AppRun.runUntil(sessions, a -> a instanceof LoginActivity, 5000);

		assertEquals(LoginActivity.class, login.getClass());
		// Confirming leads to the login with no stored users left.
		assertEquals(0, UserManager.get(login).getUsersCount());
	}

	@Test
	public void anUploadWithTheServerDownPartWayIsSentAgainLater() throws Exception {
		serverNoteToday();
		Activity sessions = deleteNote(workOffline(offlineSessions()), "Old note");
		click(sessions.findViewById(R.id.toolbar_offline_mode));
		// The upload is stopped part way, once the appraisal has reached the store.
		AppRun.runUntil(sessions, a -> today(1).appraisal != null, 5000);
		server.stop();
		AppRun.runUntil(sessions, a -> ShadowToast.getTextOfLatestToast() != null
				&& ShadowToast.getTextOfLatestToast().startsWith("The server"), 5000);
		// The app shows a toast starting with "The server" and stays offline.
		assertEquals("\uf382", text(sessions, R.id.toolbar_offline_mode));
		assertTrue(UserManager.get(sessions).getCurrentUser().isOfflineMode());

		// The new server keeps the same store and port, so the part already sent stays there.
		server = new StubServer(server.store()).start(AppRun.PORT);
		// The dialog's negative button is pressed before going online again. The retry must leave
		// exactly what assertUploaded checks.
		click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
		sessions = goOnline(sessions);
		assertUploaded();
		assertFalse(UserManager.get(sessions).getCurrentUser().isOfflineMode());
	}

	@Test
	public void startWhileOfflineOnTheStoredWork() {
		Activity sessions = workOffline(offlineSessions());
		server.stop();
		// All activities end after the server stops. The relaunch goes straight to the home
		// screen, and the sessions open offline from the stored work.
		AppRun.endAll();
		Activity home = AppRun.runUntil(AppRun.launch(), a -> a instanceof MainIndexActivity, 5000);
		sessions = SessionsTest.open(home, Section.TYPE_SESSIONS);

		assertEquals("\uf382", text(sessions, R.id.toolbar_offline_mode));
		assertTrue(AppRun.screen(sessions), AppRun.screen(sessions).contains("09:00\nMathematics - 1A\n10:00\nEnglish - 3B\nRegister taken\n"));
		assertEquals("1", text(sessions, R.id.session_notes_number_textView));
	}
}
