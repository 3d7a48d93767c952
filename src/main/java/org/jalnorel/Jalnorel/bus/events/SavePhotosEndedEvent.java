/*
 * Carries a message string in a public field that stays writable after posting.
 */
package org.jalnorel.Jalnorel.bus.events;

public class SavePhotosEndedEvent {
    public String message;

    public SavePhotosEndedEvent(String message) {
        this.message = message;
    }
}
