/*
 * A Gson-filled holder for the recipient option lists under v_cgap, v_cicles_*, v_cursos_alu and
 * v_equips, plus the single t_usuaris object and the error and msg strings. No constructor or
 * checks run, so any key missing from the JSON leaves its getter returning null.
 */
package org.jalnorel.Jalnorel.model.response.calendar;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.jalnorel.Jalnorel.model.calendar.addresses.OtherAddressesShare;
import org.jalnorel.Jalnorel.model.calendar.addresses.SchoolCycle;
import org.jalnorel.Jalnorel.model.calendar.addresses.SchoolYear;
import org.jalnorel.Jalnorel.model.calendar.addresses.StudentsOfTheSubjects;
import org.jalnorel.Jalnorel.model.calendar.addresses.TeamMember;

public class OtherAddressesResponse implements Serializable {

    @SerializedName("v_cgap")
    private List<StudentsOfTheSubjects> mStudentsOfTheSubjects;

    /**
     * Unlike the others, t_usuaris maps to one object rather than a list, so a JSON array under
     * this key would fail the parse.
     */
    @SerializedName("t_usuaris")
    private OtherAddressesShare mOtherAddressesShare;

    @SerializedName("v_cicles_pd")
    private List<SchoolCycle> mTeachersPerCycle;

    @SerializedName("v_cicles_tutors")
    private List<SchoolCycle> mTutorsPerCycle;

    @SerializedName("v_cicles_alu")
    private List<SchoolCycle> mStudentsPerCycle;

    @SerializedName("v_cursos_alu")
    private List<SchoolYear> mStudentsPerYear;

    @SerializedName("v_equips")
    private List<TeamMember> mTeamMembers;

    /**
     * The error and msg strings are read alongside the lists and nothing here checks them. Callers
     * therefore decide whether a response carrying an error still has usable lists.
     */
    @SerializedName("error")
    private String error;

    @SerializedName("msg")
    private String message;

    public List<StudentsOfTheSubjects> getStudentsOfTheSubjects() {
        return mStudentsOfTheSubjects;
    }

    public OtherAddressesShare getOtherAddressesShare() {
        return mOtherAddressesShare;
    }

    public List<SchoolCycle> getTeachersPerCycle() {
        return mTeachersPerCycle;
    }

    public List<SchoolCycle> getTutorsPerCycle() {
        return mTutorsPerCycle;
    }

    public List<SchoolCycle> getStudentsPerCycle() {
        return mStudentsPerCycle;
    }

    public List<SchoolYear> getStudentsPerYear() {
        return mStudentsPerYear;
    }

    public List<TeamMember> getTeamMembers() {
        return mTeamMembers;
    }

    public String getError(){
        return error;
    }

    public String getMessage(){
        return message;
    }
}
