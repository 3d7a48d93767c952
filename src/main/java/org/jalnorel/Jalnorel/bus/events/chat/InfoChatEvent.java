/*
 * Event holding one adminRights flag, assigned in the constructor and read through getAdminRights.
 */
package org.jalnorel.Jalnorel.bus.events.chat;

public class InfoChatEvent {

    public InfoChatEvent(boolean adminRights) {
        this.adminRights = adminRights;
    }

    private boolean adminRights;

    public boolean getAdminRights() {
        return adminRights;
    }
}
