/*
 * Accessors for a session's roster and parameter setup: parameter names, a type string, parameter
 * quantifiers, a registered flag, the students, and session parameters. Every collection is a
 * RealmList of another Realm model type, and the only scalar fields are type and registered.
 */
package io.realm;

import org.jalnorel.Jalnorel.model.realm.ParamNameRealm;
import org.jalnorel.Jalnorel.model.realm.ParameterQuantifierRealm;
import org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper;
import org.jalnorel.Jalnorel.model.realm.SessionStudentRealm;

public interface org_jalnorel_Jalnorel_model_realm_SessionListRealmRealmProxyInterface {
    public RealmList<ParamNameRealm> realmGet$paramNames();
    public void realmSet$paramNames(RealmList<ParamNameRealm> value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public RealmList<ParameterQuantifierRealm> realmGet$parameterQuantifiers();
    public void realmSet$parameterQuantifiers(RealmList<ParameterQuantifierRealm> value);
    public boolean realmGet$registered();
    public void realmSet$registered(boolean value);
    public RealmList<SessionStudentRealm> realmGet$students();
    public void realmSet$students(RealmList<SessionStudentRealm> value);
    /**
     * Session parameters are kept as a list of wrapper records instead of a map type.
     */
    public RealmList<RealmSessionParamMapWrapper> realmGet$sessionParams();
    public void realmSet$sessionParams(RealmList<RealmSessionParamMapWrapper> value);
}
