/*
 * Marker event with no data; subscribers react to its type only.
 */
package org.jalnorel.Jalnorel.bus.events;

public class OfflineRegisterEvent {
    public OfflineRegisterEvent() {
    }
}
