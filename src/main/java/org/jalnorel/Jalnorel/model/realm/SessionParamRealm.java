/*
 * Realm-persisted copy of a session parameter. The converting constructor copies all eight fields
 * from a SessionParam through the setters. Realm itself uses the no-argument constructor to create
 * instances. After that, plain getters and setters read and write the stored values.
 */
package org.jalnorel.Jalnorel.model.realm;

import io.realm.RealmObject;

import org.jalnorel.Jalnorel.model.sessions.SessionParam;

public class SessionParamRealm extends RealmObject {

    private int studentId;
    private int parameterType;
    private int paramterization;
    private String name;
    private String stringDate;
    private String parameterValue;
    private String legit;
    private String paramId;

    /**
     * Realm needs a public no-argument constructor to create managed objects, so every field here
     * keeps its Java default of 0 or null.
     */
    public SessionParamRealm() {
    }

    public SessionParamRealm(SessionParam sessionParam){

        // A null source does not throw; it leaves an object whose ints are 0 and whose strings are
        // null.
        if(sessionParam == null)
            return;

        // Values are copied one by one through the setters, so this object keeps no reference to
        // the SessionParam it was built from.
        setStudentId(sessionParam.getStudentId());
        setParameterType(sessionParam.getParameterType());
        setParamterization(sessionParam.getParamterization());
        setName(sessionParam.getName());
        setStringDate(sessionParam.getStringDate());
        setParameterValue(sessionParam.getParameterValue());
        setLegit(sessionParam.getLegit());
        setParamId(sessionParam.getParamId());

    }


    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getParameterType() {
        return parameterType;
    }

    public void setParameterType(int parameterType) {
        this.parameterType = parameterType;
    }

    public int getParamterization() {
        return paramterization;
    }

    public void setParamterization(int paramterization) {
        this.paramterization = paramterization;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStringDate() {
        return stringDate;
    }

    public void setStringDate(String stringDate) {
        this.stringDate = stringDate;
    }

    public String getParameterValue() {
        return parameterValue;
    }

    public void setParameterValue(String parameterValue) {
        this.parameterValue = parameterValue;
    }

    public String getLegit() {
        return legit;
    }

    public void setLegit(String legit) {
        this.legit = legit;
    }

    public String getParamId() {
        return paramId;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }
}
