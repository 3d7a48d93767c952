package org.jalnorel.Jalnorel.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of app_jalnorel_init.php: the token and secret that later requests send as auth_token
 * and auth_secret.
 */
public class InitTokensResponse extends BasicResponse {

    @SerializedName("token")
    private String token;

    @SerializedName("secret")
    private String secret;

    public String getToken() {
        return token;
    }

    public String getSecret() {
        return secret;
    }
}
