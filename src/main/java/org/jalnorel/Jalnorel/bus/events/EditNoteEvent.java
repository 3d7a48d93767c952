/*
 * Carries only the list position of the note, set once and read through getPosition.
 */
package org.jalnorel.Jalnorel.bus.events;

/**
 * Event to edit a note.
 */
public class EditNoteEvent {

    private final int mPosition;

    public EditNoteEvent(int position) {
        mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }
}
