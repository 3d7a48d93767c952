package org.jalnorel.Jalnorel.model.messages;

import java.io.Serializable;

/**
 * A sender or recipient of a message. The type is "u" for users and "pm" for parents.
 */
public class MessageUser implements Serializable {

    private int mId;
    private String mName;
    private String mType;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }
}
