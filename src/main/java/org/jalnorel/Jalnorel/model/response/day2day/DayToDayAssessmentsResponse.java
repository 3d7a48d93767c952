/*
 * Parses an assessments JSON payload into a flat list of Subject entries and a grades-report URL.
 * The constructor unescapes the text, then parses it, reading "butlleti" in its own try block so
 * that a missing URL does not stop the item parsing. It then walks every group under "items" and
 * builds one Subject per inner item, copying the group's "nom" into each. Any parse failure leaves
 * the defaults (empty list, empty string) or a partly filled list.
 */
package org.jalnorel.Jalnorel.model.response.day2day;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.model.day2day.assessments.subject.Subject;
import org.jalnorel.Jalnorel.utils.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DayToDayAssessmentsResponse {

    /**
     * Holds one entry per inner item, not per group: a group with three items yields three
     * Subjects sharing one subject name.
     */
    private final List<Subject> mSubjects = new ArrayList<>();
    private String mGradesReportUrl = "";


    public DayToDayAssessmentsResponse(String json, Context context) {

        // Unescaping runs before JSON parsing, so the parser sees the already replaced characters.
        json = StringUtils.replaceEscapedCharacters(json);

        JSONObject object1;
        try {
            object1 = new JSONObject(json);
        } catch (JSONException e) {
            // Malformed JSON returns here, leaving the empty list and the empty URL.
            return;
        }

        try {
            mGradesReportUrl = object1.getString("butlleti");
        } catch (JSONException ignored) {


        }

        // A missing or mistyped field anywhere in this loop jumps to the catch below and stops all
        // remaining groups and items, but Subjects already added stay in the list.
        try {
            JSONObject object2 = object1.getJSONObject("items");
            JSONArray names = object2.names();

            if(names != null) {
                for (int i = 0; i < names.length(); i++) {

                    JSONObject object3 = object2.getJSONObject((String) names.get(i));

                    JSONArray items = object3.getJSONArray("items");
                    for (int j = 0; j < items.length(); j++) {

                        JSONObject object = items.getJSONObject(j);

                        Subject subject = new Subject();
                        subject.setSubjectName(object3.getString("nom"));
                        subject.getItem().setItemId(object.getInt("id"));
                        subject.getItem().setSupes(object.getBoolean("suspes"));
                        subject.getItem().setItemName(object.getString("nom"));
                        subject.getItem().setGrade(object.getString("i_nota"));
                        subject.getItem().setTextExtra(object.getString("text_extra"));
                        mSubjects.add(subject);
                    }

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public List<Subject> getSubjects() {
        return mSubjects;
    }

    public String getGradesReportUrl(){
        return mGradesReportUrl;
    }

}
