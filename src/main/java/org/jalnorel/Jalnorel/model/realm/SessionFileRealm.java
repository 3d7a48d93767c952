/*
 * Copies a SessionFile into a Realm-storable form that holds two lists, generic and specific, of
 * SessionFileDataRealm entries. The converting constructor walks each source list in its iteration
 * order and wraps every element with the SessionFileDataRealm constructor, which turns null
 * strings into empty ones. A null SessionFile leaves both lists null. A missing source list
 * instead gives an empty list. The no-argument constructor, which Realm requires, and the setters
 * let callers fill the lists themselves.
 */
package org.jalnorel.Jalnorel.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.jalnorel.Jalnorel.model.sessions.SessionFile;
import org.jalnorel.Jalnorel.model.sessions.SessionFileData;

/**
 * Class for realm SessionFile
 * Associated with class {@link org.jalnorel.Jalnorel.model.sessions.SessionFile}
 */
public class SessionFileRealm extends RealmObject {
    /**
     * General files
     */
    private RealmList<SessionFileDataRealm> generics;
    /**
     * Specific files
     */
    private RealmList<SessionFileDataRealm> specifics;
    /**
     * Empty constructor
     */
    public SessionFileRealm(){ }
    /**
     * Constructor
     *
     * @param sessionFile Object to get data
     */
    public SessionFileRealm(SessionFile sessionFile){
        // Returning here leaves generics and specifics null, unlike the empty lists built below
        // for a missing source list.
        if(sessionFile==null)
            return;
        this.generics = new RealmList<SessionFileDataRealm>();
        if(sessionFile.getGenerics()!=null){
            for(SessionFileData sessionFileData : sessionFile.getGenerics()) {
                // A null element is still added, as an entry whose fields all stay null.
                SessionFileDataRealm sessionFileDataRealm = new SessionFileDataRealm(sessionFileData);
                generics.add(sessionFileDataRealm);
            }
        }
        this.specifics = new RealmList<SessionFileDataRealm>();
        if(sessionFile.getSpecifics()!=null){
            for(SessionFileData sessionFileData : sessionFile.getSpecifics()) {
                SessionFileDataRealm sessionFileDataRealm = new SessionFileDataRealm(sessionFileData);
                specifics.add(sessionFileDataRealm);
            }
        }
    }
    /**
     * Get general files
     *
     * @return
     */
    public RealmList<SessionFileDataRealm> getGenerics() {
        // Hands back the field itself, so adding to or removing from the returned list changes
        // this object.
        return generics;
    }
    /**
     * Set general files
     *
     * @param generics
     */
    public void setGenerics(RealmList<SessionFileDataRealm> generics) {
        this.generics = generics;
    }
    /**
     * Get specific files
     *
     * @return
     */
    public RealmList<SessionFileDataRealm> getSpecifics() {
        return specifics;
    }
    /**
     * Set specific files
     *
     * @param specifics
     */
    public void setSpecifics(RealmList<SessionFileDataRealm> specifics) {
        this.specifics = specifics;
    }
}
