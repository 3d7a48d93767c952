/*
 * A service type with an id, a name and two TPV flags, read by Gson or passed through a Parcel.
 * The booleans are stored as ints, 1 for true and 0 for false.
 */
package org.jalnorel.Jalnorel.model.response.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

public class ServiceType implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name = "";
    @SerializedName("tpv_enabled")
    private boolean tpvEnabled;
    /**
     * When "tpv_oblig" is missing, the primitive stays false.
     */
    @SerializedName("tpv_oblig")
    @Nullable
    private boolean tpvMandatory;

    /**
     * Reads id, name, tpvEnabled and tpvMandatory in the order writeToParcel writes them. Swapping
     * any read would shift every later value.
     */
    public ServiceType(Parcel in) {
        id = in.readInt();
        name = in.readString();
        // Any value other than 1 reads as false, matching the 1 or 0 written below.
        tpvEnabled = in.readInt() == 1;
        tpvMandatory = in.readInt() == 1;
    }

    public int getID() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isTpvEnabled() {
        return tpvEnabled;
    }

    public boolean isTpvMandatory() {
        return tpvMandatory;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(name);
        // Parcel has no plain boolean write here, so true is written as 1 and false as 0.
        parcel.writeInt(tpvEnabled ? 1 : 0);
        parcel.writeInt(tpvMandatory ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServiceType> CREATOR = new Creator<ServiceType>() {
        @Override
        public ServiceType createFromParcel(Parcel parcel) {
            return new ServiceType(parcel);
        }

        @Override
        public ServiceType[] newArray(int i) {
            return new ServiceType[i];
        }
    };
}
