package org.jalnorel.Jalnorel.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The status of an interview: a type "0" to "3", which picks the colour, and its text.
 */
public class InterviewMessageEstado implements Serializable {

    @SerializedName("type")
    private String type;
    @SerializedName("msg")
    private String msg;

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
