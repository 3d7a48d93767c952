/*
 * Holds one session appraisal, made of an id, a text and a nullable Double note, mapped to Gson
 * JSON keys and Serializable. Its copy constructors take another appraisal or a
 * SessionAppraisalRealm and replace a null text with an empty string, while the note stays null.
 */
package org.jalnorel.Jalnorel.model.sessions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jalnorel.Jalnorel.model.realm.SessionAppraisalRealm;

/**
 * Session appraisal object.
 * <p>
 * Manages a session appraisal object.
 */
public class SessionAppraisal implements Serializable {

    @SerializedName("id")
    private int mId;
    @SerializedName("text")
    private String mText;
    @SerializedName("nota")
    private Double mNote;

    /**
     * Stores the arguments as given, so text and note may be null here, unlike in the copy
     * constructors.
     */
    public SessionAppraisal(int id, String text, Double note) {
        mId = id;
        mText = text;
        mNote = note;
    }

    public SessionAppraisal(SessionAppraisal a) {

        // A null source returns with id 0 and with both text and note null.
        if (a == null) return;

        this.mId = a.getId();
        // Example: a source whose text is null gives an empty text here, while a source text of
        // "x" is copied as "x".
        this.mText = a.getText() == null ? "" : a.getText();
        this.mNote = a.getNote();
    }

    public SessionAppraisal(SessionAppraisalRealm sessionAppraisalRealm) {

        if (sessionAppraisalRealm == null) return;

        this.mId = sessionAppraisalRealm.getId();
        this.mText = sessionAppraisalRealm.getText() == null ? "" : sessionAppraisalRealm.getText();
        this.mNote = sessionAppraisalRealm.getNote();
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public Double getNote() {
        return mNote;
    }

    public void setNote(Double note) {
        this.mNote = note;
    }

}
