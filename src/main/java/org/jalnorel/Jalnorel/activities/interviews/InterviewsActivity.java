/*
 * Displays the interview list by adding an InterviewsFragment to the fragment container on first
 * creation and reusing the restored one afterwards. Unlike the interview detail and new screens,
 * this onCreate calls no setContentView of its own.
 */
package org.jalnorel.Jalnorel.activities.interviews;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseActivity;
import org.jalnorel.Jalnorel.fragments.interviews.InterviewsFragment;

public class InterviewsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);

        if (fragment == null) {
            fragment = new InterviewsFragment();
            fragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    /**
     * Requests to enable or disable the UI change nothing on this screen.
     */
    @Override
    protected void setUIEnabled(boolean enabled) {

    }
}
