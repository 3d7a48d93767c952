/*
 * Stores one board entry as a Realm object: an id, asked and not-asked flags, observations and a
 * note, copied from a Board. The public accessors go through the realmGet$ and realmSet$ methods
 * rather than the fields. An overriding proxy subclass therefore controls storage, while a plain
 * instance keeps the values in its own fields.
 */
package org.jalnorel.Jalnorel.model.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.org_jalnorel_Jalnorel_model_realm_BoardRealmRealmProxyInterface;

import org.jalnorel.Jalnorel.model.sessions.Board;

public class BoardRealm extends RealmObject implements org_jalnorel_Jalnorel_model_realm_BoardRealmRealmProxyInterface {

    private String boardId;
    private boolean asked;
    private boolean notAsked;
    private String observations;
    private String note;

    public BoardRealm() {
        // Managed proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Unlike the other copying constructors here, this one has no null check: the board must be
     * non-null, or the first getter call throws NullPointerException. Context injection still
     * happens before any value is set.
     */
    public BoardRealm(Board boardRealm) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Each string is read twice, once for the null test and once for the value. Null becomes
        // "", so a copied board never stores null text; for example, a null note is kept as "".
        // The setters below skip this step and do store null.
        realmSet$boardId(boardRealm.getBoardId() != null ? boardRealm.getBoardId() : "");
        // asked and notAsked are copied separately, and neither is computed from the other.
        realmSet$asked(boardRealm.isAsked());
        realmSet$notAsked(boardRealm.isNotAsked());
        realmSet$observations(boardRealm.getObservations() != null ? boardRealm.getObservations() : "");
        realmSet$note(boardRealm.getNote() != null ? boardRealm.getNote() : "");
    }

    public String getBoardId() {
        return realmGet$boardId();
    }

    public void setBoardId(String boardId) {
        realmSet$boardId(boardId);
    }

    public boolean isAsked() {
        return realmGet$asked();
    }

    public void setAsked(boolean asked) {
        realmSet$asked(asked);
    }

    public boolean isNotAsked() {
        return realmGet$notAsked();
    }

    public void setNotAsked(boolean notAsked) {
        realmSet$notAsked(notAsked);
    }

    public String getObservations() {
        return realmGet$observations();
    }

    public void setObservations(String observations) {
        realmSet$observations(observations);
    }

    public String getNote() {
        return realmGet$note();
    }

    public void setNote(String note) {
        realmSet$note(note);
    }

    @Override
    public boolean realmGet$asked() {
        return asked;
    }

    @Override
    public String realmGet$boardId() {
        return boardId;
    }

    @Override
    public boolean realmGet$notAsked() {
        return notAsked;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public String realmGet$observations() {
        return observations;
    }

    @Override
    public void realmSet$asked(boolean asked) {
        this.asked = asked;
    }

    @Override
    public void realmSet$boardId(String boardId) {
        this.boardId = boardId;
    }

    @Override
    public void realmSet$notAsked(boolean notAsked) {
        this.notAsked = notAsked;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    @Override
    public void realmSet$observations(String observations) {
        this.observations = observations;
    }

}
