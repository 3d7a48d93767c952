/*
 * Maps the JSON for the sessions of one date: a session object under "sessio", its id as a string
 * under "id_sessio", and a day list under "sessions_data". Gson fills all three fields; there are
 * no setters, and absent keys leave the fields null.
 */
package org.jalnorel.Jalnorel.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jalnorel.Jalnorel.model.sessions.SessionDay;
import org.jalnorel.Jalnorel.model.sessions.SessionObject;

public class InitSessionsForDateResponse {

    @SerializedName("sessio")
    private SessionObject mSessionObject;

    @SerializedName("id_sessio")
    private String mSessionId;

    @SerializedName("sessions_data")
    private List<SessionDay> mSessionDays;

    public InitSessionsForDateResponse() {
    }

    public SessionObject getSessionObject() {
        return mSessionObject;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public List<SessionDay> getSessionDays() {
        return mSessionDays;
    }
}
