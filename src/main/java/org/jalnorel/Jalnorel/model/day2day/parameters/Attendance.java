/*
 * Package-private pair of AttendanceModel values, one for an absence and one for a delay, both
 * null until set.
 */
package org.jalnorel.Jalnorel.model.day2day.parameters;

class Attendance {

    private AttendanceModel absence;
    private AttendanceModel delay;

    public AttendanceModel getAbsence() {
        return absence;
    }

    public void setAbsence(AttendanceModel absence) {
        this.absence = absence;
    }

    public AttendanceModel getDelay() {
        return delay;
    }

    public void setDelay(AttendanceModel delay) {
        this.delay = delay;
    }
}
