/*
 * Realm copy of a SessionAppraisal with an int id, a text and a Double note.
 */
package org.jalnorel.Jalnorel.model.realm;

import io.realm.RealmObject;

import org.jalnorel.Jalnorel.model.sessions.SessionAppraisal;

public class SessionAppraisalRealm extends RealmObject {

    private int id;
    private String text;
    /**
     * The note is a boxed Double, so it can hold null instead of 0.0 when no note is set.
     */
    private Double note;

    public SessionAppraisalRealm() {

    }

    public SessionAppraisalRealm(SessionAppraisal sa) {
        if (sa == null) {
            return;
        }

        setId(sa.getId());
        // A null text becomes an empty string, but the note is copied unchanged, so it can stay
        // null.
        setText(sa.getText() == null ? "" : sa.getText());
        setNote(sa.getNote());
    }

    public int getId() {
        return id;

    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Double getNote() {
        return note;
    }

    public void setNote(Double note) {
        this.note = note;
    }

}
