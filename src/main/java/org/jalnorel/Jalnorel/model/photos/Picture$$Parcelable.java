/*
 * Carries a Picture across an Android Parcel by writing its four fields in a fixed order and
 * reading them back in that same order. An IdentityCollection tracks the instances already
 * handled. A Picture written twice in one pass is stored in full once and afterwards only as its
 * key, and reading that key gives back the same object. CREATOR rebuilds the wrapper from a
 * parcel, and getParcel hands back the wrapped Picture.
 */
package org.jalnorel.Jalnorel.model.photos;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Picture$$Parcelable implements Parcelable, ParcelWrapper<org.jalnorel.Jalnorel.model.photos.Picture> {

	private org.jalnorel.Jalnorel.model.photos.Picture picture;

	/**
	 * Each createFromParcel starts a fresh IdentityCollection, so shared instances are matched
	 * only within one read.
	 */
	public static final Creator<Picture$$Parcelable> CREATOR = new Creator<Picture$$Parcelable>() {
		@Override
		public Picture$$Parcelable createFromParcel(Parcel parcel) {
			return new Picture$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public Picture$$Parcelable[] newArray(int size) {
			return new Picture$$Parcelable[size];
		}
	};

	public Picture$$Parcelable(org.jalnorel.Jalnorel.model.photos.Picture picture) {
		this.picture = picture;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(picture, parcel, flags, new IdentityCollection());
	}

	/**
	 * For an instance already seen, writes only its existing key. Otherwise it registers the
	 * instance and writes the new key, then the large path, small path, text, and isUri as 1 or 0.
	 * read depends on this exact order.
	 */
	public static void write(org.jalnorel.Jalnorel.model.photos.Picture picture, Parcel parcel, int flags, IdentityCollection identity) {
		int key = identity.getKey(picture);
		if (key != -1) {
			parcel.writeInt(key);
		} else {
			parcel.writeInt(identity.put(picture));
			parcel.writeString(picture.mPathLarge);
			parcel.writeString(picture.mPathSmall);
			parcel.writeString(picture.mText);
			parcel.writeInt(picture.isUri ? 1 : 0);
		}
	}

	@Override
	public org.jalnorel.Jalnorel.model.photos.Picture getParcel() {
		return picture;
	}

	public static org.jalnorel.Jalnorel.model.photos.Picture read(Parcel parcel, IdentityCollection identity) {
		int id = parcel.readInt();
		if (identity.containsKey(id)) {
			if (identity.isReserved(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (org.jalnorel.Jalnorel.model.photos.Picture) identity.get(id);
		} else {
			// The new Picture is registered under a reserved key before its fields are read, and
			// under the parcel's id afterwards. Meeting an id that is still reserved means a
			// reference back to an unfinished object, and that is rejected above.
			int reservedKey = identity.reserve();
			org.jalnorel.Jalnorel.model.photos.Picture picture = new org.jalnorel.Jalnorel.model.photos.Picture();
			identity.put(reservedKey, picture);
			picture.mPathLarge = parcel.readString();
			picture.mPathSmall = parcel.readString();
			picture.mText = parcel.readString();
			picture.isUri = parcel.readInt() == 1;
			identity.put(id, picture);
			return picture;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
