/*
 * Carries only the list position of the note to remove, fixed at construction.
 */
package org.jalnorel.Jalnorel.bus.events;

/**
 * Event to remove a note.
 */
public class RemoveNoteEvent {

    private final int mPosition;

    public RemoveNoteEvent(int position) {
        mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }
}
