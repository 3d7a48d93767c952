/*
 * Describes one session file: name, description, visibility flag, document type and file path,
 * mapped to Gson JSON keys. Both constructors copy from another SessionFileData or from a
 * SessionFileDataRealm and turn each null string into an empty string, so objects built this way
 * hold no null text. A null source returns early, leaving the strings null and visible false, and
 * the setters accept null.
 */
package org.jalnorel.Jalnorel.model.sessions;

import com.google.gson.annotations.SerializedName;

import org.jalnorel.Jalnorel.model.realm.SessionFileDataRealm;

/**
 * Session file object.
 * <p>
 * Manages a session file.
 */
public class SessionFileData {

    @SerializedName("nom")
    private String mName;
    @SerializedName("descripcio")
    private String mDescription;
    /**
     * A primitive boolean, so Gson leaves it false when the key is absent.
     */
    @SerializedName("visible")
    private boolean mVisible;
    @SerializedName("tipus_doc")
    private String mDocumentType;
    /**
     * The JSON key link fills what this class calls the file path.
     */
    @SerializedName("link")
    private String mFilePath;

    public SessionFileData(SessionFileData fileData) {

        if (fileData == null) return;

        // Each null string becomes empty. Example: a source with a null name and a set path keeps
        // the path and gets a name of "". Visibility is copied as is.
        this.mName = fileData.getName() != null ? fileData.getName() : "";
        this.mDescription = fileData.getDescription() != null ? fileData.getDescription() : "";
        this.mVisible = fileData.isVisible();
        this.mDocumentType = fileData.getDocumentType() != null ? fileData.getDocumentType() : "";
        this.mFilePath = fileData.getFilePath() != null ? fileData.getFilePath() : "";
    }

    /**
     * Applies the same null-to-empty rule to the stored realm form, entry by entry.
     */
    public SessionFileData(SessionFileDataRealm sessionFileDataRealm) {

        if (sessionFileDataRealm == null) return;

        this.mName = sessionFileDataRealm.getName() != null ? sessionFileDataRealm.getName() : "";
        this.mDescription = sessionFileDataRealm.getDescription() != null ? sessionFileDataRealm.getDescription() : "";
        this.mVisible = sessionFileDataRealm.isVisible();
        this.mDocumentType = sessionFileDataRealm.getDocumentType() != null ? sessionFileDataRealm.getDocumentType() : "";
        this.mFilePath = sessionFileDataRealm.getFilePath() != null ? sessionFileDataRealm.getFilePath() : "";
    }


    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        this.mVisible = visible;
    }

    public String getDocumentType() {
        return mDocumentType;
    }

    public void setDocumentType(String documentType) {
        this.mDocumentType = documentType;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filePath) {
        this.mFilePath = filePath;
    }
}
