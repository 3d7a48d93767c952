/*
 * Holds one parameter value recorded for one student in a session. parseParameters in SessionList
 * fills it through the no-argument constructor and setters, while the other two constructors copy
 * every field from a storage object or from another SessionParam.
 */
package org.jalnorel.Jalnorel.model.sessions;

import java.io.Serializable;

import org.jalnorel.Jalnorel.model.realm.SessionParamRealm;

public class SessionParam implements Serializable {

    /**
     * Student id taken from the numeric JSON key under which parseParameters found this entry.
     */
    private int mStudentId;
    private int mParameterType;
    /**
     * parseParameters never sets this, the date or mLegit, so on parsed entries they keep their
     * defaults of 0 and null.
     */
    private int mParamterization;
    private String mParamId;
    private String mName;
    private String mStringDate;
    private String mParameterValue;
    private String mLegit;

    /**
     * Leaves every field at its default until the setters are called.
     */
    public SessionParam() {

    }

    public SessionParam(SessionParamRealm object){
        // A null source leaves all fields at their defaults, the same result as the no-argument
        // constructor.
        if (object == null){
            return;
        }
        this.mStudentId = object.getStudentId();
        this.mParameterType = object.getParameterType();
        this.mParamterization = object.getParamterization();
        this.mName = object.getName();
        this.mStringDate = object.getStringDate();
        this.mParameterValue = object.getParameterValue();
        this.mLegit = object.getLegit();
        this.mParamId = object.getParamId();
    }

    /**
     * Every field is an int or an immutable String, so the copy shares no mutable state with the
     * source.
     */
    public SessionParam(SessionParam object){
        if (object == null){
            return;
        }
        this.mStudentId = object.getStudentId();
        this.mParameterType = object.getParameterType();
        this.mParamterization = object.getParamterization();
        this.mName = object.getName();
        this.mStringDate = object.getStringDate();
        this.mParameterValue = object.getParameterValue();
        this.mLegit = object.getLegit();
        this.mParamId = object.getParamId();
    }

    public int getStudentId() {
        return mStudentId;
    }

    public void setStudentId(int mStudentId) {
        this.mStudentId = mStudentId;
    }

    public int getParameterType() {
        return mParameterType;
    }

    public void setParameterType(int mParameterType) {
        this.mParameterType = mParameterType;
    }

    public int getParamterization() {
        return mParamterization;
    }

    public void setParamterization(int mParamterization) {
        this.mParamterization = mParamterization;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getStringDate() {
        return mStringDate;
    }

    public void setStringDate(String mStringDate) {
        this.mStringDate = mStringDate;
    }

    public String getParameterValue() {
        return mParameterValue;
    }

    public void setParameterValue(String mParameterValue) {
        this.mParameterValue = mParameterValue;
    }

    public String getLegit() {
        return mLegit;
    }

    public void setLegit(String mLegit) {
        this.mLegit = mLegit;
    }

    public String getParamId() {
        return mParamId;
    }

    public void setParamId(String mParamId) {
        this.mParamId = mParamId;
    }
}
