/*
 * Parses a session-attendance reply in its constructor and runs parseParameters on the session
 * list before storing it. After construction the stored session object is never null.
 */
package org.jalnorel.Jalnorel.model.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.jalnorel.Jalnorel.model.sessions.SessionObject;

public class GetSessionAssistanceResponse {

    @SerializedName("sessio")
    private SessionObject mSessionObject;

    public GetSessionAssistanceResponse(String jsonFile) {
        Gson gson = new Gson();
        // Gson builds this temporary instance without running this constructor, so there is no
        // recursion. A null or empty jsonFile makes fromJson return null, and the next line then
        // throws NullPointerException.
        GetSessionAssistanceResponse sessionAssistanceResponse = gson.fromJson(jsonFile, GetSessionAssistanceResponse.class);
        if (sessionAssistanceResponse.getSessionObject() != null &&
                sessionAssistanceResponse.getSessionObject().getSessionList() != null)
            sessionAssistanceResponse.getSessionObject().getSessionList().parseParameters();
        // When sessio is absent, a fallback is built through the SessionObject constructor
        // overload that the cast selects.
        mSessionObject = sessionAssistanceResponse.getSessionObject() != null ? sessionAssistanceResponse.getSessionObject() : new SessionObject((SessionObject) null);
    }

    public SessionObject getSessionObject() {
        return mSessionObject;
    }

    public void setSessionObject(SessionObject sessionObject) {
        this.mSessionObject = sessionObject;
    }
}
