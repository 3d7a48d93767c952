/*
 * Immutable event holding a list of SessionAnnotation; the field is final but the list is stored
 * as given, so the poster and every reader share it.
 */
package org.jalnorel.Jalnorel.bus.events;

import java.util.List;

import org.jalnorel.Jalnorel.model.sessions.SessionAnnotation;

public class UpdateNotesListEvent {

    private final List<SessionAnnotation> mNotes;

    public UpdateNotesListEvent(List<SessionAnnotation> notes) {
        this.mNotes = notes;
    }

    public List<SessionAnnotation> getNotes() {
        return mNotes;
    }
}
