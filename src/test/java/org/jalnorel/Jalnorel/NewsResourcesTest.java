/*
 * Drives the app under Robolectric against the stub server: each test logs in, opens a section
 * through AppRun.openSection, waits with AppRun.runUntil until a condition about the screen holds,
 * and then compares text. Lists are read as text with AppRun.screen, either through the rows
 * helpers, which build every row from its adapter, or through gridRows and folderRows, which build
 * on them. Taps that hand work to another app are checked through tapOut. It notes how many
 * intents AppRun.sent holds before the tap and returns the newest intent after it. The URL in that
 * intent is then fetched to check the bytes the stub server serves. The only shared state is the
 * stub server's store, which some tests change before logging in, and the AppRun.sent list.
 */
package org.jalnorel.Jalnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jalnorel.Jalnorel.activities.ManagementActivity;
import org.jalnorel.Jalnorel.activities.news.NewsDetailActivity;
import org.jalnorel.Jalnorel.activities.resources.NoticeboardDetailsActivity;
import org.jalnorel.Jalnorel.activities.resources.RecommendationsDetailsActivity;
import org.jalnorel.Jalnorel.model.Section;
import org.jalnorel.stub.Store;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * News, resources (noticeboard, recommendations, public folders), the lunch menu and surveys,
 * against the stub server's sections "news", "resources", "menu" and "surveys". The teacher
 * (teacher/teacher) teaches Mathematics and English; the parent (parent/parent) has Anna, of 1A,
 * chosen, whose subject is Mathematics.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsResourcesTest extends AppTest {
	/**
	 * These four constants are the leading characters of resource rows as AppRun.screen renders
	 * them. Each expected row starts with one of them, followed by a newline and the row's texts.
	 */
	private static final String FOLDER = "\uf07c";
	private static final String FILE = "\uf15b";
	private static final String LINK = "\uf0c1";
	private static final String UP = "\uf053";

	/** The first ten news, newest first; the first one's detail with its body, image and attachment. */
	@Test
	public void newsTenAtATimeAndADetail() throws IOException {
		// The rows helper builds each row through the adapter's getView. The count of 10 is
		// therefore the size of the first page of news, not the number of rows that fit on the
		// screen.
		Activity news = openNews(AppRun.logIn("parent", "parent"));
		ListView list = news.findViewById(R.id.news_list_list_view);
		List<String> rows = rows(list.getAdapter(), list);
		assertEquals(10, rows.size());
		assertEquals("School play: The Little Prince\nYear 6 on stage on Friday\n", rows.get(0));
		assertEquals("Easter holidays\nFrom 12 to 21 April\n", rows.get(9));

		// Passing a null view with position 0 and id 0 fires the list's item click listener as a
		// tap on the first news.
		list.performItemClick(null, 0, 0);
		Activity detail = AppRun.runUntil(news, a -> a instanceof NewsDetailActivity, 5000);
		ImageView image = detail.findViewById(R.id.news_detail_image);
		// The drawable is set only once the image has been downloaded. Waiting up to 10 s for it
		// means the title, captions and background checked below belong to a fully loaded detail.
		detail = AppRun.runUntil(detail, a -> image.getDrawable() != null, 10000);
		assertEquals("School play: The Little Prince", text(detail, R.id.news_detail_title));
		assertEquals("Year 6 on stage on Friday", text(detail, R.id.news_detail_subtitle));
		assertEquals("Rehearsal in the hall", text(detail, R.id.news_detail_image_desc));
		assertNotNull(((ImageView) detail.findViewById(R.id.news_detail_image_background)).getDrawable());
		WebView body = detail.findViewById(R.id.news_detail_body);
		// The base URL and data are the last ones the WebView received through
		// loadDataWithBaseURL. The data shows that a style rule limiting image width is placed
		// before the news body.
		assertEquals("file:///android_asset/", shadowOf(body).getLastLoadDataWithBaseURL().baseUrl);
		assertEquals("<style>img{ max-width: 100%; }</style><p>Year 6 perform <i>The Little Prince</i> in the hall on "
				+ "Friday at 5 pm.</p><iframe width=\"100%\" height=\"315\" src=\"https://www.youtube.com/embed/little-prince\">"
				+ "</iframe>", shadowOf(body).getLastLoadDataWithBaseURL().data);

		assertEquals("File", text(detail, R.id.news_detail_attachment_text));
		View attachment = detail.findViewById(R.id.news_detail_attachment_container);
		// tapOut gives the newest intent in AppRun.sent once the attachment tap has added one.
		Intent view = tapOut(detail, attachment::performClick);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// fetch downloads the address and decodes it as UTF-8. A PDF file starts with "%PDF", so
		// this proves the attachment address serves the PDF itself.
		assertTrue(fetch(view.getDataString()).startsWith("%PDF"));
	}

	/**
	 * A news item opened and left at once with the back icon, before its fade-in is due: the app
	 * goes on without a crash and the news list shows again.
	 */
	@Test
	public void newsDetailLeftAtOnce() {
		Activity news = openNews(AppRun.logIn("parent", "parent"));
		ListView list = news.findViewById(R.id.news_list_list_view);
		list.performItemClick(null, 0, 0);
		Activity detail = AppRun.runUntil(news, a -> a instanceof NewsDetailActivity, 5000);
		// The back icon is tapped right away, without waiting for the image or anything else the
		// detail loads.
		detail.findViewById(R.id.toolbar_left_icon).performClick();
		// The condition never holds, so this call only lets the app run for 600 ms. That gives any
		// delayed work of the closed detail the time it needs to come due.
		AppRun.runUntil(detail, a -> false, 600);

		assertTrue(detail.isDestroyed());
		// The news screen is brought back with AppRun.restart before its list is checked. The same
		// list object is used, and its ten rows must still be there.
		AppRun.restart(news);
		assertTrue(list.isShown());
		assertEquals(10, list.getAdapter().getCount());
	}

	/** Scrolling to the tenth news brings the last two, which the list then shows. */
	@Test
	public void newsNextTenOnScrollingToTheEnd() {
		Activity news = openNews(AppRun.logIn("parent", "parent"));
		ListView list = news.findViewById(R.id.news_list_list_view);
		// Selecting position 9 brings the tenth row, the last of the first page, into view. That
		// is what makes the app ask for the next page. A count of 12 means two more news came.
		list.setSelection(9);
		news = AppRun.runUntil(news, a -> list.getAdapter().getCount() == 12, 5000);
		list.setSelection(11);
		// The last visible position reaching 11 means the twelfth row has been laid out, so the
		// last child below is that row.
		news = AppRun.runUntil(news, a -> list.getLastVisiblePosition() == 11, 2000);

		View last = list.getChildAt(list.getChildCount() - 1);
		assertEquals("Open doors day\nVisit the school on Saturday\n", AppRun.screen(last));
		// Index 10 is the eleventh news, the first of the second page, read through the adapter
		// rather than from the screen.
		assertEquals("Carnival parade\nCostumes on Friday\n", rows(list.getAdapter(), list).get(10));
	}

	/** A family with the noticeboard and recommendations has those two tabs, not the public folders. */
	@Test
	public void resourcesTabsFollowThePermissions() {
		Activity resources = AppRun.openSection(AppRun.logIn("parent", "parent"), Section.TYPE_RESOURCES);
		ViewPager pager = resources.findViewById(R.id.viewpager);
		// The wait needs both pages to have subjects. subjects gives an empty list while a page
		// has no view or adapter yet, so it can be polled from the start.
		resources = AppRun.runUntil(resources, a -> subjects(a, 0).size() > 0 && subjects(a, 1).size() > 0, 5000);

		assertTrue(resources.findViewById(R.id.resources_tabs_ll).isShown());
		// AppRun.screen puts each text on its own line. Only two tab labels means there is no
		// public folders tab for the family, matching the pager's two pages.
		assertEquals("Noticeboard\nRecommendations\n", AppRun.screen(resources.findViewById(R.id.resources_tabs_ll)));
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(List.of("Mathematics\n"), subjects(resources, 0));
		assertEquals(List.of("Mathematics\n"), subjects(resources, 1));
		assertTrue(resources.findViewById(R.id.line_noticeboard).isShown());

		// Tapping the recommendations tab moves the pager to item 1, and the underline follows it.
		resources.findViewById(R.id.recommendations).performClick();
		resources = AppRun.runUntil(resources, a -> pager.getCurrentItem() == 1, 2000);
		assertTrue(resources.findViewById(R.id.line_recommendations).isShown());
		assertFalse(resources.findViewById(R.id.line_noticeboard).isShown());
	}

	/** A teacher without the noticeboard has no noticeboard tab either. */
	@Test
	public void teacherWithoutTheNoticeboardHasNoNoticeboardTab() {
		// The stub store's teacher is changed before logging in. The tabs the app receives at
		// login therefore already have the noticeboard turned off.
		teacher().activeTabs.getAsJsonObject("resources").addProperty("noticeboard", false);
		Activity resources = AppRun.openSection(AppRun.logIn("teacher", "teacher"), Section.TYPE_RESOURCES);
		// With no condition to wait for, the screen is given 300 ms to lay out its tabs and pager.
		resources = AppRun.runUntil(resources, a -> false, 300);

		// Without the noticeboard, recommendations becomes the first tab and its underline is the
		// one shown.
		assertEquals("Recommendations\nPublic folders\n", AppRun.screen(resources.findViewById(R.id.resources_tabs_ll)));
		assertEquals(2, ((ViewPager) resources.findViewById(R.id.viewpager)).getAdapter().getCount());
		assertTrue(resources.findViewById(R.id.line_recommendations).isShown());
	}

	/**
	 * A subject's noticeboard: the first unit's files, links and the school's resources, which
	 * open; the unit selector and the second unit.
	 */
	@Test
	public void noticeboardUnitsWithFilesAndLinks() throws IOException {
		Activity resources = AppRun.openSection(AppRun.logIn("teacher", "teacher"), Section.TYPE_RESOURCES);
		resources = AppRun.runUntil(resources, a -> subjects(a, 0).size() > 0, 5000);
		assertEquals(List.of("Mathematics\n", "English\n"), subjects(resources, 0));
		GridView subjects = subjectsGrid(resources, 0);
		// The wait is for the grid to lay out both cells, so that getChildAt(0) and getChildAt(1)
		// below return views.
		resources = AppRun.runUntil(resources, a -> subjects.getChildCount() == 2, 2000);
		// The subject cells are coloured by position: the first blue and the second dark green.
		// The expected values come from the app's own colour resources.
		int blue = resources.getColor(R.color.noticeboard_subject_color_blue);
		assertEquals(blue, colour(subjects.getChildAt(0).findViewById(R.id.noticeboard_subject_name_tv)));
		assertEquals(resources.getColor(R.color.noticeboard_subject_color_dark_green),
				colour(subjects.getChildAt(1).findViewById(R.id.noticeboard_subject_name_tv)));

		subjects.performItemClick(null, 0, 0);
		// The unit name is filled only when the unit's data has come, so a non-empty name means
		// the grids below are ready.
		Activity board = AppRun.runUntil(resources, a -> a instanceof NoticeboardDetailsActivity
				&& !text(a, R.id.noticeboard_unit_name).isEmpty(), 5000);
		// The detail toolbar takes the colour of the subject's cell, the same blue checked on the
		// grid.
		assertEquals(blue, ((ColorDrawable) board.findViewById(R.id.noticeboard_toolbar).getBackground()).getColor());
		assertEquals("Fractions", text(board, R.id.noticeboard_unit_name));
		// A file row reads icon, title, description and size. A link row reads icon, address and
		// title.
		assertEquals(List.of(FILE + "\nFractions worksheet\nExercises 1 to 20\n1 KB\n"), gridRows(board, R.id.noticeboard_files_gv));
		assertEquals(List.of(LINK + "\nhttps://www.example.org/fractions\nFraction games\n"), gridRows(board, R.id.noticeboard_links_gv));
		assertEquals(List.of(FILE + "\nLast year's exam\nWith the answers\n1 KB\n",
				LINK + "\nwww.example.org/maths-library\nMaths library\n"), gridRows(board, R.id.noticeboard_school_resources_gv));

		// Tapping a file opens its document address. fetch then proves the stub server serves a
		// PDF there.
		Intent file = tapOut(board, () -> grid(board, R.id.noticeboard_files_gv).performItemClick(null, 0, 0));
		assertTrue(file.getDataString().endsWith("/documents/worksheet.pdf"));
		assertTrue(fetch(file.getDataString()).startsWith("%PDF"));
		Intent link = tapOut(board, () -> grid(board, R.id.noticeboard_school_resources_gv).performItemClick(null, 1, 1));
		assertEquals("http://www.example.org/maths-library", link.getDataString());

		// The toolbar menu opens the unit list. touch needs row 1 to be laid out, so the wait is
		// for two children.
		board.findViewById(R.id.noticeboard_toolbar_menu).performClick();
		RecyclerView units = board.findViewById(R.id.noticeboard_units_rv);
		AppRun.runUntil(board, a -> units.getChildCount() == 2, 2000);
		assertEquals(List.of("Unit 1 - Fractions\n", "Unit 2 - Geometry\n"), rows(units));
		touch(units, 1);
		// Choosing a unit hides the unit list. Once it is gone, the board shows the second unit.
		AppRun.runUntil(board, a -> !units.isShown(), 2000);
		assertEquals("Geometry", text(board, R.id.noticeboard_unit_name));
		assertEquals(List.of(FILE + "\nShapes worksheet\nDraw and name the shapes\n1 KB\n"), gridRows(board, R.id.noticeboard_files_gv));
		// gridRows gives an empty list both when the grid has no adapter and when the adapter has
		// no rows, so an empty links grid passes either way.
		assertEquals(List.of(), gridRows(board, R.id.noticeboard_links_gv));
	}

	/**
	 * A subject's recommendations; one with an image and a link, one with a file; back on the list
	 * at the place it was left.
	 */
	@Test
	public void recommendationsDetailsAndBackToTheSamePlace() throws IOException {
		Activity resources = AppRun.openSection(AppRun.logIn("teacher", "teacher"), Section.TYPE_RESOURCES);
		resources.findViewById(R.id.recommendations).performClick();
		resources = AppRun.runUntil(resources, a -> subjects(a, 1).size() > 0, 5000);
		subjectsGrid(resources, 1).performItemClick(null, 0, 0);
		// recommendations(a) can be null until the details screen has laid out its list, so it is
		// checked before its child count.
		Activity list = AppRun.runUntil(resources, a -> a instanceof RecommendationsDetailsActivity
				&& recommendations(a) != null && recommendations(a).getChildCount() > 0, 5000);

		// rows(RecyclerView) binds every position into a new holder. It lists all eight
		// recommendations, not only the ones on screen.
		List<String> rows = rows(recommendations(list));
		assertEquals(8, rows.size());
		assertEquals("Number line\nPractise adding on the number line.\n09/06/2025\n", rows.get(0));
		assertEquals("Estimating\nGuess, then count.\n21/04/2025\n", rows.get(7));

		// The first recommendation opens in the fragment container, and its image is fetched from
		// the server.
		touch(recommendations(list), 0);
		AppRun.runUntil(list, a -> a.findViewById(R.id.recommendation_details_image) != null
				&& ((ImageView) a.findViewById(R.id.recommendation_details_image)).getDrawable() != null, 10000);
		// The container's text in order: the back label, the header, the date, the title, the
		// text, and the link row with its icon and address.
		assertEquals("Back\nRECOMMENDATIONS\n09/06/2025\nNumber line\nPractise adding on the number line.\n" + LINK
				+ "\nhttps://www.example.org/number-line\n", AppRun.screen(list.findViewById(R.id.fragment_container)));
		Intent link = tapOut(list, () -> grid(list, R.id.recommendation_details_grid).performItemClick(null, 0, 0));
		assertEquals("https://www.example.org/number-line", link.getDataString());
		back(list);

		((LinearLayoutManager) recommendations(list).getLayoutManager()).scrollToPositionWithOffset(1, 0);
		// After the list is scrolled so that row 1 is at the top, the wait confirms that the first
		// visible position is 1 before that row is tapped.
		AppRun.runUntil(list, a -> firstShown(a) == 1, 2000);
		touch(recommendations(list), 1);
		AppRun.runUntil(list, a -> a.findViewById(R.id.recommendation_details_grid) != null, 2000);
		// The second recommendation has a file row (icon, file name and size) and no link.
		assertEquals(List.of(FILE + "\nworksheet.pdf\n1 KB\n"), gridRows(list, R.id.recommendation_details_grid));
		Intent file = tapOut(list, () -> grid(list, R.id.recommendation_details_grid).performItemClick(null, 0, 0));
		assertTrue(fetch(file.getDataString()).startsWith("%PDF"));
		back(list);
		// Coming back from the details, the list keeps the scroll position it was left at, with
		// row 1 still first.
		assertEquals(1, firstShown(list));
	}

	/** The root's folders then files; into a folder, one of its files opens, ".." back out. */
	@Test
	public void publicFoldersFoldersThenFiles() throws IOException {
		Activity resources = openFolders(AppRun.logIn("teacher", "teacher"));
		// At the root, folders come before files.
		assertEquals(List.of(FOLDER + "\nMathematics\n", FOLDER + "\nSchool\n", FILE + "\nSchool calendar\n"), folderRows(resources));

		// Row 0 opens Mathematics. Inside a folder, the first row is the up row, which holds only
		// the UP character.
		assertEquals(List.of(UP + "\n", FOLDER + "\nExams\n", FILE + "\nSyllabus\n"), openRow(resources, 0));
		// Position 2 in Mathematics is the Syllabus file, which opens the same worksheet document
		// as the noticeboard.
		Intent file = tapOut(resources, () -> folders(resources).performItemClick(null, 2, 2));
		assertTrue(file.getDataString().endsWith("/documents/worksheet.pdf"));
		assertTrue(fetch(file.getDataString()).startsWith("%PDF"));
		// Row 0, the up row, leads back to the root listing.
		assertEquals(List.of(FOLDER + "\nMathematics\n", FOLDER + "\nSchool\n", FILE + "\nSchool calendar\n"), openRow(resources, 0));
	}

	/** Down to a folder in a folder in a folder, and ".." back up one level at a time. */
	@Test
	public void publicFoldersDeepDownAndBackUp() {
		Activity resources = openFolders(AppRun.logIn("teacher", "teacher"));
		// These two taps go down through Mathematics and then Exams, its row 1. The next tap on
		// row 1 opens First-term, three levels down.
		openRow(resources, 0);
		openRow(resources, 1);
		assertEquals(List.of(UP + "\n", FILE + "\nExam 1\n"), openRow(resources, 1));

		// Each tap on row 0, the up row, climbs one level: from First-term to Exams, then to
		// Mathematics, then to the root.
		assertEquals(List.of(UP + "\n", FOLDER + "\nFirst-term\n", FILE + "\nMock exam\n"), openRow(resources, 0));
		assertEquals(List.of(UP + "\n", FOLDER + "\nExams\n", FILE + "\nSyllabus\n"), openRow(resources, 0));
		assertEquals(List.of(FOLDER + "\nMathematics\n", FOLDER + "\nSchool\n", FILE + "\nSchool calendar\n"), openRow(resources, 0));
	}

	/**
	 * The month pager and the days of three months; a school day's menus: the text menu's dish of
	 * the day and its month by weeks, the image and the PDF menus shown in place.
	 */
	@Test
	@Config(qualifiers = "h1600dp")
	public void lunchMenuOfASchoolDay() throws IOException {
		// The h1600dp qualifier makes the screen 1600 dp high, so the menus opened lower in the
		// list can be laid out and found by findViewHolderForAdapterPosition.
		Activity menu = AppRun.openSection(AppRun.logIn("parent", "parent"), Section.TYPE_MENU);
		LocalDate today = LocalDate.now();
		ViewPager months = menu.findViewById(R.id.menu_view_pager);
		// The month pager has a page each for last, this and next month, and it starts on the
		// middle one, item 1.
		assertEquals(1, months.getCurrentItem());
		List<String> names = new ArrayList<>();
		// The pager's children are read in whatever order they are laid out. That is why only
		// contains is checked below.
		for (int i = 0; i < months.getChildCount(); i++) names.add(AppRun.screen(months.getChildAt(i)));
		assertTrue(names.contains(monthName(today) + "\n"));
		assertTrue(names.contains(monthName(today.minusMonths(1)) + "\n"));
		assertTrue(names.contains(monthName(today.plusMonths(1)) + "\n"));
		RecyclerView days = menu.findViewById(R.id.session_main_day_list);
		LocalDate start = today.minusMonths(1).withDayOfMonth(1);
		// The day strip runs from the first of last month up to, but not including, the first of
		// the month after next. For example, if last month, this month and next month have 30, 31
		// and 30 days, the strip holds 91 days.
		assertEquals(ChronoUnit.DAYS.between(start, today.plusMonths(2).withDayOfMonth(1)), days.getAdapter().getItemCount());

		// schoolWeek gives the Monday of the second school week, and two days later is that week's
		// Wednesday.
		LocalDate wednesday = schoolWeek(today, 2).plusDays(2);
		Activity shown = chooseDay(menu, wednesday);
		// A day cell reads day and month joined by a dot, then the short weekday. For example, the
		// 14th of the fifth month reads "14.5" and "Wed".
		assertEquals(wednesday.getDayOfMonth() + "." + wednesday.getMonthValue() + "\nWed\n",
				AppRun.screen(days.findViewHolderForAdapterPosition(position(wednesday)).itemView));
		assertTrue(days.findViewHolderForAdapterPosition(position(wednesday)).itemView.findViewById(R.id.session_underline).isShown());
		RecyclerView list = shown.findViewById(R.id.menu_recycler_view);
		// menuNames reads only laid-out rows that have a name view, so it skips rows holding an
		// opened menu's contents.
		assertEquals(List.of("Lunch menu", "Allergen-free menu", "Vegetarian menu"), menuNames(list));

		// Opening the menu at 0 inserts its content row at 1, where the dish of the day is shown.
		expand(list, 0);
		View dish = list.findViewHolderForAdapterPosition(1).itemView;
		assertEquals("Roast turkey", ((TextView) dish.findViewById(R.id.details_text_view)).getText().toString());
		// Tapping the dish opens a dialog with the month by weeks. Its header is "Week 2:", the
		// chosen day's week.
		dish.findViewById(R.id.details_layout).performClick();
		Dialog month = ShadowDialog.getLatestDialog();
		assertEquals("Week 2:", ((TextView) month.findViewById(R.id.week_text)).getText().toString());
		List<String> weeks = rows(month.<RecyclerView>findViewById(R.id.recycler_view));
		// There are 25 rows, five weeks of five school days. Only the first row of each week
		// carries the "Week n:" header, which is why indices 0 and 5 have one.
		assertEquals(25, weeks.size());
		assertEquals("Week 1:\nMonday\nLentil stew\n", weeks.get(0));
		assertEquals("Tuesday\nPasta with tomato\n", weeks.get(1));
		assertEquals("Week 2:\nMonday\nChickpea soup\n", weeks.get(5));
		assertEquals("Friday\nCannelloni\n", weeks.get(24));
		month.dismiss();

		// Each opened menu adds one row after it. After 0 was opened, the allergen-free menu sits
		// at 2 and its content at 3. After 2 is opened, the vegetarian menu sits at 4 and its
		// content at 5.
		expand(list, 2);
		WebView image = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.attachment_image_view);
		assertTrue(image.isShown());
		assertTrue(shadowOf(image).getLastLoadedUrl().endsWith("/documents/allergen-menu.jpg"));
		// A JPEG file begins with the byte 0xFF, so the fetched bytes are the image itself.
		byte[] jpeg = fetchBytes(shadowOf(image).getLastLoadedUrl());
		assertEquals((byte) 0xFF, jpeg[0]);
		expand(list, 4);
		WebView pdf = list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.attachment_image_view);
		// The PDF's address carries the user's token: it is loaded from the school, not an outside viewer.
		String address = shadowOf(pdf).getLastLoadedUrl();
		// The address is on the local stub server at AppRun.PORT, so fetching it checks what the
		// school serves.
		assertTrue(address.startsWith("https://localhost:" + AppRun.PORT + "/"));
		assertTrue(fetch(address).startsWith("%PDF"));
	}

	/** On a Saturday the menu shows that there is none. */
	@Test
	public void lunchMenuOfAWeekendDay() {
		Activity menu = AppRun.openSection(AppRun.logIn("parent", "parent"), Section.TYPE_MENU);
		// In the second school week, Monday plus five days is the Saturday.
		LocalDate saturday = schoolWeek(LocalDate.now(), 2).plusDays(5);
		// The screen is given 500 ms to set up its day strip before dayRow scrolls it.
		menu = AppRun.runUntil(menu, a -> false, 500);
		View row = dayRow(menu, saturday);
		row.findViewById(R.id.session_day_list_root).performClick();
		menu = AppRun.runUntil(menu, a -> a.findViewById(R.id.tv_no_menu_info).isShown(), 5000);

		assertEquals("No menu for this day", text(menu, R.id.tv_no_menu_info));
		assertFalse(menu.findViewById(R.id.menu_recycler_view).isShown());
	}

	/**
	 * With the text menu open, the image menu's download saves the image into the device's
	 * downloads once storage is allowed; the PDF menu's opens the PDF in a viewer.
	 */
	@Test
	@Config(qualifiers = "h1600dp")
	public void lunchMenuFilesDownload() throws IOException {
		// Notifications were allowed at the first start, so that the menu asks for storage alone.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
		Activity menu = AppRun.openSection(AppRun.logIn("parent", "parent"), Section.TYPE_MENU);
		menu = chooseDay(menu, schoolWeek(LocalDate.now(), 2).plusDays(2));
		RecyclerView list = menu.findViewById(R.id.menu_recycler_view);
		// The menu at 0 is opened first, which moves the image menu to position 2. Opening that
		// one leaves its download button on the row at 2.
		expand(list, 0);
		expand(list, 2);

		File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		// list() gives null when the downloads directory does not exist yet. The names present
		// beforehand are kept so the new file can be found by difference.
		List<String> before = downloads.list() == null ? List.of() : List.of(downloads.list());
		list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.daily_menu_download).performClick();
		Activity activity = menu;
		ShadowActivity shadow = shadowOf(activity);
		// The download first asks for permission. The test waits until the activity has recorded a
		// request.
		AppRun.runUntil(menu, a -> shadow.getLastRequestedPermission() != null, 5000);
		String[] asked = shadow.getLastRequestedPermission().requestedPermissions;
		assertEquals(List.of(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO), List.of(asked));
		// The permissions are granted in Robolectric's application. The result is then delivered
		// by calling onRequestPermissionsResult directly with the request's own code, in place of
		// the system.
		shadowOf(activity.getApplication()).grantPermissions(asked);
		activity.onRequestPermissionsResult(shadow.getLastRequestedPermission().requestCode, asked,
				new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
		// Only names that were not there before the download count, so exactly one new file must
		// appear.
		File[] saved = downloads.listFiles((dir, name) -> !before.contains(name));
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("jalnorel_menu_\\d+\\.jpg"));
		assertEquals((byte) 0xFF, Files.readAllBytes(saved[0].toPath())[0]);

		expand(list, 4);
		// After the menu at 4, the PDF one, is opened, its download sends a view intent for the
		// PDF's address instead of saving a file.
		Intent pdf = tapOut(menu, () -> list.findViewHolderForAdapterPosition(4).itemView
				.findViewById(R.id.daily_menu_download).performClick());
		assertEquals(Intent.ACTION_VIEW, pdf.getAction());
		assertTrue(pdf.getDataString().startsWith("https://localhost:" + AppRun.PORT + "/"));
		assertTrue(pdf.getDataString().endsWith("/documents/vegetarian-menu.pdf"));
	}

	/** The surveys tab of the family's management shows the server's page of the surveys open to families. */
	@Test
	public void surveysPageInTheManagementTabs() throws IOException {
		Activity management = AppRun.openSection(AppRun.logIn("parent", "parent"), Section.TYPE_MANAGEMENT);
		management = AppRun.runUntil(management, a -> a instanceof ManagementActivity, 5000);
		// One tap on the right arrow is expected to move the management tabs to page 3, the
		// surveys one.
		management.findViewById(R.id.arrow_right).performClick();
		management = AppRun.runUntil(management, a -> false, 300);

		assertEquals(3, ((ViewPager) management.findViewById(R.id.viewpager)).getCurrentItem());
		assertTrue(management.findViewById(R.id.line_surveys).isShown());
		WebView page = management.findViewById(R.id.surveys_web_view);
		String url = shadowOf(page).getLastLoadedUrl();
		// The URL is passed as the assertion message, so a failure shows the address that was
		// loaded.
		assertTrue(url, url.contains("query=/surveys&id_fill=1001"));
		String html = fetch(url);
		assertTrue(html.contains("<h2>School meals</h2><p>Tell us what you think of the school meals.</p>"));
		// The page must not contain "Staff room", so a survey not open to families is left out.
		assertFalse(html.contains("Staff room"));
	}

	// ---- driving the app

	private static Activity openNews(Activity home) {
		Activity news = AppRun.openSection(home, Section.TYPE_NEWS);
		// The list gets an adapter once the first news have come, so the wait ends with rows
		// ready.
		return AppRun.runUntil(news, a -> ((ListView) a.findViewById(R.id.news_list_list_view)).getAdapter() != null, 5000);
	}

	private Store.User teacher() {
		// Finds the stub store's teacher user, and fails the test if there is none.
		for (Store.User u : server.store().users) if (u.username.equals("teacher")) return u;
		throw new AssertionError();
	}

	/** The subjects grid of a resources page (0 noticeboard, 1 recommendations). */
	private static GridView subjectsGrid(Activity resources, int page) {
		ViewPager pager = resources.findViewById(R.id.viewpager);
		// The page fragment's view is null until it has been created. Callers then get a null
		// grid, which subjects turns into an empty list.
		View view = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
		return view == null ? null : view.findViewById(R.id.subjects_gv);
	}

	private static List<String> subjects(Activity resources, int page) {
		GridView grid = subjectsGrid(resources, page);
		return grid == null || grid.getAdapter() == null ? List.of() : rows(grid.getAdapter(), grid);
	}

	/** The resources' public folders tab, once the root has come. */
	private static Activity openFolders(Activity home) {
		Activity resources = AppRun.openSection(home, Section.TYPE_RESOURCES);
		// After the public folders tab is tapped, the wait is for the list and its adapter, which
		// come with the root listing.
		resources.findViewById(R.id.public_folders).performClick();
		return AppRun.runUntil(resources, a -> folders(a) != null && folders(a).getAdapter() != null, 5000);
	}

	private static ListView folders(Activity resources) {
		return resources.findViewById(R.id.public_files_lv);
	}

	private static List<String> folderRows(Activity resources) {
		return rows(folders(resources).getAdapter(), folders(resources));
	}

	/** Taps a row of the folder list; gives the rows of the folder that comes. */
	private static List<String> openRow(Activity resources, int position) {
		// The current adapter is kept so the wait can tell when the next folder's adapter has
		// replaced it. Opening a row must set a new adapter object for the wait to end.
		Adapter before = folders(resources).getAdapter();
		folders(resources).performItemClick(null, position, position);
		AppRun.runUntil(resources, a -> folders(a).getAdapter() != before, 5000);
		return folderRows(resources);
	}

	private static RecyclerView recommendations(Activity activity) {
		return activity.findViewById(R.id.recommendations_rv);
	}

	private static int firstShown(Activity activity) {
		return ((LinearLayoutManager) recommendations(activity).getLayoutManager()).findFirstVisibleItemPosition();
	}

	/** The screen's back icon, and the list once it shows again. */
	private static void back(Activity activity) {
		activity.findViewById(R.id.back).performClick();
		AppRun.runUntil(activity, a -> recommendations(a) != null && recommendations(a).getChildCount() > 0, 2000);
	}

	/** The first Monday of a school week of the month (1 the week of its first school day). */
	private static LocalDate schoolWeek(LocalDate day, int week) {
		// The search starts from the 1st of the month. Saturday and Sunday (values 6 and 7) are
		// skipped to reach the month's first weekday.
		LocalDate first = day.withDayOfMonth(1);
		while (first.getDayOfWeek().getValue() > 5) first = first.plusDays(1);
		// Week 1 starts on the Monday on or before that first weekday, which can fall in the
		// previous month. If the 1st is a Saturday, first becomes the 3rd, a Monday, and week 2
		// starts on the 10th.
		return first.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).plusWeeks(week - 1);
	}

	private static String monthName(LocalDate day) {
		// The full English month name, which is the text the pager shows.
		return day.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
	}

	/** A day's place in the day strip, which starts on the first of last month. */
	private static int position(LocalDate day) {
		// A day's position is its distance in days from the first of last month. If last month had
		// 30 days, the first of this month is at position 30.
		return (int) ChronoUnit.DAYS.between(LocalDate.now().minusMonths(1).withDayOfMonth(1), day);
	}

	/** The day strip's row of a day, scrolled into view. */
	private static View dayRow(Activity menu, LocalDate day) {
		RecyclerView days = menu.findViewById(R.id.session_main_day_list);
		// Scrolling alone does not lay the row out at once. The wait ends when a holder exists for
		// that position.
		days.scrollToPosition(position(day));
		AppRun.runUntil(menu, a -> days.findViewHolderForAdapterPosition(position(day)) != null, 2000);
		return days.findViewHolderForAdapterPosition(position(day)).itemView;
	}

	/** Taps a school day in the day strip; gives the screen once its menus show. */
	private static Activity chooseDay(Activity menu, LocalDate day) {
		// The screen is given 500 ms to set up, so the adapter taken below is the one in place
		// before the day is tapped.
		menu = AppRun.runUntil(menu, a -> false, 500);
		RecyclerView list = menu.findViewById(R.id.menu_recycler_view);
		RecyclerView.Adapter<?> before = list.getAdapter();
		dayRow(menu, day).findViewById(R.id.session_day_list_root).performClick();
		// The day's menus count as shown once the list has a new adapter, is visible and has laid
		// out at least one row.
		return AppRun.runUntil(menu, a -> list.getAdapter() != before && list.isShown() && list.getChildCount() > 0, 5000);
	}

	private static List<String> menuNames(RecyclerView list) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			// Rows holding an opened menu's contents have no name view and give null, so they are
			// skipped.
			TextView name = list.getChildAt(i).findViewById(R.id.daily_menu_item_name);
			if (name != null) names.add(name.getText().toString());
		}
		return names;
	}

	/** Taps the menu at that place of the list, which opens it. */
	private static void expand(RecyclerView list, int position) {
		int count = list.getAdapter().getItemCount();
		list.findViewHolderForAdapterPosition(position).itemView.performClick();
		// The wait ends when the list has grown and the content row right after the tapped menu
		// has been laid out.
		AppRun.runUntil((Activity) list.getContext(), a -> list.getAdapter().getItemCount() > count
				&& list.findViewHolderForAdapterPosition(position + 1) != null, 2000);
	}

	/** The colour of a subject's cell. */
	private static int colour(View cell) {
		// The cell's background colour is read from the GradientDrawable's colour state list,
		// taking its default colour.
		return ((GradientDrawable) cell.getBackground()).getColor().getDefaultColor();
	}

	private static GridView grid(Activity activity, int id) {
		return activity.findViewById(id);
	}

	private static List<String> gridRows(Activity activity, int id) {
		GridView grid = grid(activity, id);
		return grid.getAdapter() == null ? List.of() : rows(grid.getAdapter(), grid);
	}

	/** The texts of each row of a list, as its adapter makes the rows. */
	private static List<String> rows(Adapter adapter, ViewGroup parent) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// getView with no view to reuse builds a new row for each position, whether or not it
			// is on screen.
			rows.add(AppRun.screen(adapter.getView(i, null, parent)));
		}
		return rows;
	}

	/** The texts of each row of a RecyclerView, as its adapter makes and binds them. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static List<String> rows(RecyclerView list) {
		RecyclerView.Adapter adapter = list.getAdapter();
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < adapter.getItemCount(); i++) {
			// Each position gets a holder of its own view type, created and bound by the adapter
			// as the list would do it, so rows of different types render correctly.
			RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
			adapter.bindViewHolder(holder, i);
			rows.add(AppRun.screen(holder.itemView));
		}
		return rows;
	}

	/** A tap (down and up) on the row at that place of the RecyclerView. */
	private static void touch(RecyclerView list, int position) {
		// The row must be laid out already. findViewByPosition returns null otherwise, and the
		// next line then fails.
		View row = list.getLayoutManager().findViewByPosition(position);
		// The tap goes to the row's centre, in the list's own coordinates, since the row's left
		// and top are measured within the list.
		float x = row.getLeft() + row.getWidth() / 2f;
		float y = row.getTop() + row.getHeight() / 2f;
		long time = SystemClock.uptimeMillis();
		// A down and an up at the same point, 50 ms apart, are passed to the list as one tap.
		list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
		// The app is given 200 ms to carry out whatever the tap started.
		AppRun.runUntil((Activity) list.getContext(), a -> false, 200);
	}

	/** Taps, lets the app run, and gives the intent that the tap sent to another app. */
	private static Intent tapOut(Activity activity, Runnable tap) {
		// The count before the tap lets the wait see a new intent. If the tap sends more than one,
		// only the last is returned.
		int sent = AppRun.sent.size();
		tap.run();
		AppRun.runUntil(activity, a -> AppRun.sent.size() > sent, 5000);
		return AppRun.sent.get(AppRun.sent.size() - 1);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static byte[] fetchBytes(String url) throws IOException {
		// The stream is closed once all the bytes have been read.
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		}
	}

	private static String fetch(String url) throws IOException {
		// The bytes are decoded as UTF-8, so checks such as the "%PDF" prefix test the start of
		// the document.
		return new String(fetchBytes(url), StandardCharsets.UTF_8);
	}
}
