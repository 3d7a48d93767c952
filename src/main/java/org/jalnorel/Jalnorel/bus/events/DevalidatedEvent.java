/*
 * Marker event with no data; its type alone signals subscribers.
 */
package org.jalnorel.Jalnorel.bus.events;

public class DevalidatedEvent {
    public DevalidatedEvent() {
    }
}
