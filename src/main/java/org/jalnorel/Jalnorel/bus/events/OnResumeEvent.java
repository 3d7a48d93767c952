/*
 * Marker event with no fields; only its type matters to subscribers.
 */
package org.jalnorel.Jalnorel.bus.events;

public class OnResumeEvent {
    public OnResumeEvent() {
    }

}
