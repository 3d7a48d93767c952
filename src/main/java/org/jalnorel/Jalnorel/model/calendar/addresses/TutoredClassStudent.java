/*
 * Gson-mapped student in a tutored class, with an int id from id and a name from name; both are
 * read-only and the id is 0 when absent.
 */
package org.jalnorel.Jalnorel.model.calendar.addresses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TutoredClassStudent implements Serializable{

    @SerializedName("id")
    private int mTutoredClassStudentId;

    @SerializedName("name")
    private String mTutoredClassStudentName;

    public int getTutoredClassStudentId() {
        return mTutoredClassStudentId;
    }

    public String getTutoredClassStudentName() {
        return mTutoredClassStudentName;
    }
}
