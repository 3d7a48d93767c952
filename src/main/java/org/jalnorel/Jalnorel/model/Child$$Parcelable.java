/*
 * Parceler adapter that carries a Child through an Android Parcel. write emits an integer identity
 * key, followed by alias then id the first time an instance is seen; read consumes the same
 * sequence. The IdentityCollection passed through both keeps repeated references to one Child as a
 * single object within one parcel.
 */
package org.jalnorel.Jalnorel.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Child$$Parcelable
    implements Parcelable, ParcelWrapper<org.jalnorel.Jalnorel.model.Child>
{

    private org.jalnorel.Jalnorel.model.Child mChild;

    public final static Parcelable.Creator<Child$$Parcelable> CREATOR = new Creator<Child$$Parcelable>() {


        public Child$$Parcelable createFromParcel(Parcel parcel) {
            return new Child$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Child$$Parcelable[] newArray(int size) {
            return new Child$$Parcelable[size] ;
        }

    };

    public Child$$Parcelable(org.jalnorel.Jalnorel.model.Child child) {
        mChild = child;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(mChild, parcel, flags, new IdentityCollection());
    }

    public static void write(org.jalnorel.Jalnorel.model.Child child, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(child);
        // An instance already in the map is written as its key alone, with no fields.
        if (identity != (-1)) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(child));
            // The field order here must match read: the alias string, then the childId int.
            parcel .writeString(child .mAlias);
            parcel .writeInt(child .mChildId);
        }
    }

    public int describeContents() {
        return  0;
    }

    public org.jalnorel.Jalnorel.model.Child getParcel() {
        return mChild;
    }

    public static org.jalnorel.Jalnorel.model.Child read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel .readInt();
        // A known key returns the instance read earlier; a key that is only reserved belongs to an
        // instance still being built, so it is rejected.
        if (identityMap .containsKey(key)) {
            if (identityMap .isReserved(key)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return ((org.jalnorel.Jalnorel.model.Child) identityMap .get(key));
        }
        // The reserved slot is filled before the fields are read, and the result is stored again
        // under the key taken from the parcel.
        int index = identityMap .reserve();
        org.jalnorel.Jalnorel.model.Child child = new org.jalnorel.Jalnorel.model.Child();
        identityMap .put(index, child);
        child .mAlias = parcel .readString();
        child .mChildId = parcel .readInt();
        identityMap .put(key, child);
        return child;
    }

}
