package org.jalnorel.Jalnorel.model;

import java.io.Serializable;

/**
 * Class to model Events
 */
public class Event implements Serializable{
    /**
     * mId, mInitialDate, mEditable and mRepeatable stay null until their setters run. Unboxing mId
     * or mEditable while null throws NullPointerException.
     */
    private Integer mId;
    private String mType;
    private String mInitialDate;
    private String mFirstLetter;
    private String mName;
    private String mInitialHour;
    private Boolean mEditable;
    private String mRepeatable;

    /**
     * Create a new Event object
     * @param eventType Type in which the event can be categorized
     * @param firstLetter First letter of the event type
     * @param eventName Name of this event instance
     * @param initialHour Hour that the event starts
     */
    protected Event(String eventType, String firstLetter, String eventName, String initialHour){
        // Protected, so instances come from subclasses or this package. Only these four fields are
        // set here.
        this.mType = eventType;
        this.mFirstLetter = firstLetter;
        this.mName = eventName;
        this.mInitialHour = initialHour;
    }

    /**
     * Initial date of the event
     * @return Initial date of the event
     */
    public String getInitialDate() {
        return mInitialDate;
    }

    /**
     * Initial date of the event
     * @param mInitialDate Initial date of the event
     */
    public void setInitialDate(String mInitialDate) {
        this.mInitialDate = mInitialDate;
    }

    /** Type in which the event can be categorized
     * @return Type of the event
     */
    public String getType() {
        return mType;
    }

    /** Type in which the event can be categorized
     * @param mType Type in which the event can be categorized
     */
    public void setType(String mType) {
        this.mType = mType;
    }

    /** First letter related to the event
     * @return First letter related to the event
     */
    public String getFirstLetter() {
        return mFirstLetter;
    }

    /** First letter related to the event
     * @param mFirstLetter Type in which the event can be categorized, first letter
     */
    public void setFirstLetter(String mFirstLetter) {
        this.mFirstLetter = mFirstLetter;
    }

    /** Name of the event
     * @return name of the event
     */
    public String getName() {
        return mName;
    }

    /** Name of the event
     * @param mName Name of the event
     */
    public void setName(String mName) {
        this.mName = mName;
    }

    /** Initial hour of the event
     * @return hour it starts
     */
    public String getInitialHour() {
        return mInitialHour;
    }

    /** Initial hour of the event
     * @param mInitialHour hour it starts
     */
    public void setInitialHour(String mInitialHour) {
        this.mInitialHour = mInitialHour;
    }


    /**Id of the event
     * @return Id of the event
     */
    public Integer getId() {
        // Null until setId is called, since the constructor takes no id.
        return mId;
    }

    /**Id of the event
     * @param mId Id of the event
     */
    public void setId(Integer mId) {
        this.mId = mId;
    }

    /** If the event is set or not to be editable
     * @return if should or not be editable
     */
    public Boolean getEditable() {
        // May return null as well as true or false.
        return mEditable;
    }

    /** If the event is set or not to be editable
     * @param mEditable if should or not be editable
     */
    public void setEditable(Boolean mEditable) {
        this.mEditable = mEditable;
    }

    /** How to repeat the event.
     * @return how to repeat the event
     */
    public String getRepeatable() {
        return mRepeatable;
    }

    /**
     * How to repeat the event.
     * @param mRepeatable how to repeat the event
     */
    public void setRepeatable(String mRepeatable) {
        this.mRepeatable = mRepeatable;
    }
}
