/*
 * Describes one picture by a small path, a large path and a text. Gson reads it through the
 * SerializedName keys, and its Parcelable wrapper in the same package reads and writes the
 * protected fields directly.
 */
package org.jalnorel.Jalnorel.model.photos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class Picture implements Serializable {

    @SerializedName("pathSmall")
    protected String mPathSmall;

    @SerializedName("pathLarge")
    protected String mPathLarge;

    @SerializedName("text")
    protected String mText;

    protected boolean isUri;

    /**
     * Starts with isUri false; parcel reading then sets it from the stored 1 or 0.
     */
    public Picture() {
        this.isUri = false;
    }

    /**
     * Only this constructor sets isUri to true.
     */
    public Picture(String pathSmall, String pathLarge, String text) {
        this.mPathSmall = pathSmall;
        this.mPathLarge = pathLarge;
        this.mText = text;
        this.isUri = true;
    }

    public String getPathSmall() {
        return mPathSmall;
    }

    public String getPathLarge() {
        return mPathLarge;
    }

    public String getText() {
        return mText;
    }

    public boolean isUri()  {
        return isUri;
    }
}
