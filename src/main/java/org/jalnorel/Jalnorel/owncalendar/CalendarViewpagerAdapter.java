/*
 * An endless month pager. The position STARTING_POSITION shows the month of the moment the adapter
 * was created, and each step away from it shifts the shown month by one. Each page is a new
 * CalendarViewFragment built for its date.
 */
package org.jalnorel.Jalnorel.owncalendar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Calendar;
import java.util.Date;

public class CalendarViewpagerAdapter extends FragmentPagerAdapter {

    /**
     * This is Integer.MAX_VALUE / 2 (2147483647 / 2 = 1073741823), which leaves about a billion
     * months to scroll in either direction.
     */
    public static final int STARTING_POSITION = 1073741823;
    private static final int NUM_ITEMS = Integer.MAX_VALUE;
    private final Date mCurrentDate;

    public CalendarViewpagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        mCurrentDate = new Date();
    }

    @Override
    public Fragment getItem(int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mCurrentDate);
        // For example, position STARTING_POSITION + 2 adds two months. Calendar keeps the day of
        // month, but clamps it when the target month is shorter, so the 31st becomes the 30th.
        calendar.add(Calendar.MONTH, position - STARTING_POSITION);
        Date date = calendar.getTime();
        return CalendarViewFragment.newInstance(date);
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }
}
