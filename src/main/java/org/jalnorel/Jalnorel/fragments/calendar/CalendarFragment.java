/*
 * Shows a month calendar in a pager, the events of the shown month, and the events of the chosen
 * day. Each page swipe moves the shared mSelectedDate by one month, updates the title and asks
 * CalendarClient for that month's events. The reply is kept in mEvents, keyed by day of month, and
 * broadcast as a CalendarEventsEvent. A later DateSelectedEvent picks that day's list out of
 * mEvents for the ListView. The fragment registers with BusManager in onCreate and unregisters in
 * onDestroy, and lifecycle callbacks run title and event refreshes on every resume.
 */
package org.jalnorel.Jalnorel.fragments.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.calendar.CalendarAddEventActivity;
import org.jalnorel.Jalnorel.adapters.calendar.CalendarListViewAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.CalendarEventsEvent;
import org.jalnorel.Jalnorel.bus.events.DateSelectedEvent;
import org.jalnorel.Jalnorel.bus.events.LeftIconClickedEvent;
import org.jalnorel.Jalnorel.bus.events.ReinstantiateFragmentEvent;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.connection.CalendarClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.Event;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.response.calendar.CalendarResponse;
import org.jalnorel.Jalnorel.owncalendar.CalendarViewpagerAdapter;
import org.jalnorel.Jalnorel.utils.DateUtils;
import org.jalnorel.Jalnorel.utils.StringUtils;

public class CalendarFragment extends Fragment {

