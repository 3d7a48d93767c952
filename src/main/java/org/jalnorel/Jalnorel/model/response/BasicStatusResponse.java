/*
 * Adds an int status to BasicResponse's error and msg; absent, it stays 0.
 */
package org.jalnorel.Jalnorel.model.response;

import com.google.gson.annotations.SerializedName;

public class BasicStatusResponse extends BasicResponse {

    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }
}
