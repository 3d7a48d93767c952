/*
 * Accessors for one item definition: a numeric id, a type held both as a string and as an integer
 * id, a name, and textAssociat as a boolean.
 */
package io.realm;

public interface org_jalnorel_Jalnorel_model_realm_items_ItemRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public int realmGet$typeId();
    public void realmSet$typeId(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public boolean realmGet$textAssociat();
    public void realmSet$textAssociat(boolean value);
}
