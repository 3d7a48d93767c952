/*
 * Package-private immutable event carrying a single int count, fixed in the constructor and read
 * through getMessagesCount.
 */
package org.jalnorel.Jalnorel.bus.events;

class UpdateMessagesCountEvent {

    private final int mMessagesCount;

    public UpdateMessagesCountEvent(int messagesCount) {
        this.mMessagesCount = messagesCount;
    }

    public int getMessagesCount() {
        return mMessagesCount;
    }
}
