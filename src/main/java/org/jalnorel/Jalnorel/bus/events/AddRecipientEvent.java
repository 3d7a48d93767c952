/*
 * Carries a chosen permitted user and an integer recipient type, both fixed at construction and
 * read back through getters.
 */
package org.jalnorel.Jalnorel.bus.events;

import org.jalnorel.Jalnorel.model.messages.MessagePermittedUser;

public class AddRecipientEvent {

    private final MessagePermittedUser mSelectedUser;
    /**
     * Stored as given, with no range check.
     */
    private final int mRecipientType;

    public AddRecipientEvent(MessagePermittedUser selectedUser, int recipientType) {
        mSelectedUser = selectedUser;
        mRecipientType = recipientType;
    }

    public MessagePermittedUser getSelectedUser() {
        return mSelectedUser;
    }

    public int getRecipientType() {
        return mRecipientType;
    }
}
