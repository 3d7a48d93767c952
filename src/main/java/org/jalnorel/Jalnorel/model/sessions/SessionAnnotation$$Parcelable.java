/*
 * Flattens a SessionAnnotation into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection so that an instance seen twice in one pass is written once and afterwards
 * referenced only by its integer key. writeToParcel and the CREATOR each start with a fresh
 * IdentityCollection and hand off to the static write and read. Those two methods must handle the
 * eight fields in exactly the same order. The wrapper only holds the annotation it was given or
 * rebuilt, and getParcel hands it back.
 */
package org.jalnorel.Jalnorel.model.sessions;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SessionAnnotation$$Parcelable
    implements Parcelable, ParcelWrapper<org.jalnorel.Jalnorel.model.sessions.SessionAnnotation>
{

  /**
   * The annotation that writeToParcel serializes and getParcel returns, set once by the
   * constructor.
   */
  private org.jalnorel.Jalnorel.model.sessions.SessionAnnotation sessionAnnotation$$0;

  public SessionAnnotation$$Parcelable(org.jalnorel.Jalnorel.model.sessions.SessionAnnotation sessionAnnotation$$2) {
    sessionAnnotation$$0 = sessionAnnotation$$2;
  }

  @Override
  public int describeContents() {
    // No special objects such as file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(sessionAnnotation$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes the identity key first. If getKey already knows the instance (any result but -1), only
   * that key is written. Otherwise put assigns a new key, which is followed by the fields.
   * Example: writing the same annotation twice into one collection gives the key and eight fields,
   * then the key alone.
   */
  public static void write(org.jalnorel.Jalnorel.model.sessions.SessionAnnotation sessionAnnotation$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(sessionAnnotation$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(sessionAnnotation$$1));
      // The field order here is the wire format: read takes modifier date, publication indicator,
      // send, delete, id, title, date and text in this same sequence, so reordering one side
      // shifts every later value.
      parcel$$1.writeString(sessionAnnotation$$1.mDateModifier);
      parcel$$1.writeInt(sessionAnnotation$$1.mPublicIndicator);
      // Booleans go out as 1 or 0, and read treats only 1 as true.
      parcel$$1.writeInt(sessionAnnotation$$1.mShouldSend ? 1: 0);
      parcel$$1.writeInt(sessionAnnotation$$1.mShouldDelete ? 1: 0);
      parcel$$1.writeInt(sessionAnnotation$$1.mId);
      parcel$$1.writeString(sessionAnnotation$$1.mTitle);
      parcel$$1.writeString(sessionAnnotation$$1.mDate);
      parcel$$1.writeString(sessionAnnotation$$1.mText);
    }
  }

  @Override
  public org.jalnorel.Jalnorel.model.sessions.SessionAnnotation getParcel() {
    return sessionAnnotation$$0;
  }

  public static final Parcelable.Creator<SessionAnnotation$$Parcelable> CREATOR = new Parcelable.Creator<SessionAnnotation$$Parcelable>() {
    @Override
    public org.jalnorel.Jalnorel.model.sessions.SessionAnnotation$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Each unparcel begins with an empty identity collection, matching the fresh one that
      // writeToParcel uses.
      return new org.jalnorel.Jalnorel.model.sessions.SessionAnnotation$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public org.jalnorel.Jalnorel.model.sessions.SessionAnnotation$$Parcelable[] newArray(int size) {
      return new org.jalnorel.Jalnorel.model.sessions.SessionAnnotation$$Parcelable[size];
    }
  };

  /**
   * Reads the key written by write. A key already mapped returns the shared instance, unless that
   * key is still reserved, which means its fields are still being read; that would form a loop, so
   * it throws instead.
   */
  public static org.jalnorel.Jalnorel.model.sessions.SessionAnnotation read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (org.jalnorel.Jalnorel.model.sessions.SessionAnnotation) identityMap$$1.get(identity$$1);
    }
    // The blank instance is registered under a reservation before its fields are read, so a nested
    // lookup of it can be seen as still in progress.
    int reservation$$0 = identityMap$$1.reserve();
    org.jalnorel.Jalnorel.model.sessions.SessionAnnotation sessionAnnotation$$3 = new org.jalnorel.Jalnorel.model.sessions.SessionAnnotation();
    identityMap$$1.put(reservation$$0, sessionAnnotation$$3);
    sessionAnnotation$$3.mDateModifier = parcel$$3.readString();
    sessionAnnotation$$3.mPublicIndicator = parcel$$3.readInt();
    sessionAnnotation$$3.mShouldSend = parcel$$3.readInt() == 1;
    sessionAnnotation$$3.mShouldDelete = parcel$$3.readInt() == 1;
    sessionAnnotation$$3.mId = parcel$$3.readInt();
    sessionAnnotation$$3.mTitle = parcel$$3.readString();
    sessionAnnotation$$3.mDate = parcel$$3.readString();
    sessionAnnotation$$3.mText = parcel$$3.readString();
    // Maps the key read from the parcel to the finished instance, so later references with that
    // key return this same object.
    identityMap$$1.put(identity$$1, sessionAnnotation$$3);
    return sessionAnnotation$$3;
  }

}
