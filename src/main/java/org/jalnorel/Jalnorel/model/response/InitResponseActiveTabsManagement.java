/*
 * Carries the receipts and authorizations flags nested under the active tabs' "management" key; a
 * key absent from the JSON reads as false.
 */
package org.jalnorel.Jalnorel.model.response;

import com.google.gson.annotations.SerializedName;

public class InitResponseActiveTabsManagement {
    @SerializedName("receipts")
    private boolean receipts;

    @SerializedName("authorizations")
    private boolean authorizations;

    public boolean isAuthorizations() {
        return authorizations;
    }

    public void setAuthorizations( boolean authorizations ) {
        this.authorizations = authorizations;
    }

    /**
     * receipts has no setter, so only Gson parsing sets it.
     */
    public boolean isReceipts() {
        return receipts;
    }
}
