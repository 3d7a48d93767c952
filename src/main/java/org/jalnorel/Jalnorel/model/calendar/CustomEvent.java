/*
 * A user-created calendar event, tagged with the "propi" type string that its constructor hands to
 * Event. Besides timing, it carries text, a repeat setting, location, an attendee, and the pairs
 * mAula/mEstatAula and mInventari/mEstatInventari. It implements Serializable and keeps its own id
 * through the overridden getId and setId.
 */
package org.jalnorel.Jalnorel.model.calendar;

import java.io.Serializable;

import org.jalnorel.Jalnorel.model.Event;

public class CustomEvent extends Event implements Serializable{

    /**
     * This type tag is passed to Event for every instance of this class; the other event classes
     * use their own tags, "avaluacio" and "festiu".
     */
    public static final String TYPE = "propi";

    private String mFinalHour;
    private String mProprietary;
    private String mText;
    private String mRepeating;
    private String mAula;
    private String mEstatAula;
    private String mLocation;
    private String mInventari;
    private String mEstatInventari;
    private String mAttendee;
    /**
     * An Integer rather than an int, so an event with no id yet reads as null instead of 0.
     */
    private Integer mId;

    /**
     * Only the timing reaches Event. Every field declared here, including mFinalHour and the id,
     * stays null until its setter runs.
     */
    public CustomEvent(String date, String hour, String finalHour) {
        super(TYPE, date, hour, finalHour);
    }

    public String getFinalHour() {
        return mFinalHour;
    }

    public void setFinalHour(String finalHour) {
        this.mFinalHour = finalHour;
    }

    public String getProprietary() {
        return mProprietary;
    }

    public void setProprietary(String proprietary) {
        this.mProprietary = proprietary;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public String getRepeating() {
        return mRepeating;
    }

    public void setRepeating(String repeating) {
        this.mRepeating = repeating;
    }

    public String getAula() {
        return mAula;
    }

    public void setAula(String aula) {
        this.mAula = aula;
    }

    public String getEstatAula() {
        return mEstatAula;
    }

    public void setEstatAula(String estatAula) {
        this.mEstatAula = estatAula;
    }

    public String getLocation() {
        return mLocation;
    }

    public void setLocation(String location) {
        this.mLocation = location;
    }

    public String getInventari() {
        return mInventari;
    }

    public void setInventari(String inventari) {
        this.mInventari = inventari;
    }

    public String getEstatInventari() {
        return mEstatInventari;
    }

    public void setEstatInventari(String estatInventari) {
        this.mEstatInventari = estatInventari;
    }

    public String getAttendee() {
        return mAttendee;
    }

    public void setAttendee(String attendee) {
        this.mAttendee = attendee;
    }

    @Override
    public Integer getId() {
        return mId;
    }

    @Override
    public void setId(Integer id) {
        this.mId = id;
    }

}
