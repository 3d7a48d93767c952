/*
 * Pages through a list of timetable Date entries, creating one TimetableViewPagerLayout per page
 * and filling its day-of-month and month-and-year texts. instantiateItem binds this adapter's own
 * two TextView fields to the new page, sets their text, and then adds the page to the container.
 * The fields therefore always point at the most recently created page. Pages are removed on
 * destroy and matched to their key object by identity.
 */
package org.jalnorel.Jalnorel.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.components.TimetableViewPagerLayout;
import org.jalnorel.Jalnorel.model.timetable.Date;

public class TimetableFragmentPagerAdapter extends PagerAdapter {

    /**
     * Rebound on each instantiateItem, so they refer only to the page created last.
     */
    @BindView(R.id.dayOfMonthTextView) TextView dayOfMonthTextView;
    @BindView(R.id.monthAndYearTextView) TextView monthAndYearTextView;

    private final Context mContext;
    private final List<Date> calendarDates;

    public TimetableFragmentPagerAdapter(Context mContext, List<Date> calendarDates) {
        this.mContext = mContext;
        this.calendarDates = calendarDates;

    }

    @Override
    public int getCount() {
        return calendarDates.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TimetableViewPagerLayout pagerLayout = new TimetableViewPagerLayout(mContext);
        // Must run before the setText calls, since it points the two fields at this page.
        ButterKnife.bind(this, pagerLayout);

        dayOfMonthTextView.setText(calendarDates.get(position).getDayOfMonth());
        monthAndYearTextView.setText(calendarDates.get(position).getMonthAndYear());

        container.addView(pagerLayout);

        return pagerLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page returned by instantiateItem, and the cast to LinearLayout has to
        // succeed for it.
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity is the test.
        return view == object;
    }
}
