/*
 * Marker event with no data; only its type signals subscribers.
 */
package org.jalnorel.Jalnorel.bus.events;

public class SaveDataEvent {
    public SaveDataEvent() {
    }
}
