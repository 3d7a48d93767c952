package org.jalnorel.Jalnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.activities.DayToDayActivity;
import org.jalnorel.Jalnorel.activities.MainIndexActivity;
import org.jalnorel.Jalnorel.activities.StudentsActivity;
import org.jalnorel.Jalnorel.connection.utils.ApiConstants;
import org.jalnorel.Jalnorel.model.Section;
import org.jalnorel.Jalnorel.model.navigation_menu.MenuItem;
import org.jalnorel.Jalnorel.pushes.JalnorelMessagingService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Day to day as a parent (parent/parent, children Anna and Pau) and a teacher's students
 * (teacher/teacher), against the seed of the stub server's "daytoday" section: its days count
 * from Monday of this week, so last week's Monday (-7) is page 0 of the daily page.
 */
@RunWith(RobolectricTestRunner.class)
public class DayToDayTest extends AppTest {
	private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd/MM/yyyy");

	/** Last Monday: morning absence, authorised late in the afternoon, the work and the cards. */
	@Test
	public void parentReadsADay() {
		Activity activity = goToDay(AppRun.openSection(AppRun.logIn("parent", "parent"), Section.TYPE_DAY2DAY), 0);

		assertTrue(activity.findViewById(R.id.daily_parameters_second_attendance_container).isShown());
		assertEquals("Attendance - morning", text(activity, R.id.daily_parameters_first_attendance_name));
		assertEquals("Absence", text(activity, R.id.daily_parameters_first_attendance_value));
		assertEquals("Attendance - afternoon", text(activity, R.id.daily_parameters_second_attendance_name));
		assertEquals("Authorised late", text(activity, R.id.daily_parameters_second_attendance_value));
		assertEquals("Fractions: exercises 1 to 5", text(activity, R.id.daily_parameters_description));
		assertEquals("fractions.pdf", text(activity, R.id.daily_parameters_link));
		activity = AppRun.runUntil(activity, a -> ((ViewGroup) a.findViewById(R.id.daily_parameters_recycler_view)).getChildCount() > 0, 2000);
		String cards = AppRun.screen(activity.findViewById(R.id.daily_parameters_recycler_view));
		assertEquals("Observations\nHelped a classmate with the reading\nLunch\nA lot\nNap\n13:00 - 14:00\n"
				+ "Snack\nYes\nBehaviour\n", cards);

		// The parameters page beside it has its answers too, and the screen stays open.
		activity = AppRun.runUntil(activity, a -> rows(a, R.id.parameterListView).size() > 2, 5000);
		assertTrue(rows(activity, R.id.parameterListView).get(0).startsWith("Attendance\nAbsences\n1\n"));
		assertFalse(activity.isFinishing());
	}

	/** A school that registers each lesson: the day's lessons in the spinner, the chosen one's register. */
	@Test
	public void parentReadsALessonWhenTheSchoolRegistersLessons() {
		server.store().school.attendanceType = "sessio";
		Activity activity = goToDay(AppRun.openSection(AppRun.logIn("parent", "parent"), Section.TYPE_DAY2DAY), 2);
		Activity shown = AppRun.runUntil(activity, a -> "Late".equals(text(a, R.id.daily_parameters_first_attendance_value)), 5000);

		Spinner lessons = shown.findViewById(R.id.daily_parameters_lesson_spinner);
		assertEquals("Mathematics\n09:00 - 10:00\n", AppRun.screen(lessons.getSelectedView()));
		assertEquals("Attendance", text(shown, R.id.daily_parameters_first_attendance_name));
		assertFalse(shown.findViewById(R.id.daily_parameters_second_attendance_container).isShown());
		assertFalse(shown.findViewById(R.id.daily_parameters_description).isShown());
	}

