/*
 * Carries one week name string, set once at construction and read through getNewWeek.
 */
package org.jalnorel.Jalnorel.bus.events;

public class ChangeWeekNameEvent {

    private final String mNewWeek;

    public ChangeWeekNameEvent(String newWeek) {
        mNewWeek = newWeek;
    }

    public String getNewWeek() {
        return mNewWeek;
    }
}
