/*
 * Carries a calendar id, an enabled flag and a mode integer; the id arrives as an Integer or as a
 * string parsed with Integer.parseInt, which throws on non-numeric text.
 */
package org.jalnorel.Jalnorel.bus.events;

public class CalendarIdsListUpdateEvent {

    private final int mId;
    private final boolean isEnabled;
    private final int mMode;

    public CalendarIdsListUpdateEvent(Integer id, boolean enabled, int mode) {
        mId = id;
        isEnabled = enabled;
        mMode = mode;
    }

    public CalendarIdsListUpdateEvent(String id, boolean enabled, int mode) {
        mId = Integer.parseInt(id);
        isEnabled = enabled;
        mMode = mode;
    }

    public int getId() {
        return mId;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public int getMode() {
        return mMode;
    }
}
