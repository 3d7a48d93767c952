/*
 * Holds a reception notice exactly as Gson reads it from JSON: each private field is filled from
 * the key in its SerializedName, and the status key is a nested object read into Status. The class
 * has no setters, so the getters only hand back what Gson stored.
 */
package org.jalnorel.Jalnorel.model;

import com.google.gson.annotations.SerializedName;

/**
 * A notice sent to reception. Every field is display text; status carries a numeric id and its
 * text.
 */
public class ConsergeriaMessage {

    @SerializedName("date")
    private String date;
    @SerializedName("hour")
    private String hour;
    @SerializedName("type")
    private String type;
    @SerializedName("reason")
    private String reason;
    @SerializedName("obs")
    private String obs;
    @SerializedName("status")
    private Status status;

    public String getDate() {
        return date;
    }

    public String getHour() {
        return hour;
    }

    public String getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }

    public String getObs() {
        return obs;
    }

    public Status getStatus() {
        return status;
    }

    public static class Status {

        /**
         * An absent id leaves the int default 0, which looks the same as a status the server sent
         * as 0.
         */
        @SerializedName("id")
        private int statusId;
        @SerializedName("msg")
        private String statusMsg;

        public int getStatusId() {
            return statusId;
        }

        public String getStatusMsg() {
            return statusMsg;
        }
    }
}
