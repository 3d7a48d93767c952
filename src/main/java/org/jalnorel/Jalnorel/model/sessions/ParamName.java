/*
 * Serializable holder of a parameter's name, id and type as plain strings, with no Gson key
 * mapping, built directly or copied from another ParamName or a ParamNameRealm.
 */
package org.jalnorel.Jalnorel.model.sessions;

import java.io.Serializable;

import org.jalnorel.Jalnorel.model.realm.ParamNameRealm;

public class ParamName implements Serializable {

    private String mParamName;
    private String mParamId;
    private String mParamType;

    public ParamName(String paramName, String paramId, String paramType) {
        mParamName = paramName;
        mParamId = paramId;
        mParamType = paramType;
    }

    /**
     * Precondition: the source must be non-null; its values, nulls included, are copied as they
     * are, without "" substitution.
     */
    public ParamName(ParamName paramName) {
        mParamName = paramName.getParamName();
        mParamId = paramName.getParamId();
        mParamType = paramName.getParamType();
    }

    /**
     * Same copy from the realm object, also requiring a non-null argument.
     */
    public ParamName(ParamNameRealm paramNameRealm) {
        mParamName = paramNameRealm.getParamName();
        mParamId = paramNameRealm.getParamId();
        mParamType = paramNameRealm.getParamType();
    }

    public String getParamName() {
        return mParamName;
    }

    public void setParamName(String mParamName) {
        this.mParamName = mParamName;
    }

    public String getParamId() {
        return mParamId;
    }

    public void setParamId(String mParamId) {
        this.mParamId = mParamId;
    }

    public String getParamType() {
        return mParamType;
    }

    public void setParamType(String mParamType) {
        this.mParamType = mParamType;
    }


}
