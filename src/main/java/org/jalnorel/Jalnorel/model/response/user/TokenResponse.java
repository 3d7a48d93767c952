/*
 * Reads the JSON key access_token into token, which getToken returns unchanged; it stays null when
 * the key is absent.
 */
package org.jalnorel.Jalnorel.model.response.user;

import com.google.gson.annotations.SerializedName;

import org.jalnorel.Jalnorel.model.response.DefaultResponse;

/**
 * OAuth token answer of the central API.
 */
public class TokenResponse extends DefaultResponse {

    @SerializedName("access_token") private String token;

    public String getToken() {
        return token;
    }
}
