/*
 * A read-only student record that Gson fills from the JSON keys "id", "nom", "classe" and
 * "assistencia_tipus". The class has no setters, so its fields get values only when Gson
 * deserializes.
 */
package org.jalnorel.Jalnorel.model.students;

import com.google.gson.annotations.SerializedName;

public class Student {

    /**
     * Because this is a primitive int, it stays 0 when the JSON has no "id".
     */
    @SerializedName("id")
    private int mId;
    @SerializedName("nom")
    private String mStudentName;
    @SerializedName("classe")
    private String mClassName;
    @SerializedName("assistencia_tipus")
    private String mAttendanceType;

    public int getId() {
        return mId;
    }

    public String getStudentName() {
        return mStudentName;
    }

    public String getClassName() {
        return mClassName;
    }

    public String getAttendanceType() {
        return mAttendanceType;
    }
}
