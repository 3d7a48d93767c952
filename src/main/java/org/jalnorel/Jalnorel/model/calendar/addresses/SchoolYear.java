/*
 * Gson-mapped school year: id_cursos fills the int id and v_nom_cursos the name, and with no
 * setters both come only from deserialization.
 */
package org.jalnorel.Jalnorel.model.calendar.addresses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SchoolYear implements Serializable{

    @SerializedName("id_cursos")
    private int mSchoolYearId;

    @SerializedName("v_nom_cursos")
    private String mSchoolYearName;

    public int getSchoolYearId() {
        return mSchoolYearId;
    }

    public String getSchoolYearName() {
        return mSchoolYearName;
    }
}
