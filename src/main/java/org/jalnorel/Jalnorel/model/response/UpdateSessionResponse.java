/*
 * Maps an update reply that holds only the session id, read as a string from "id_sessio"; the id
 * is null if the key is absent.
 */
package org.jalnorel.Jalnorel.model.response;

import com.google.gson.annotations.SerializedName;

public class UpdateSessionResponse {

    @SerializedName("id_sessio")
    private String mSessionId;

    public UpdateSessionResponse() {
    }

    public String getSessionId() {
        return mSessionId;
    }

    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }
}
