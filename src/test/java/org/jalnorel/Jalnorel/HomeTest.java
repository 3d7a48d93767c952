package org.jalnorel.Jalnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.parse.ParseInstallation;

import io.realm.Realm;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import com.google.firebase.messaging.RemoteMessage;

import org.jalnorel.Jalnorel.activities.LoginActivity;
import org.jalnorel.Jalnorel.activities.MainIndexActivity;
import org.jalnorel.Jalnorel.activities.TimetableActivity;
import org.jalnorel.Jalnorel.activities.WebViewActivity;
import org.jalnorel.Jalnorel.activities.calendar.CalendarActivity;
import org.jalnorel.Jalnorel.activities.messages.MessagesActivity;
import org.jalnorel.Jalnorel.calendar.CalendarManager;
import org.jalnorel.Jalnorel.calendar.schedule.UpdateService;
import org.jalnorel.Jalnorel.fragments.chat.ChatAlbumsManager;
import org.jalnorel.Jalnorel.fragments.gallery.GalleryAlbumsManager;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.realm.RealmFactory;
import org.jalnorel.Jalnorel.pushes.AmazonClientUtils;
import org.jalnorel.Jalnorel.pushes.JalnorelMessagingService;
import org.jalnorel.stub.ChatApi;
import org.jalnorel.stub.MailApi;
import org.jalnorel.stub.Store;
import org.jalnorel.stub.TeacherAttendanceApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPackageManager;