	/** The current term's attendance, homework and whiteboard, then a parameter's history by term. */
	@Test
	public void parentReadsParametersByTerm() {
		Activity activity = AppRun.openSection(AppRun.logIn("parent", "parent"), Section.TYPE_DAY2DAY);
		activity.findViewById(R.id.parameters).performClick();
		activity = AppRun.runUntil(activity, a -> rows(a, R.id.parameterListView).size() > 2, 5000);

		List<String> rows = rows(activity, R.id.parameterListView);
		assertEquals("Attendance\nAbsences\n1\nAuth. abs.\n0\nLates\n2\nAuth. lates\n1\nHomework\nDone\n1\nNot done\n1\n"
				+ "Not set\n0\nWhiteboard\nAverage\n7.00\n", rows.get(0));
		assertEquals(List.of(day(-7) + "\nAbsence\nAbsence\nMorning\n",
				day(-7) + "\nLate\nAuthorised late\nAfternoon\n",
				day(-7) + "\n09:00 - 10:00\nHomework\nDone\nSession\nMathematics\n",
				day(-5) + "\n09:00 - 10:00\nLate\nLate\nSession\nMathematics\n",
				day(-5) + "\n09:00 - 10:00\nHomework\nNot done\nSession\nMathematics\n",
				day(-5) + "\n09:00 - 10:00\nWhiteboard\nWent up\nSession\nMathematics\n"), rows.subList(2, rows.size()));

		select(activity, R.id.day_to_day_parameters_spinner, "Behaviour");
		activity = AppRun.runUntil(activity, a -> rows(a, R.id.parameterListView).size() == 3, 5000);
		assertEquals(List.of(day(-7) + "\n8\n", day(-5) + "\n9\n"), rows(activity, R.id.parameterListView).subList(1, 3));

		select(activity, R.id.day_to_day_terms_spinner, "1st term");
		activity = AppRun.runUntil(activity, a -> rows(a, R.id.parameterListView).size() == 2, 5000);
		assertEquals(day(-60) + "\n6\n", rows(activity, R.id.parameterListView).get(1));
	}

	/** The current term's grades, then the first term's with its report card. */
	@Test
	public void parentReadsGradesByTerm() {
		Activity activity = openGrades(AppRun.logIn("parent", "parent"));
		assertEquals(List.of("Mathematics\nFractions\n8\nGood progress\n"), rows(activity, R.id.dayTodayAssessmentsListView));
		assertFalse(activity.findViewById(R.id.grades_report_button).isShown());

		select(activity, R.id.day_to_day_assessments_spinner, "1st term");
		activity = AppRun.runUntil(activity, a -> rows(a, R.id.dayTodayAssessmentsListView).size() == 2, 5000);
		assertEquals(List.of("Mathematics\nProblem solving\n7.5\n", "Mathematics\nMental arithmetic\n4\nNeeds practice\n"),
				rows(activity, R.id.dayTodayAssessmentsListView));
		Intent report = tapOut(activity, activity.findViewById(R.id.grades_report_button)::performClick);
		assertEquals(Intent.ACTION_VIEW, report.getAction());
		assertEquals(ApiConstants.ENDPOINT + "/private/butlletins/1001-1.pdf", report.getDataString());
	}

	@Test
	public void aTermWithNoGradesShowsNone() {
		Activity activity = openGrades(AppRun.logIn("parent", "parent"));
		select(activity, R.id.day_to_day_assessments_spinner, "3rd term");
		activity = AppRun.runUntil(activity, a -> !a.findViewById(R.id.dayTodayAssessmentsListView).isShown(), 5000);

		assertFalse(activity.findViewById(R.id.dayTodayAssessmentsListView).isShown());
		assertFalse(activity.findViewById(R.id.grades_report_button).isShown());
	}

	/** Switching to the second child in the drawer shows that child's grades. */
	@Test
	public void theSecondChildsData() {
		Activity home = AppRun.openDrawer(AppRun.logIn("parent", "parent"));
		ListView menu = home.findViewById(R.id.main_drawer_menu_list);
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			MenuItem item = (MenuItem) menu.getAdapter().getItem(i);
			if (item.getActionId() == MenuItem.MENU_ID_CHILD_SELECTOR && item.getTitle().equals("Pau Puig")) {
				menu.performItemClick(null, i, i);
			}
		}
		Activity reloaded = AppRun.runUntil(home, a -> a != home && a instanceof MainIndexActivity, 10000);

