/*
 * Gson-mapped file entry holding a name and a path, both strings and null when their JSON keys are
 * absent.
 */
package org.jalnorel.Jalnorel.model.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FolderFile implements Serializable {

    @SerializedName("name")
    private String mFolderFileName;
    @SerializedName("path")
    private String mFolderFilePath;

    public String getFolderFileName() {
        return mFolderFileName;
    }

    public String getFolderFilePath() {
        return mFolderFilePath;
    }

}
