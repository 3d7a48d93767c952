/*
 * Hosts TimetableFragment, adding it only when the container is empty after a restore. It calls
 * CalendarManager's sync on every onCreate, including recreations after configuration changes.
 */
package org.jalnorel.Jalnorel.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.calendar.CalendarManager;
import org.jalnorel.Jalnorel.fragments.timetable.TimetableFragment;

public class TimetableActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.fragment_container);

        if (fragment == null) {
            fragment = new TimetableFragment();
            fm.beginTransaction().add(R.id.fragment_container, fragment).commit();
        }

        CalendarManager.get(this).sync();
    }
}
