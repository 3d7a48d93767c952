/*
 * Parses a JSON array into a list of AvailableItem with Gson. Any parse failure leaves an empty
 * list, while a null input leaves the list null, because Gson returns null there without throwing.
 */
package org.jalnorel.Jalnorel.model.response.calendar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.model.calendar.AvailableItem;

public class AvailabilityResponse implements Serializable {

    private List<AvailableItem> mAvailableItems;

    public AvailabilityResponse(String json) {
        Gson gson = new Gson();
        try {
            mAvailableItems = gson.fromJson(json, new TypeToken<ArrayList<AvailableItem>>() {
            }.getType());
        } catch (Exception e) {
            mAvailableItems = new ArrayList<AvailableItem>();
        }
    }

    public List<AvailableItem> getAvailableItems() {
        return mAvailableItems;
    }
}
