/*
 * Realm object holding a parameter's name, id and type as three strings. Three constructors fill
 * the same fields: one from raw values, one from a ParamName session model, and one from another
 * ParamNameRealm, which gives a separate object with the same values.
 */
package org.jalnorel.Jalnorel.model.realm;

import io.realm.RealmObject;

import org.jalnorel.Jalnorel.model.sessions.ParamName;

public class ParamNameRealm extends RealmObject {

    private String paramName;
    private String paramId;
    private String paramType;

    public ParamNameRealm() {
    }

    public ParamNameRealm(String paramName, String paramId, String paramType) {
        setParamName(paramName);
        setParamId(paramId);
        setParamType(paramType);
    }

    /**
     * Neither this constructor nor the copy constructor below checks for null, so a null argument
     * throws NullPointerException. Values are copied unchanged, including nulls.
     */
    public ParamNameRealm(ParamName name) {
        setParamName(name.getParamName());
        setParamId(name.getParamId());
        setParamType(name.getParamType());
    }

    public ParamNameRealm(ParamNameRealm realm) {
        setParamName(realm.getParamName());
        setParamId(realm.getParamId());
        setParamType(realm.getParamType());
    }


    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamId() {
        return paramId;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }

    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }
}
