/*
 * Carries a school's name, city and domain; Gson fills it from JSON, and Android rebuilds it from
 * a Parcel through CREATOR.
 */
package org.jalnorel.Jalnorel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A school found by the domain search. It travels between login screens as a Parcelable.
 */
public class School implements Parcelable {

	@SerializedName("name")
	private String name;
	@SerializedName("city")
	private String location;
	@SerializedName("domain")
	private String domain;

	/**
	 * Reads the strings in writeToParcel's order, name, location, domain; changing one order alone
	 * would swap values between fields.
	 */
	public School(Parcel in) {
		this.name = in.readString();
		this.location = in.readString();
		this.domain = in.readString();
	}

	/**
	 * Leaves every field null for Gson to fill.
	 */
	public School() {}

	public String getName() {
		return name;
	}

	public String getLocation() {
		return location;
	}

	public String getDomain() {
		return domain;
	}

	public static final Parcelable.Creator<School> CREATOR = new Parcelable.Creator<School>() {
		public School createFromParcel(Parcel in) {
			return new School(in);
		}

		public School[] newArray(int size) {
			return new School[size];
		}
	};

	/**
	 * Returns 0, as nothing but strings is written.
	 */
	public int describeContents(){ return 0; }

	public void writeToParcel(Parcel out, int flags){
		out.writeString(name);
		out.writeString(location);
		out.writeString(domain);
	}
}
