/*
 * Carries an error flag and a message, which default to false and an empty string when their keys
 * are absent. An explicit JSON null still overwrites them, so getError can return null.
 */
package org.jalnorel.Jalnorel.model.response;

import com.google.gson.annotations.SerializedName;

public class BasicAPIResponse {

    @SerializedName("error")
    private Boolean error = false;

    @SerializedName("message")
    private String message = "";

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

}
