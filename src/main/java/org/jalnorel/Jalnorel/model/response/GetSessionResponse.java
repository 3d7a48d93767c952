/*
 * Reply carrying one session object from sessio and its id from id_sessio; the setters allow
 * replacing either after parsing.
 */
package org.jalnorel.Jalnorel.model.response;

import com.google.gson.annotations.SerializedName;

import org.jalnorel.Jalnorel.model.sessions.SessionObject;

public class GetSessionResponse {

    @SerializedName("sessio")
    private SessionObject mSessionObject;
    @SerializedName("id_sessio")
    private String mSessionId;

    public SessionObject getSessionObject() {
        return mSessionObject;
    }

    public void setSessionObject(SessionObject sessionObject) {
        this.mSessionObject = sessionObject;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public void setSessionId(String sessionId) {
        this.mSessionId = sessionId;
    }
}
