/*
 * Gson-mapped tutored class: className fills the name and students the list of
 * TutoredClassStudent. Unlike the read-only models beside it, it has a no-argument constructor and
 * setters, which TutoredClass uses to build copies of parsed entries.
 */
package org.jalnorel.Jalnorel.model.calendar.addresses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TutoredClassId implements Serializable {


    public TutoredClassId() {

    }

    @SerializedName("className")
    private String mTutoredClassName;

    @SerializedName("students")
    private List<TutoredClassStudent> mTutoredClassStudents;

    public String getTutoredClassName() {
        return mTutoredClassName;
    }

    public List<TutoredClassStudent> getTutoredClassStudents() {
        return mTutoredClassStudents;
    }

    public void setTutoredClassName(String mTutoredClassName) {
        this.mTutoredClassName = mTutoredClassName;
    }

    public void setTutoredClassStudents(List<TutoredClassStudent> mTutoredClassStudents) {
        this.mTutoredClassStudents = mTutoredClassStudents;
    }
}
