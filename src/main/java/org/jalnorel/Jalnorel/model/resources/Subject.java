/*
 * Gson model of one taught subject: subject name, teacher, class group name and the numeric
 * id_cgap. Missing string keys give null, and a missing id_cgap leaves the int at 0.
 */
package org.jalnorel.Jalnorel.model.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Subject implements Serializable {

    @SerializedName("subjectName")
    private String mSubjectName;
    @SerializedName("teacher")
    private String mTeacherName;
    @SerializedName("groupClass")
    private String mClassName;
    @SerializedName("id_cgap")
    private int mClassId;

    public String getTeacherName() {
        return mTeacherName;
    }

    public String getClassName() {
        return mClassName;
    }

    public String getSubjectName() {
        return mSubjectName;
    }

    public int getClassId() {
        return mClassId;
    }
}
