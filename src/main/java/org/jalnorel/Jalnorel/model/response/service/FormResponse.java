/*
 * Adds the optional "redirect_url" of a form reply to the base API response.
 */
package org.jalnorel.Jalnorel.model.response.service;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

import org.jalnorel.Jalnorel.model.response.BasicAPIResponse;

public class FormResponse extends BasicAPIResponse {
    @SerializedName("redirect_url")
    @Nullable
    private String redirectURL = "";


    public String getRedirectURL() {
        // An explicit JSON null overwrites the "" default, so null is turned back into "" here.
        return redirectURL == null ? "" : redirectURL;
    }
}
