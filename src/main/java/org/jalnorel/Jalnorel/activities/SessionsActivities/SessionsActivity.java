/*
 * Hosts SessionsMainFragment in R.id.fragment_container. It adds the fragment only when the
 * container is empty, so a fragment restored after recreation is kept rather than stacked with a
 * new one.
 */
package org.jalnorel.Jalnorel.activities.SessionsActivities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseActivity;
import org.jalnorel.Jalnorel.fragments.sessions.SessionsMainFragment;

public class SessionsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.fragment_container);

        if (fragment == null) {
            fragment = new SessionsMainFragment();
            fm.beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }
}
