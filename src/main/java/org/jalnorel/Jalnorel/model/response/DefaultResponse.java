/*
 * Generic reply holding an error flag and a message.
 */
package org.jalnorel.Jalnorel.model.response;

import com.google.gson.annotations.SerializedName;

public class DefaultResponse {

    @SerializedName("error")
    private Boolean error;
    @SerializedName("message")
    private String message;

    /**
     * An absent or null error reads as false, whereas getMsg can still return null.
     */
    public Boolean getError() {
        return error == null ? false : error;
    }

    public String getMsg() {
        return message;
    }

}
