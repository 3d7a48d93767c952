/*
 * Drives the app's login flow under Robolectric against the stub server that AppTest provides: the
 * school search, sign-in, the step picked by user type, a fresh start into the stored session,
 * adding and switching accounts, and logout. The helpers launch the app or tap through its screens
 * and wait with AppRun.runUntil, which hands back whichever activity is current at the end. Each
 * test then checks three things: the fragment in the login container, the users stored on the
 * device through UserManager, and the logins the stub store keeps for their tokens.
 */
package org.jalnorel.Jalnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.jalnorel.Jalnorel.activities.LoginActivity;
import org.jalnorel.Jalnorel.activities.MainIndexActivity;
import org.jalnorel.Jalnorel.fragments.login.AliasFragment;
import org.jalnorel.Jalnorel.fragments.login.LoginFragment;
import org.jalnorel.Jalnorel.fragments.login.SearchSchoolFragment;
import org.jalnorel.Jalnorel.fragments.login.SelectSchoolFragment;
import org.jalnorel.Jalnorel.fragments.login.ValidateTeacherFragment;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.navigation_menu.MenuItem;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.stub.Store;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in, reach the home screen, start again into the stored session, switch accounts, log out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {
	/**
	 * The host and port the stub server answers on; the login screen shows it as the chosen
	 * school's address, and signIn types it.
	 */
	private static final String HERE = "localhost:" + AppRun.PORT;

	/**
	 * The device's stored accounts, which the tests count and read after each step.
	 */
	private static UserManager users() {
		return UserManager.get(RuntimeEnvironment.getApplication());
	}

	/**
	 * Finds the stub store's user so a test can change its server-side state mid-test; an unknown
	 * name throws at once with the name as message.
	 */
	private Store.User seed(String username) {
		for (Store.User u : server.store().users) {
			if (u.username.equals(username)) return u;
		}
		throw new IllegalArgumentException(username);
	}

	/**
	 * Tells which login step shows (search, school list, login, teacher validation or alias) by
	 * the fragment in fragment_container.
	 */
	private static Object screen(Activity activity) {
		return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
	}

	/**
	 * Only the latest toast, so an assertion may see an earlier toast if the step under test
	 * showed none.
	 */
	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * With no stored user, a launch ends on LoginActivity at the school search; the wait is at
	 * most 5000 ms.
	 */
	private static Activity searchScreen() {
		return AppRun.runUntil(AppRun.launch(), a -> a instanceof LoginActivity, 5000);
	}

	/** Types a name and a city in the school search and searches. */
	private static Activity search(Activity activity, String name, String city) {
		((TextView) activity.findViewById(R.id.login_school_name)).setText(name);
		((TextView) activity.findViewById(R.id.login_school_location)).setText(city);
		activity.findViewById(R.id.search).performClick();
		// A search either moves to another screen or stays and re-enables the form, so the wait
		// ends on whichever comes first and returns the activity then current.
		return AppRun.runUntil(activity, a -> a != activity || a.findViewById(R.id.login_button).isEnabled(), 5000);
	}

	/** Opens the drawer and taps its entry with this title. */
	private static Activity menu(Activity activity, String title) {
		ListView list = activity.findViewById(R.id.main_drawer_menu_list);
		// The drawer list gets its adapter only once opened, so the items are read after waiting
		// for it.
		activity = AppRun.runUntil(AppRun.openDrawer(activity), a -> list.getAdapter() != null, 5000);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			MenuItem item = (MenuItem) list.getAdapter().getItem(i);
			// Rows whose action id is -1 are passed over, so only the first acting entry with this
			// title is tapped.
			if (title.equals(item.getTitle()) && item.getActionId() != -1) {
				// Clicks by position alone with a null view; the position also serves as the row
				// id.
				list.performItemClick(null, i, i);
				return activity;
			}
		}
		throw new AssertionError("no menu entry " + title);
	}

	@Test
	public void searchFindsNoneOneOrSeveralSchools() {
		Activity activity = searchScreen();

		// No school matches this name and city, so the empty-result toast shows and the search
		// screen stays.
		search(activity, "Riera Alta", "Lleida");
		assertEquals(activity.getString(R.string.login_search_empty), toast());

		// Lower-case words still find the single Girona school, and a single hit goes straight to
		// its login form with the address filled in.
		Activity one = search(activity, "riera alta", "girona");
		one = AppRun.runUntil(one, a -> a.findViewById(R.id.login_url_tv) != null, 5000);
		assertTrue(screen(one) instanceof LoginFragment);
		assertEquals(HERE, ((TextView) one.findViewById(R.id.login_url_tv)).getText().toString());

		// An empty city widens the search to three schools, which are offered as a list.
		Activity several = search(activity, "Riera", "");
		several = AppRun.runUntil(several, a -> a.findViewById(R.id.schools) != null, 5000);
		assertTrue(screen(several) instanceof SelectSchoolFragment);
		assertEquals(3, ((ListView) several.findViewById(R.id.schools)).getCount());
	}

	@Test
	public void pickOneOfSeveralSchools() {
		// Two schools match in Girona; tapping the first row opens its login form on the stub
		// server's address.
		Activity activity = search(searchScreen(), "Riera", "Girona");
		activity = AppRun.runUntil(activity, a -> a.findViewById(R.id.schools) != null, 5000);
		ListView schools = activity.findViewById(R.id.schools);
		assertEquals(2, schools.getCount());
		assertTrue(AppRun.screen(activity).contains("Institut Riera Baixa"));

		schools.performItemClick(null, 0, 0);
		activity = AppRun.runUntil(activity, a -> a.findViewById(R.id.login_url_tv) != null, 5000);
		assertEquals(HERE, ((TextView) activity.findViewById(R.id.login_url_tv)).getText().toString());
	}

	@Test
	public void logInStoresTheUserAndOpensTheStepOfItsType() {
		// The teacher, type 3, must pass validation next; the stored endpoint is https plus the
		// server address plus a slash, and both tokens resolve to the teacher in the store.
		Activity activity = AppRun.signIn(searchScreen(), HERE, "teacher", "teacher");

		assertTrue(screen(activity) instanceof ValidateTeacherFragment);
		User user = users().getCurrentUser();
		assertEquals(11, user.getUserId());
		assertEquals(3, user.getUserType());
		assertEquals("https://localhost:" + AppRun.PORT + "/", user.getEndpoint());
		assertEquals("teacher", server.store().login(user.getToken()).user.username);
		assertEquals("teacher", server.store().oauthToken(user.getOauthToken()).user.username);

		// Clearing the accounts makes the parent the only account; type 2 goes on to the alias
		// step.
		users().deleteAllUsers();
		activity = AppRun.signIn(searchScreen(), HERE, "parent", "parent");
		assertTrue(screen(activity) instanceof AliasFragment);
		assertEquals(2, users().getCurrentUser().getUserType());
	}

	@Test
	public void aWrongPasswordShowsTheErrorAndStoresNothing() {
		// The toast carries the server's message; the button is usable again and no account is
		// kept.
		Activity activity = AppRun.signIn(searchScreen(), HERE, "teacher", "wrong");
		assertEquals("Incorrect username or password", toast());
		assertTrue(activity.findViewById(R.id.login_button).isEnabled());
		assertEquals(0, users().getUsersCount());
	}

	@Test
	public void aTeacherWaitsOnTheValidationScreenUntilTheSchoolAccepts() {
		// A teacher the school has not accepted stays on the validation step with the not-accepted
		// toast.
		Activity activity = AppRun.logIn("newteacher", "newteacher");
		assertTrue(screen(activity) instanceof ValidateTeacherFragment);
		assertEquals(activity.getString(R.string.error_not_accepted), toast());

		// Setting both fields in the store stands for the school's acceptance; the next validate
		// tap then leads to the alias step.
		seed("newteacher").validated = true;
		seed("newteacher").status = 1;
		activity = AppRun.tap(activity, R.id.login_validate_teacher_button);
		assertTrue(screen(activity) instanceof AliasFragment);
	}

	/**
	 * A waiting teacher taps validate and turns the device before the answer comes, the school
	 * having accepted meanwhile: the turned screen stays, and its validate button leads on.
	 */
	@Test
	public void aValidationAnswerAfterTheScreenTurnedLeavesTheTurnedScreenUsable() {
		Activity activity = AppRun.logIn("newteacher", "newteacher");
		seed("newteacher").validated = true;
		seed("newteacher").status = 1;
		activity.findViewById(R.id.login_validate_teacher_button).performClick();
		// The always-false condition makes the wait run its full 1000 ms, so the answer to the
		// validate tap arrives after the turn.
		activity = AppRun.runUntil(AppRun.turn(activity), a -> false, 1000);
		assertTrue(screen(activity) instanceof ValidateTeacherFragment);
		assertTrue(activity.findViewById(R.id.login_validate_teacher_button).isEnabled());
		activity = AppRun.tap(activity, R.id.login_validate_teacher_button);
		assertTrue(screen(activity) instanceof AliasFragment);
	}

	@Test
	public void anEmptyAliasBecomesTheDeviceNameAndTheHomeScreenOpens() {
		Activity activity = AppRun.logIn("student", "student");

		assertEquals(MainIndexActivity.class, activity.getClass());
		// An alias left empty becomes the manufacturer and device joined by a space, kept on the
		// device and sent to the server alike.
		String device = Build.MANUFACTURER + " " + Build.DEVICE;
		assertEquals(device, users().getCurrentUser().getAlias());
		assertEquals(device, server.store().login(users().getCurrentUser().getToken()).alias);
		// /init's language and permissions: the student has messages and no sessions.
		assertEquals("en", users().getCurrentUser().getLanguage());
		assertTrue(SessionManager.get().isMessagesPermission());
		assertFalse(SessionManager.get().isSessionsPermission());
		assertTrue(AppRun.screen(activity).contains(activity.getString(R.string.messages)));
	}

	@Test
	public void startingAgainOpensTheHomeScreenWithTheSchoolsLogo() {
		AppRun.logIn("teacher", "teacher");

		// The logo that /init/recuperar_logo_escola gave, 120 by 40, in place of the layout's icon.
		Activity splash = AppRun.launch();
		Drawable logo = ((ImageView) splash.findViewById(R.id.splash_logo)).getDrawable();
		// A 120 by 40 logo gives 3.0 whatever the density scaling, so the ratio with a 0.1 margin
		// shows the school's logo replaced the layout's icon.
		assertEquals(3.0, logo.getIntrinsicWidth() / (double) logo.getIntrinsicHeight(), 0.1);
		Activity activity = AppRun.runUntil(splash, a -> a instanceof MainIndexActivity, 10000);
		assertEquals(MainIndexActivity.class, activity.getClass());
	}

	@Test
	public void startingAgainOpensTheLoginStepThatTheUserLacks() {
		AppRun.logIn("newteacher", "newteacher");
		// The teacher is still not accepted, so the start reopens the validation step rather than
		// home.
		Activity activity = AppRun.runUntil(AppRun.launch(), a -> a instanceof LoginActivity, 5000);
		assertTrue(screen(activity) instanceof ValidateTeacherFragment);

		users().deleteAllUsers();
		AppRun.signIn(searchScreen(), HERE, "parent", "parent");
		activity = AppRun.runUntil(AppRun.launch(), a -> a instanceof LoginActivity, 5000);
		assertTrue(screen(activity) instanceof AliasFragment);
	}

	@Test
	public void startingAgainWithARevokedTokenDropsTheUser() {
		AppRun.logIn("teacher", "teacher");
		// Status 2 in the store makes the stored token fail at the next start, which deletes the
		// account and returns to the search.
		seed("teacher").status = 2;

		Activity activity = AppRun.runUntil(AppRun.launch(), a -> a instanceof LoginActivity, 5000);
		assertTrue(screen(activity) instanceof SearchSchoolFragment);
		assertEquals(0, users().getUsersCount());
	}

	@Test
	public void addAnotherAccountThenSwitchBackAndSwitchChild() {
		Activity home = AppRun.logIn("teacher", "teacher");
		// The newUser button opens login for a second account while the teacher's stays;
		// afterwards two are stored and the parent's first child is current.
		home.findViewById(R.id.newUser).performClick();
		Activity activity = AppRun.runUntil(home, a -> a instanceof LoginActivity, 5000);
		activity = AppRun.logIn(activity, "parent", "parent");
		assertEquals(MainIndexActivity.class, activity.getClass());
		assertEquals(2, users().getUsersCount());
		assertEquals(2, users().getCurrentUser().getUserType());
		assertEquals("Anna Puig", SessionManager.get().getCurrentChild().getAlias());

		// Tapping the other child's row reloads home with that child, and the user's global id
		// follows the child.
		Activity parentHome = menu(activity, "Pau Puig");
		activity = AppRun.runUntil(parentHome, a -> a != parentHome, 10000);
		assertEquals(1002, SessionManager.get().getCurrentChild().getChildId());
		assertEquals(1002, users().getCurrentUser().getGlobalUserId());

		// Index 0 is the teacher stored first, as the type 3 check after the switch confirms.
		Activity childHome = menu(activity, users().getAllUsers().get(0).getAlias());
		AppRun.runUntil(childHome, a -> a != childHome, 10000);
		assertEquals(3, users().getCurrentUser().getUserType());
	}

	@Test
	public void leavingTheLoginOfAnAddedAccountRollsItBack() {
		Activity home = AppRun.logIn("teacher", "teacher");
		home.findViewById(R.id.newUser).performClick();
		Activity activity = AppRun.signIn(AppRun.runUntil(home, a -> a instanceof LoginActivity, 5000), HERE, "parent", "parent");
		assertTrue(screen(activity) instanceof AliasFragment);
		assertEquals(2, users().getUsersCount());

		// Backing out of the added account's alias step removes that pending account and leaves
		// the teacher current.
		activity.onBackPressed();
		assertEquals(1, users().getUsersCount());
		assertFalse(users().isPending());
		assertEquals(3, users().getCurrentUser().getUserType());
	}

	@Test
	public void logOutOpensTheNextAccountThenTheSchoolSearch() {
		Activity home = AppRun.logIn("teacher", "teacher");
		home.findViewById(R.id.newUser).performClick();
		Activity student = AppRun.logIn(AppRun.runUntil(home, a -> a instanceof LoginActivity, 5000), "student", "student");
		String token = users().getCurrentUser().getToken();

		// Logging out the student ends its login on the server and falls back to the remaining
		// teacher's home.
		menu(student, student.getString(R.string.menu_logout));
		Activity activity = AppRun.runUntil(student, a -> a != student, 10000);
		assertEquals(MainIndexActivity.class, activity.getClass());
		assertEquals(null, server.store().login(token));
		assertEquals(1, users().getUsersCount());
		assertEquals(3, users().getCurrentUser().getUserType());

		// Logging out the last account leaves none, so the app returns to the school search.
		menu(activity, activity.getString(R.string.menu_logout));
		activity = AppRun.runUntil(activity, a -> a instanceof LoginActivity, 5000);
		assertTrue(screen(activity) instanceof SearchSchoolFragment);
		assertEquals(0, users().getUsersCount());
	}

	@Test
	public void anUnknownSchoolOrADownServerShowsTheErrorAndEnablesTheForm() {
		// A wrong path gives the connection error; a stopped server gives the response error;
		// either way the form is usable again and nothing is stored.
		Activity activity = AppRun.signIn(searchScreen(), HERE + "/nowhere", "teacher", "teacher");
		assertEquals(activity.getString(R.string.error_connection), toast());

		server.stop();
		activity = AppRun.signIn(searchScreen(), HERE, "teacher", "teacher");
		assertEquals(activity.getString(R.string.error_response), toast());
		assertTrue(activity.findViewById(R.id.login_button).isEnabled());
		assertEquals(0, users().getUsersCount());
	}
}
