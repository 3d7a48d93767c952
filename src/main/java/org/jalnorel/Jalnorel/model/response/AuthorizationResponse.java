/*
 * Extends BasicResponse with the global user id from id_usuari and a URL string.
 */
package org.jalnorel.Jalnorel.model.response;

import com.google.gson.annotations.SerializedName;

public class AuthorizationResponse extends BasicResponse {

    @SerializedName("id_usuari")
    private int globalUserId;

    @SerializedName("url")
    private String url = "";

    public int getGlobalUserId() {
        return globalUserId;
    }

    public void setGlobalUserId(int globalUserId) {
        this.globalUserId = globalUserId;
    }

    /**
     * Never returns null: a JSON null for url, or a call to setUrl(null), replaces the default
     * empty string, and this getter maps it back to an empty string.
     */
    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
