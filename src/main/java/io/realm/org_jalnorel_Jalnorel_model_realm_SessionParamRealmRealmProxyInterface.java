/*
 * Accessors for one parameter value recorded for a student: student id, name, the value as a
 * string, and the parameter id. Parameter type and paramterization are integer codes, and legit
 * and stringDate are strings.
 */
package io.realm;

public interface org_jalnorel_Jalnorel_model_realm_SessionParamRealmRealmProxyInterface {
    public int realmGet$studentId();
    public void realmSet$studentId(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$parameterValue();
    public void realmSet$parameterValue(String value);
    public String realmGet$paramId();
    public void realmSet$paramId(String value);
    public int realmGet$parameterType();
    public void realmSet$parameterType(int value);
    public int realmGet$paramterization();
    public void realmSet$paramterization(int value);
    public String realmGet$legit();
    public void realmSet$legit(String value);
    public String realmGet$stringDate();
    public void realmSet$stringDate(String value);
}