		Activity activity = openGrades(reloaded);
		assertEquals(List.of("English\nSpeaking\n9\n"), rows(activity, R.id.dayTodayAssessmentsListView));
	}

	/** A push for day to day opens its parameters page, one for grades the grades page. */
	@Test
	public void aPushOpensItsPage() {
		Activity home = AppRun.logIn("parent", "parent");
		home.finish();
		Activity activity = AppRun.runUntil(openPush("#page-dia-a-dia-grades"), a -> a instanceof DayToDayActivity, 10000);
		activity = AppRun.runUntil(activity, a -> rows(a, R.id.dayTodayAssessmentsListView).size() == 1, 5000);
		assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
		assertTrue(activity.findViewById(R.id.line_assessment).isShown());

		activity.finish();
		activity = AppRun.runUntil(openPush("#page-dia-a-dia"), a -> a instanceof DayToDayActivity, 10000);
		assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
		assertTrue(activity.findViewById(R.id.line_parameters).isShown());
		activity = AppRun.runUntil(activity, a -> rows(a, R.id.parameterListView).size() > 2, 5000);
		assertFalse(activity.isFinishing());
	}

	/** Three letters or more search; a name that nobody has gives the no-students text. */
	@Test
	public void teacherSearchesStudents() {
		Activity activity = search(AppRun.openSection(AppRun.logIn("teacher", "teacher"), Section.TYPE_STUDENTS), "puig");
		assertEquals(List.of("Anna Puig\n1A\n", "Pau Puig\n3B\n"), rows(activity, R.id.studentsListView));

		activity = search(activity, "Xavier");
		assertTrue(activity.findViewById(R.id.noStudents).isShown());
		assertFalse(activity.findViewById(R.id.studentsListView).isShown());
	}

	@Test
	public void aSearchOfFewerThanThreeLettersIsNotSent() {
		Activity activity = search(AppRun.openSection(AppRun.logIn("teacher", "teacher"), Section.TYPE_STUDENTS), "Puig");
		activity = search(activity, "Ni");

		assertEquals(List.of("Anna Puig\n1A\n", "Pau Puig\n3B\n"), rows(activity, R.id.studentsListView));
	}

	/** The student's four tabs: the day, parameters, assessments and contacts, all the student's. */
	@Test
	public void teacherOpensAStudent() {
		Activity found = search(AppRun.openSection(AppRun.logIn("teacher", "teacher"), Section.TYPE_STUDENTS), "Anna");
		ListView list = found.findViewById(R.id.studentsListView);
		list.getChildAt(0).findViewById(R.id.rightArrowImageButton).performClick();
		Activity activity = goToDay(AppRun.runUntil(found, a -> a instanceof StudentsActivity, 5000), 0);

		assertEquals("Anna Puig", text(activity, R.id.title));
		assertTrue(activity.findViewById(R.id.daily_parameters_second_attendance_container).isShown());
		assertEquals("Attendance - morning", text(activity, R.id.daily_parameters_first_attendance_name));
		assertEquals("Attendance - afternoon", text(activity, R.id.daily_parameters_second_attendance_name));
		activity.findViewById(R.id.parameters).performClick();
		activity = AppRun.runUntil(activity, a -> rows(a, R.id.parameterListView).size() == 8, 5000);
		assertEquals(day(-7) + "\nAbsence\nAbsence\nMorning\n", rows(activity, R.id.parameterListView).get(2));
		activity.findViewById(R.id.assessments).performClick();
		activity = AppRun.runUntil(activity, a -> rows(a, R.id.dayTodayAssessmentsListView).size() == 1, 5000);
		assertEquals(List.of("Mathematics\nFractions\n8\nGood progress\n"), rows(activity, R.id.dayTodayAssessmentsListView));
		select(activity, R.id.day_to_day_assessments_spinner, "1st term");
		activity = AppRun.runUntil(activity, a -> a.findViewById(R.id.grades_report_button).isShown(), 5000);
		assertTrue(activity.findViewById(R.id.grades_report_button).isShown());
		Intent report = tapOut(activity, activity.findViewById(R.id.grades_report_button)::performClick);
		assertEquals(ApiConstants.ENDPOINT + "/private/butlletins/1001-1.pdf", report.getDataString());
		activity.findViewById(R.id.communication).performClick();
		activity = AppRun.runUntil(activity, a -> rows(a, R.id.comunicationList).size() > 0, 5000);
		assertEquals("Name\nAnna Puig\n", rows(activity, R.id.comunicationList).get(0));
	}

	/** The contacts tab: an e-mail row opens a mail chooser, a phone row the dialer. */
	@Test
	public void contactsOpenMailAndDialer() {
		Activity found = search(AppRun.openSection(AppRun.logIn("teacher", "teacher"), Section.TYPE_STUDENTS), "Anna");
		ListView list = found.findViewById(R.id.studentsListView);
		list.performItemClick(list.getChildAt(0), 0, 0);
		Activity activity = AppRun.runUntil(found, a -> a instanceof StudentsActivity, 5000);
		activity.findViewById(R.id.communication).performClick();
		activity = AppRun.runUntil(activity, a -> rows(a, R.id.comunicationList).size() > 0, 5000);

		assertEquals(List.of("Name\nAnna Puig\n", "Email\nanna.puig@rieraalta.test\n", "Address\nCarrer Major 1, Girona\n",
				"Name\nLaia Puig\n", "Email\nlaia.puig@correu.test\n", "Telephone\n972200300\n", "Mobile phone\n600111222\n",
				"Name\nMarc Puig\n", "Mobile phone\n600333444\n"), rows(activity, R.id.comunicationList));
		Intent chooser = clickRow(activity, R.id.comunicationList, 4);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		assertEquals("laia.puig@correu.test", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		Intent dial = clickRow(activity, R.id.comunicationList, 5);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:972200300", dial.getDataString());
	}

	// ---- driving the app

	/** Day to day's grades page, once its list has come. */
	private static Activity openGrades(Activity home) {
		Activity activity = AppRun.openSection(home, Section.TYPE_DAY2DAY);
		activity.findViewById(R.id.assessments).performClick();
		return AppRun.runUntil(activity, a -> rows(a, R.id.dayTodayAssessmentsListView).size() > 0, 5000);
	}

	/**
	 * Moves the daily page to a date of its three weeks (0 is last week's Monday) with its arrows,
	 * letting each day's answer come before the next tap.
	 */
	private static Activity goToDay(Activity activity, int index) {
		activity = AppRun.runUntil(activity, a -> pager(a).getAdapter() != null, 5000);
		while (pager(activity).getCurrentItem() != index) {
			boolean back = pager(activity).getCurrentItem() > index;
			activity.findViewById(back ? R.id.leftArrowImageButton : R.id.rightArrowImageButton).performClick();
			activity = settle(activity);
		}
		return activity;
	}

	private static ViewPager pager(Activity activity) {
		return activity.findViewById(R.id.timetableViewpager);
	}

	/** Lets the app answer: runs a while, then until the screen's progress bar is hidden. */
	private static Activity settle(Activity activity) {
		activity = AppRun.runUntil(activity, a -> false, 200);
		return AppRun.runUntil(activity, a -> !a.findViewById(R.id.progress_bar).isShown(), 5000);
	}

	/** Types the text into the student search and lets the search answer. */
	private static Activity search(Activity activity, String text) {
		((TextView) activity.findViewById(R.id.searchViewEditText)).setText(text);
		return settle(activity);
	}

	/** Chooses the spinner's entry that shows the text, as a tap on it does. */
	private static void select(Activity activity, int spinner, String text) {
		Spinner view = activity.findViewById(spinner);
		for (int i = 0; i < view.getCount(); i++) {
			if (AppRun.screen(view.getAdapter().getView(i, null, view)).startsWith(text + "\n")) {
				view.setSelection(i);
				return;
			}
		}
		throw new AssertionError("No " + text + " in the spinner");
	}

	/** The texts of each row of the list, as its adapter makes the rows. */
	private static List<String> rows(Activity activity, int list) {
		View view = activity.findViewById(list);
		if (view instanceof StickyListHeadersListView) {
			StickyListHeadersListView sticky = (StickyListHeadersListView) view;
			return rows(sticky.getAdapter(), sticky.getWrappedList());
		}
		return view == null ? List.of() : rows(((AdapterView<?>) view).getAdapter(), (AdapterView<?>) view);
	}

	private static List<String> rows(Adapter adapter, ViewGroup parent) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			rows.add(AppRun.screen(adapter.getView(i, null, parent)));
		}
		return rows;
	}

	/** Taps a row of the contacts list; gives what the tap sent to another app. */
	private static Intent clickRow(Activity activity, int list, int position) {
		StickyListHeadersListView view = activity.findViewById(list);
		View row = view.getAdapter().getView(position, null, view.getWrappedList());
		return tapOut(activity, () -> view.getWrappedList().performItemClick(row, position, position));
	}

	/** Taps, lets the app run, and gives the intent that the tap sent to another app. */
	private static Intent tapOut(Activity activity, Runnable tap) {
		int sent = AppRun.sent.size();
		tap.run();
		AppRun.runUntil(activity, a -> AppRun.sent.size() > sent, 2000);
		return AppRun.sent.get(AppRun.sent.size() - 1);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** A day of the seed, as the lists show it. */
	private static String day(int fromMonday) {
		return LocalDate.now().with(DayOfWeek.MONDAY).plusDays(fromMonday).format(SHOWN);
	}

	/** Delivers a push for the page and starts what its notification opens. */
	private static Activity openPush(String page) {
		Bundle data = new Bundle();
		data.putString("page", page);
		data.putString("message", "Something new");
		Robolectric.setupService(JalnorelMessagingService.class).onMessageReceived(new RemoteMessage(data));
		NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> all = shadowOf(notifications).getAllNotifications();
		Notification last = all.get(all.size() - 1);
		return AppRun.start(shadowOf(last.contentIntent).getSavedIntent());
	}
}
