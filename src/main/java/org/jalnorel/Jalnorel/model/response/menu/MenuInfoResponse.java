/*
 * Parses a menu JSON object into three maps. menuType comes from "menuTypes". Each entry of
 * "menuInfo" becomes either a file reference in menuFile or a nested table in menuInfoWeeks. The
 * two sections sit in separate try blocks, so a failure in "menuTypes" does not stop "menuInfo"
 * from being read. The maps are created at declaration, so bad input yields empty maps, not null.
 */
package org.jalnorel.Jalnorel.model.response.menu;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuInfoResponse {

    private HashMap<String, String> menuType = new HashMap<String, String>();
    private HashMap<String, String> menuFile = new HashMap<String, String>();

    /**
     * The nesting is menu key, then year key, then inner key, then a string value.
     */
    private HashMap<String, HashMap<String, HashMap<String, String>>> menuInfoWeeks = new HashMap<String, HashMap<String, HashMap<String, String>>>();

    public MenuInfoResponse(String response, Context context) {
        JSONObject root = null;

        try {
            root = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
            // Invalid JSON returns here with all three maps empty.
            return;
        }
        try {

            JSONObject menuTypes = root.getJSONObject("menuTypes");

            Iterator<?> keys = menuTypes.keys();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                Object value = menuTypes.get(key);

                // Each value is stored through toString, so a number 3 becomes "3" and a nested
                // object becomes its JSON text.
                menuType.put(key, value.toString());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {

            JSONObject menuInfoObj = root.getJSONObject("menuInfo");

            Log.d("jestem", menuInfoObj.toString());

            Iterator<?> menuKeys = menuInfoObj.keys();
            // This map is used only for its key set. getJSONObject throws if any "menuInfo" value
            // is not an object, which aborts the section before any entry is stored.
            Map<String, JSONObject> menusByKey = new HashMap<String, JSONObject>();

            while (menuKeys.hasNext()) {
                String key = (String) menuKeys.next();
                menusByKey.put(key, menuInfoObj.getJSONObject(key));
            }

            Set<String> menuKeySet = menusByKey.keySet();

            for(String key : menuKeySet){
                JSONObject tempObj = menuInfoObj.getJSONObject(key);
                // The check searches the serialized text, so "menuFile" appearing only inside a
                // nested key or value also takes this branch. There get throws JSONException,
                // which ends the loop.
                if(tempObj.toString().contains("menuFile")){
                    menuFile.put(key,tempObj.get("menuFile").toString());
                }else{
                    // Otherwise each key is a year whose value must be an object of string values;
                    // {"y":{"w":"x"}} is stored as weeks {"y":{"w":"x"}}.
                    Iterator<?> yearKeys = tempObj.keys();
                    HashMap<String, HashMap<String, String>> weeks =
                            new HashMap<String, HashMap<String, String>>();

                    while (yearKeys.hasNext()) {
                        String keyYear = (String) yearKeys.next();
                        JSONObject tempObjWeek = tempObj.getJSONObject(keyYear);
                        Iterator<?> weekKeys = tempObjWeek.keys();
                        HashMap<String, String> weekDay = new HashMap<String, String>();
                        while (weekKeys.hasNext()) {
                            String keyT = (String) weekKeys.next();
                            String mon = tempObjWeek.getString(keyT);
                            weekDay.put(keyT, mon);
                        }
                        weeks.put(keyYear,weekDay);
                    }

                    // Entries stored before a later failure stay in the maps. Iteration follows
                    // HashMap order, so which entries survive is not predictable.
                    menuInfoWeeks.put(key, weeks);
                }


            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    public HashMap<String, String> getMenuType() {
        return menuType;
    }

    public void setMenuType(HashMap<String, String> menuType) {
        this.menuType = menuType;
    }

    public HashMap<String, String> getMenuFile() {
        return menuFile;
    }

    public void setMenuFile(HashMap<String, String> menuFile) {
        this.menuFile = menuFile;
    }

    public HashMap<String, HashMap<String, HashMap<String, String>>> getMenuInfoWeeks() {
        return menuInfoWeeks;
    }

    public void setMenuInfoWeeks(HashMap<String, HashMap<String, HashMap<String, String>>> menuInfoWeeks) {
        this.menuInfoWeeks = menuInfoWeeks;
    }
}
