/*
 * Describes one session link: name, description, visibility flag and link, mapped to Gson JSON
 * keys. Both copy constructors, one from another SessionLinkData and one from a
 * SessionLinkDataRealm, turn each null string into an empty string and copy the flag as is. A null
 * source leaves the strings null and visible false.
 */
package org.jalnorel.Jalnorel.model.sessions;

import com.google.gson.annotations.SerializedName;

import org.jalnorel.Jalnorel.model.realm.SessionLinkDataRealm;

/**
 * Session link data object.
 * <p>
 * Manages a session link.
 */
public class SessionLinkData {

    @SerializedName("nom")
    private String mName;
    @SerializedName("descripcio")
    private String mDescription;
    /**
     * A primitive boolean, so Gson leaves it false when the key is absent.
     */
    @SerializedName("visible")
    private boolean mVisible;

    @SerializedName("link")
    private String mLink;

    public SessionLinkData(SessionLinkData l) {
        if (l == null) return;

        // Example: a source with a null description and a link "x" gives description "" and link
        // "x".
        this.mName = l.getName() != null ? l.getName() : "";
        this.mDescription = l.getDescription() != null ? l.getDescription() : "";
        this.mVisible = l.isVisible();
        this.mLink = l.getLink() != null ? l.getLink() : "";
    }

    /**
     * Applies the same null-to-empty rule to the stored realm form.
     */
    public SessionLinkData(SessionLinkDataRealm sessionLinkDataRealm) {
        if (sessionLinkDataRealm == null) return;

        this.mName = sessionLinkDataRealm.getName() != null ? sessionLinkDataRealm.getName() : "";
        this.mDescription = sessionLinkDataRealm.getDescription() != null ? sessionLinkDataRealm.getDescription() : "";
        this.mVisible = sessionLinkDataRealm.isVisible();
        this.mLink = sessionLinkDataRealm.getLink() != null ? sessionLinkDataRealm.getLink() : "";
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        this.mVisible = visible;
    }

    public String getLink() {
        return mLink;
    }

    public void setLink(String link) {
        this.mLink = link;
    }
}
