package org.jalnorel.Jalnorel.model.realm;

import io.realm.RealmObject;

import org.jalnorel.Jalnorel.model.sessions.SessionFileData;

/**
 * Class for realm SessionFileData
 * This is an associated class to {@link SessionFileRealm} and it's the generic structure of a file
 * Associated with class {@link org.jalnorel.Jalnorel.model.sessions.SessionFileData}
 */
public class SessionFileDataRealm extends RealmObject {
    /**
     * Name of the file
     */
    private String name;
    /**
     * Description of the file
     */
    private String description;
    /**
     * Flag to set if is visible or hidden
     */
    private boolean visible;
    /**
     * Document Type
     */
    private String documentType;
    /**
     * Path of the file
     */
    private String filePath;
    /**
     * Empty constructor
     */
    public SessionFileDataRealm(){ }
    /**
     * Constructor
     *
     * @param sessionFileData Object to get data
     */
    public SessionFileDataRealm(SessionFileData sessionFileData){
        // A null source leaves name, description, documentType and filePath null and visible
        // false. Only a non-null source gets the empty-string substitution below.
        if(sessionFileData==null)
            return;
        // Null text fields from the source are stored as empty strings, so readers of a built
        // object never see null for name, description, documentType or filePath.
        this.name = (sessionFileData.getName()!=null)? sessionFileData.getName() : "";
        this.description = (sessionFileData.getDescription()!=null)? sessionFileData.getDescription() : "";
        // A primitive flag, so it is copied directly with no null handling.
        this.visible = sessionFileData.isVisible();
        this.documentType = (sessionFileData.getDocumentType()!=null)? sessionFileData.getDocumentType() : "";
        this.filePath = (sessionFileData.getFilePath()!=null)? sessionFileData.getFilePath() : "";
    }
    /**
     * Get name of the file
     *
     * @return
     */
    public String getName() {
        return name;
    }
    /**
     * Set name of the file
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }
    /**
     * Get description of the file
     *
     * @return
     */
    public String getDescription() {
        return description;
    }
    /**
     * Set description of the file
     *
     * @param description
     */
    public void setDescription(String description) {
        this.description = description;
    }
    /**
     * Know if the file is visible
     *
     * @return
     */
    public boolean isVisible() {
        return visible;
    }
    /**
     * Set if the file is visible
     *
     * @param visible
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
    /**
     * Get document type of the file
     *
     * @return
     */
    public String getDocumentType() {
        return documentType;
    }
    /**
     * Set document type of the file
     *
     * @param documentType
     */
    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }
    /**
     * Get path of the file
     *
     * @return
     */
    public String getFilePath() {
        return filePath;
    }
    /**
     * Set path of the file
     *
     * @param filePath
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
