/*
 * Realm-stored record of one student's entry for an item: id, name, register status, notes and an
 * associated text pair. The Realm lists here hold RealmString wrappers rather than plain strings.
 * The converting constructor therefore wraps each note and each text value one at a time.
 */
package org.jalnorel.Jalnorel.model.realm.items;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.jalnorel.Jalnorel.model.items.StudentItems;
import org.jalnorel.Jalnorel.model.realm.wrappers.RealmString;

public class StudentItemsRealm extends RealmObject {

    private int id;
    private String studentName;
    private RealmList<RealmString> notesItem;
    private boolean registerStatus;
    /**
     * Holds two entries by position, as filled by the converting constructor.
     */
    private RealmList<RealmString> textAssociat;

    public StudentItemsRealm() {
    }

    public StudentItemsRealm(StudentItems studentItems) {

        if (studentItems == null)
            return;

        setId(studentItems.getId());
        setStudentName(studentItems.getStudentName());

        // Notes
        setNotesItem(new RealmList<RealmString>());

        // The notes list is set before this check, so a null source list is stored as an empty
        // list; two notes become two RealmString entries in the same order.
        if (studentItems.getNotes() != null) {
            for (String string : studentItems.getNotes()) {
                getNotesItem().add(new RealmString(string));
            }
        }

        setRegisterStatus(studentItems.getRegisterStatus());

        //TextAssociat
        setTextAssociat(new RealmList<RealmString>());
        // textAssociat is a fixed two-element list read by position: index 0 holds the associated
        // id and index 1 the value. Both entries are added even when the values are null.
        getTextAssociat().add(new RealmString(studentItems.getTextAssociatId()));
        getTextAssociat().add(new RealmString(studentItems.getTextAssociatValue()));

    }

    public int getId() {
        return id;
    }

    public void setId(int mId) {
        this.id = mId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String mStudentName) {
        this.studentName = mStudentName;
    }

    public RealmList<RealmString> getNotesItem() {
        return notesItem;
    }

    public void setNotesItem(RealmList<RealmString> notesItem) {
        this.notesItem = notesItem;
    }

    public boolean isRegisterStatus() {
        return registerStatus;
    }

    public void setRegisterStatus(boolean mRegisterStatus) {
        this.registerStatus = mRegisterStatus;
    }

    public RealmList<RealmString> getTextAssociat() {
        return textAssociat;
    }

    public void setTextAssociat(RealmList<RealmString> mTextAssociat) {
        this.textAssociat = mTextAssociat;
    }
}
