/*
 * Holds the error flag and the list of ConsergeriaMessage notices from one reply, with setters for
 * building it by hand.
 */
package org.jalnorel.Jalnorel.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jalnorel.Jalnorel.model.ConsergeriaMessage;

public class ConsergeriaMessagesResponse {

    @SerializedName("error")
    private boolean mError;
    /**
     * Left null, not empty, when the notices key is absent.
     */
    @SerializedName("notices")
    private List<ConsergeriaMessage> notices;

    public List<ConsergeriaMessage> getNotices() {
        return notices;
    }

    public void setNotices(List<ConsergeriaMessage> notices) {
        this.notices = notices;
    }

    public boolean getError() {
        return mError;
    }

    public void setError(boolean mError) {
        this.mError = mError;
    }
}
