/*
 * Data-free event; its type alone is what a receiver reacts to.
 */
package org.jalnorel.Jalnorel.bus.events;

public class SyncCalendarEvent {

    public SyncCalendarEvent() {
    }
}
