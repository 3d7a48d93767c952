/*
 * Holds one scheduled session day: group and session ids, type, date, start hour, the value under
 * horari, day of week, subject name and class group name. Instances come from a SessionDayRealm or
 * from Gson through the SerializedName keys. The date is kept as a yyyy/MM/dd string: getDate
 * parses it into a Date and setDate(Date) formats one back, while getDateAsString and
 * setDate(String) work on the raw text. getClassName returns the stored name after passing it
 * through StringUtils.replaceEscapedCharacters.
 */
package org.jalnorel.Jalnorel.model.sessions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jalnorel.Jalnorel.model.realm.SessionDayRealm;
import org.jalnorel.Jalnorel.utils.StringUtils;

/**
 * Session day object.
 * <p>
 * Manages a session day.
 */
public class SessionDay implements Serializable{

    /**
     * Group id
     */
    @SerializedName("id_cgap")
    private int mGroupId;
    /**
     * Session ref id
     */
    @SerializedName("id_sessio")
    private String mSessionId;
    /**
     * Sessio tipus
     */
    @SerializedName("tipus")
    private int mType;
    /**
     * Session date
     */
    @SerializedName("data")
    private String mDate;
    /**
     * Session initial hour
     */
    @SerializedName("hora")
    private String mInitialHour;
    /**
     * Kept as the raw text of the horari key, and nothing in this class parses it.
     */
    @SerializedName("horari")
    private String mDuration;
    /**
     * Day of the week
     */
    @SerializedName("dia_setmana")
    private int mDayOfWeek;
    /**
     * So called Session name
     */
    @SerializedName("nom_assignatura")
    private String mSessionName;
    @SerializedName("classe_grup")
    private String mClassName;

    /**
     * The only constructor: a null source leaves the ints at 0 and the strings at null.
     */
    public SessionDay(SessionDayRealm sessionDayRealm) {

        if (sessionDayRealm == null) return;

        mGroupId = sessionDayRealm.getGroupId();
        mSessionId = sessionDayRealm.getSessionId();
        mType = sessionDayRealm.getType();
        mDate = sessionDayRealm.getDate();
        mInitialHour = sessionDayRealm.getInitialHour();
        mDuration = sessionDayRealm.getDuration();
        mDayOfWeek = sessionDayRealm.getDayOfWeek();
        mSessionName = sessionDayRealm.getSessionName();
        mClassName = sessionDayRealm.getClassName();
    }

    public int getGroupId() {
        return mGroupId;
    }

    public void setGroupId(int groupId) {
        this.mGroupId = groupId;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public void setSessionId(String sessionId) {
        this.mSessionId = sessionId;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    /**
     * Builds a new SimpleDateFormat on every call, using the yyyy/MM/dd pattern. SimpleDateFormat
     * is lenient by default, so out-of-range values roll over instead of failing, and parse
     * accepts trailing characters after a valid date.
     */
    public Date getDate() {
        DateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        Date date = null;
        try {
            date = formatter.parse(mDate);
        } catch (Exception e) {
            // unparseable or missing date yields null
        }
        return date;
    }

    /**
     * Returns the stored string unchanged, even when getDate cannot parse it.
     */
    public String getDateAsString() {
        return mDate;
    }

    public void setDate(String date) {
        this.mDate = date;
    }

    /**
     * Writes the same yyyy/MM/dd pattern that getDate reads, so the day round-trips while the time
     * of day is dropped.
     */
    public void setDate(Date date) {
        DateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        mDate = formatter.format(date);
    }

    public String getInitialHour() {
        return mInitialHour;
    }

    public void setInitialHour(String initialHour) {
        this.mInitialHour = initialHour;
    }

    public String getDuration() {
        return mDuration;
    }

    public void setDuration(String duration) {
        this.mDuration = duration;
    }

    public int getDayOfWeek() {
        return mDayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.mDayOfWeek = dayOfWeek;
    }

    public String getSessionName() {
        return mSessionName;
    }

    public void setSessionName(String sessionName) {
        this.mSessionName = sessionName;
    }

    /**
     * Only the class name passes through StringUtils.replaceEscapedCharacters; every other string
     * is returned as stored, and this field has no setter.
     */
    public String getClassName() {
        return StringUtils.replaceEscapedCharacters(mClassName);
    }

}
