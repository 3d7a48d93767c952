/*
 * Adds a status string, a user type and a user id to the fields of BasicResponse. status has no
 * @SerializedName, so Gson matches it by its field name.
 */
package org.jalnorel.Jalnorel.model.response;

import com.google.gson.annotations.SerializedName;

public class SetPermissionsResponse extends BasicResponse {
    private String status;

    @SerializedName("tipus_usuari")
    private int type;

    @SerializedName("id_usuari")
    private int userId;

    public SetPermissionsResponse() {

    }

    public int getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public int getUserId() { return userId; }
}
