package org.jalnorel.Jalnorel.utils;

import androidx.annotation.StringRes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.jalnorel.Jalnorel.R;

/**
 * Date helpers. Dates are shown as dd/MM/yyyy and sent to the server as yyyy/MM/dd.
 */
public class DateUtils {

    private static final int[] MONTHS = {
            R.string.month_jan, R.string.month_feb, R.string.month_mar, R.string.month_apr,
            R.string.month_may, R.string.month_jun, R.string.month_jul, R.string.month_aug,
            R.string.month_sep, R.string.month_oct, R.string.month_nov, R.string.month_dec};

    /**
     * Current date and time in the server's format, e.g. "2024/03/05 09:30:00".
     */
    public static String getCurrentTime() {
        return toString(new Date(), "yyyy/MM/dd HH:mm:ss");
    }

    /**
     * @param month zero-based month, as Calendar.MONTH gives it
     */
    @StringRes
    public static int getMonthName(int month) {
        return MONTHS[month];
    }

    /**
     * @param dayOfWeek a Calendar.DAY_OF_WEEK value
     */
    @StringRes
    public static int getShortWeekDayName(int dayOfWeek) {
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                return R.string.short_day_of_week_monday;
            case Calendar.TUESDAY:
                return R.string.short_day_of_week_tuesday;
            case Calendar.WEDNESDAY:
                return R.string.short_day_of_week_wednesday;
            case Calendar.THURSDAY:
                return R.string.short_day_of_week_thursday;
            case Calendar.FRIDAY:
                return R.string.short_day_of_week_friday;
            case Calendar.SATURDAY:
                return R.string.short_day_of_week_saturday;
            default:
                return R.string.short_day_of_week_sunday;
        }
    }

    /**
     * @param month one-based month
     * @return the date as dd/MM/yyyy, e.g. 5 March 2024 gives "05/03/2024"
     */
    public static String getDateFormatted(int year, int month, int day) {
        return String.format(Locale.US, "%02d/%02d/%04d", day, month, year);
    }

    /**
     * @param month one-based month
     * @return the date as yyyy/MM/dd, e.g. 5 March 2024 gives "2024/03/05"
     */
    public static String getDateFormattedForApi(int year, int month, int day) {
        return String.format(Locale.US, "%04d/%02d/%02d", year, month, day);
    }

    /**
     * Reverses the order of the slash-separated parts, so "05/03/2024" gives "2024/03/05" and
     * back. Text without slashes is returned as it is.
     */
    public static String invert(String date) {
        String[] parts = date.split("/");
        StringBuilder sb = new StringBuilder();
        for (int i = parts.length - 1; i >= 0; i--) {
            sb.append(parts[i]);
            if (i > 0) sb.append("/");
        }
        return sb.toString();
    }

    public static String toString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * Milliseconds of the date, or 0 when the text does not match the pattern.
     */
    public static long toLong(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * True when the first day of the date's month is a Saturday or a Sunday.
     */
    public static boolean monthStartsInWeekend(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        return dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY;
    }
}
