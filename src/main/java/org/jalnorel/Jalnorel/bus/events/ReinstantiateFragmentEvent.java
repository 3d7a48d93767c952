/*
 * Marker event with no fields; subscribers act on its type only.
 */
package org.jalnorel.Jalnorel.bus.events;

public class ReinstantiateFragmentEvent {
    public ReinstantiateFragmentEvent() {
    }
}
