/*
 * Gson-mapped noticeboard entry used for both files and links, keeping path, description, name and
 * size as strings.
 */
package org.jalnorel.Jalnorel.model.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoticeboardItem implements Serializable {

    @SerializedName("path")
    private final String mItemPath;
    @SerializedName("description")
    private String mItemDescription;
    @SerializedName("name")
    private String mItemName;
    @SerializedName("size")
    private String mItemSize;

    public NoticeboardItem(String mItemPath, String mItemSize) {
        this.mItemPath = mItemPath;
        this.mItemSize = mItemSize;
    }

    /**
     * Only the path is set here; size, name and description stay null.
     */
    public NoticeboardItem(String mItemPath) {
        this.mItemPath = mItemPath;
    }

    public String getItemPath() {
        return mItemPath;
    }

    public String getItemDescription() {
        return mItemDescription;
    }

    public String getItemName() {
        return mItemName;
    }

    /**
     * Returns the raw string from the size key, not parsed into a number.
     */
    public String getFileSize() {return mItemSize;}

}
