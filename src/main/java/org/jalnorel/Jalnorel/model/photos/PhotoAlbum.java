/*
 * Holds one album summary read by Gson, whose SerializedName keys map the JSON fields onto the
 * m-prefixed members. The full constructor and the setters let code build or edit an album
 * directly.
 */
package org.jalnorel.Jalnorel.model.photos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhotoAlbum implements Serializable {

    @SerializedName("albumId")
    private String mAlbumId;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("coverImageLarge")
    private String mCoverImageLarge;
    @SerializedName("coverImageSmall")
    private String mCoverImageSmall;

    /**
     * The argument order differs from the field order: the album id comes last, after both cover
     * image strings.
     */
    public PhotoAlbum(String title, String description, String coverImageLarge, String coverImageSmall, String albumId) {
        mTitle = title;
        mDescription = description;
        mCoverImageLarge = coverImageLarge;
        mCoverImageSmall = coverImageSmall;
        mAlbumId = albumId;
    }

    /**
     * Leaves every field null until it is set.
     */
    public PhotoAlbum() {
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Returns "" instead of null, so callers can use the text without a null check; the other
     * getters can still return null.
     */
    public String getDescription() {
        if (mDescription == null)
            return "";
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public String getCoverImageLarge() {
        return mCoverImageLarge;
    }

    public void setCoverImageLarge(String coverImageLarge) {
        this.mCoverImageLarge = coverImageLarge;
    }

    public String getCoverImageSmall() {
        return mCoverImageSmall;
    }

    public void setCoverImageSmall(String coverImageSmall) {
        this.mCoverImageSmall = coverImageSmall;
    }

    public String getAlbumId() {
        return mAlbumId;
    }

    public void setAlbumId(String albumId) {
        this.mAlbumId = albumId;
    }

}
