/*
 * Gson-mapped link with a path and a description, both null when their keys are absent. Being
 * package-private, it is usable only inside this package.
 */
package org.jalnorel.Jalnorel.model.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class NoticeboardLink implements Serializable {

    @SerializedName("path")
    private String mLinkPath;
    @SerializedName("description")
    private String mLinkDescription;

    public String getLinkPath() {
        return mLinkPath;
    }

    public String getLinkDescription() {
        return mLinkDescription;
    }
}
