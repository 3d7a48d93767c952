/*
 * A Gson-mapped choice with an id, a name and a flag saying whether selecting it needs validation,
 * with JSON keys set by the SerializedName annotations.
 */
package org.jalnorel.Jalnorel.model.calendar;

import com.google.gson.annotations.SerializedName;

public class AvailableItem {

    @SerializedName("id")
    private int mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("validationRequired")
    private boolean mValidationRequired;

    /**
     * The empty constructor lets Gson create instances before it fills the fields.
     */
    public AvailableItem() {
    }

    /**
     * Builds an item in code with validation switched off, because this form takes no value for
     * that flag.
     */
    public AvailableItem(int id, String name) {
        mId = id;
        mName = name;
        mValidationRequired = false;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public boolean isValidationRequired() {
        return mValidationRequired;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setValidationRequired(boolean validationRequired) {
        this.mValidationRequired = validationRequired;
    }

}
