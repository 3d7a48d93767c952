package org.jalnorel.Jalnorel.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * A null error means success. A JSON false is read as the text "false", so callers also treat
 * "false" as success.
 */
public class BasicResponse {

    @SerializedName("error")
    private String error;

    @SerializedName(value = "msg", alternate = {"message"})
    private String msg;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}
