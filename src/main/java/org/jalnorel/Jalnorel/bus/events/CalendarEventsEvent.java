/*
 * Bundles a map of event lists keyed by integer with a Calendar, both stored and returned as the
 * same references, without copying.
 */
package org.jalnorel.Jalnorel.bus.events;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.jalnorel.Jalnorel.model.Event;

public class CalendarEventsEvent {

    private final Map<Integer, List<Event>> mEvents;
    private final Calendar mCalendar;

    public CalendarEventsEvent(Map<Integer, List<Event>> events, Calendar calendar) {
        mEvents = events;
        mCalendar = calendar;
    }

    public Map<Integer, List<Event>> getEvents() {
        return mEvents;
    }

    public Calendar getCalendar() {
        return mCalendar;
    }
}
