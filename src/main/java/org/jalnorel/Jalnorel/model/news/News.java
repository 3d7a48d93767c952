/*
 * Holds one news entry as a Serializable bean that Gson fills from JSON, with plain getters and
 * setters around the mapped fields. Only the subtitle getter changes what it returns.
 */
package org.jalnorel.Jalnorel.model.news;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class News implements Serializable {
    public static final String IMAGE_URL_SUFFIX = "/dev2.school.example/upload/noticies/fotos/grans/";
    @SerializedName("title")
    private String mTitle;
    @SerializedName("subtitle")
    private String mSubtitle;
    @SerializedName("body")
    private String mBody;
    @SerializedName("imagePath")
    private String mImagePath;
    @SerializedName("imageText")
    private String mImageText;
    @SerializedName("filePath")
    private String mFilePath;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * A missing or null subtitle comes back as an empty string rather than null, so callers can
     * use it directly; the other getters may return null.
     */
    public String getSubtitle() {
        return mSubtitle == null ? "": mSubtitle;
    }

    public void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
    }

    public String getBody() {
        return mBody;
    }

    public void setBody(String body) {
        mBody = body;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
    }

    public String getImageText() {
        return mImageText;
    }

    public void setImageText(String imageText) {
        mImageText = imageText;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }
}
