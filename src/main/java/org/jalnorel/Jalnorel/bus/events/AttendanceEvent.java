/*
 * Carries one attendance flag that stays mutable through setAttended, so any subscriber holding
 * the event can change it.
 */
package org.jalnorel.Jalnorel.bus.events;

public class AttendanceEvent {

    private boolean isAttended;

    public AttendanceEvent(boolean isAttended) {

        this.isAttended = isAttended;
    }

    public boolean isAttended() {
        return isAttended;
    }

    public void setAttended(boolean attended) {
        isAttended = attended;
    }
}
