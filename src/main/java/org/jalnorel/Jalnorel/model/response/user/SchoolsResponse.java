/*
 * Turns a raw API response body into a list of School objects: the bytes become a string, pass
 * through StringUtils.replaceEscapedCharacters, and Gson parses the result as a JSON array of
 * schools; any exception during these steps leaves an empty list instead.
 */
package org.jalnorel.Jalnorel.model.response.user;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.model.School;
import org.jalnorel.Jalnorel.model.response.BasicAPIResponse;
import org.jalnorel.Jalnorel.utils.StringUtils;

public class SchoolsResponse extends BasicAPIResponse {

    private List<School> schools;

    public SchoolsResponse(byte[] response) {
        try {
            // new String(byte[]) decodes with the platform default charset.
            String json = StringUtils.replaceEscapedCharacters(new String(response));
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the ArrayList<School> generic type at
            // runtime, so Gson knows the element class to build.
            Type listType = new TypeToken<ArrayList<School>>() {
            }.getType();
            // If the JSON is the literal null, fromJson returns null without throwing and schools
            // stays null; only a thrown exception reaches the empty-list fallback below.
            schools = gson.fromJson(json, listType);
        } catch (Exception e) {
            schools = new ArrayList<>();
        }
    }

    public List<School> getSchools() {
        return schools;
    }
}
