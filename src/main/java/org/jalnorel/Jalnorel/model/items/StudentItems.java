package org.jalnorel.Jalnorel.model.items;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.model.realm.items.StudentItemsRealm;
import org.jalnorel.Jalnorel.model.realm.wrappers.RealmString;

/**
 * Per-student row. Notes and text each hold two entries: index 0 is an id and index 1 is a value.
 */
public class StudentItems {

    @SerializedName("id")
    private int mId;

    @SerializedName("nom")
    private String mStudentName;

    @SerializedName("notes")
    private List<String> mNotesItem;

    @SerializedName("baixa")
    private boolean mRegisterStatus;

    @SerializedName("text")
    private List<String> mTextAssociat;

    public StudentItems() {
    }

    public StudentItems(StudentItemsRealm studentItemsRealm) {
        if (studentItemsRealm == null) {
            return;
        }
        this.mId = studentItemsRealm.getId();
        this.mStudentName = studentItemsRealm.getStudentName();
        /* the notes are empty in the cache. we need to initialize the list to be used */
        mNotesItem = studentItemsRealm.getNotesItem() == null ? null : new ArrayList<>();
        // A null or an empty cached list leaves null, for which the getters return "".
        if (studentItemsRealm.getNotesItem() != null) {
            if (studentItemsRealm.getNotesItem().isEmpty()) {
                mNotesItem = null;
            } else {
                for (RealmString note : studentItemsRealm.getNotesItem()) {
                    //no need to check for nulls and such everything is validated at getNoteID or
                    //getNoteValue
                    mNotesItem.add(note.getValue());
                }
            }
        }
        this.mRegisterStatus = studentItemsRealm.isRegisterStatus();

        mTextAssociat = new ArrayList<>();
        // The cached text list must hold at least two entries, or get(1) throws
        // IndexOutOfBoundsException.
        mTextAssociat.add(studentItemsRealm.getTextAssociat().get(0).getValue());
        mTextAssociat.add(studentItemsRealm.getTextAssociat().get(1).getValue());
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getStudentName() {
        return mStudentName;
    }

    public void setStudentName(String studentName) {
        this.mStudentName = studentName;
    }

    public List<String> getNotes() {
        return mNotesItem;
    }

    public void setNotes(List<String> notes) {
        this.mNotesItem = notes;
    }

    /**
     * Null notes return "" instead of throwing.
     */
    public String getNoteId() {
        if (mNotesItem == null) {
            return "";
        }
        return mNotesItem.get(0);
    }

    public String getNoteValue() {
        if (mNotesItem == null) {
            return "";
        }
        return mNotesItem.get(1);
    }

    /**
     * On null or empty, slot 0 gets an empty id so that the value lands at index 1. An existing
     * value at index 1 is replaced.
     */
    public void setNoteValue(String value) {
        if (mNotesItem == null) {
            mNotesItem = new ArrayList<>();
        }
        if (mNotesItem.isEmpty()) {
            mNotesItem.add(0, "");
        }
        if (mNotesItem.size() == 1) {
            mNotesItem.add(1, value);
        } else {
            mNotesItem.set(1, value);
        }
    }

    public boolean getRegisterStatus() {
        return mRegisterStatus;
    }

    public void setRegisterStatus(boolean registerStatus) {
        this.mRegisterStatus = registerStatus;
    }

    public void setTextAssociatValue(String value) {
        if (mTextAssociat == null) {
            mTextAssociat = new ArrayList<>();
            mTextAssociat.add(0, "");
        }
        // A size of 1 means only the id is present, so the value is appended. Otherwise index 1 is
        // overwritten.
        if (mTextAssociat.size() == 1) {
            mTextAssociat.add(1, value);
        } else {
            //TODO fix for when there is no ID
            mTextAssociat.set(1, value);
        }

    }

    public String getTextAssociatValue() {
        if (mTextAssociat == null) {
            return "";
        }
        return mTextAssociat.get(1);
    }

    public String getTextAssociatId() {
        if (mTextAssociat == null) {
            return "";
        }
        return mTextAssociat.get(0);
    }

    public void setTextAssociat(List<String> textAssociat) {
        this.mTextAssociat = textAssociat;
    }

}
