/*
 * Gathers what a forward needs: body, subject, To and Cc recipient lists, attachments and the id
 * of the message it builds on. It is a plain bean with no @SerializedName keys. Setters store the
 * given lists by reference, and getters hand back those same lists.
 */
package org.jalnorel.Jalnorel.model.messages;

import java.io.Serializable;
import java.util.List;

public class MessageForward implements Serializable {

    private String mBody;
    private String mSubject;
    private List<MessageUser> mCcUsers;
    private List<MessageUser> mToUsers;
    private List<MessageAttachment> mAttachments;
    /**
     * Holds 0 until setLastMessageId is called.
     */
    private int mLastMessageId;

    public List<MessageAttachment> getAttachments() {
        return mAttachments;
    }

    public void setAttachments(List<MessageAttachment> attachments) {
        this.mAttachments = attachments;
    }

    public String getBody() {
        return mBody;
    }

    public void setBody(String body) {
        this.mBody = body;
    }

    public String getSubject() {
        return mSubject;
    }

    public void setSubject(String subject) {
        this.mSubject = subject;
    }

    public List<MessageUser> getCcUsers() {
        return mCcUsers;
    }

    public void setCcUsers(List<MessageUser> ccUsers) {
        this.mCcUsers = ccUsers;
    }

    public List<MessageUser> getToUsers() {
        return mToUsers;
    }

    public void setToUsers(List<MessageUser> toUsers) {
        this.mToUsers = toUsers;
    }

    public int getLastMessageId() {
        return mLastMessageId;
    }

    public void setLastMessageId(int lastMessageId) {
        this.mLastMessageId = lastMessageId;
    }
}
