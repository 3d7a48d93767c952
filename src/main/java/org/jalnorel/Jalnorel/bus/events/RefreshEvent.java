/*
 * Marker event with no data; its type alone reaches subscribers.
 */
package org.jalnorel.Jalnorel.bus.events;

public class RefreshEvent {
    public RefreshEvent() {
    }
}
