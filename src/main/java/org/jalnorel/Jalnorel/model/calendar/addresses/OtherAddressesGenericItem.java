package org.jalnorel.Jalnorel.model.calendar.addresses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One department, teacher, tutor or student of the address book. An absent id stays 0, and an
 * absent name stays null.
 */
public class OtherAddressesGenericItem implements Serializable{

    @SerializedName("id")
    private int mId;

    @SerializedName("name")
    private String mName;

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
}
