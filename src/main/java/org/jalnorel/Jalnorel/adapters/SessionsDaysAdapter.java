/*
 * Shows a fixed run of 365 consecutive days, one row per day, starting on the most recent 1
 * September that is not after the start date. Each row shows the day as day.month and a short
 * weekday name. The constructor computes the start date's offset from that 1 September, keeps it
 * as the selected index and posts a ScrollDayListEvent carrying it. When the current user is not
 * in offline mode, tapping a row moves the selection, rebinds every row and posts a
 * SessionDaySelectedEvent with that day's Calendar. In offline mode the rows are grey instead. The
 * selected row is underlined and bold.
 */
package org.jalnorel.Jalnorel.adapters;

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
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.ScrollDayListEvent;
import org.jalnorel.Jalnorel.bus.events.SessionDaySelectedEvent;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.utils.DateUtils;

public class SessionsDaysAdapter extends RecyclerView.Adapter<SessionsDaysAdapter.ViewHolder> {

    /**
     * Row count. Row n shows the day n days after mStartCalendar, so position 364 is the last day
     * listed.
     */
    private static final int DAYS_IN_YEARS = 365;

    private final Context mContext;

    private final Calendar mStartCalendar;

    private final boolean mOfflineMode;

    /**
     * Day offset from mStartCalendar of the highlighted row. The constructor and row taps write
     * it, and onBindViewHolder reads it for every row.
     */
    private long mSelectedIndex;

    /**
     * Added to the constructor's day difference: one day when a start date is given, otherwise
     * zero.
     */
    private int oneDayMillis = 0;

    public SessionsDaysAdapter(Context mContext, Date mStartDate) {
        this.mContext = mContext;


        // Read once here, so a later change to the user's offline flag does not affect this
        // adapter.
        this.mOfflineMode = UserManager.get(mContext).getCurrentUser().isOfflineMode();
        // Holds the current moment when mStartDate is null. Only a given date is truncated to
        // midnight below.
        Calendar mStartDateCal = Calendar.getInstance();

        if (mStartDate != null)
        {
            mStartDateCal.setTime(mStartDate);
            mStartDateCal.set(Calendar.HOUR_OF_DAY, 0);
            mStartDateCal.set(Calendar.MINUTE, 0);
            mStartDateCal.set(Calendar.SECOND, 0);
            mStartDateCal.set(Calendar.MILLISECOND, 0);
            oneDayMillis = 86400000;
        }

        mStartCalendar = Calendar.getInstance();
        int currentMonth = mStartDateCal.get(Calendar.MONTH);
        int currentYear = mStartDateCal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January to August (0 to 7) belong to the span that
        // began the previous September. For example, March 2024 gives 1 September 2023, and
        // October 2024 gives 1 September 2024.
        int startYearDay = currentMonth < 8 ?
                (currentYear - 1) : currentYear;
        // Only year, month and day are set, so mStartCalendar keeps the time of day at which
        // getInstance was called.
        mStartCalendar.set(
                startYearDay,
                8,  //I September
                1
        );

        // A given start date sits at midnight while mStartCalendar keeps the current time of day,
        // so the raw difference falls short of whole days. The extra day offsets this. Example:
        // start date 3 September, now 14:00. Then 3 Sep 00:00 minus 1 Sep 14:00 is 1 day 10 h, and
        // adding one day gives 2 days 10 h, which becomes index 2, the row for 3 September.
        long timeDiff = mStartDateCal.getTimeInMillis() - mStartCalendar.getTimeInMillis() + oneDayMillis;

        // TimeUnit.convert truncates toward zero, discarding the leftover hours.
        mSelectedIndex = TimeUnit.DAYS.convert(timeDiff, TimeUnit.MILLISECONDS);

        BusManager.get().post(new ScrollDayListEvent(mSelectedIndex));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(
                R.layout.list_item_session_days,
                parent,
                false
        );
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Cloned so that adding days does not move the shared mStartCalendar, which every row and
        // the selection are measured from.
        final Calendar calendar = (Calendar) mStartCalendar.clone();
        calendar.add(Calendar.DAY_OF_YEAR, position);

        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        // The month is zero-based, hence the +1. For example, 5 September shows as 5.9.
        holder.dayOfMonth.setText(dayOfMonth + "." + (month + 1));

        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        holder.dayOfWeek.setText(DateUtils.getShortWeekDayName(dayOfWeek));

        if (!mOfflineMode) {
            holder.rootView.setOnClickListener(v -> {
                // Both calendars share a time of day, so the millisecond difference converts back
                // to this row's day offset.
                long timeDiff = calendar.getTimeInMillis() - mStartCalendar.getTimeInMillis();
                mSelectedIndex = TimeUnit.DAYS.convert(timeDiff, TimeUnit.MILLISECONDS);
                // Every row is rebound so the old selection loses its underline and the new one
                // gains it.
                SessionsDaysAdapter.this.notifyDataSetChanged();
                BusManager.get().post(
                        new SessionDaySelectedEvent(calendar)
                );
            });
        } else {
            // Offline rows only get grey text. No click listener is set in this branch.
            holder.dayOfMonth.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
            holder.dayOfWeek.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
        }

        // Rebuilds the selected day from the index and compares only day of month and month,
        // leaving out the year. Within 365 days from 1 September, no two rows share both values.
        Calendar selectedInstance = (Calendar) mStartCalendar.clone();
        selectedInstance.add(Calendar.DAY_OF_YEAR, (int) mSelectedIndex);

        if (calendar.get(Calendar.DAY_OF_MONTH) == selectedInstance.get(Calendar.DAY_OF_MONTH)
                && calendar.get(Calendar.MONTH) == selectedInstance.get(Calendar.MONTH)) {
            // Hidden underlines use INVISIBLE, which keeps their space, so selected and plain rows
            // lay out alike.
            holder.underline.setVisibility(View.VISIBLE);
            holder.dayOfMonth.setTypeface(null, Typeface.BOLD);
            holder.dayOfWeek.setTypeface(null, Typeface.BOLD);
        } else {
            // Both branches set underline and typeface explicitly, because a recycled holder still
            // carries the previous row's styling.
            holder.underline.setVisibility(View.INVISIBLE);
            holder.dayOfMonth.setTypeface(null, Typeface.NORMAL);
            holder.dayOfWeek.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public int getItemCount() {
        return DAYS_IN_YEARS;
    }

    /**
     * Views of one day row. ButterKnife.bind in the constructor fills the annotated fields from
     * itemView.
     */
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
