/*
 * Holds a response that Gson fills with a term map, a raw group element and the current term id.
 * parseParameters must run after deserialization to turn the raw group element into mGroupMap.
 * Until it runs, getGroupMap returns null unless a caller has set the map.
 */
package org.jalnorel.Jalnorel.model.response.items;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class ItemGroupsResponse {

    /**
     * Each term value stays a raw JsonElement, so callers decide how to read it.
     */
    @SerializedName("items")
    private Map<String, JsonElement> mTermMap;

    @SerializedName("agrupacions")
    private JsonElement mGroupJsonElement;
    /**
     * Has no SerializedName and is filled by parseParameters rather than read from a response key;
     * each call replaces the map.
     */
    private Map<String, String> mGroupMap;

    @SerializedName("current_term_id")
    private int mCurrentTermId;

    public Map<String, JsonElement> getTermMap() {
        return mTermMap;
    }

    public void setTermMap(Map<String, JsonElement> mTermMap) {
        this.mTermMap = mTermMap;
    }

    public Map<String, String> getGroupMap() {
        return mGroupMap;
    }

    public void setGroupMap(Map<String, String> mGroupMap) {
        this.mGroupMap = mGroupMap;
    }

    public void parseParameters() {

        // Manually parses response to elements
        mGroupMap = new HashMap<>();

        // When there is no group element or it is JSON null, the result is an empty map, not null.
        if (mGroupJsonElement == null || mGroupJsonElement.isJsonNull()) {
            return;
        }

        // Array form: only the first element is kept, under key "0", so ["A","B"] gives {"0":"A"}
        // and [] gives an empty map.
        if (mGroupJsonElement.isJsonArray()) {
            if (mGroupJsonElement.getAsJsonArray().size() > 0) {
                mGroupMap.put("0", mGroupJsonElement.getAsJsonArray().get(0).getAsString());
            }
        } else {
            // Any other non-null element is read as an object, and a value that cannot be read as
            // a string throws partway, leaving the map partly filled.
            for (Map.Entry<String, JsonElement> subject : mGroupJsonElement.getAsJsonObject().entrySet()) {
                mGroupMap.put(subject.getKey(), subject.getValue().getAsString());
            }
        }
    }

    public JsonElement getGroupJsonElement() {
        return mGroupJsonElement;
    }

    public void setGroupJsonElement(JsonElement mGroupJsonElement) {
        this.mGroupJsonElement = mGroupJsonElement;
    }

    public int getCurrentTermId() {
        return mCurrentTermId;
    }

    public void setCurrentTermId(int mCurrentTermId) {
        this.mCurrentTermId = mCurrentTermId;
    }
}
