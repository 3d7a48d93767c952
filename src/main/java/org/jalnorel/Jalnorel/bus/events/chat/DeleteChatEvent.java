/*
 * Event holding a single removeFakes flag, assigned once in the constructor and read through
 * getRemoveFakes.
 */
package org.jalnorel.Jalnorel.bus.events.chat;

public class DeleteChatEvent {

    public DeleteChatEvent(boolean removeFakes) {
        this.removeFakes = removeFakes;
    }

    private boolean removeFakes;

    public boolean getRemoveFakes() {
        return removeFakes;
    }
}
