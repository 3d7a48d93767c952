/*
 * Holds the per-feature on/off flags that Gson reads from an init response: one boolean per
 * top-level JSON key, plus nested objects for the resources and management groups. Gson fills the
 * private fields by reflection through the @SerializedName keys, so a key missing from the JSON
 * leaves its boolean false and its nested object null. Callers read the flags through the is/get
 * accessors, and the setters only overwrite a parsed value in memory.
 */
package org.jalnorel.Jalnorel.model.response;

import com.google.gson.annotations.SerializedName;

public class InitResponseActiveTabs {
    @SerializedName("sessions")
    private boolean sessions;

    @SerializedName("calendar")
    private boolean calendar;

    @SerializedName("messaging")
    private boolean messaging;

    @SerializedName("chat")
    private boolean chat;

    @SerializedName("news")
    private boolean news;

    /**
     * The field and accessor names keep the underscore of the JSON key, so callers use
     * isSearch_students and setSearch_students.
     */
    @SerializedName("search_students")
    private boolean search_students;

    @SerializedName("extracurriculars")
    private boolean extracurriculars;

    @SerializedName("albums")
    private boolean albums;

    @SerializedName("catering")
    private boolean catering;

    @SerializedName("services")
    private boolean services;

    @SerializedName("day2day")
    private boolean day2day;

    /**
     * This is a nested object rather than a flag, and it is null when the key is absent, so
     * callers must check it before reading noticeboard, recommendations or folders.
     */
    @SerializedName("resources")
    private InitResponseActiveTabsResources resources;

    @SerializedName("interviews")
    private boolean interviews;

    @SerializedName("surveys")
    private boolean surveys;

    @SerializedName("student_notices")
    private boolean student_notices;

    /**
     * Also a nested object that is null when the key is absent; it holds the receipts and
     * authorizations flags.
     */
    @SerializedName("management")
    private InitResponseActiveTabsManagement management;

    @SerializedName("justify_attendance")
    private boolean justify_attendance;

    @SerializedName("timetable")
    private boolean timetable;

    public boolean isTimetable() {
        return timetable;
    }

    public void setTimetable( boolean timetable ) {
        this.timetable = timetable;
    }

    public boolean isSessions() {
        return sessions;
    }

    /**
     * isSurveys reads its own field; none of the flags depend on one another.
     */
    public boolean isSurveys() {
        return surveys;
    }

    public void setSessions( boolean sessions ) {
        this.sessions = sessions;
    }

    public boolean isCalendar() {
        return calendar;
    }

    public void setCalendar( boolean calendar ) {
        this.calendar = calendar;
    }

    /**
     * messaging, chat, extracurriculars, surveys and services have getters but no setters, so
     * their values come only from Gson's reflective field writes.
     */
    public boolean isMessaging() {
        return messaging;
    }

    public boolean isChat() {
        return chat;
    }

    public boolean isExtracurriculars() {
        return extracurriculars;
    }

    public boolean isSearch_students() {
        return search_students;
    }

    public void setSearch_students( boolean search_students ) {
        this.search_students = search_students;
    }

    public boolean isNews() {
        return news;
    }

    public void setNews( boolean news ) {
        this.news = news;
    }

    public boolean isAlbums() {
        return albums;
    }

    public void setAlbums( boolean albums ) {
        this.albums = albums;
    }

    public boolean isCatering() {
        return catering;
    }

    public void setCatering( boolean catering ) {
        this.catering = catering;
    }

    public boolean isDay2day() {
        return day2day;
    }

    public void setDay2day( boolean day2day ) {
        this.day2day = day2day;
    }

    public InitResponseActiveTabsResources getResources() {
        return resources;
    }

    public void setResources( InitResponseActiveTabsResources resources ) {
        this.resources = resources;
    }

    public boolean isInterviews() {
        return interviews;
    }

    public void setInterviews( boolean interviews ) {
        this.interviews = interviews;
    }

    public boolean isStudent_notices() {
        return student_notices;
    }

    public void setStudent_notices( boolean student_notices ) {
        this.student_notices = student_notices;
    }

    public InitResponseActiveTabsManagement getManagement() {
        return management;
    }

    public void setManagement( InitResponseActiveTabsManagement management ) {
        this.management = management;
    }

    public boolean isJustify_attendance() {
        return justify_attendance;
    }

    public void setJustify_attendance( boolean justify_attendance ) {
        this.justify_attendance = justify_attendance;
    }

    public boolean isServices() {
        return services;
    }
}
