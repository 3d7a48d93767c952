package org.jalnorel.Jalnorel.bus.events.chat;

/**
 * Bus event carrying the title and icon of the chat being shown.
 */
public class DetailChatEvent {

    public DetailChatEvent(String name, String icon) {
        this.name = name;
        this.icon = icon;
    }

    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
