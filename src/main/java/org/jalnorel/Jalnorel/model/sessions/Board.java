/*
 * Serializable record of a student's board turn, with an id, two flags and two free-text fields,
 * filled by Gson or copied from another Board or a BoardRealm. Both copy constructors replace null
 * strings with "", so a copy made from a non-null source never carries null text, while a null
 * source leaves the fields null. The two flags are stored independently and nothing here keeps
 * them opposite.
 */
package org.jalnorel.Jalnorel.model.sessions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jalnorel.Jalnorel.model.realm.BoardRealm;

public class Board implements Serializable {

    @SerializedName("id_assistencia_pissarra")
    private String mBoardId;

    @SerializedName("ha_sortit")
    private boolean mAsked;

    @SerializedName("no_ha_sortit")
    private boolean mNotAsked;

    @SerializedName("nota")
    private String mNote;

    @SerializedName("observacions")
    private String mObservations;

    /**
     * Leaves all strings null, unlike the copy constructors.
     */
    public Board() {
    }

    public Board(Board board) {
        if (board == null) {
            return;
        }

        // Each getter is called twice, once for the null test and once for the value; e.g. a null
        // id becomes "", an id of "7" stays "7".
        mBoardId = board.getBoardId() != null ? board.getBoardId() : "";
        mAsked = board.isAsked();
        mNotAsked = board.isNotAsked();
        mObservations = board.getObservations() != null ? board.getObservations() : "";
        mNote = board.getNote() != null ? board.getNote() : "";
    }

    /**
     * Mirrors the Board copy so realm-loaded and in-memory boards normalise nulls the same way.
     */
    public Board(BoardRealm boardRealm) {
        if (boardRealm == null) {
            return;
        }

        mBoardId = boardRealm.getBoardId() != null ? boardRealm.getBoardId() : "";
        mAsked = boardRealm.isAsked();
        mNotAsked = boardRealm.isNotAsked();
        mObservations = boardRealm.getObservations() != null ? boardRealm.getObservations() : "";
        mNote = boardRealm.getNote() != null ? boardRealm.getNote() : "";
    }

    public String getBoardId() {
        return mBoardId;
    }

    public void setBoardId(String boardId) {
        mBoardId = boardId;
    }

    public boolean isAsked() {
        return mAsked;
    }

    public void setAsked(boolean mAsked) {
        this.mAsked = mAsked;
    }

    public boolean isNotAsked() {
        return mNotAsked;
    }

    public void setNotAsked(boolean notAsked) {
        mNotAsked = notAsked;
    }

    public String getObservations() {
        return mObservations;
    }

    public void setObservations(String mObservations) {
        this.mObservations = mObservations;
    }

    public String getNote() {
        return mNote;
    }

    public void setNote(String note) {
        mNote = note;
    }
}
