/*
 * Declares getter and setter pairs for an annotation record with integer id and publicIndicator
 * fields, string date, title, text and dateModifier fields, and two boolean flags.
 */
package io.realm;

public interface org_jalnorel_Jalnorel_model_realm_SessionAnnotationRealmRealmProxyInterface {
    /**
     * id and publicIndicator use primitive int, so these accessors can never carry a null.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public int realmGet$publicIndicator();
    public void realmSet$publicIndicator(int value);
    public String realmGet$dateModifier();
    public void realmSet$dateModifier(String value);
    /**
     * shouldSend and shouldDelete are the only flags, and both are primitive booleans that can't
     * hold null.
     */
    public boolean realmGet$shouldSend();
    public void realmSet$shouldSend(boolean value);
    public boolean realmGet$shouldDelete();
    public void realmSet$shouldDelete(boolean value);
}
