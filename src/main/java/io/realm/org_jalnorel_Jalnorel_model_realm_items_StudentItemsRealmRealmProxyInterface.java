/*
 * Per-student record for an item: student name, a register status flag, a numeric id, and two
 * lists of RealmString records. Here textAssociat is a list of strings, while on the item
 * definition it is a boolean.
 */
package io.realm;

import org.jalnorel.Jalnorel.model.realm.wrappers.RealmString;

public interface org_jalnorel_Jalnorel_model_realm_items_StudentItemsRealmRealmProxyInterface {
    public String realmGet$studentName();
    public void realmSet$studentName(String value);
    public boolean realmGet$registerStatus();
    public void realmSet$registerStatus(boolean value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public RealmList<RealmString> realmGet$textAssociat();
    public void realmSet$textAssociat(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$notesItem();
    public void realmSet$notesItem(RealmList<RealmString> value);
}
