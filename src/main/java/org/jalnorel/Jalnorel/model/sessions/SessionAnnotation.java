/*
 * Holds one session annotation: id, title, text, date, modifier date and publication indicator,
 * mapped to JSON keys through Gson, plus two local flags for a pending send and a pending delete.
 * The @Parcel annotation lets Parceler read and write the package-private fields directly, and
 * Serializable allows Java serialization. Copy constructors build an instance from another
 * annotation or from a SessionAnnotationRealm, and a null source leaves every field at its
 * default.
 */
package org.jalnorel.Jalnorel.model.sessions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm;
import org.parceler.Parcel;

/**
 * Session annotation object.
 * <p>
 * Manages a session annotation item.
 */
@Parcel
public class SessionAnnotation implements Serializable {

    /**
     * Fields stay package-private because SessionAnnotation$$Parcelable in the same package reads
     * and writes them directly.
     */
    @SerializedName("id")
    int mId;
    @SerializedName("titol")
    String mTitle;
    @SerializedName("text")
    String mText;

    @SerializedName("data")
    String mDate;

    @SerializedName("data_mod")
    String mDateModifier;

    @SerializedName("ind_publicada")
    int mPublicIndicator;

    /**
     * These two flags have no SerializedName, so Gson uses the field names themselves as JSON
     * keys.
     */
    boolean mShouldSend;
    boolean mShouldDelete;

    /**
     * Date, modifier date and publication indicator are left at null or 0 here and must be set
     * separately if needed.
     */
    public SessionAnnotation(int id, String title, String text, boolean shouldSend, boolean delete) {
        mId = id;
        mTitle = title;
        mText = text;
        mShouldSend = shouldSend;
        mShouldDelete = delete;
    }

    /**
     * SessionAnnotation$$Parcelable.read needs this constructor to create a blank instance before
     * it fills the fields.
     */
    public SessionAnnotation() {
    }

    /**
     * Copies every field through the getters, and string references are shared. A null source
     * returns an all-default object (id 0, null strings, both flags false) instead of throwing.
     */
    public SessionAnnotation(SessionAnnotation a) {

        if (a == null) return;

        this.mId = a.getId();
        this.mText = a.getText();
        this.mTitle = a.getTitle();
        this.mDate = a.getDate();
        this.mDateModifier = a.getDateModifier();
        this.mPublicIndicator = a.getPublicIndicator();
        this.mShouldSend = a.isShouldSend();
        this.mShouldDelete = a.isShouldDelete();
    }

    /**
     * The same full field copy, taken from the stored SessionAnnotationRealm form. Null input
     * gives the same all-default result as the other copy constructor.
     */
    public SessionAnnotation(SessionAnnotationRealm sessionAnnotationRealm) {

        if (sessionAnnotationRealm == null) return;

        this.mId = sessionAnnotationRealm.getId();
        this.mText = sessionAnnotationRealm.getText();
        this.mTitle = sessionAnnotationRealm.getTitle();
        this.mDate = sessionAnnotationRealm.getDate();
        this.mDateModifier = sessionAnnotationRealm.getDateModifier();
        this.mPublicIndicator = sessionAnnotationRealm.getPublicIndicator();
        this.mShouldSend = sessionAnnotationRealm.isShouldSend();
        this.mShouldDelete = sessionAnnotationRealm.isShouldDelete();
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        this.mDate = date;
    }

    public String getDateModifier() {
        return mDateModifier;
    }

    public void setDateModifier(String dateModifier) {
        this.mDateModifier = dateModifier;
    }

    public int getPublicIndicator() {
        return mPublicIndicator;
    }

    public void setPublicIndicator(int publicIndicator) {
        this.mPublicIndicator = publicIndicator;
    }

    public boolean isShouldDelete() {
        return mShouldDelete;
    }

    public void setShouldDelete(boolean mShouldDelete) {
        this.mShouldDelete = mShouldDelete;
    }

    public boolean isShouldSend() {
        return mShouldSend;
    }

    public void setShouldSend(boolean mShouldSend) {
        this.mShouldSend = mShouldSend;
    }

}
