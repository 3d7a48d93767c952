package org.jalnorel.Jalnorel.model.messages;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user that messages may be sent to, read from the "usuaris_permis" list. The type is "u" for
 * users and "pm" for parents.
 */
public class MessagePermittedUser implements Serializable {

    @SerializedName("id")
    private int mId;

    @SerializedName("nom")
    private String mName;

    @SerializedName("tipus")
    private String mType;

    public MessagePermittedUser() {
    }

    public MessagePermittedUser(MessageUser user) {
        this.mId = user.getId();
        this.mName = user.getName();
        this.mType = user.getType();
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getType() {
        return mType;
    }
}
