/*
 * Hosts the interview fragment for a single item. onCreate inflates the one-container layout and
 * reads the string id passed under EXTRA_ID. It then adds an InterviewFragment built from that id,
 * unless the container already holds a fragment.
 */
package org.jalnorel.Jalnorel.activities.interviews;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.TabletAwareActivity;
import org.jalnorel.Jalnorel.fragments.interviews.InterviewFragment;

public class InterviewMessageDetailActivity extends TabletAwareActivity {

    public static final String EXTRA_ID = "extra_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        // Stays null when there is no intent or no extra, and that null is handed to the fragment
        // as is.
        String id = null;
        if (getIntent() != null) {
            id = getIntent().getStringExtra(EXTRA_ID);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a configuration change the fragment manager restores the earlier fragment here. A
        // new one is therefore added only on first creation, so two never stack in the container.
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);

        if (fragment == null) {
            fragment = InterviewFragment.newInstance(id);
            fragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
    }
}
