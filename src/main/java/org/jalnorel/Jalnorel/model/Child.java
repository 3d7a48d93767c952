/*
 * Serializable, Parceler-marked record of a child's alias and integer id; Child$$Parcelable reads
 * and writes the package-private fields directly.
 */
package org.jalnorel.Jalnorel.model;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public final class Child implements Serializable{

	String mAlias;
	int mChildId;
	
	/**
	 * Child$$Parcelable.read creates an empty instance with this constructor before filling the
	 * fields.
	 */
	public Child(){
		
	}

	public Child(int childId,String alias){
		this.mChildId = childId;
		this.mAlias = alias;
	}

	public int getChildId() {
		return mChildId;
	}

	public void setChildId(int paraChildId) {
		this.mChildId = paraChildId;
	}

	public String getAlias() {
		return mAlias;
	}

	public void setAlias(String mAlias) {
		this.mAlias = mAlias;
	}
	
	
}
