/*
 * Declares getter and setter pairs for three String fields: id, paramId and explicit.
 */
package io.realm;

public interface org_jalnorel_Jalnorel_model_realm_ParameterQuantifierRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$paramId();
    public void realmSet$paramId(String value);
    public String realmGet$explicit();
    public void realmSet$explicit(String value);
}
