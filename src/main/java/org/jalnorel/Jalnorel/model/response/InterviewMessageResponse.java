/*
 * Maps an interview detail reply: an error flag under "error" and a list of InterviewMessageDetail
 * under "interview". Gson fills both fields, and callers read the flag through getError rather
 * than an is-prefixed getter.
 */
package org.jalnorel.Jalnorel.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jalnorel.Jalnorel.model.InterviewMessageDetail;

public class InterviewMessageResponse {

    @SerializedName("error")
    private boolean mError;

    @SerializedName("interview")
    private List<InterviewMessageDetail> interview;

    public InterviewMessageResponse() {}

    public List<InterviewMessageDetail> getInterview() {
        return interview;
    }

    public void setInterview(List<InterviewMessageDetail> interview) {
        this.interview = interview;
    }

    public boolean getError() {
        return mError;
    }

    public void setError(boolean mError) {
        this.mError = mError;
    }
}
