/*
 * Maps a note deletion reply: "anotacio_eliminada" into the removed flag and "id_anotacio" into
 * the note id. If the keys are absent, these stay false and 0.
 */
package org.jalnorel.Jalnorel.model.response;

import com.google.gson.annotations.SerializedName;

public class RemoveNoteResponse {

    @SerializedName("anotacio_eliminada")
    private boolean mRemoved;

    @SerializedName("id_anotacio")
    private int mNoteId;

    public RemoveNoteResponse() {
    }

    public boolean isRemoved() {
        return mRemoved;
    }

    public void setRemoved(boolean removed) {
        mRemoved = removed;
    }

    public int getNoteId() {
        return mNoteId;
    }

    public void setNoteId(int noteId) {
        mNoteId = noteId;
    }
}
