/*
 * Builds a list of Date objects, each with its lessons, from a timetable body parsed with
 * org.json. The "dates" array gives the days in order, and the "taula" object holds one lesson
 * array per day, keyed by that day's position. Parse errors are printed and skipped, so the result
 * can hold fewer dates or lessons than the body.
 */
package org.jalnorel.Jalnorel.model.response;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.model.timetable.Date;
import org.jalnorel.Jalnorel.model.timetable.Lesson;
import org.jalnorel.Jalnorel.utils.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimetableResponse {

    private final List<Date> mDates = new ArrayList<>();

    public TimetableResponse(String jsonBody, Context context) {

        JSONObject jsonTimetable = null;
        try {
            JSONObject responseObject = new JSONObject(jsonBody);
            // If this loop fails partway, the dates added before the error remain, but "taula" is
            // never read, so those dates end up with no lessons.
            JSONArray datesArray = responseObject.getJSONArray("dates");
            for (int i = 0; i < datesArray.length(); i++) {
                Date date = new Date(context);
                date.setDate(datesArray.getString(i));
                mDates.add(date);
            }
            jsonTimetable = responseObject.getJSONObject("taula");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonTimetable != null) {
            for (int i = 0; i < mDates.size(); i++) {
                try {
                    // The key is the date index as a string; for example, the third date looks up
                    // "2". A missing key or a bad lesson field skips the rest of that day only,
                    // and lessons already added are kept.
                    JSONArray lessonsPerDate = jsonTimetable.getJSONArray(""+i);
                    for (int j = 0; j < lessonsPerDate.length(); j++) {
                        Lesson lesson = new Lesson();

                        JSONObject lessonObject = lessonsPerDate.getJSONObject(j);
                        lesson.setStartHour(lessonObject.getString("hora_inici"));
                        lesson.setEndHour(lessonObject.getString("hora_final"));
                        lesson.setTimeInterval(lessonObject.getInt("dif_horaria"));

                        lesson.setLessonName(StringUtils.replaceEscapedCharacters(lessonObject.getString("nom_assignatura")));
                        lesson.setLessonType(lessonObject.getInt("tipus_assignatura"));

                        lesson.setClassName(StringUtils.replaceEscapedCharacters(lessonObject.getString("classe")));
                        // "false" or an empty id_cgap means the lesson has no group
                        if (lessonObject.isNull("id_cgap") || (!lessonObject.getString("id_cgap").equals("false") && !lessonObject.getString("id_cgap").isEmpty())) {
                            // A JSON null gives no group. Any other value must parse as an int,
                            // for example 42 gives group 42; otherwise getInt throws and the day's
                            // remaining lessons are skipped.
                            lesson.setCgap(lessonObject.isNull("id_cgap") ? null : lessonObject.getInt("id_cgap"));
                        } else {
                            lesson.setCgap(null);
                        }

                        mDates.get(i).getLessons().add(lesson);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public List<Date> getDates() {
        return mDates;
    }
}
