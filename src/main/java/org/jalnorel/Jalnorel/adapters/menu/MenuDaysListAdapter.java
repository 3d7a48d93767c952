/*
 * Shows a strip of day cells covering the previous, current and next month, where position 0 is
 * the first day of the previous month. The constructor reads the user's offline flag and calls
 * countDays, which sizes the list, fixes the start calendar, preselects today and posts a
 * ScrollDayListEvent with that position. onBindViewHolder works out each cell's date by adding its
 * position to the start calendar, then underlines the cell that matches the selected position.
 * Unless offline, tapping a cell moves the selection, rebinds every cell and posts a
 * SessionDaySelectedEvent.
 */
package org.jalnorel.Jalnorel.adapters.menu;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.ScrollDayListEvent;
import org.jalnorel.Jalnorel.bus.events.SessionDaySelectedEvent;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.utils.DateUtils;

/**
 * Constructs the RecyclerView's list of days for the previous, current and next month
 */
public class MenuDaysListAdapter extends RecyclerView.Adapter<MenuDaysListAdapter.ViewHolder> {

    private final Context mContext;

    /**
     * Total cell count: the sum of the three month lengths.
     */
    private int mDaysCount;
    /**
     * First day of the previous month; every cell's date is this plus the cell's position in days.
     */
    private Calendar mStartCalendar;
    /**
     * Selected cell, counted in days from mStartCalendar; it starts at today and changes on each
     * tap.
     */
    private long mSelectedIndex;
    private int prevMonthLength, currentMonthLength;
    private final boolean mOfflineMode;
    private static final int DAYS_IN_YEARS = 304;

    public MenuDaysListAdapter(Context context) {
        mContext = context;
        // The offline flag is read once here, so later changes to the user do not reach an
        // existing adapter.
        mOfflineMode = UserManager.get(context).getCurrentUser().isOfflineMode();
        countDays();
    }


    /**
     * Example: on 15 March of a non-leap year the lengths are 28, 31 and 30, giving 89 cells. The
     * start is 1 February and the selected index is 28 + 15 - 1 = 42, which is 15 March.
     */
    private void countDays() {
        Calendar currentMonth = Calendar.getInstance(new Locale("es", "ES"));
        currentMonthLength = currentMonth.getActualMaximum(Calendar.DAY_OF_MONTH);

        Calendar prevMonth = Calendar.getInstance(new Locale("es", "ES"));
        prevMonth.add(Calendar.MONTH, -1);
        prevMonthLength = prevMonth.getActualMaximum(Calendar.DAY_OF_MONTH);

        Calendar nextMonth = Calendar.getInstance(new Locale("es", "ES"));
        nextMonth.add(Calendar.MONTH, 1);
        int nextMonthLength = nextMonth.getActualMaximum(Calendar.DAY_OF_MONTH);

        mDaysCount = currentMonthLength + prevMonthLength + nextMonthLength;

        mStartCalendar = Calendar.getInstance(new Locale("es", "ES"));
        //Make sure we are starting with monday
        if (mStartCalendar.getFirstDayOfWeek() != Calendar.MONDAY) {
            mStartCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        }
        // Month and year both come from prevMonth, so in January the start falls in December of
        // the year before.
        mStartCalendar.set(Calendar.MONTH, prevMonth.get(Calendar.MONTH));
        mStartCalendar.set(Calendar.YEAR, prevMonth.get(Calendar.YEAR));
        mStartCalendar.set(Calendar.DAY_OF_MONTH, 1);
        mStartCalendar.set(Calendar.HOUR, 0);
        mStartCalendar.set(Calendar.MINUTE, 0);
        mStartCalendar.setMinimalDaysInFirstWeek(1);

        // Today's position is the whole previous month plus today's zero-based day of the month.
        mSelectedIndex = prevMonthLength + currentMonth.get(Calendar.DAY_OF_MONTH) - 1;

        // Posts today's position on the bus so listeners can scroll the list to it.
        BusManager.get().post(new ScrollDayListEvent(mSelectedIndex));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflated = LayoutInflater
                .from(mContext)
                .inflate(R.layout.list_item_session_days, viewGroup, false);

        return new ViewHolder(inflated);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Each binding works on a clone so the shared start calendar is never shifted; add rolls
        // over into the next month or year.
        final Calendar currentCal = (Calendar) mStartCalendar.clone();
        currentCal.add(Calendar.DAY_OF_MONTH, i);
        final int dayOfMonth = currentCal.get(Calendar.DAY_OF_MONTH);
        int month = currentCal.get(Calendar.MONTH);
        // Label reads day.month with a 1-based month, e.g. "15.3".
        viewHolder.dayOfMonth.setText(dayOfMonth + "." + (month + 1));
        viewHolder.dayOfWeek.setText(DateUtils.getShortWeekDayName(currentCal.get(Calendar.DAY_OF_WEEK)));

        if (!mOfflineMode) {
            // The listener captures this binding's currentCal, so a tap always refers to the date
            // the cell was last bound to.
            viewHolder.rootView.setOnClickListener(v -> {
                long timeDiff = currentCal.getTimeInMillis() - mStartCalendar.getTimeInMillis();
                // Without the extra hour, a span that crosses a daylight-saving change can be 30
                // days minus an hour, and convert would truncate it to 29. With the hour added, it
                // counts as 30.
                timeDiff += 3600000L; //add one hour to avoid daylight saving
                mSelectedIndex = TimeUnit.DAYS.convert(timeDiff, TimeUnit.MILLISECONDS);
                // Rebinding every cell clears the underline from the previously selected cell.
                notifyDataSetChanged();

                BusManager.get().post(new SessionDaySelectedEvent(currentCal));
            });
        } else {
            viewHolder.dayOfMonth.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
            viewHolder.dayOfWeek.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
        }

        // Only day and month are compared. The three months in the strip are consecutive and
        // distinct, so this is enough to identify one cell.
        Calendar selectedCal = (Calendar) mStartCalendar.clone();
        selectedCal.add(Calendar.DAY_OF_YEAR, (int) mSelectedIndex);

        if (currentCal.get(Calendar.DAY_OF_MONTH) == selectedCal.get(Calendar.DAY_OF_MONTH)
                && currentCal.get(Calendar.MONTH) == selectedCal.get(Calendar.MONTH)) {
            viewHolder.underline.setVisibility(View.VISIBLE);
            viewHolder.dayOfMonth.setTypeface(null, Typeface.BOLD);
            viewHolder.dayOfWeek.setTypeface(null, Typeface.BOLD);
        } else {
            viewHolder.underline.setVisibility(View.INVISIBLE);
            viewHolder.dayOfMonth.setTypeface(null, Typeface.NORMAL);
            viewHolder.dayOfWeek.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * Maps 0, 1 and 2 to the first position of the previous, current and next month; any other
     * value gives 0. With lengths 28 and 31 the results are 0, 28 and 59.
     */
    public int getMonthIndex(int monthIndex) {
        switch (monthIndex) {
            default:
            case 0:
                return 0;
            case 1:
                return prevMonthLength;
            case 2:
                return prevMonthLength + currentMonthLength;
        }
    }

    @Override
    public int getItemCount() {
        return mDaysCount;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.session_day_list_root)
        ViewGroup rootView;
        @BindView(R.id.session_day_list_day_of_month)
        TextView dayOfMonth;
        @BindView(R.id.session_day_list_day_of_week)
        TextView dayOfWeek;
        @BindView(R.id.session_underline)
        View underline;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
