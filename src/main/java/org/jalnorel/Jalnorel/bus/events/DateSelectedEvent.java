/*
 * Carries a selected Calendar by reference, so later changes to it show through the event.
 */
package org.jalnorel.Jalnorel.bus.events;

import java.util.Calendar;

public class DateSelectedEvent {

    private final Calendar mCalendar;

    public DateSelectedEvent(Calendar calendar) {
        mCalendar = calendar;
    }

    public Calendar getCalendar() {
        return mCalendar;
    }
}
