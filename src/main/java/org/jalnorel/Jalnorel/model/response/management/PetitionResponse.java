/*
 * Parses one petition JSON object into an Authorization, including its editable flag, description,
 * file references and optional signers. Every field is read inside one try block. Any missing
 * field or parse failure therefore leaves petition null.
 */
package org.jalnorel.Jalnorel.model.response.management;

import android.content.Context;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import org.jalnorel.Jalnorel.model.management.Authorization;
import org.json.JSONObject;

public class PetitionResponse {

    @SerializedName("authorizations")
    private Authorization petition;

    public Authorization getPetition() {
        return petition;
    }

    /**
     * The constructor does not set this flag, so getError returns false after construction.
     */
    @SerializedName("error")
    private boolean mError;

    public PetitionResponse(String response, Context context) {
        JSONObject root = null;
        try {
            root = new JSONObject(response);

            Authorization authorization = new Authorization();
            authorization.setPetitionId(root.getInt("petitionId"));
            authorization.setIsEditable(root.getBoolean("isEditable"));
            authorization.setName(root.getString("name"));
            authorization.setDescription(root.getString("description"));
            authorization.setDeadline(root.getString("deadline"));
            authorization.setStatus(root.getInt("status"));
            authorization.setVerified(root.getInt("verified"));
            authorization.setPetitionFile(root.getString("petitionFile"));
            authorization.setParentsPetitionFileSent(root.getString("parentsPetitionFileSent"));

            // The signers are copied only when their value is a JSON object. root.get throws when
            // "signers" is absent, which also sends control to the catch and leaves petition null.
            if(root.get("signers") instanceof JSONObject){
                Log.d("SIGNERS", "-"+root.getString("signers")+"-");
                authorization.setSigners(root.getJSONObject("signers"));
            }

            // The petition is assigned last, so callers never see a half-filled Authorization.
            this.petition = authorization;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getError() {
        return mError;
    }
}
