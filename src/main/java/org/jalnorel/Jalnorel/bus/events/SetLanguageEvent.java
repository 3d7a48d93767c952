/*
 * Marker event with no fields; subscribers respond to its type alone.
 */
package org.jalnorel.Jalnorel.bus.events;

public class SetLanguageEvent {
    public SetLanguageEvent() {
    }
}
