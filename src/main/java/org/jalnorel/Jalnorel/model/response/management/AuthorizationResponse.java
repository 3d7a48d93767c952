/*
 * Builds a list of Authorization objects by hand from a JSON array string, using org.json instead
 * of Gson. The constructor does all the parsing, and the getters and setters expose the result.
 * Any failure leaves the list null rather than partly filled.
 */
package org.jalnorel.Jalnorel.model.response.management;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.model.management.Authorization;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthorizationResponse {

    @SerializedName("authorizations")
    private List<Authorization> authorizations;

    public List<Authorization> getAuthorizations() {
        return authorizations;
    }

    /**
     * The constructor never writes this flag, so it stays false unless setError is called.
     */
    @SerializedName("error")
    private boolean mError;


    /**
     * If the text is not a JSON array, the stack trace is printed and authorizations stays null.
     */
    public AuthorizationResponse(String response, Context context) {


        JSONArray root = null;
        try {
            root = new JSONArray(response);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        try {
            List<Authorization> authorizations = new ArrayList<Authorization>();

            // Every element needs petitionId, name, deadline, status and verified; one missing or
            // mistyped key ends the loop through the catch below.
            for (Integer i = 0; i < root.length(); i++) {
                JSONObject item = root.getJSONObject(i);
                Authorization authorization = new Authorization();
                authorization.setPetitionId(item.getInt("petitionId"));
                authorization.setName(item.getString("name"));
                authorization.setDeadline(item.getString("deadline"));
                authorization.setStatus(item.getInt("status"));
                authorization.setVerified(item.getInt("verified"));
                authorizations.add(authorization);

            }

            // The list is assigned only after every element parsed, so "[]" gives an empty list,
            // while one bad element leaves null.
            this.authorizations = authorizations;

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setAuthorizations(List<Authorization> authorizations) {
        this.authorizations = authorizations;
    }


    public boolean getError() {
        return mError;
    }

    public void setError(boolean mError) {
        this.mError = mError;
    }
}
