/*
 * Gson target that maps the "photos" array to Picture objects and "total" to an int count, which
 * stays 0 if the key is missing.
 */
package org.jalnorel.Jalnorel.model.response.photos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jalnorel.Jalnorel.model.photos.Picture;

public class PicturesResponse
{
    @SerializedName("photos")
    private List<Picture> mPictures;
    @SerializedName("total")
    private int mTotal;

    public int getTotal() {
        return mTotal;
    }

    public List<Picture> getPictures() {
        return mPictures;
    }
}