    @BindView(R.id.calendarViewpager) ViewPager calendarViewPager;
    @BindView(R.id.calendar_date_display) TextView mDateDisplay;
    @BindView(R.id.today_button) TextView mTodayButton;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.calendarListView) ListView calendarListView;
    @BindView(R.id.no_events) TextView noEvents;
    @BindView(R.id.calendar_add_event_container) LinearLayout mAddEventContainer;


    /**
     * Matches the item the pager starts on in onViewCreated, so the first swipe can tell left from
     * right by comparing against it.
     */
    private int lastPosition = Integer.MAX_VALUE / 2;

    /**
     * Month and day the screen is showing; its MONTH and YEAR drive the title and the events
     * request, and its day seeds the new-event date.
     */
    private Calendar mSelectedDate;

    private Unbinder unbinder;

    /**
     * Events of the last loaded month keyed by DAY_OF_MONTH; null until the first reply arrives.
     */
    private Map<Integer, List<Event>> mEvents;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration lasts from onCreate to onDestroy, so bus events reach the fragment even
        // while its view is destroyed.
        BusManager.get().register(this);
        mSelectedDate = Calendar.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_calendar,container,false);
                // The Unbinder is kept so onDestroyView can clear the bound views and listeners.
                unbinder = ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling it stops a second unbind, which the binding rejects with an
            // IllegalStateException.
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CalendarViewpagerAdapter adapter = new CalendarViewpagerAdapter(getChildFragmentManager());
        calendarViewPager.setAdapter(adapter);
        // Starting in the middle of the item range leaves room to swipe both ways for a very long
        // time; smoothScroll false avoids an animation from item 0.
        calendarViewPager.setCurrentItem(Integer.MAX_VALUE / 2, false);
        new CalendarViewPagerListener();
        calendarViewPager.addOnPageChangeListener(new CalendarViewPagerListener());

        List<Event> emptyList = new ArrayList<>();
        // Starts with an empty list labelled with today's date until a day is chosen.
        CalendarListViewAdapter calendarListViewAdapter = new CalendarListViewAdapter(getContext(),emptyList,getProperDateString(mSelectedDate));
        calendarListView.setAdapter(calendarListViewAdapter);

        mTodayButton.setOnClickListener(view1 -> {
            // Disabled so repeated taps don't post the event again while this instance is still
            // showing.
            mTodayButton.setEnabled(false);
            BusManager.get().post(new ReinstantiateFragmentEvent());
        });

        // Parent users cannot add events, so the add-event icon and label are hidden for them.
        if (UserManager.get(getContext()).getCurrentUser().getUserType() == UserManager.TYPE_PARENT)
            mAddEventContainer.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Title and events are refreshed on every resume, which also reloads the month after
        // returning from the add-event screen.
        setDateTitle();
        getCalendarEvents();
    }

    @Override
    public void onDestroy() {

        BusManager.get().unregister(this);
        super.onDestroy();
    }

    private void getCalendarEvents() {

        // Calendar.MONTH is zero-based, so 1 is added to send a month in the range 1 to 12.
        CalendarClient.getCalendar(getActivity(), mSelectedDate.get(Calendar.MONTH) + 1, mSelectedDate.get(Calendar.YEAR), new TextHandler() {
            @Override
            public void onTextResponse(int statusCode, Header[] headers, byte[] bytes) {

                BusManager.get().post(new SetUIEnabledEvent(true));

                String responseText = StringUtils.replaceEscapedCharacters(new String(bytes));
                CalendarResponse response = new CalendarResponse(responseText);

                // Replaces the previous month's map; onEvent reads it to fill the day list.
                mEvents = response.getEvents();

                BusManager.get().post(new CalendarEventsEvent(response.getEvents(),mSelectedDate));
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] bytes) {
                // On failure mEvents keeps the previous month's data.
                ApiClient.showError(getActivity(), statusCode);
            }

        });
    }

    @OnClick(R.id.toolbar_left_icon)
    public void onLeftIconClick() {

        BusManager.get().post(new LeftIconClickedEvent());
    }

    private void setDateTitle() {

        mDateDisplay.setText(getResources().getString(DateUtils.getMonthName(mSelectedDate.get(Calendar.MONTH))) + " " + mSelectedDate.get(Calendar.YEAR));
    }


    /**
     * Receives DateSelectedEvent instances; the event's calendar is only accepted when mEvents is
     * loaded and it falls in the same month and year as mSelectedDate.
     */
    public void onEvent(DateSelectedEvent event) {

        boolean correctMonth = false;
        List<Event> eventsInDay = null;

        if (mEvents != null && event.getCalendar() != null) {
            eventsInDay = mEvents.get(event.getCalendar().get(Calendar.DAY_OF_MONTH));
            // Guards against picks from neighbouring pages or stale data: a day in another month
            // would otherwise look up the wrong month's events by day number alone.
            correctMonth = event.getCalendar().get(Calendar.MONTH) == mSelectedDate.get(Calendar.MONTH) &&
                    event.getCalendar().get(Calendar.YEAR) == mSelectedDate.get(Calendar.YEAR);
        }

        if (!correctMonth)
            return; // Wrong event

        // The picked calendar object itself becomes the selected date, so later month steps start
        // from it.
        mSelectedDate = event.getCalendar();


        // A day with no entry in the map shows the no-events label instead of the list, while the
        // adapter still gets the day's date string.
        if (eventsInDay != null) {
            calendarListView.setAdapter(new CalendarListViewAdapter(getActivity(), eventsInDay, getProperDateString(event.getCalendar())));
            noEvents.setVisibility(View.GONE);
            calendarListView.setVisibility(View.VISIBLE);
        }
        else {
            calendarListView.setAdapter(new CalendarListViewAdapter(getActivity(), new ArrayList<>(), getProperDateString(event.getCalendar())));
            calendarListView.setVisibility(View.GONE);
            noEvents.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds a zero-padded year/month/day string; for MONTH 2 and DAY_OF_MONTH 5 the month becomes
     * 3 and both parts get a leading zero, giving "<year>/03/05".
     */
    private String getProperDateString(Calendar calendar) {

        String day = (calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + calendar.get(Calendar.DAY_OF_MONTH) : calendar.get(Calendar.DAY_OF_MONTH) + "");
        String month = ((calendar.get(Calendar.MONTH) + 1) < 10 ? "0" + (calendar.get(Calendar.MONTH) + 1) : (calendar.get(Calendar.MONTH) + 1) + "");
        String year = calendar.get(Calendar.YEAR) + "";

        return "" + year + "/" + month + "/" + day;
    }

    @OnClick({R.id.calendar_add_event,R.id.calendar_add_event_label})
    void onNewEventClick()
    {

        Intent startNewEvent = new Intent(getContext(), CalendarAddEventActivity.class);
        // The add-event screen gets the new-event flag and the selected day as its starting date
        // string.
        startNewEvent.putExtra("is_new_arg", true);
        startNewEvent.putExtra("selected_date_arg", getProperDateString(mSelectedDate));
        startActivity(startNewEvent);
    }

    private class CalendarViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // Only the direction counts, so any page change moves the date by exactly one month.
            if (position < lastPosition) // Previous page
                mSelectedDate.add(Calendar.MONTH, -1);
            else if (position > lastPosition) // Next Page
                mSelectedDate.add(Calendar.MONTH, 1);

            setDateTitle();
            getCalendarEvents();

            // Stored after the refresh so the next selection compares against this page.
            lastPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
