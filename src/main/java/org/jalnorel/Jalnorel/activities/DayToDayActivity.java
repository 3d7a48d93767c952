/*
 * Hosts a DayToDayFragment in the fragment container and passes one redirect flag from the
 * launching intent into the fragment's arguments.
 */
package org.jalnorel.Jalnorel.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.fragments.day2day.DayToDayFragment;

public class DayToDayActivity extends BaseActivity {

    public static final String REDIRECT_TO_PARAMETERS_ARG = "redirectToParametersArgument";
	public static final String REDIRECT_TO_GRADES_ARG = "redirectToGradesArgument";
   
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.fragment_container);

        // A fragment is created only when the container is empty, so a fragment restored after
        // recreation is reused instead of a second one being added.
        if (fragment == null) {
            fragment = new DayToDayFragment();
            // Grades is checked first, so when both extras are true only the grades flag reaches
            // the fragment.
            if (getIntent().getBooleanExtra(REDIRECT_TO_GRADES_ARG, false)) {
				Bundle bundle = new Bundle();
				bundle.putBoolean(REDIRECT_TO_GRADES_ARG,true);
				fragment.setArguments(bundle);
            } else if (getIntent().getBooleanExtra(REDIRECT_TO_PARAMETERS_ARG, false)) {
		Bundle bundle = new Bundle();
		bundle.putBoolean(REDIRECT_TO_PARAMETERS_ARG,true);
		fragment.setArguments(bundle);
	    }
			
            fm.beginTransaction().add(R.id.fragment_container, fragment).commit();
        }

    }
}
