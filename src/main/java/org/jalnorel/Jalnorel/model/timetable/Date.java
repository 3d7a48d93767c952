/*
 * Represents one timetable day. It holds a "dd/MM/yyyy" string, the parsed java.util.Date, a
 * Calendar set to that day and the lessons on it. An instance is built either empty from a
 * Context, or from a stored RealmDate whose lessons are copied into Lesson objects. The Calendar
 * backs the display getters, which turn the day of week and the month into localized strings
 * through the Context. Only the string setter recomputes the isToday flag; the java.util.Date
 * overload leaves it as it was.
 */
package org.jalnorel.Jalnorel.model.timetable;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.realm.timetable.RealmDate;
import org.jalnorel.Jalnorel.model.realm.timetable.RealmLesson;
import org.jalnorel.Jalnorel.utils.DateUtils;

public class Date {

    private String mDate;
    private java.util.Date mDateObject;
    private List<Lesson> mLessons = new ArrayList<>();
    private Calendar mCalendar;
    private Context mContext;
    private boolean mToday;

    /**
     * Builds an empty day: the calendar holds the current time, the date string and date object
     * are null, and the lesson list is empty. It keeps the application context rather than the
     * context passed in.
     */
    public Date(final Context context) {
        mContext = context.getApplicationContext();
        mCalendar = Calendar.getInstance();
    }

    /**
     * With a null realmDate this returns early, leaving mCalendar and mContext null. On such an
     * object, the display getters and setDate need those fields and will throw.
     */
    public Date(final Context context, final RealmDate realmDate) {
        if (realmDate == null) {
            return;
        }

        if (realmDate.getLessons() != null) {
            for (RealmLesson realmLesson : realmDate.getLessons()) {
                Lesson lesson = new Lesson(realmLesson);
                mLessons.add(lesson);
            }
        }
        // mCalendar must exist before setDate, which calls setTime on it. Here the passed context
        // is kept as given, unlike in the one-argument constructor.
        mCalendar = Calendar.getInstance();
        mContext = context;
        setDate(realmDate.getDate());
    }

    public void setmLessons(List<Lesson> mLessons) {
        this.mLessons = mLessons;
    }

    public String getDate() {
        return mDate;
    }

    /**
     * Expects "dd/MM/yyyy". A parse failure is printed and swallowed, leaving mDateObject and
     * mCalendar as they were. mToday is set here on each successful parse.
     */
    public void setDate(String date) {
        mDate = date;

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {
            mDateObject = format.parse(mDate);
            mCalendar.setTime(mDateObject);
            // Today is tested field by field (day, month, year) because the parsed date is at
            // midnight, so comparing whole instants would not match the current time.
            Calendar todayCalendar = Calendar.getInstance();
            mToday = todayCalendar.get(Calendar.DAY_OF_MONTH) == mCalendar.get(Calendar.DAY_OF_MONTH) &&
                    todayCalendar.get(Calendar.MONTH) == mCalendar.get(Calendar.MONTH) &&
                    todayCalendar.get(Calendar.YEAR) == mCalendar.get(Calendar.YEAR);
        } catch (Exception e) {
            // On failure mDate already holds the new, unparsed string. A null date string also
            // ends up here, because parse throws on null.
            e.printStackTrace();
        }
    }

    public boolean isToday() {
        return mToday;
    }

    /**
     * Keeps mDate, mDateObject and mCalendar in step but does not recompute mToday. A non-null
     * date is needed, because both format and setTime read it.
     */
    public void setDate(java.util.Date date) {
        mDateObject = date;
        mDate = new SimpleDateFormat("dd/MM/yyyy").format(date);
        mCalendar.setTime(date);
    }

    public List<Lesson> getLessons() {
        return mLessons;
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so case 1 maps to Sunday. The
     * default branch, Monday, is reached only for values outside 1 to 7.
     */
    public String getDayOfWeek() {
        int day = mCalendar.get(Calendar.DAY_OF_WEEK);
        int stringDayId;
        switch (day) {
            case 1:
                stringDayId = R.string.day_of_week_sunday;
                break;
            case 2:
                stringDayId = R.string.day_of_week_monday;
                break;
            case 3:
                stringDayId = R.string.day_of_week_tuesday;
                break;
            case 4:
                stringDayId = R.string.day_of_week_wednesday;
                break;
            case 5:
                stringDayId = R.string.day_of_week_thursday;
                break;
            case 6:
                stringDayId = R.string.day_of_week_friday;
                break;
            case 7:
                stringDayId = R.string.day_of_week_saturday;
                break;
            default:
                stringDayId = R.string.day_of_week_monday;
                break;
        }
        return mContext.getString(stringDayId);
    }

    public String getDayOfMonth() {
        // Concatenating with "" turns the int into a string without padding, so day 5 gives "5",
        // not "05".
        return "" + mCalendar.get(Calendar.DAY_OF_MONTH);
    }

    public String getMonthAndYear() {
        // Calendar.MONTH is zero-based, with 0 meaning January. The value from
        // DateUtils.getMonthName is used as a string resource id, so the result reads "<month
        // name> <year>".
        int stringResId = DateUtils.getMonthName(mCalendar.get(Calendar.MONTH));
        return mContext.getString(stringResId) + " " + mCalendar.get(Calendar.YEAR);
    }

    public java.util.Date getDateObject() {
        return mDateObject;
    }
}