/** Home grid, bottom bar, drawer, teacher check-in, badges, pushes and the application start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class HomeTest extends AppTest {
	/** The names of the home grid's tiles, in order. */
	private static List<String> tiles(Activity home) {
		GridView grid = home.findViewById(R.id.sections_gv);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < grid.getChildCount(); i++) {
			names.add(((TextView) grid.getChildAt(i).findViewById(R.id.textViewBase)).getText().toString());
		}
		return names;
	}

	/** The names of the items of a bar (the bottom bar or its overflow) that show. */
	private static List<String> items(Activity activity, int bar) {
		List<String> names = new ArrayList<>();
		ViewGroup items = activity.findViewById(bar);
		for (int i = 0; items.isShown() && i < items.getChildCount(); i++) {
			names.add(((TextView) items.getChildAt(i).findViewById(R.id.textViewBase)).getText().toString());
		}
		return names;
	}

	private static List<String> strings(Activity activity, int... names) {
		List<String> texts = new ArrayList<>();
		for (int name : names) texts.add(activity.getString(name));
		return texts;
	}

	/** The count that the home grid's tile with this name shows, or null when it shows none. */
	private static String tileBadge(Activity home, int name) {
		GridView grid = home.findViewById(R.id.sections_gv);
		TextView count = grid.getChildAt(tiles(home).indexOf(home.getString(name))).findViewById(R.id.base_button_count);
		return count.isShown() ? count.getText().toString() : null;
	}

	/** Taps the home grid's tile with this name. */
	private static void tapTile(Activity home, int name) {
		GridView grid = home.findViewById(R.id.sections_gv);
		int position = tiles(home).indexOf(home.getString(name));
		assertTrue(home.getString(name) + " in " + tiles(home), position >= 0);
		grid.performItemClick(grid.getChildAt(position), position, position);
	}

	/** Taps the home grid's tile with this name and gives the screen it opens. */
	private static Activity openSection(Activity home, int name) {
		tapTile(home, name);
		return AppRun.runUntil(home, a -> a != home, 5000);
	}

	/** The bottom bar's "more" toggle and the items of the overflow that it shows. */
	private static View more(Activity activity) {
		ViewGroup bar = activity.findViewById(R.id.bottom_menu);
		return bar.getChildAt(bar.getChildCount() - 1);
	}

	/**
	 * The count that the Messages item of the bar's overflow shows, or null when it shows none;
	 * the overflow is opened with "more" first.
	 */
	private static String messagesBadge(Activity activity) {
		if (!activity.findViewById(R.id.submenu).isShown()) more(activity).performClick();
		View item = activity.findViewById(R.id.submenu).findViewWithTag("Messages");
		TextView count = item.findViewById(R.id.base_button_count);
		return count.isShown() ? count.getText().toString() : null;
	}

	private static final String BADGE = "android.intent.action.BADGE_COUNT_UPDATE";

	/** A launcher that shows badges, to which ShortcutBadger sends the count. */
	private static void installBadgeLauncher() {
		ComponentName receiver = new ComponentName("org.example.launcher", "org.example.launcher.Badges");
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		packages.addReceiverIfNotPresent(receiver);
		packages.addIntentFilterForReceiver(receiver, new IntentFilter(BADGE));
	}

	/** The count that the launcher was last sent, or null. */
	private static Integer launcherBadge() {
		Integer count = null;
		for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			if (BADGE.equals(intent.getAction())) count = intent.getIntExtra("badge_count", -1);
		}
		return count;
	}

	/** Hands a push with these data (key, value, key, value ...) to the app's push service. */
	private static void push(String... data) {
		Bundle bundle = new Bundle();
		for (int i = 0; i < data.length; i += 2) bundle.putString(data[i], data[i + 1]);
		Robolectric.setupService(JalnorelMessagingService.class).onMessageReceived(new RemoteMessage(bundle));
	}

	/** Taps the notification with this text, on the "jalnorel" channel, and gives the screen it opens. */
	private static Activity tapNotification(String text) {
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		for (Notification notification : shadowOf(manager).getAllNotifications()) {
			if (text.equals(notification.extras.getString(Notification.EXTRA_TEXT))) {
				assertEquals("jalnorel", notification.getChannelId());
				assertEquals(NotificationManager.IMPORTANCE_DEFAULT, manager.getNotificationChannel("jalnorel").getImportance());
				return AppRun.start(shadowOf(notification.contentIntent).getSavedIntent());
			}
		}
		throw new AssertionError("no notification " + text);
	}

	private List<TeacherAttendanceApi.CheckIn> checkIns() {
		return server.store().section("teacherAttendance", TeacherAttendanceApi.Data.class).checkIns;
	}

	/** The drawer row with this title, as the opened drawer shows it. */
	private static View drawerRow(Activity activity, String title) {
		ListView list = activity.findViewById(R.id.main_drawer_menu_list);
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView text = list.getChildAt(i).findViewById(R.id.title);
			if (text != null && text.getText().toString().equalsIgnoreCase(title)) return list.getChildAt(i);
		}
		throw new AssertionError("no drawer row " + title + " in\n" + AppRun.screen(activity));
	}

	/** Whether the app shows its "please wait" dialog of the check-in. */
	private static boolean waiting(Activity activity) {
		return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("ATTENDANCE") != null;
	}

	private static CompoundButton drawerSwitch(Activity activity, int title) {
		return drawerRow(activity, activity.getString(title)).findViewById(R.id.sync_switch);
	}

	/**
	 * A teacher's grid holds the sections that /init allows a teacher; a tap opens the section.
	 * Once the teacher works offline, only the timetable and the sessions respond.
	 */
	@Test
	public void teacherHomeOpensSectionsAndOfflineOnlyTimetableAndSessions() {
		Activity home = AppRun.logIn("teacher", "teacher");
		assertEquals(strings(home, R.string.timeline, R.string.sessions, R.string.chat, R.string.calendar,
				R.string.students, R.string.resources, R.string.news_list_title, R.string.gallery_list_title,
				R.string.menu), tiles(home));
		assertEquals(CalendarActivity.class, openSection(home, R.string.calendar).getClass());

		// What the teacher's going offline leaves stored: the permissions and the user's flag; and
		// then no network, so the server is out of reach.
		Context app = RuntimeEnvironment.getApplication();
		SessionManager.get().persistOfflineData(app);
		Realm realm = RealmFactory.getRealm();
		realm.beginTransaction();
		UserManager.get(app).getCurrentUser().setOfflineMode(true);
		realm.commitTransaction();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		server.stop();
		home = AppRun.runUntil(AppRun.launch(), a -> a instanceof MainIndexActivity, 5000);
		GridView grid = home.findViewById(R.id.sections_gv);
		assertTrue(grid.isEnabled());
		assertTrue(grid.getChildAt(tiles(home).indexOf(home.getString(R.string.timeline))).isEnabled());
		assertFalse(grid.getChildAt(tiles(home).indexOf(home.getString(R.string.chat))).isEnabled());
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		tapTile(home, R.string.chat);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
		tapTile(home, R.string.timeline);
		assertEquals(TimetableActivity.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName());
	}

	/** A parent's grid has the family sections; the receipts open the user's page titled Receipts. */
	@Test
	public void parentHomeOpensTheReceiptsPage() {
		Activity home = AppRun.logIn("parent", "parent");
		assertEquals(strings(home, R.string.timeline, R.string.news_list_title, R.string.gallery_list_title,
				R.string.chat, R.string.day_to_day, R.string.calendar, R.string.resources, R.string.menu,
				R.string.management, R.string.receipts, R.string.services), tiles(home));

		Activity receipts = openSection(home, R.string.receipts);
		assertEquals(WebViewActivity.class, receipts.getClass());
		assertEquals("Receipts", ((TextView) receipts.findViewById(R.id.title)).getText().toString());
		String url = receipts.getIntent().getStringExtra(WebViewActivity.WEB_VIEW_URL);
		assertTrue(url, url.startsWith("https://localhost:" + AppRun.PORT + "/ws/app_jalnorel_query.php?"));
		assertTrue(url, url.endsWith("&query=/invoices&id_fill=1001"));
	}

	/**
	 * A student's home grid, and the bottom bar of a section: the index first, then the sections
	 * up to the icon limit and "more", which shows and hides the rest.
	 */
	@Test
	public void bottomBarShowsTheIndexFirstAndMoreTogglesTheRest() {
		Activity home = AppRun.logIn("student", "student");
		assertEquals(strings(home, R.string.timeline, R.string.resources, R.string.calendar, R.string.messages,
				R.string.news_list_title, R.string.gallery_list_title, R.string.menu), tiles(home));
		Activity calendar = openSection(home, R.string.calendar);
		assertEquals(strings(calendar, R.string.mainIndex, R.string.timeline, R.string.resources, R.string.calendar,
				R.string.more), items(calendar, R.id.bottom_menu));
		assertEquals(List.of(), items(calendar, R.id.submenu));

		more(calendar).performClick();
		assertEquals(strings(calendar, R.string.messages, R.string.news_list_title, R.string.gallery_list_title,
				R.string.menu), items(calendar, R.id.submenu));
		more(calendar).performClick();
		assertEquals(List.of(), items(calendar, R.id.submenu));

		((ViewGroup) calendar.findViewById(R.id.bottom_menu)).getChildAt(0).performClick();
		assertEquals(MainIndexActivity.class, AppRun.runUntil(calendar, a -> a != calendar, 5000).getClass());
	}

	/**
	 * A parent's drawer: the child selector with both children and no check-in; the web site row
	 * opens the browser on the user's address; the auto-save switches set their preferences and
	 * ask for storage first.
	 */
	@Test
	public void parentDrawerOpensTheWebSiteAndSetsAutoSave() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
		Activity home = AppRun.openDrawer(AppRun.logIn("parent", "parent"));
		String drawer = AppRun.screen(home.findViewById(R.id.main_drawer_menu_list));
		assertTrue(drawer, drawer.startsWith("CHANGE CHILD\nAnna Puig\n"));
		assertTrue(drawer, drawer.contains("\nPau Puig\n"));
		assertFalse(drawer, drawer.contains(home.getString(R.string.attendance_sync)));

		ListView list = home.findViewById(R.id.main_drawer_menu_list);
		View web = drawerRow(home, home.getString(R.string.menu_web));
		int sent = AppRun.sent.size();
		list.performItemClick(web, list.indexOfChild(web), list.indexOfChild(web));
		AppRun.runUntil(home, a -> AppRun.sent.size() > sent, 2000);
		Intent browser = AppRun.sent.get(sent);
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertTrue(browser.getDataString(), browser.getDataString().endsWith("&query=/versio_web&id_fill=1001"));

		Context app = RuntimeEnvironment.getApplication();
		int asked = AppRun.sent.size();
		CompoundButton albums = drawerSwitch(home, R.string.albums_save_enable);
		if (albums.isChecked()) {
			albums.performClick();
			assertFalse(GalleryAlbumsManager.get(app).shouldSave());
		}
		albums.performClick();
		assertTrue(GalleryAlbumsManager.get(app).shouldSave());
		AppRun.runUntil(home, a -> AppRun.sent.size() > asked, 2000);
		assertEquals(List.of(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO),
				List.of(AppRun.sent.get(asked).getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
		CompoundButton chat = drawerSwitch(home, R.string.chat_save_enable);
		boolean on = !chat.isChecked();
		chat.performClick();
		assertEquals(on, ChatAlbumsManager.get(app).shouldSave());
	}

	/**
	 * A parent turns on the drawer's "save album photos" without storage access; while the app
	 * asks, the screen turns (the activity is made anew), then the parent allows: the home screen
	 * stays up.
	 */
	@Test
	public void savingAlbumPhotosAllowedAfterTheScreenTurnsKeepsHome() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
		Activity home = AppRun.openDrawer(AppRun.logIn("parent", "parent"));
		CompoundButton albums = drawerSwitch(home, R.string.albums_save_enable);
		if (albums.isChecked()) albums.performClick();
		albums.performClick();
		ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
		String[] storage = asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);

		ActivityController<MainIndexActivity> turned = Robolectric.buildActivity(MainIndexActivity.class, home.getIntent()).setup().recreate();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
		turned.get().onRequestPermissionsResult(asked.requestCode, storage,
				new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
		assertFalse(turned.get().isFinishing());
		assertTrue(turned.get().findViewById(R.id.sections_gv).isShown());
		turned.pause().stop().destroy();
	}

	/**
	 * The drawer's check-in switch shows the day's check-in as the server keeps it; turning it
	 * sends the time and the last known location, and shows the status that comes back.
	 */
	@Test
	public void teacherChecksInAndOutWithTheLastKnownLocation() {
		TeacherAttendanceApi.CheckIn earlier = new TeacherAttendanceApi.CheckIn();
		earlier.teacherId = 11;
		earlier.day = LocalDate.now().toString();
		earlier.in = true;
		checkIns().add(earlier);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(41.38);
		location.setLongitude(2.17);
		location.setTime(System.currentTimeMillis());
		LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

		Activity home = AppRun.openDrawer(AppRun.logIn("teacher", "teacher"));
		assertTrue(drawerSwitch(home, R.string.attendance_sync).isChecked());

		drawerSwitch(home, R.string.attendance_sync).performClick();
		home = AppRun.runUntil(home, a -> checkIns().size() == 2 && !waiting(a), 5000);

		assertEquals(2, checkIns().size());
		TeacherAttendanceApi.CheckIn out = checkIns().get(1);
		assertEquals("41.38,2.17", out.location);
		assertFalse(out.in);
		assertFalse(drawerSwitch(home, R.string.attendance_sync).isChecked());
	}

	/** When the user refuses the location, the check-in goes without one. */
	@Test
	public void checkInWithoutLocationPermissionSendsNoLocation() {
		// Notifications allowed before, so that the app asks for nothing else at the start.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
		Activity home = AppRun.openDrawer(AppRun.logIn("teacher", "teacher"));
		assertFalse(drawerSwitch(home, R.string.attendance_sync).isChecked());

		drawerSwitch(home, R.string.attendance_sync).performClick();
		ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
		assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
		home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
				new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
		home = AppRun.runUntil(home, a -> checkIns().size() == 1 && !waiting(a), 5000);

		assertEquals(1, checkIns().size());
		assertEquals("", checkIns().get(0).location);
		assertTrue(checkIns().get(0).in);
		assertTrue(drawerSwitch(home, R.string.attendance_sync).isChecked());
	}

	/**
	 * The unread count of /init shows on the Messages item of the bar (here in its overflow,
	 * past the icon limit) and on the launcher; with nothing unread both are cleared. A teacher's
	 * unread chat lines show on the Chat tile of the home grid.
	 */
	@Test
	public void unreadCountsShowOnTheMessagesItemAndTheLauncher() {
		installBadgeLauncher();
		int unread = MailApi.unread(server.store(), 31);
		assertTrue(unread > 0);
		Activity calendar = openSection(AppRun.logIn("student", "student"), R.string.calendar);

		assertEquals(String.valueOf(unread), messagesBadge(calendar));
		assertEquals(Integer.valueOf(unread), launcherBadge());

		for (MailApi.Entry entry : MailApi.data(server.store()).mailboxes.get("31")) entry.read = true;
		AppRun.endAll();
		Activity home = AppRun.runUntil(AppRun.launch(), a -> a instanceof MainIndexActivity, 5000);
		calendar = openSection(home, R.string.calendar);
		assertEquals(null, messagesBadge(calendar));
		assertEquals(Integer.valueOf(0), launcherBadge());

		int lines = ChatApi.unread(server.store(), 11);
		assertTrue(lines > 0);
		home.findViewById(R.id.newUser).performClick();
		Activity teacher = AppRun.logIn(AppRun.runUntil(home, a -> a instanceof LoginActivity, 5000), "teacher", "teacher");
		assertEquals(String.valueOf(lines), tileBadge(teacher, R.string.chat));
	}

	/**
	 * A push shows a notification whose tap opens the splash and from there the push's section;
	 * its pending_msg sets the badges of the screen that is open and of the launcher.
	 */
	@Test
	public void pushShowsANotificationThatOpensItsSection() {
		installBadgeLauncher();
		Activity calendar = openSection(AppRun.logIn("student", "student"), R.string.calendar);

		push("page", "#page-missatger", "pending_msg", "7", "message", "A new message from the school");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("7", messagesBadge(calendar));
		assertEquals(Integer.valueOf(7), launcherBadge());

		Activity opened = tapNotification("A new message from the school");
		opened = AppRun.runUntil(opened, a -> a instanceof MessagesActivity, 8000);
		assertEquals(MessagesActivity.class, opened.getClass());
	}

	/**
	 * A push with no page opens the home screen, and the push before it still its own page; a
	 * pending_msg that is not digits leaves the badges as they were.
	 */
	@Test
	public void pushWithoutPageOpensHomeAndNonDigitCountChangesNoBadge() {
		installBadgeLauncher();
		Activity calendar = openSection(AppRun.logIn("student", "student"), R.string.calendar);
		push("page", "#page-missatger", "pending_msg", "2", "message", "Two new messages");
		push("pending_msg", "3a", "message", "Remember the trip");
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("2", messagesBadge(calendar));
		assertEquals(Integer.valueOf(2), launcherBadge());
		Activity opened = AppRun.runUntil(tapNotification("Remember the trip"),
				a -> a instanceof MainIndexActivity || a instanceof MessagesActivity, 8000);
		assertEquals(MainIndexActivity.class, opened.getClass());
		opened = AppRun.runUntil(tapNotification("Two new messages"), a -> a instanceof MessagesActivity, 8000);
		assertEquals(MessagesActivity.class, opened.getClass());
	}

	/**
	 * A new device token is stored and gets a new endpoint through SNS, whose ARN is stored and
	 * told to the school with check_token at the next start.
	 */
	@Test
	public void newTokenRegistersAnEndpointSentWithCheckToken() {
		Activity home = AppRun.logIn("student", "student");
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		String before = prefs.getString(AmazonClientUtils.AMAZON_SNS_ENDPOINT_ARN_KEY, "");
		assertTrue(before.startsWith("arn:aws:sns:eu-west-1:ACCOUNT_ID:endpoint/GCM/android/"));

		Robolectric.setupService(JalnorelMessagingService.class).onNewToken("new-device-token");
		AppRun.runUntil(home, a -> !prefs.getString(AmazonClientUtils.AMAZON_SNS_ENDPOINT_ARN_KEY, "").isEmpty()
				&& !prefs.getString(AmazonClientUtils.AMAZON_SNS_ENDPOINT_ARN_KEY, "").equals(before), 3000);
		String arn = prefs.getString(AmazonClientUtils.AMAZON_SNS_ENDPOINT_ARN_KEY, "");
		assertEquals("new-device-token", prefs.getString(AmazonClientUtils.AMAZON_SNS_TOKEN_KEY, ""));
		assertTrue(arn, arn.startsWith("arn:aws:sns:eu-west-1:ACCOUNT_ID:endpoint/GCM/android/") && !arn.equals(before));

		AppRun.runUntil(AppRun.launch(), a -> a instanceof MainIndexActivity, 5000);
		boolean told = false;
		for (Store.Login login : server.store().logins.values()) {
			told |= login.user != null && login.user.id == 31 && arn.equals(login.installationId);
		}
		assertTrue(told);
	}

	/** Each start of the app brings the calendar's daily alarm in line with the stored choice. */
	@Test
	public void applicationStartFollowsTheStoredCalendarChoice() {
		Application app = RuntimeEnvironment.getApplication();
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		assertTrue(ParseInstallation.getCurrentInstallation().getInstallationId().length() > 0);

		CalendarManager.get(app).setShouldSchedule(true);
		app.onCreate();
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertEquals(24 * 60 * 60 * 1000L, alarm.getIntervalMs());
		assertEquals(UpdateService.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		CalendarManager.get(app).setShouldSchedule(false);
		app.onCreate();
		assertTrue(shadowOf(alarm.operation).isCanceled());
	}
}
