/*
 * Groups a session's links into generic and specific lists of SessionLinkData, which Gson maps
 * from the generic and especific keys. Each constructor rebuilds every entry through a
 * SessionLinkData constructor, copying either another SessionLink or a SessionLinkRealm with its
 * SessionLinkDataRealm entries. A null source list becomes an empty list, but a null source object
 * leaves both lists null.
 */
package org.jalnorel.Jalnorel.model.sessions;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.model.realm.SessionLinkDataRealm;
import org.jalnorel.Jalnorel.model.realm.SessionLinkRealm;

/**
 * Session link object.
 * <p>
 * Manages a session link object.
 */
public class SessionLink {

    @SerializedName("generic")
    private List<SessionLinkData> mGenerics;
    @SerializedName("especific")
    private List<SessionLinkData> mSpecifics;

    /**
     * Deep copy: new list objects and new entries, so changes to the copy leave the source
     * untouched. A null entry becomes an all-default SessionLinkData rather than being skipped.
     */
    public SessionLink(SessionLink l) {

        if (l == null) return;

        List<SessionLinkData> generics = new ArrayList<SessionLinkData>();
        if (l.getGenerics() != null) {
            for (SessionLinkData generic : l.getGenerics()) {
                generics.add(new SessionLinkData(generic));
            }
        }
        this.mGenerics = generics;
        List<SessionLinkData> specifics = new ArrayList<SessionLinkData>();
        if (l.getSpecifics() != null) {
            for (SessionLinkData specific : l.getSpecifics()) {
                specifics.add(new SessionLinkData(specific));
            }
        }
        this.mSpecifics = specifics;
    }

    /**
     * Converts stored entries in the same way. Missing and empty realm lists both end as empty
     * lists here.
     */
    public SessionLink(SessionLinkRealm sessionLinkRealm) {

        if (sessionLinkRealm == null) return;

        List<SessionLinkData> generics = new ArrayList<SessionLinkData>();
        if (sessionLinkRealm.getGenerics() != null) {
            for (SessionLinkDataRealm generic : sessionLinkRealm.getGenerics()) {
                generics.add(new SessionLinkData(generic));
            }
        }
        this.mGenerics = generics;
        List<SessionLinkData> specifics = new ArrayList<SessionLinkData>();
        if (sessionLinkRealm.getSpecifics() != null) {
            for (SessionLinkDataRealm specific : sessionLinkRealm.getSpecifics()) {
                specifics.add(new SessionLinkData(specific));
            }
        }
        this.mSpecifics = specifics;
    }

    public List<SessionLinkData> getGenerics() {
        return mGenerics;
    }

    /**
     * Stores the given list reference as is, without copying it or replacing null.
     */
    public void setGenerics(List<SessionLinkData> generics) {
        this.mGenerics = generics;
    }

    public List<SessionLinkData> getSpecifics() {
        return mSpecifics;
    }

    public void setSpecifics(List<SessionLinkData> specifics) {
        this.mSpecifics = specifics;
    }

}
