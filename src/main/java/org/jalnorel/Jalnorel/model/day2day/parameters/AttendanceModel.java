/*
 * Mutable attendance entry holding an attendance string, a numeric type, a justification flag kept
 * as text, and an annotation.
 */
package org.jalnorel.Jalnorel.model.day2day.parameters;

public class AttendanceModel {

    private String attendance;
    private int assistanceType;
    private String isJustified;
    private String annotation;

    public String getAttendance() {
        return attendance;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    public int getAssistanceType() {
        return assistanceType;
    }

    /**
     * Takes a string and parses it, so "2" stores 2. Null or non-numeric text throws
     * NumberFormatException, and the previous value is kept.
     */
    public void setAssistanceType(String assistanceType) {
        this.assistanceType = Integer.parseInt(assistanceType);
    }

    public String getIsJustified() {
        return isJustified;
    }

    public void setIsJustified(String isJustified) {
        this.isJustified = isJustified;
    }


    public String getAnnotation() {
        return annotation;
    }

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }
}
