/*
 * Realm copy of a ParameterQuantifier that stores its id, the id of the parameter it refers to,
 * and an explicit text value. All three are strings copied without defaults.
 */
package org.jalnorel.Jalnorel.model.realm;

import io.realm.RealmObject;

import org.jalnorel.Jalnorel.model.sessions.ParameterQuantifier;

public class ParameterQuantifierRealm extends RealmObject {

    private String explicit;
    private String id;
    private String paramId;

    public ParameterQuantifierRealm() {
    }

    public ParameterQuantifierRealm(ParameterQuantifier quantifier) {
       // A null quantifier leaves all three fields null.
       if (quantifier == null) {
            return;
        }

        setId(quantifier.getId());
        // The source's parameter id is read through getmParamId and stored as paramId.
        setParamId(quantifier.getmParamId());
        setExplicit(quantifier.getExplicit());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExplicit() {
        return explicit;
    }

    public void setExplicit(String explicit) {
        this.explicit = explicit;
    }

    public String getParamId() {
        return paramId;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }
}
