/*
 * Holds one message as deserialized by Gson. Each field is bound to a JSON key through
 * @SerializedName, so renaming a Java field changes nothing, but editing an annotation string
 * changes which JSON key fills that field. The read flag arrives as a string and is exposed as a
 * boolean by isRead. Implementing Serializable lets whole instances go through Java serialization.
 */
package org.jalnorel.Jalnorel.model.messages;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Message implements Serializable {

    /**
     * Stays 0 when the JSON has no "id" key, because Gson leaves missing primitive fields at their
     * defaults.
     */
    @SerializedName("id")
    private int mMessageId;

    @SerializedName("assumpte")
    private String mSubject;

    /**
     * Gson fills this from a JSON boolean, so the server must send true or false here.
     */
    @SerializedName("te_adjunt")
    private boolean mAttachment;

    /**
     * Kept as the raw string from JSON, where "1" means read. The setter takes that same string
     * form.
     */
    @SerializedName("llegit")
    private String mRead;

    @SerializedName("data")
    private String mCreationDate;

    @SerializedName("de")
    private String mFromUser;

    @SerializedName("recipient_name")
    private String mRecipientName;

    @SerializedName("tipus_usari")
    private String mUserType;

    @SerializedName("text")
    private String mMessageContent;

    @SerializedName("tipus_missatge")
    private String mMessageType;

    public int getMessageId() {
        return mMessageId;
    }

    public void setMessageId(int messageId) {
        this.mMessageId = messageId;
    }

    public String getMessageType() {
        return mMessageType;
    }

    public void setMessageType(String messageType) {
        this.mMessageType = messageType;
    }

    public String getUserType() {
        return mUserType;
    }

    public void setUserType(String userType) {
        this.mUserType = userType;
    }

    public boolean isAttachment() {
        return mAttachment;
    }

    public void setAttachment(boolean attachment) {
        this.mAttachment = attachment;
    }

    public String getFromUser() {
        return mFromUser;
    }

    public void setFromUser(String fromUser) {
        this.mFromUser = fromUser;
    }

    public String getRecipientName() {
        return mRecipientName;
    }

    public void setRecipientName(String recipientName) {
        this.mRecipientName = recipientName;
    }

    public boolean isRead() {
        // Only the exact string "1" counts as read, so "0", "true" and any other value give false.
        // The field must be set first, because equals is called on it.
        return mRead.equals("1");
    }

    public void setRead(String read) {
        this.mRead = read;
    }

    public String getCreationDate() {
        return mCreationDate;
    }

    public void setCreationDate(String creationDate) {
        this.mCreationDate = creationDate;
    }

    public String getSubject() {
        return mSubject;
    }

    public void setSubject(String subject) {
        this.mSubject = subject;
    }

    public String getMessageContent() {
        return mMessageContent;
    }

    public void setMessageContent(String messageContent) {
        this.mMessageContent = messageContent;
    }
}
