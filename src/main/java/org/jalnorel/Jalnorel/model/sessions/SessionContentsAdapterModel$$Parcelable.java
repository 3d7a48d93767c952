/*
 * Flattens a SessionContentsAdapterModel into a Parcel and rebuilds it, tracking instances in an
 * IdentityCollection so that one object written twice comes back as one object. writeToParcel and
 * CREATOR each start a fresh collection and then call the static write and read, which stay public
 * so a caller holding a collection can pass it on. The parcel holds an int identity, then four
 * strings and the int type.
 */
package org.jalnorel.Jalnorel.model.sessions;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Writes a SessionContentsAdapterModel to an Android Parcel and reads it back, in the form of
 * SessionAnnotation$$Parcelable. write and read handle the fields in the same order.
 */
public class SessionContentsAdapterModel$$Parcelable
    implements Parcelable, ParcelWrapper<org.jalnorel.Jalnorel.model.sessions.SessionContentsAdapterModel>
{

  /**
   * The wrapped model; getParcel hands back this same reference.
   */
  private org.jalnorel.Jalnorel.model.sessions.SessionContentsAdapterModel sessionContentsAdapterModel$$0;

  public SessionContentsAdapterModel$$Parcelable(org.jalnorel.Jalnorel.model.sessions.SessionContentsAdapterModel sessionContentsAdapterModel$$2) {
    sessionContentsAdapterModel$$0 = sessionContentsAdapterModel$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(sessionContentsAdapterModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * An instance already written in the same collection is written as its identity number only.
   */
  public static void write(org.jalnorel.Jalnorel.model.sessions.SessionContentsAdapterModel sessionContentsAdapterModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey returns -1 when this instance has not yet been written in this collection.
    int identity$$0 = identityMap$$0.getKey(sessionContentsAdapterModel$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put registers the instance and returns its new identity, which is written first so read
      // can match it; the fields follow only on this first write.
      parcel$$1.writeInt(identityMap$$0.put(sessionContentsAdapterModel$$1));
      parcel$$1.writeString(sessionContentsAdapterModel$$1.mTitle);
      parcel$$1.writeString(sessionContentsAdapterModel$$1.mDescription);
      parcel$$1.writeString(sessionContentsAdapterModel$$1.mLink);
      parcel$$1.writeString(sessionContentsAdapterModel$$1.mLinkName);
      parcel$$1.writeInt(sessionContentsAdapterModel$$1.mType);
    }
  }

  @Override
  public org.jalnorel.Jalnorel.model.sessions.SessionContentsAdapterModel getParcel() {
    return sessionContentsAdapterModel$$0;
  }

  public static final Parcelable.Creator<SessionContentsAdapterModel$$Parcelable> CREATOR = new Parcelable.Creator<SessionContentsAdapterModel$$Parcelable>() {
    @Override
    public org.jalnorel.Jalnorel.model.sessions.SessionContentsAdapterModel$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Each createFromParcel begins with an empty collection, so identities from one parcel never
      // match those of another.
      return new org.jalnorel.Jalnorel.model.sessions.SessionContentsAdapterModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public org.jalnorel.Jalnorel.model.sessions.SessionContentsAdapterModel$$Parcelable[] newArray(int size) {
      return new org.jalnorel.Jalnorel.model.sessions.SessionContentsAdapterModel$$Parcelable[size];
    }
  };

  /**
   * The first int is the identity. An identity already read gives back the same instance.
   */
  public static org.jalnorel.Jalnorel.model.sessions.SessionContentsAdapterModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A known identity means the instance was already rebuilt, so it is returned without reading
    // fields, since write stored none for it.
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved identity belongs to an instance still being built, so the code throws instead
      // of returning it.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (org.jalnorel.Jalnorel.model.sessions.SessionContentsAdapterModel) identityMap$$1.get(identity$$1);
    }
    // The empty instance is registered under a reservation before its fields are read, and under
    // its real identity at the end.
    int reservation$$0 = identityMap$$1.reserve();
    org.jalnorel.Jalnorel.model.sessions.SessionContentsAdapterModel sessionContentsAdapterModel$$3 = new org.jalnorel.Jalnorel.model.sessions.SessionContentsAdapterModel();
    identityMap$$1.put(reservation$$0, sessionContentsAdapterModel$$3);
    sessionContentsAdapterModel$$3.mTitle = parcel$$3.readString();
    sessionContentsAdapterModel$$3.mDescription = parcel$$3.readString();
    sessionContentsAdapterModel$$3.mLink = parcel$$3.readString();
    sessionContentsAdapterModel$$3.mLinkName = parcel$$3.readString();
    sessionContentsAdapterModel$$3.mType = parcel$$3.readInt();
    // Binds the written identity to the finished instance, so later reads of that identity return
    // this object.
    identityMap$$1.put(identity$$1, sessionContentsAdapterModel$$3);
    return sessionContentsAdapterModel$$3;
  }

}
