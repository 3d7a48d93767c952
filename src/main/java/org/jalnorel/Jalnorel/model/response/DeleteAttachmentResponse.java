/*
 * Without @SerializedName, Gson matches the JSON key deleted by the field name; an absent key
 * reads as false.
 */
package org.jalnorel.Jalnorel.model.response;

public class DeleteAttachmentResponse {
    private boolean deleted;

    public boolean isDeleted() {
        return deleted;
    }
}
