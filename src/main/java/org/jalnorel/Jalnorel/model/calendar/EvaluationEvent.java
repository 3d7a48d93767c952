/*
 * A calendar event of type "avaluacio" that carries only a text and its own nullable Integer id.
 */
package org.jalnorel.Jalnorel.model.calendar;

import java.io.Serializable;

import org.jalnorel.Jalnorel.model.Event;

public class EvaluationEvent extends Event implements Serializable {
    public static final String TYPE = "avaluacio";

    private Integer mId;
    private String mText;

    /**
     * It has no end time, so Event receives an empty string in that place.
     */
    public EvaluationEvent(String date, String hour) {
        super(TYPE, date, hour, "");
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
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
