/*
 * Summary container grouping four count objects (Absences, Homework, Lates and Whiteboard) plus an
 * int type. Each part is set on its own and starts null, so a reader should check a part before
 * using it. The Absences, Homework and Lates getters also throw on counts that were never set.
 */
package org.jalnorel.Jalnorel.model.day2day.parameters;

import org.jalnorel.Jalnorel.model.day2day.parameters.resummodels.Absences;
import org.jalnorel.Jalnorel.model.day2day.parameters.resummodels.Homework;
import org.jalnorel.Jalnorel.model.day2day.parameters.resummodels.Lates;
import org.jalnorel.Jalnorel.model.day2day.parameters.resummodels.Whiteboard;

public class ResumModel {


    private Absences absences;
    private Homework homework;
    private Lates lates;
    private Whiteboard whiteboard;
    /**
     * Plain int tag that defaults to 0; nothing in this class checks or interprets its value.
     */
    private int type;

    public Absences getAbsences() {
        return absences;
    }

    public void setAbsences(Absences absences) {
        this.absences = absences;
    }

    public Homework getHomework() {
        return homework;
    }

    public void setHomework(Homework homework) {
        this.homework = homework;
    }

    public Lates getLates() {
        return lates;
    }

    public void setLates(Lates lates) {
        this.lates = lates;
    }

    public Whiteboard getWhiteboard() {
        return whiteboard;
    }

    public void setWhiteboard(Whiteboard whiteboard) {
        this.whiteboard = whiteboard;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
