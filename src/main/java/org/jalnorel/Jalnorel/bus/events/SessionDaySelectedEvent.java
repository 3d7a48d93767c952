/*
 * Carries a session day's Calendar, stored and returned as the same reference.
 */
package org.jalnorel.Jalnorel.bus.events;

import java.util.Calendar;

public class SessionDaySelectedEvent {

    private final Calendar mCalendar;

    public SessionDaySelectedEvent(Calendar calendar) {
        mCalendar = calendar;
    }

    public Calendar getCalendar() {
        return mCalendar;
    }
}
