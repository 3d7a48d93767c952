/*
 * Marker event with no fields; only its type reaches subscribers.
 */
package org.jalnorel.Jalnorel.bus.events;

public class CalendarSyncedEvent {
    public CalendarSyncedEvent() {
    }
}
