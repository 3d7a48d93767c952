/*
 * Represents one contact or chat member, filled by Gson from JSON or rebuilt from a Parcel. Its id
 * can come from either of two keys, and getID picks between them. isChecked holds local selection
 * state that also survives parcelling. writeToParcel and the Parcel constructor handle the six
 * fields in the same order.
 */
package org.jalnorel.Jalnorel.model.response.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Contact implements Parcelable {
	
/******* FIELDS *******/
	@SerializedName("user_id")
	private String user_id		= "";
	@SerializedName("uid")
	private String uid			= "";
	@SerializedName("icon")
	private String	icon;
	@SerializedName("name")
	private String	name;
	/**
	 * Has no annotation, so Gson maps it by its field name; it mainly serves as a selection flag
	 * toggled through setIsChecked.
	 */
	private boolean	isChecked	= false;
	@SerializedName("isAdmin")
	private boolean isAdmin		= false;
	
/******* PUBLIC METHODS *******/
	public Contact (Parcel in) {
		this.user_id = in.readString();
		this.uid = in.readString();
		this.icon = in.readString();
		this.name = in.readString();
		// Booleans travel as ints: 1 reads back as true, any other value as false.
		this.isChecked = (in.readInt() == 1);
		this.isAdmin = (in.readInt() == 1);
	}
	
	public Contact() {}

	/**
	 * @return the id
	 */
	public String getID() {
		// Prefers user_id and falls back to uid only when user_id is empty; e.g. user_id "" with
		// uid "42" returns "42".
		if (!this.user_id.equals("")) return this.user_id;
		else return this.uid;
	}

	/**
	 * @return the icon
	 */
	public String getIcon() {
		return icon;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the isChecked
	 */
	public boolean getIsChecked() {
		return isChecked;
	}

	/**
	 * @param isChecked the isChecked to set
	 */
	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	/**
	 * @return the isAdmin
	 */
	public boolean getIsAdmin() {
		return isAdmin;
	}
	
	/**
	 * Android finds this by the name CREATOR to recreate Contact objects and arrays from a Parcel.
	 */
	public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
		public Contact createFromParcel(Parcel in) {
			return new Contact(in);
		}

		public Contact[] newArray(int size) {
			return new Contact[size];
		}

	};
	
	public int describeContents(){ return 0; }

	public void writeToParcel(Parcel out, int flags){
		out.writeString(user_id);
		out.writeString(uid);
		out.writeString(icon);
		out.writeString(name);
		// Writes 1 or 0 to match the == 1 test in the Parcel constructor.
		out.writeInt(this.isChecked ? 1 : 0);
		out.writeInt(this.isAdmin ? 1 : 0);
	}
}
