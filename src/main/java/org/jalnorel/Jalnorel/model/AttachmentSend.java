/*
 * Holds an attachment's name, file size text and Base64 content for sending.
 */
package org.jalnorel.Jalnorel.model;

public class AttachmentSend {

    private String mName;

    private String mBase64;

    private String mFileSize;


    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getBase64() {
        return mBase64;
    }

    public void setBase64(String base64) {
        // Line breaks are stripped so the Base64 is one unbroken string; a null argument throws
        // NullPointerException.
        this.mBase64 = base64.replace("\n", "");
    }

    public String getFileSize() {
        return mFileSize;
    }

    public void setFileSize(String fileSize) {
        this.mFileSize = fileSize;
    }


}
