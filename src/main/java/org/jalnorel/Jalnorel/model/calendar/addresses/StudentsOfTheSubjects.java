/*
 * Gson-mapped entry holding an int id_cgap, a name and a class_group label, read back through
 * getters.
 */
package org.jalnorel.Jalnorel.model.calendar.addresses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StudentsOfTheSubjects implements Serializable {

    @SerializedName("id_cgap")
    private int mStudentOfTheSubjectId;

    @SerializedName("name")
    private String mStudentOfTheSubjectName;

    @SerializedName("class_group")
    private String mStudentOfTheSubjectClassName;

    /**
     * The getters are named for Subject but return the values filled from id_cgap, name and
     * class_group respectively.
     */
    public int getSubjectId() {
        return mStudentOfTheSubjectId;
    }

    public String getSubjectName() {
        return mStudentOfTheSubjectName;
    }

    public String getSubjectClassName() {
        return mStudentOfTheSubjectClassName;
    }

}
