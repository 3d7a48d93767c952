/*
 * Holds the details of one menu either as a file reference or as a nested map of weekly
 * information, and implements Parcelable so instances can be written to an Android Parcel and
 * rebuilt from one. writeToParcel and the private Parcel constructor are a matched pair, and the
 * static CREATOR links them for the framework.
 */
package org.jalnorel.Jalnorel.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class DailyMenuDetails implements Parcelable {

    private String mMenuId;
    private String mMenuFile;
    /**
     * Each public constructor fills only one of mMenuFile and mMenuInfoWeeks, leaving the other
     * null; both nulls are written and read back as null.
     */
    private HashMap<String, HashMap<String, String>> mMenuInfoWeeks;

    public DailyMenuDetails(String menuId, String menuPdf) {
        this.mMenuId = menuId;
        this.mMenuFile = menuPdf;
    }

    public DailyMenuDetails(String menuId, HashMap<String, HashMap<String, String>> menuInfo) {
        this.mMenuId = menuId;
        this.mMenuInfoWeeks = menuInfo;
    }

    public String getMenuId() {
        return mMenuId;
    }

    public void setMenuId(String menuId) {
        this.mMenuId = menuId;
    }

    public String getMenuFile() {
        return mMenuFile;
    }

    public void setMenuFile(String pdf) {
        this.mMenuFile = pdf;
    }

    public HashMap<String, HashMap<String, String>> getMenuInfoWeeks() {
        return mMenuInfoWeeks;
    }

    public void setMenuInfoWeeks(HashMap<String, HashMap<String, String>> menuInfoWeeks) {
        this.mMenuInfoWeeks = menuInfoWeeks;
    }

    /**
     * Must read in the order writeToParcel writes: id, then file, then map.
     */
    private DailyMenuDetails(Parcel in) {
        mMenuId = in.readString();
        mMenuFile = in.readString();
        // The inner maps are written as map values and come back as HashMaps, so the nested
        // structure survives the round trip.
        mMenuInfoWeeks = in.readHashMap(DailyMenuDetails.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are held.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order id, file, map. createFromParcel relies on all three staying in
        // this order.
        dest.writeString(mMenuId);
        dest.writeString(mMenuFile);
        dest.writeMap(mMenuInfoWeeks);
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild instances, so it must stay
     * public, static and named this way.
     */
    public static final Creator<DailyMenuDetails> CREATOR = new Creator<DailyMenuDetails>() {
        @Override
        public DailyMenuDetails createFromParcel(Parcel in) {
            return new DailyMenuDetails(in);
        }

        @Override
        public DailyMenuDetails[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework fills when
            // unparceling arrays.
            return new DailyMenuDetails[size];
        }
    };


}
