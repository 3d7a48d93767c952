/*
 * A plain mutable holder for one person's contact details: name, email, four telephone numbers
 * plus a mobile, and several address parts. It also carries a string-keyed parameter map and two
 * integer-keyed string maps. Every field is read and written only through getters and setters,
 * with no validation or conversion. The maps differ in their starting state: keyInfos starts as an
 * empty map, while mParams and infos start null until their setters are called.
 */
package org.jalnorel.Jalnorel.model.students;

import java.util.HashMap;
import java.util.Map;

public class CommunicationPersonModel {

    private String mStudentName;
    private String mEmail;
    private String mTelephone1;
    private String mTelephone2;
    private String mTelephone3;
    private String mTelephone4;
    private String mMobilePhone;
    private String postCode;
    private String province;
    private String town;
    /**
     * Starts null. setParams stores the caller's map object itself, so later changes the caller
     * makes to that map show through getParams.
     */
    private Map<String,String> mParams;
    /**
     * Because it starts as an empty map, getKeyInfos returns null only if setKeyInfos was handed
     * null.
     */
    private HashMap<Integer,String> keyInfos = new HashMap<>();

    public Map<String,String> getParams() {
        return mParams;
    }

    public void setParams(Map<String,String> params) {
        mParams = params;
    }

    private String role;
    private String address;
    private String county;
    private String cp;
    private String lettersText;

    /**
     * Unlike keyInfos, this starts null. Both getInfo and getInfos return this same field.
     */
    private HashMap<Integer,String> infos;



    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public String getLettersText() {
        return lettersText;
    }

    public void setLettersText(String lettersText) {
        this.lettersText = lettersText;
    }

    public String getmEmail() {
        return mEmail;
    }

    public void setmEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getmMobilePhone() {
        return mMobilePhone;
    }

    public void setmMobilePhone(String mMobilePhone) {
        this.mMobilePhone = mMobilePhone;
    }

    public String getmStudentName() {
        return mStudentName;
    }

    public void setmStudentName(String mStudentName) {
        this.mStudentName = mStudentName;
    }

    public String getmTelephone1() {
        return mTelephone1;
    }

    public void setmTelephone1(String mTelephone1) {
        this.mTelephone1 = mTelephone1;
    }

    public String getmTelephone2() {
        return mTelephone2;
    }

    public void setmTelephone2(String mTelephone2) {
        this.mTelephone2 = mTelephone2;
    }

    public String getmTelephone3() {
        return mTelephone3;
    }

    public void setmTelephone3(String mTelephone3) {
        this.mTelephone3 = mTelephone3;
    }

    public String getmTelephone4() {
        return mTelephone4;
    }

    public void setmTelephone4(String mTelephone4) {
        this.mTelephone4 = mTelephone4;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    /**
     * Returns the same field as getInfos, so it is null until setInfos has been called.
     */
    public HashMap<Integer, String> getInfo() {
        return infos;
    }

    public HashMap<Integer, String> getKeyInfos() {
        return keyInfos;
    }

    /**
     * Replaces the starting empty map with the caller's own map object.
     */
    public void setKeyInfos(HashMap<Integer, String> keyInfos) {
        this.keyInfos = keyInfos;
    }

    public HashMap<Integer, String> getInfos() {
        return infos;
    }

    /**
     * Stores the caller's map object itself, so later changes the caller makes to it show through
     * getInfo and getInfos.
     */
    public void setInfos(HashMap<Integer, String> infos) {
        this.infos = infos;
    }
}
