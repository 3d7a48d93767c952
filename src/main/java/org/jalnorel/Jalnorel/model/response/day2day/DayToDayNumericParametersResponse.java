/*
 * Parses a numeric-parameter payload with Gson into a flat list of NumericParameterModel entries.
 * The payload holds "detall", which maps each date key to type keys, each holding an array of
 * strings. The parser builds one model per string, carrying the date key and the type key. models
 * stays null when Gson returns a null map. Any exception during the walk resets it to an empty
 * list.
 */
package org.jalnorel.Jalnorel.model.response.day2day;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

import org.jalnorel.Jalnorel.model.day2day.parameters.NumericParameterModel;

public class DayToDayNumericParametersResponse {
    private ArrayList<NumericParameterModel> models;

    public DayToDayNumericParametersResponse(String data, Context mContext) {

        Gson gson = new Gson();
        LinkedTreeMap map = gson.fromJson(data,LinkedTreeMap.class);
        if (map != null) {
            parseDetail(map);

        }
    }

    private void parseDetail(LinkedTreeMap dataMap) {
        try {
            LinkedTreeMap detall;
            detall = (LinkedTreeMap) dataMap.get("detall");
            Log.d("a","a");
            // Created before the null check, so a missing "detall" gives an empty list rather than
            // null.
            models = new ArrayList<>();
            if (detall != null) {
                for (Object aDetall : detall.keySet()) {
                    LinkedTreeMap details1 = (LinkedTreeMap) detall.get(aDetall);

                    String stringDetKey = aDetall.toString();
                    // A null inner map raises an exception here, which the catch turns into an
                    // empty list, discarding entries already built.
                    for (Object aDetails1 : details1.keySet()) {
                        // Example: {"detall":{"D1":{"T":["5","6"]}}} yields two models, (D1, T,
                        // "5") and (D1, T, "6").
                        ArrayList<String> details2 = (ArrayList<String>) details1.get(aDetails1);
                        for (int k = 0; k < details2.size(); k++) {
                            NumericParameterModel model = new NumericParameterModel();
                            model.setDate(stringDetKey);
                            model.setType((String)aDetails1);
                            model.setResult(details2.get(k));
                            models.add(model);

                        }
                    }
                }
            }
        }
        catch (Exception e){
            // Any failure, including a non-string array element, replaces the partial list with an
            // empty one.
            models = new ArrayList<>();
        }
    }
    public ArrayList<NumericParameterModel> getModels() {
        return models;
    }
}
