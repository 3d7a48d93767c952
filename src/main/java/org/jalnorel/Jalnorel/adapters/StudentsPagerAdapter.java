/*
 * Supplies the fragments for a four-page student pager. FragmentPagerAdapter asks getItem for a
 * page only the first time it is needed and keeps that fragment afterwards, so each case builds a
 * fresh instance once.
 */
package org.jalnorel.Jalnorel.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import org.jalnorel.Jalnorel.fragments.day2day.DayToDayDailyParametersFragment;
import org.jalnorel.Jalnorel.fragments.student.StudentAssessmentsFragment;
import org.jalnorel.Jalnorel.fragments.student.StudentCommunicationFragment;
import org.jalnorel.Jalnorel.fragments.student.StudentParametersFragment;

/**
 * The four pages of a student: 0 daily parameters, 1 parameters, 2 assessments, 3 communication.
 * It keeps the pager's visibility hints, which pages 1 to 3 use to reload.
 */
public class StudentsPagerAdapter extends FragmentPagerAdapter {

    public StudentsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0, 1 or 2 falls to the default branch, so position 3 and any
        // out-of-range value both give the communication page.
        switch (position) {
            case 0:
                return new DayToDayDailyParametersFragment();
            case 1:
                return new StudentParametersFragment();
            case 2:
                return new StudentAssessmentsFragment();
            default:
                return new StudentCommunicationFragment();
        }
    }

    /**
     * Must agree with the cases in getItem; a larger count without a new case would add more
     * communication pages.
     */
    @Override
    public int getCount() {
        return 4;
    }
}
