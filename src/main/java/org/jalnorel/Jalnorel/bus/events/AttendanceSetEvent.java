/*
 * Marker event with no data; subscribers act on its type alone.
 */
package org.jalnorel.Jalnorel.bus.events;

public class AttendanceSetEvent {
    public AttendanceSetEvent() {

    }
}
