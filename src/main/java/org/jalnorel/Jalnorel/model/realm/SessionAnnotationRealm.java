/*
 * Realm copy of a SessionAnnotation: a numeric id, text, title, date and date modifier strings, a
 * public indicator int, and two flags for whether the annotation should be sent or deleted. The
 * converting constructor copies each field unchanged. It does not default null strings, unlike the
 * appraisal and homework copies.
 */
package org.jalnorel.Jalnorel.model.realm;

import io.realm.RealmObject;

import org.jalnorel.Jalnorel.model.sessions.SessionAnnotation;

public class SessionAnnotationRealm extends RealmObject {

    /**
     * The id and publicIndicator are primitives, so an object built by the no-argument constructor
     * or from a null source reads them as 0 and reads both flags as false.
     */
    private int id;
    private String text;
    private String title;
    private String date;
    private String dateModifier;
    private int publicIndicator;
    private boolean shouldSend;
    private boolean shouldDelete;

    public SessionAnnotationRealm() {
    }

    public SessionAnnotationRealm(SessionAnnotation sa) {
        // A null source returns early, which leaves every string field null.
        if (sa == null) {
            return;
        }

        setId(sa.getId());
        setText(sa.getText());
        setTitle(sa.getTitle());
        // The date and its modifier are stored as plain strings, with no parsing or format check
        // here.
        setDate(sa.getDate());
        setDateModifier(sa.getDateModifier());
        setPublicIndicator(sa.getPublicIndicator());
        // The two flags are copied independently, so both can be true at once.
        setShouldDelete(sa.isShouldDelete());
        setShouldSend(sa.isShouldSend());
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDateModifier() {
        return dateModifier;
    }

    public void setDateModifier(String dateModifier) {
        this.dateModifier = dateModifier;
    }

    public int getPublicIndicator() {
        return publicIndicator;
    }

    public void setPublicIndicator(int publicIndicator) {
        this.publicIndicator = publicIndicator;
    }

    public boolean isShouldSend() {
        return shouldSend;
    }

    public void setShouldSend(boolean shouldSend) {
        this.shouldSend = shouldSend;
    }

    public boolean isShouldDelete() {
        return shouldDelete;
    }

    public void setShouldDelete(boolean shouldDelete) {
        this.shouldDelete = shouldDelete;
    }

}
