/*
 * Gson-mapped team member: id_equips becomes the int id and v_nom the name, both read-only after
 * deserialization, with a missing id reading as 0.
 */
package org.jalnorel.Jalnorel.model.calendar.addresses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeamMember implements Serializable{

    @SerializedName("id_equips")
    private int mTeamMemberId;

    @SerializedName("v_nom")
    private String mTeamMemberName;

    public int getTeamMemberId() {
        return mTeamMemberId;
    }

    public String getTeamMemberName() {
        return mTeamMemberName;
    }
}
