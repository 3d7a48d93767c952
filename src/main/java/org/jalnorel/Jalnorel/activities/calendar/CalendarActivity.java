package org.jalnorel.Jalnorel.activities.calendar;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseActivity;
import org.jalnorel.Jalnorel.bus.events.ReinstantiateFragmentEvent;
import org.jalnorel.Jalnorel.fragments.calendar.CalendarFragment;

public class CalendarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.fragment_container);

        // A fragment restored by the fragment manager is kept, so a recreation does not stack a
        // second calendar.
        if (fragment == null) {
            fragment = new CalendarFragment();
            fm.beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    /**
     * Bus callback for the "today" button: a new calendar fragment starts again on today's month.
     */
    public void onEvent(ReinstantiateFragmentEvent event) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new CalendarFragment())
                .commit();
    }
}
