/*
 * Holds a term's numeric id, its name, a closed flag and a map from group key to a list of Items.
 * The two-argument constructor parses a JSON object text: the key "nom" gives the name, "tancada"
 * gives the closed flag, and every other key must hold an array whose elements are turned into
 * Items with Gson. The realm constructor copies only the id and name.
 */
package org.jalnorel.Jalnorel.model.items;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jalnorel.Jalnorel.model.realm.items.TermRealm;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Term {

    private int mTermId;
    private String mTermName;
    private boolean isClosed;
    private Map<String, List<Item>> mItemMap;

    /**
     * Term Getters and Setters
     */
    public int getTermId() {
        return mTermId;
    }

    public void setTermId(int termId) {
        this.mTermId = termId;
    }

    public String getTermName() {
        return mTermName;
    }

    public void setTermName(String termName) {
        this.mTermName = termName;
    }

    public boolean isClosed() {
        return isClosed;
    }

    public void setIsClosed(boolean isClosed) {
        this.isClosed = isClosed;
    }

    public Map<String, List<Item>> getmItemMap() {
        return mItemMap;
    }

    public void setItemMap(Map<String, List<Item>> mItemMap) {
        this.mItemMap = mItemMap;
    }

    public Term() {

    }

    /**
     * The item map stays null and the closed flag stays false here; only the JSON constructor
     * fills them.
     */
    public Term(TermRealm termRealm) {
        mTermId = termRealm.getTermId();
        mTermName = termRealm.getTermName();

    }

    /**
     * The id must be a decimal integer string, otherwise Integer.parseInt throws
     * NumberFormatException; a malformed value throws JSONException.
     */
    public Term(String id, String value) throws JSONException {

        // The map is created before parsing, so a term whose JSON holds only "nom" and "tancada"
        // ends with an empty map instead of null.
        mItemMap = new HashMap<>();

        JSONObject jsonObject;

        JSONArray itemsJSONArray;
        String key;
        Item item;

        jsonObject = new JSONObject(value);

        mTermId = Integer.parseInt(id);

        // Key order does not matter, because each key writes its own field or its own map entry.
        for (Iterator<String> keys = jsonObject.keys(); keys.hasNext(); ) {
            key = keys.next();

            switch (key) {
                case "nom":
                    mTermName = jsonObject.getString(key);
                    break;
                case "tancada":
                    isClosed = jsonObject.getBoolean(key);
                    break;
                // Any key other than the two named ones must map to a JSON array; otherwise
                // getJSONArray throws JSONException and construction fails.
                default:
                    List<Item> listItems = new ArrayList<>();
                    itemsJSONArray = jsonObject.getJSONArray(key);
                    for (int i = 0; i < itemsJSONArray.length(); i++) {
                        // Each element is read with getString and then parsed by Gson using Item's
                        // serialized names, for example {"id":5,"nom":"X"} gives an Item with id 5
                        // and name X.
                        item = new Gson().fromJson(itemsJSONArray.getString(i), Item.class);
                        listItems.add(item);
                    }
                    mItemMap.put(key, listItems);
                    break;
            }

        }
    }
}
