/*
 * A service with an id, a name and an array of ServiceType, read by Gson or rebuilt from a Parcel.
 * The Parcel constructor must read id, name and types in the same order that writeToParcel writes
 * them.
 */
package org.jalnorel.Jalnorel.model.response.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

import org.jalnorel.Jalnorel.model.response.BasicAPIResponse;

public class Service extends BasicAPIResponse implements Parcelable {
    public static final int EXTRACURRICULARS_ID = 4;

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name = "";
    @SerializedName("types")
    private ServiceType[] types;

    public Service(Parcel in) {
        id = in.readInt();
        name = in.readString();
        // Passing ServiceType's class loader lets the nested Parcelables be rebuilt.
        Parcelable[] parcelables = in.readParcelableArray(ServiceType.class.getClassLoader());
        if (parcelables != null) {
            // readParcelableArray gives a Parcelable[], which cannot be cast to ServiceType[].
            // Arrays.copyOf builds a typed copy instead. If the array read back is null, types
            // stays null.
            types = Arrays.copyOf(parcelables, parcelables.length, ServiceType[].class);
        }
    }

    /**
     * The Integer id is unboxed, so a null id throws a NullPointerException.
     */
    public Service(Integer id, String name) {
        this.id = id;
        this.name = name;
        // Services built by hand start with an empty array, so getTypes is not null for them.
        this.types = new ServiceType[0];
    }

    public int getID() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ServiceType[] getTypes() {
        return types;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeParcelableArray(types, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Service> CREATOR = new Creator<Service>() {
        @Override
        public Service createFromParcel(Parcel in) {
            return new Service(in);
        }

        @Override
        public Service[] newArray(int size) {
            return new Service[size];
        }
    };
}
