/*
 * Gson target for the initial mailbox reply, holding an error flag, a message count, the folder
 * list and the message list.
 */
package org.jalnorel.Jalnorel.model.response.messages;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jalnorel.Jalnorel.model.messages.Folder;
import org.jalnorel.Jalnorel.model.messages.Message;

public class InitMessagesResponse {

    /**
     * An absent key leaves this false.
     */
    @SerializedName("error")
    private boolean mError;

    /**
     * The count is read separately from "missatges", and nothing here ties it to the size of
     * mMessages.
     */
    @SerializedName("num_missatges")
    private int mMessagesCount;

    @SerializedName("carpetes")
    private List<Folder> mFolders;

    @SerializedName("missatges")
    private List<Message> mMessages;

    public List<Folder> getFolders() {
        return mFolders;
    }

    public void setFolders(List<Folder> mFolders) {
        this.mFolders = mFolders;
    }

    public List<Message> getMessages() {
        return mMessages;
    }

    public void setMessages(List<Message> mMessages) {
        this.mMessages = mMessages;
    }

    public int getMessagesCount() {
        return mMessagesCount;
    }

    public void setMessagesCount(int mMessagesCount) {
        this.mMessagesCount = mMessagesCount;
    }

    public boolean getError() {
        return mError;
    }

    public void setError(boolean mError) {
        this.mError = mError;
    }
}
