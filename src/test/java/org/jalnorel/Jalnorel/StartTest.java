/*
 * Checks under Robolectric that a launch with no stored user ends on the login screen with its
 * school search. The app starts from its launcher, runs until a LoginActivity is current, and then
 * the fragment in the container and the two search views are checked.
 */
package org.jalnorel.Jalnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.jalnorel.Jalnorel.activities.LoginActivity;
import org.jalnorel.Jalnorel.fragments.login.SearchSchoolFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/** A first run finds no stored user: the splash opens the login's school search. */
	@Test
	public void firstRunOpensTheSchoolSearch() {
		Activity activity = AppRun.launch();
		// The splash moves to the login on its own. The wait allows up to 5000 ms for that, and
		// the class check below tests which screen the wait ended on.
		activity = AppRun.runUntil(activity, a -> a instanceof LoginActivity, 5000);

		assertEquals(LoginActivity.class, activity.getClass());
		LoginActivity login = (LoginActivity) activity;
		// The search fragment must be the one in the container, not merely held by the fragment
		// manager.
		assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
				instanceof SearchSchoolFragment);
		assertTrue(activity.findViewById(R.id.login_school_name).isShown());
		assertTrue(activity.findViewById(R.id.search).isShown());
	}
}
