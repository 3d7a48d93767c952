/*
 * Shows one login-flow screen in a single fragment container, chosen by an integer extra on the
 * launching intent. start() launches the activity with only that integer, and onCreate() builds
 * the matching fragment the first time. onBackPressed() either returns from teacher validation to
 * the login screen or leaves, and in both cases adjusts the shared UserManager state. When the
 * validate-teacher screen is showing, back swaps in a fresh login fragment instead of closing.
 * Otherwise a pending user is rolled back before the normal back handling.
 */
package org.jalnorel.Jalnorel.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import java.util.ArrayList;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.fragments.login.AliasFragment;
import org.jalnorel.Jalnorel.fragments.login.LoginFragment;
import org.jalnorel.Jalnorel.fragments.login.SearchSchoolFragment;
import org.jalnorel.Jalnorel.fragments.login.SelectSchoolFragment;
import org.jalnorel.Jalnorel.fragments.login.ValidateTeacherFragment;
import org.jalnorel.Jalnorel.model.School;
import org.jalnorel.Jalnorel.model.persistence.UserManager;

public class LoginActivity extends TabletAwareActivity {
	/**
	 * When {@link #EXTRA_FRAGMENT_TYPE} is equal to: - 0 opens {@link LoginFragment}. Also check
	 * that you are setting school {@link LoginFragment#setSchool(School)} - 1 opens {@link
	 * ValidateTeacherFragment} - 2 opens {@link AliasFragment} - 3 opens {@link
	 * SearchSchoolFragment} - 4 opens {@link SelectSchoolFragment}, Also check {@link
	 * SelectSchoolFragment#setSchools}
	 */
	public static final String EXTRA_FRAGMENT_TYPE = "extra_fragment_type";
	public static final int FRAGMENT_TYPE_LOGIN = 0;
	public static final int FRAGMENT_TYPE_VALIDATE_TEACHER = 1;
	public static final int FRAGMENT_TYPE_ALIAS = 2;
	public static final int FRAGMENT_TYPE_SEARCH_SCHOOL = 3;
	public static final int FRAGMENT_TYPE_SELECT_SCHOOL = 4;
	private static final String TRANSACTION_VALIDATE = "validate";

	/**
	 * Puts only the fragment type on the intent. The login and select-school cases therefore read
	 * null "school" and "schools" extras unless the intent is built with them some other way.
	 */
	public static void start(Context context, int fragmentType) {
		Intent intent = new Intent(context, LoginActivity.class);
		intent.putExtra(EXTRA_FRAGMENT_TYPE, fragmentType);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.MainTheme);
		setContentView(R.layout.activity_fragment);
		ButterKnife.bind(this);

		FragmentManager fm = getSupportFragmentManager();
		Fragment fragment = fm.findFragmentById(R.id.fragment_container);
		// After recreation the fragment manager has already restored the previous fragment, so
		// adding another one here would stack a second fragment in the container.
		if (fragment == null) {
			// A missing extra and any value outside 0 to 4 both fall through to the school search
			// screen.
			int fragmentType = getIntent().
					getIntExtra(EXTRA_FRAGMENT_TYPE, FRAGMENT_TYPE_SEARCH_SCHOOL);
			FragmentTransaction transaction = fm.beginTransaction();
			switch (fragmentType) {
				case FRAGMENT_TYPE_LOGIN:
					LoginFragment loginFragment = new LoginFragment();
					loginFragment.setSchool((School) getIntent().getParcelableExtra("school"));
					fragment = loginFragment;
					break;
				case FRAGMENT_TYPE_VALIDATE_TEACHER:
					fragment = new ValidateTeacherFragment();
					break;
				case FRAGMENT_TYPE_ALIAS:
					fragment = new AliasFragment();
					break;
				case FRAGMENT_TYPE_SELECT_SCHOOL:
					ArrayList<School> schools = getIntent()
							.getParcelableArrayListExtra("schools");
					SelectSchoolFragment selectSchoolFragment = new SelectSchoolFragment();
					selectSchoolFragment.setSchools(schools);
					fragment = selectSchoolFragment;
					break;
				case FRAGMENT_TYPE_SEARCH_SCHOOL:
				default:
					fragment = new SearchSchoolFragment();
					break;
			}

			// Every screen is added under the same tag, whichever fragment type was chosen.
			transaction.add(R.id.fragment_container, fragment, TRANSACTION_VALIDATE).commit();
		}
	}

	@Override
	public void onBackPressed() {
		FragmentManager fm = getSupportFragmentManager();
		Fragment fragment = fm.findFragmentById(R.id.fragment_container);
		if (fragment instanceof ValidateTeacherFragment) {
			LoginFragment loginFragment = new LoginFragment();
			FragmentTransaction transaction = fm.beginTransaction();
			// The new login fragment gets no school set here, unlike the one built in onCreate.
			transaction.replace(R.id.fragment_container, loginFragment).commit();
			// Leaving teacher validation deletes a user that is not pending; a pending user is
			// left as it is.
			if (!UserManager.get(this).isPending()) {
				UserManager.get(this).deleteCurrentUser();
			}
		} else {
			// Rolling back first means a pending user is not kept when the activity closes or the
			// back stack pops.
			if (UserManager.get(this).isPending()) {
				UserManager.get(this).rollback();
			}
			super.onBackPressed();
		}
	}
}
