/*
 * Declares getter and setter pairs for three String fields: paramName, paramType and paramId.
 */
package io.realm;

public interface org_jalnorel_Jalnorel_model_realm_ParamNameRealmRealmProxyInterface {
    public String realmGet$paramName();
    public void realmSet$paramName(String value);
    public String realmGet$paramType();
    public void realmSet$paramType(String value);
    public String realmGet$paramId();
    public void realmSet$paramId(String value);
}
