package org.jalnorel.Jalnorel.model.realm;

import io.realm.RealmObject;

import org.jalnorel.Jalnorel.model.realm.items.TermRealm;
import org.jalnorel.Jalnorel.model.sessions.SessionDay;
import org.jalnorel.Jalnorel.model.sessions.SessionObject;

/**
 * Class for realm SessionDay
 * Associated with class {@link org.jalnorel.Jalnorel.model.sessions.SessionDay}
 * This is the time and type of a session
 */
public class SessionDayRealm extends RealmObject {
    /**
     * Group id
     */
    private int groupId;
    /**
     * Session id
     */
    private String sessionId;
    /**
     * Type of day
     */
    private int type;
    /**
     * Date
     */
    private String date;
    /**
     * Initial hour of session
     */
    private String initialHour;
    /**
     * Duration of session
     */
    private String duration;
    /**
     * Day of week
     */
    private int dayOfWeek;
    /**
     * Name of session*/
    private String sessionName;
    /**
     * Object associated to session
     */
    private SessionObjectRealm sessionObject;
    /**
     * Object associated to term
     */
    private TermRealm term;
    /**
     * Name of the class associated to the session
     */
    private String className;
    /**
     * Empty constructor
     */
    public SessionDayRealm(){ }
    /**
     * Constructor
     *
     * @param sessionDay Object to get data
     * @param sessionObject Object associated to session
     * @param term Object associated to term
     */
    public SessionDayRealm(SessionDay sessionDay, SessionObject sessionObject, TermRealm term){
        // A null sessionDay leaves every field at its default (0 or null), and the sessionObject
        // and term arguments are ignored too.
        if(sessionDay==null)
            return;
        this.groupId = sessionDay.getGroupId();
        this.sessionId = sessionDay.getSessionId();
        this.type = sessionDay.getType();
        // The date is kept in the text form returned by getDateAsString, so later reads need no
        // conversion.
        this.date = sessionDay.getDateAsString();
        this.initialHour = sessionDay.getInitialHour();
        this.duration = sessionDay.getDuration();
        this.dayOfWeek = sessionDay.getDayOfWeek();
        this.sessionName = sessionDay.getSessionName();
        // A SessionObjectRealm is always created here, even when the sessionObject argument is
        // null. In that case its constructor returns early, and the stored object has all fields
        // null rather than the reference itself being null.
        this.sessionObject = new SessionObjectRealm(sessionObject);
        this.className = sessionDay.getClassName();
        // The given TermRealm reference is stored as is, without building a new one, and may be
        // null.
        this.term = term;
    }
    /**
     * Get group id
     *
     * @return
     */
    public int getGroupId() {
        return groupId;
    }
    /**
     * Set group id
     *
     * @param groupId
     */
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
    /**
     * Get session id
     *
     * @return
     */
    public String getSessionId() {
        return sessionId;
    }
    /**
     * Set session id
     *
     * @param sessionId
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    /**
     * Get type of day
     *
     * @return
     */
    public int getType() {
        return type;
    }
    /**
     * Set type of day
     *
     * @param type
     */
    public void setType(int type) {
        this.type = type;
    }
    /**
     * Get date
     *
     * @return
     */
    public String getDate() {
        return date;
    }
    /**
     * Set date
     *
     * @param date
     */
    public void setDate(String date) {
        this.date = date;
    }
    /**
     * Get initial hour of day
     *
     * @return
     */
    public String getInitialHour() {
        return initialHour;
    }
    /**
     * Set initial hour of day
     *
     * @param initialHour
     */
    public void setInitialHour(String initialHour) {
        this.initialHour = initialHour;
    }
    /**
     * Get duration of day
     *
     * @return
     */
    public String getDuration() {
        return duration;
    }
    /**
     * Set duration of day
     *
     * @param duration
     */
    public void setDuration(String duration) {
        this.duration = duration;
    }
    /**
     * Get day of week
     *
     * @return
     */
    public int getDayOfWeek() {
        return dayOfWeek;
    }
    /**
     * Set day of week
     *
     * @param dayOfWeek
     */
    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }
    /**
     * Get name of session
     *
     * @return
     */
    public String getSessionName() {
        return sessionName;
    }
    /**
     * Set name of session
     *
     * @param sessionName
     */
    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }
    /**
     * Get object associated to session
     *
     * @return
     */
    public SessionObjectRealm getSessionObject() {
        return sessionObject;
    }
    /**
     * Set object associated to session
     *
     * @param sessionObject
     */
    public void setSessionObject(SessionObjectRealm sessionObject) {
        this.sessionObject = sessionObject;
    }
    /**
     * Get object associated to term
     *
     * @return
     */
    public TermRealm getTerm() {
        return term;
    }
    /**
     * Set object associated to term
     *
     * @param term
     */
    public void setTerm(TermRealm term) {
        this.term = term;
    }
    /**
     * Get name of class associated to the session
     *
     * @return
     */
    public String getClassName() {
        return className;
    }
    /**
     * Set name of class associated to the session
     *
     * @param className
     */
    public void setClassName(String className) {
        this.className = className;
    }
}
