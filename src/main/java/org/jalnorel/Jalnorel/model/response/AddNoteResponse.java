/*
 * Reply after adding a note, holding the session id from id_sessio and the created note parsed as
 * a SessionAnnotation from anotacio.
 */
package org.jalnorel.Jalnorel.model.response;

import com.google.gson.annotations.SerializedName;

import org.jalnorel.Jalnorel.model.sessions.SessionAnnotation;

public class AddNoteResponse {

    @SerializedName("id_sessio")
    private String mSessionId;
    @SerializedName("anotacio")
    private SessionAnnotation mNote;

    public String getSessionId() {
        return mSessionId;
    }

    public SessionAnnotation getNote() {
        return mNote;
    }

}
