/*
 * Shows the form for creating an interview by placing a fresh InterviewNewFragment in the layout's
 * fragment container on first creation. When the activity is recreated, the restored fragment is
 * reused instead of adding a second one.
 */
package org.jalnorel.Jalnorel.activities.interviews;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.TabletAwareActivity;
import org.jalnorel.Jalnorel.fragments.interviews.InterviewNewFragment;

public class InterviewNewActivity extends TabletAwareActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);

        if (fragment == null) {
            fragment = InterviewNewFragment.newInstance();
            fragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
    }
}
