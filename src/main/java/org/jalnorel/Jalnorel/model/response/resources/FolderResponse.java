/*
 * Holds one folder listing decoded by Gson: names under "folders" and FolderFile entries under
 * "files". Only the names have a setter, so the file list comes solely from the JSON.
 */
package org.jalnorel.Jalnorel.model.response.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.jalnorel.Jalnorel.model.resources.FolderFile;

public class FolderResponse implements Serializable
{
    @SerializedName("folders")
    private List<String> mFoldersNames;
    @SerializedName("files")
    private List<FolderFile> mFolderFiles;

    public List<String> getFoldersNames() {
        return mFoldersNames;
    }

    public List<FolderFile> getFolderFiles() {
        return mFolderFiles;
    }

    public void setFoldersNames(List<String> mFoldersNames) {
        this.mFoldersNames = mFoldersNames;
    }
}
