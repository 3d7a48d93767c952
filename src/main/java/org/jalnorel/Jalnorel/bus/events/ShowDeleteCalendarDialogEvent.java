/*
 * Carries no data; posting an instance is itself the whole message.
 */
package org.jalnorel.Jalnorel.bus.events;

public class ShowDeleteCalendarDialogEvent {

    public ShowDeleteCalendarDialogEvent() {
    }
}
