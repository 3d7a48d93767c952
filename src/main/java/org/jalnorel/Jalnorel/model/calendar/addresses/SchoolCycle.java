/*
 * Gson-mapped school cycle pairing the int id from id_cicle_escolar with the name from v_nom, read
 * only through getters; a missing id reads as 0.
 */
package org.jalnorel.Jalnorel.model.calendar.addresses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SchoolCycle implements Serializable {

    @SerializedName("id_cicle_escolar")
    private int mSchoolCycleId;

    @SerializedName("v_nom")
    private String mSchoolCycleName;

    public int getSchoolCycleId() {
        return mSchoolCycleId;
    }

    public String getSchoolCycleName() {
        return mSchoolCycleName;
    }
}
