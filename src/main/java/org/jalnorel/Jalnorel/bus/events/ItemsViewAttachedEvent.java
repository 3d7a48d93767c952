/*
 * Marker event without data; only its type is delivered meaningfully.
 */
package org.jalnorel.Jalnorel.bus.events;

public class ItemsViewAttachedEvent {
    public ItemsViewAttachedEvent() {
    }
}
