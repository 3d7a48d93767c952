/*
 * Carries one boolean saying whether deletion should happen, fixed at construction.
 */
package org.jalnorel.Jalnorel.bus.events;

public class DeleteCalendarEvent {
    private final boolean mShouldDelete;

    public DeleteCalendarEvent(boolean shouldDelete) {
        mShouldDelete = shouldDelete;
    }

    public boolean isShouldDelete() {
        return mShouldDelete;
    }
}
