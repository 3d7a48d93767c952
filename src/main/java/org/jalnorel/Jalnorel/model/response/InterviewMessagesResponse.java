/*
 * Maps an interviews listing: an error flag and, under "interviews", a list of lists of
 * InterviewMessage, so each outer entry holds its own list of messages. Either level is null when
 * the JSON omits it.
 */
package org.jalnorel.Jalnorel.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jalnorel.Jalnorel.model.InterviewMessage;

public class InterviewMessagesResponse {

    @SerializedName("error")
    private boolean mError;

    @SerializedName("interviews")
    private List<List<InterviewMessage>> interviews;

    public InterviewMessagesResponse() {}

    public List<List<InterviewMessage>>  getInterviews() {
        return interviews;
    }

    public void setInterviews(List<List<InterviewMessage>>  interviews) {
        this.interviews = interviews;
    }

    public boolean getError() {
        return mError;
    }

    public void setError(boolean mError) {
        this.mError = mError;
    }
}
