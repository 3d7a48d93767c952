/*
 * Immutable event carrying a single int position, set at construction and read through
 * getPosition.
 */
package org.jalnorel.Jalnorel.bus.events;

public class ShowRemoveNoteEventDialog {

    private final int mPosition;

    public ShowRemoveNoteEventDialog(int position) {
        this.mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }
}
