/*
 * Marker event with no fields; its type alone informs subscribers.
 */
package org.jalnorel.Jalnorel.bus.events;

public class LeftIconClickedEvent {
    public LeftIconClickedEvent() {

    }
}
