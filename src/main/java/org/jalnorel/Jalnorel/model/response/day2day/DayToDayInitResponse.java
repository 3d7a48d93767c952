/*
 * Parses the initial day-to-day JSON into a list of terms, a flat list of Subject items and a
 * grades-report URL. Nested try blocks keep the optional parts separate: a missing "butlleti" or
 * "avaluacions" is skipped and parsing continues. Malformed JSON or a failure inside "items" ends
 * in the outer catch, which keeps whatever was already collected. Unlike the assessments response,
 * the text is not unescaped before parsing.
 */
package org.jalnorel.Jalnorel.model.response.day2day;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.model.day2day.Avaluations;
import org.jalnorel.Jalnorel.model.day2day.assessments.subject.Subject;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DayToDayInitResponse {

    private final List<Avaluations> mAvaluations = new ArrayList<>();
    private final List<Subject> mSubjects = new ArrayList<>();
    private String mGradesReportUrl = "";

    public DayToDayInitResponse(String json, Context context) {

        try {

            JSONObject object1 = new JSONObject(json);

            try {
                mGradesReportUrl = object1.getString("butlleti");
            } catch (JSONException ignored) {}

            try {
                JSONArray object2 = object1.getJSONArray("avaluacions");
                for (int i = 0; i < object2.length(); i++) {

                    Avaluations as = new Avaluations();

                    JSONObject object = object2.getJSONObject(i);
                    as.setTermName(object.getString("nom"));
                    as.setTermNumber(object.getString("num"));
                    // "actual" is optional: when it is missing or not a boolean, setActual is not
                    // called and the term keeps the Avaluations default.
                    try {
                        as.setActual(object.getBoolean("actual"));
                    } catch (Exception e) {
                    }

                    // A term without "nom" or "num" throws to the catch just below, which stops
                    // reading further terms but keeps the earlier ones and still goes on to
                    // "items".
                    mAvaluations.add(as);
                }
            } catch (JSONException ignored) {
            }

            // Unlike the blocks above, a missing "items" object throws straight to the outer catch
            // and leaves mSubjects empty.
            JSONObject object2 = object1.getJSONObject("items");
            JSONArray names = object2.names();

            // The bound is the object's own key count, which equals names.length(). An empty
            // object gives 0, so the loop body never runs, including the case where names()
            // returns null.
            for (int i = 0; i < object2.length(); i++) {

                JSONObject object3 = object2.getJSONObject((String) names.get(i));

                JSONArray items = object3.getJSONArray("items");
                for (int j = 0; j < items.length(); j++) {

                    // One Subject per inner item, each carrying its group's "nom" as the subject
                    // name.
                    Subject subject = new Subject();
                    subject.setSubjectName(object3.getString("nom"));

                    JSONObject object = items.getJSONObject(j);
                    subject.getItem().setItemId(object.getInt("id"));
                    subject.getItem().setSupes(object.getBoolean("suspes"));
                    subject.getItem().setItemName(object.getString("nom"));
                    subject.getItem().setGrade(object.getString("i_nota"));
                    subject.getItem().setTextExtra(object.getString("text_extra"));
                    mSubjects.add(subject);

                }

            }

        } catch (JSONException ignored) {
        }

    }

    public List<Avaluations> getAvaluations() {
        return mAvaluations;
    }

    public List<Subject> getSubjects() {
        return mSubjects;
    }

    public String getGradesReportUrl() {
        return mGradesReportUrl;
    }
}
