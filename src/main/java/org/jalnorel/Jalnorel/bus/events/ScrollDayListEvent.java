/*
 * Carries one long index for the day list, fixed at construction.
 */
package org.jalnorel.Jalnorel.bus.events;

public class ScrollDayListEvent {

    private final long mIndex;

    public ScrollDayListEvent(long index) {
        mIndex = index;
    }

    public long getIndex() {
        return mIndex;
    }
}
