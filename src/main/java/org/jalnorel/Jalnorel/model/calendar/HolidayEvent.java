/*
 * A calendar event of type "festiu" with its own end date, end hour and nullable Integer id.
 */
package org.jalnorel.Jalnorel.model.calendar;

import java.io.Serializable;

import org.jalnorel.Jalnorel.model.Event;

public class HolidayEvent extends Event implements Serializable{
    public static final String TYPE = "festiu";

    private String mFinalHour;
    private String mFinalDate;

    private Integer mId;

    /**
     * finalHour goes only to Event's constructor, and mFinalHour and mFinalDate stay null until
     * their setters are called.
     */
    public HolidayEvent(String date, String hour, String finalHour) {
        super(TYPE, date, hour, finalHour);
    }

    public String getFinalHour() {
        return mFinalHour;
    }

    public void setFinalHour(String finalHour) {
        this.mFinalHour = finalHour;
    }

    public String getFinalDate() {
        return mFinalDate;
    }

    public void setFinalDate(String finalDate) {
        this.mFinalDate = finalDate;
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
