/*
 * Event carrying a ChatClient.DeleteType; the no-argument constructor defaults it to EXIT, while
 * the other stores whatever type it is given, null included.
 */
package org.jalnorel.Jalnorel.bus.events.chat;

import org.jalnorel.Jalnorel.connection.chat.ChatClient;

public class ExitChatEvent {

    private final ChatClient.DeleteType mType;

    public ExitChatEvent() {
        this.mType = ChatClient.DeleteType.EXIT;
    }

    public ExitChatEvent(ChatClient.DeleteType type) {
        this.mType = type;
    }

    public ChatClient.DeleteType getType() {
        return mType;
    }
}
