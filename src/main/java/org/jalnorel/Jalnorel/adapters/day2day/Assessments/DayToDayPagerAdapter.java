/*
 * Supplies the three day-to-day fragments to a pager; FragmentPagerAdapter creates each page once
 * and keeps it, so getItem builds a new fragment only on first use.
 */
package org.jalnorel.Jalnorel.adapters.day2day.Assessments;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import org.jalnorel.Jalnorel.fragments.day2day.DayToDayAssessmentsFragment;
import org.jalnorel.Jalnorel.fragments.day2day.DayToDayDailyParametersFragment;
import org.jalnorel.Jalnorel.fragments.day2day.DayToDayParametersFragment;

/**
 * The three day-to-day pages: 0 daily parameters, 1 parameters, 2 assessments.
 */
public class DayToDayPagerAdapter extends FragmentPagerAdapter {

    public DayToDayPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 and 1 reach the default branch, so position 2 gives the
        // assessments page.
        switch (position) {
            case 0:
                return new DayToDayDailyParametersFragment();
            case 1:
                return new DayToDayParametersFragment();
            default:
                return new DayToDayAssessmentsFragment();
        }
    }

    /**
     * Has to agree with the cases in getItem.
     */
    @Override
    public int getCount() {
        return 3;
    }
}
