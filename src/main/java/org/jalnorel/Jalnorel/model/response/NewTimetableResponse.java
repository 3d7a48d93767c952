/*
 * Maps a timetable reply through Gson: "taula" as three nested levels of lesson lists, "dates" as
 * a list of string lists, and "html" as a plain string.
 */
package org.jalnorel.Jalnorel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jalnorel.Jalnorel.model.timetable.Lesson;

public class NewTimetableResponse {

    @SerializedName("taula")
    @Expose
    private List<List<List<Lesson>>> taula = null;
    @SerializedName("dates")
    @Expose
    private List<List<String>> dates = null;

    @SerializedName("html")
    @Expose
    private String html;

    public List<List<List<Lesson>>> getTaula() {
        return taula;
    }

    public void setTaula(List<List<List<Lesson>>> taula) {
        this.taula = taula;
    }

    public List<List<String>> getDates() {
        return dates;
    }

    public void setDates(List<List<String>> dates) {
        this.dates = dates;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }
}
