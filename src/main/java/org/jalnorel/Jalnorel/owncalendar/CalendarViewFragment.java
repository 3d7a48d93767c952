/*
 * Shows one month of the calendar in a pager. The factory stores a Date in the fragment arguments.
 * onCreateView points the CalendarViewLayout at that month, draws it, and answers day taps by
 * selecting the tapped day and redrawing. The fragment is registered on the event bus from
 * onCreate to onDestroy and receives CalendarEventsEvent. For its own month and year, it attaches
 * the events and selects either today or the event's date. For any other month, it passes the
 * event's date to the layout, which accepts a date only when its month matches the layout's own.
 */
package org.jalnorel.Jalnorel.owncalendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Calendar;
import java.util.Date;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.CalendarEventsEvent;

public class CalendarViewFragment extends Fragment {

    /**
     * The Bundle key for the Date that picks this page's month.
     */
    private final static String ARGUMENT_DATE = "argument_date";
    private Calendar mMainCalendar;

    @BindView(R.id.calendar_view)
    CalendarViewLayout mCalendarViewLayout;

    /**
     * The Date travels in the arguments Bundle as a Serializable, so the framework restores it
     * when it recreates the fragment.
     */
    public static CalendarViewFragment newInstance(final Date date) {
        CalendarViewFragment fragment = new CalendarViewFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_DATE, date);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bus subscription lasts from onCreate to onDestroy, so it spans view recreation.
        // Events can arrive before onCreateView has run, which is why onEvent checks
        // mMainCalendar.
        BusManager.get().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_calendarview, container, false);
        ButterKnife.bind(this, rootView);

        // This same Calendar object becomes the layout's currentDate, so the fragment and the
        // layout share it.
        mMainCalendar = Calendar.getInstance();
        java.util.Date date = (java.util.Date) getArguments().getSerializable(ARGUMENT_DATE);
        mMainCalendar.setTime(date);

        mCalendarViewLayout.setCurrentDate(mMainCalendar);
        mCalendarViewLayout.updateCalendar();

        // Selects the tapped cell, then redraws by rebuilding the adapter. Taps on the leading
        // cells of the previous month are dropped by setSelectedDate's month check.
        mCalendarViewLayout.setEventHandler(calendar -> {
            mCalendarViewLayout.setSelectedDate(calendar);
            mCalendarViewLayout.updateCalendar();
        });

        return rootView;
    }

    @Override
    public void onDestroy() {
        BusManager.get().unregister(this);
        super.onDestroy();
    }

    /**
     * Event bus category
     */

    public void onEvent(CalendarEventsEvent event) {
        // Still null before onCreateView has run, when there is no layout to update yet.
        if (mMainCalendar == null) {
            return;
        }

        if (event.getCalendar().get(Calendar.MONTH) == mMainCalendar.get(Calendar.MONTH) &&
                event.getCalendar().get(Calendar.YEAR) == mMainCalendar.get(Calendar.YEAR)) {

            mCalendarViewLayout.setEvents(event.getEvents());
            Calendar dateToSelect;
            Calendar today = Calendar.getInstance();
            // On the page for the current month, today is selected rather than the event's date.
            if (mMainCalendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                    mMainCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                dateToSelect = today;
            } else {
                dateToSelect = event.getCalendar();
            }
            mCalendarViewLayout.setSelectedDate(dateToSelect);
        } else {
            mCalendarViewLayout.setSelectedDate(event.getCalendar());
        }

        // The redraw builds a new adapter from the layout's stored events, so events set above
        // become visible.
        mCalendarViewLayout.updateCalendar();
    }
}
