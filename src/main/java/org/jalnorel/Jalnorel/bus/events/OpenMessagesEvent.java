package org.jalnorel.Jalnorel.bus.events;

/**
 * Asks to open the screen of a push: type is one of PushOpenViewDialog's TYPE_DIA, TYPE_MESSAGES
 * or TYPE_CHAT, and userId the account the push is for.
 */
public class OpenMessagesEvent {

    private final String mTitle;
    private final String mMessage;
    private final int mType;
    private final int mUserId;

    public OpenMessagesEvent(String title, String message, int type, int userId) {
        mTitle = title;
        mMessage = message;
        mType = type;
        mUserId = userId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getMessage() {
        return mMessage;
    }

    public int getType() {
        return mType;
    }

    public int getUserId() {
        return mUserId;
    }
}
