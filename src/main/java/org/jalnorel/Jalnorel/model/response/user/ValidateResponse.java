/*
 * Gson target for a validation reply, adding id, user id, an "ind_pm" value and a revoked flag to
 * the fields of DefaultResponse; only id and revoked have getters.
 */
package org.jalnorel.Jalnorel.model.response.user;

import com.google.gson.annotations.SerializedName;

import org.jalnorel.Jalnorel.model.response.DefaultResponse;

public class ValidateResponse extends DefaultResponse {

    @SerializedName("id") private String id;
    @SerializedName("user_id") private String userId;
    @SerializedName("ind_pm") private String indPm;
    /**
     * Boxed Boolean, so it is null when the key is absent from the JSON.
     */
    @SerializedName("revoked") private Boolean revoked;

    public String getID() {
        return id;
    }

    public Boolean getRevoked() {
        return revoked;
    }
}
