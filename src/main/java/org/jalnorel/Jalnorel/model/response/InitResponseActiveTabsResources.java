/*
 * Carries the three resource-group flags nested under the active tabs' "resources" key. Gson
 * writes each field from its matching key, any key the server omits stays false, and the setters
 * change only the in-memory copy.
 */
package org.jalnorel.Jalnorel.model.response;

import com.google.gson.annotations.SerializedName;

public class InitResponseActiveTabsResources {
    @SerializedName("noticeboard")
    private boolean noticeboard;

    @SerializedName("recommendations")
    private boolean recommendations;

    @SerializedName("folders")
    private boolean folders;

    public boolean isNoticeboard() {
        return noticeboard;
    }

    public void setNoticeboard( boolean noticeboard ) {
        this.noticeboard = noticeboard;
    }

    public boolean isRecommendations() {
        return recommendations;
    }

    public void setRecommendations( boolean recommendations ) {
        this.recommendations = recommendations;
    }

    public boolean isFolders() {
        return folders;
    }

    public void setFolders( boolean folders ) {
        this.folders = folders;
    }
}
