/*
 * Holds a subject's id and name together with a class name and group id, each filled by Gson from
 * the JSON key in its annotation or through plain setters.
 */
package org.jalnorel.Jalnorel.model.sessions;

import com.google.gson.annotations.SerializedName;

import org.jalnorel.Jalnorel.model.realm.SubjectRealm;

/**
 * Unlike the session model classes beside it, this class is not Serializable.
 */
public class Subject {
    @SerializedName("id_assignatura")
    private int mSubjectId;
    @SerializedName("nom_assignatura")
    private String mSubjectName;

    public Subject(SubjectRealm object){

    }
    @SerializedName("nom_classe")
    private String mClassName;
    @SerializedName("id_cgap")
    private int mGroupId;

    public int getSubjectId() {
        return mSubjectId;
    }

    public void setSubjectId(int mSubjectId) {
        this.mSubjectId = mSubjectId;
    }

    public String getSubjectName() {
        return mSubjectName;
    }

    public void setSubjectName(String mSubjectName) {
        this.mSubjectName = mSubjectName;
    }

    public String getClassName() {
        return mClassName;
    }

    public void setClassName(String mClassName) {
        this.mClassName = mClassName;
    }

    public int getGroupId() {
        return mGroupId;
    }

    public void setGroupId(int mGroupId) {
        this.mGroupId = mGroupId;
    }
}
