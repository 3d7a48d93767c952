/*
 * Copies a SessionLink into a Realm-storable form that holds two lists, generic and specific, of
 * SessionLinkDataRealm entries. The converting constructor walks each source list in its iteration
 * order and wraps every element with the SessionLinkDataRealm constructor, which replaces null
 * name, description and link with empty strings. A null SessionLink leaves both lists null. A
 * missing source list yields an empty list. Setters replace a list outright rather than merging
 * into it.
 */
package org.jalnorel.Jalnorel.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.jalnorel.Jalnorel.model.sessions.SessionLink;
import org.jalnorel.Jalnorel.model.sessions.SessionLinkData;

/**
 * Class for realm SessionLink
 * Associated with class {@link org.jalnorel.Jalnorel.model.sessions.SessionLink}
 */
public class SessionLinkRealm extends RealmObject {
    /**
     * General links
     */
    private RealmList<SessionLinkDataRealm> generics;
    /**
     * Specific links
     */
    private RealmList<SessionLinkDataRealm> specifics;
    /**
     * Empty constructor
     */
    public SessionLinkRealm(){ }
    /**
     * Constructor
     *
     * @param sessionLink Object to get data
     */
    public SessionLinkRealm(SessionLink sessionLink){
        // An early return here means both getters later return null, not empty lists.
        if(sessionLink==null)
            return;
        this.generics = new RealmList<SessionLinkDataRealm>();
        if(sessionLink.getGenerics()!=null){
            for(SessionLinkData sessionlinkData : sessionLink.getGenerics()) {
                // A null element is still added, as an entry whose fields all stay null.
                SessionLinkDataRealm sessionLinkDataRealm = new SessionLinkDataRealm(sessionlinkData);
                generics.add(sessionLinkDataRealm);
            }
        }
        this.specifics = new RealmList<SessionLinkDataRealm>();
        if(sessionLink.getSpecifics()!=null){
            for(SessionLinkData sessionLinkData : sessionLink.getSpecifics()) {
                SessionLinkDataRealm sessionLinkDataRealm = new SessionLinkDataRealm(sessionLinkData);
                specifics.add(sessionLinkDataRealm);
            }
        }
    }
    /**
     * Get general links
     *
     * @return
     */
    public RealmList<SessionLinkDataRealm> getGenerics() {
        // Returns the stored list itself, so edits through it change this object.
        return generics;
    }
    /**
     * Set general links
     *
     * @param generics
     */
    public void setGenerics(RealmList<SessionLinkDataRealm> generics) {
        this.generics = generics;
    }
    /**
     * Get specific links
     *
     * @return
     */
    public RealmList<SessionLinkDataRealm> getSpecifics() {
        return specifics;
    }
    /**
     * Set specific links
     *
     * @param specifics
     */
    public void setSpecifics(RealmList<SessionLinkDataRealm> specifics) {
        this.specifics = specifics;
    }
}
