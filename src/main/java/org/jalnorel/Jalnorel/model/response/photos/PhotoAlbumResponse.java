/*
 * Gson target pairing an "albums" array of PhotoAlbum with an int "total" that stays 0 when
 * missing.
 */
package org.jalnorel.Jalnorel.model.response.photos;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.model.photos.PhotoAlbum;

public class PhotoAlbumResponse {
    @SerializedName("total")
    private int mTotal;
    @SerializedName("albums")
    private final List<PhotoAlbum> mPhotoAlbums;

    public PhotoAlbumResponse()
    {
        // Gson uses this no-arg constructor, so a reply without "albums" still yields an empty
        // list rather than null.
        this.mPhotoAlbums = new ArrayList<>();
    }

    public int getTotal() {
        return mTotal;
    }

    public List<PhotoAlbum> getPhotoAlbums() {
        return mPhotoAlbums;
    }
}
