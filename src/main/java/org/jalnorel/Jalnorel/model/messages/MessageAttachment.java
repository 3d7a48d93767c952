package org.jalnorel.Jalnorel.model.messages;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An attachment of a received message, read from the "adjunts" list. The url is relative to the
 * school's private files.
 */
public class MessageAttachment implements Serializable {

    @SerializedName("nom")
    private String mName;

    @SerializedName("url")
    private String mUrl;

    public String getName() {
        return mName;
    }

    public String getUrl() {
        return mUrl;
    }
}
