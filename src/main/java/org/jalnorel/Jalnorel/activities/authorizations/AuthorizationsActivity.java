/*
 * Shows AuthorizationsFragment in fragment_container, adding it only on a fresh start so that a
 * fragment restored after recreation is not duplicated. setUIEnabled does nothing here.
 */
package org.jalnorel.Jalnorel.activities.authorizations;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseActivity;
import org.jalnorel.Jalnorel.fragments.authorizations.AuthorizationsFragment;

public class AuthorizationsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = new AuthorizationsFragment();
            fm.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    @Override
    protected void setUIEnabled(boolean enabled) {

    }
}
