package org.jalnorel.Jalnorel.bus.events;

/**
 * Marker event with no fields; subscribers respond to its type only.
 */
public class GoNextEvent {
    public GoNextEvent() {
    }
}
