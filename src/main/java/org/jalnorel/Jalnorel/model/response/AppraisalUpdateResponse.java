/*
 * Reply to an appraisal update: whether the server saved it, the session id, and the stored
 * appraisal nested one level down under sessio.valoracio.
 */
package org.jalnorel.Jalnorel.model.response;

import com.google.gson.annotations.SerializedName;

import org.jalnorel.Jalnorel.model.sessions.SessionAppraisal;

public class AppraisalUpdateResponse {

    @SerializedName("sessio")
    private AppraisalSessionObject mAppraisalSessionObject;
    /**
     * A primitive flag, so it reads false when the key is absent.
     */
    @SerializedName("valoracio_guardada")
    private boolean mAppraisalUpdated;
    @SerializedName("id_sessio")
    private String mSessionId;


    public AppraisalSessionObject getAppraisalSessionObject() {
        return mAppraisalSessionObject;
    }

    public boolean isAppraisalUpdated() {
        return mAppraisalUpdated;
    }

    public String getSessionId() {
        return mSessionId;
    }

    /**
     * Reaching the appraisal takes getAppraisalSessionObject().getSessionAppraisal(). The outer
     * call returns null if sessio is missing.
     */
    public static class AppraisalSessionObject {

        @SerializedName("valoracio")
        private SessionAppraisal mSessionAppraisal;

        public SessionAppraisal getSessionAppraisal() {
            return mSessionAppraisal;
        }
    }
}
