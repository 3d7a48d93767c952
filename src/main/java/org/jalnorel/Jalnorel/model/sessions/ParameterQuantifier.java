/*
 * Serializable link between an attendance parameter and a quantifier type, plus an explicit value
 * string, filled by Gson from the three keys or copied from another instance or a
 * ParameterQuantifierRealm. Both copies keep null values as they are.
 */
package org.jalnorel.Jalnorel.model.sessions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jalnorel.Jalnorel.model.realm.ParameterQuantifierRealm;

public class ParameterQuantifier implements Serializable {

    @SerializedName("id_assistencia_parametres")
    private String mParamId;

    @SerializedName("id_assistencia_tipus_quantificador")
    private String mId;

    @SerializedName("v_valor")
    private String mExplicit;

    /**
     * A null source returns early and leaves all three fields null.
     */
    public ParameterQuantifier(ParameterQuantifier parameterQuantifier) {
        if (parameterQuantifier == null) {
            return;
        }

        // This field's getter and setter are named getmParamId and setmParamId, unlike those of
        // the other fields.
        mParamId = parameterQuantifier.getmParamId();
        mId = parameterQuantifier.getId();
        mExplicit = parameterQuantifier.getExplicit();
    }

    /**
     * Field-by-field copy from the realm object, with the same null handling.
     */
    public ParameterQuantifier(ParameterQuantifierRealm parameterQuantifierRealm) {
        if (parameterQuantifierRealm == null) {
            return;
        }

        mParamId = parameterQuantifierRealm.getParamId();
        mId = parameterQuantifierRealm.getId();
        mExplicit = parameterQuantifierRealm.getExplicit();
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getExplicit() {
        return mExplicit;
    }

    public void setExplicit(String mExplicit) {
        this.mExplicit = mExplicit;
    }

    public String getmParamId() {
        return mParamId;
    }

    public void setmParamId(String mParamId) {
        this.mParamId = mParamId;
    }
}
