/*
 * Reply for a group's sessions: an error flag, a list of session days, the group id from id_cgap,
 * and optionally a single session with its id. Keys missing from a reply leave the object fields
 * null and the group id at 0.
 */
package org.jalnorel.Jalnorel.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jalnorel.Jalnorel.model.sessions.SessionDay;
import org.jalnorel.Jalnorel.model.sessions.SessionObject;

public class GetSessionsResponse {


    /**
     * Boxed with no default, so getError returns null rather than false when the key is absent,
     * unlike DefaultResponse.
     */
    @SerializedName("error")
    private Boolean mError;
    @SerializedName("sessions")
    private List<SessionDay> mSessionDayList;
    @SerializedName("id_cgap")
    private int mGroupId;
    @SerializedName("sessio")
    private SessionObject mSessionObject;
    @SerializedName("id_sessio")
    private String mSessionId;

    public int getGroupId() {
        return mGroupId;
    }

    public void setGroupId(int groupId) {
        this.mGroupId = groupId;
    }

    public List<SessionDay> getSessionDayList() {
        return mSessionDayList;
    }

    public void setSessionDayList(List<SessionDay> sessionDayList) {
        this.mSessionDayList = sessionDayList;
    }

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

    public Boolean getError() {
        return mError;
    }
}
