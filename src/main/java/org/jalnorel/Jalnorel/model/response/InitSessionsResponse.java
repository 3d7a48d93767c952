/*
 * Maps a sessions response into a group id, a session day list, a session object, its string id,
 * an items flag and a subject list. Gson fills each field from its @SerializedName key and leaves
 * absent ones at null, false or 0. The class is package-private, so only code in this package can
 * name it.
 */
package org.jalnorel.Jalnorel.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jalnorel.Jalnorel.model.sessions.SessionDay;
import org.jalnorel.Jalnorel.model.sessions.SessionObject;
import org.jalnorel.Jalnorel.model.sessions.Subject;

class InitSessionsResponse {

    /**
     * Read as an int, so a non-numeric id_cgap value makes Gson fail the whole parse instead of
     * leaving this field at 0.
     */
    @SerializedName("id_cgap")
    private int mGroupId;

    /**
     * Uses the key "sessions", whereas the per-date response reads its SessionDay list from
     * "sessions_data".
     */
    @SerializedName("sessions")
    private List<SessionDay> mSessionDayList;

    @SerializedName("sessio")
    private SessionObject mSessionObject;

    @SerializedName("id_sessio")
    private String mSessionId;

    @SerializedName("te_items_avaluatius")
    private boolean mItemsEvaluated;

    /**
     * Null when "materies" is absent, and empty when the server sends an empty array.
     */
    @SerializedName("materies")
    private List<Subject> mSubjectsList;

    public InitSessionsResponse() {
    }

    public List<Subject> getSubjectsList() {
        return mSubjectsList;
    }

    public void setSubjectsList(List<Subject> subjectsList) {
        mSubjectsList = subjectsList;
    }

    public int getGroupId() {
        return mGroupId;
    }

    public void setGroupId(int groupId) {
        mGroupId = groupId;
    }

    public List<SessionDay> getSessionDayList() {
        return mSessionDayList;
    }

    public void setSessionDayList(List<SessionDay> sessionDayList) {
        mSessionDayList = sessionDayList;
    }

    public SessionObject getSessionObject() {
        return mSessionObject;
    }

    public void setSessionObject(SessionObject sessionObject) {
        mSessionObject = sessionObject;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    public boolean isItemsEvaluated() {
        return mItemsEvaluated;
    }

    public void setItemsEvaluated(boolean itemsEvaluated) {
        mItemsEvaluated = itemsEvaluated;
    }
}
