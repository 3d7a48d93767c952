package org.jalnorel.Jalnorel.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.jalnorel.Jalnorel.model.sessions.SessionAnnotation;
import org.jalnorel.Jalnorel.model.sessions.SessionObject;

/**
 * Class for realm SessionObject
 * This is an associated class to {@link org.jalnorel.Jalnorel.model.realm.SessionDayRealm}
 * Associated with class {@link org.jalnorel.Jalnorel.model.sessions.SessionObject}
 */
public class SessionObjectRealm extends RealmObject {
    /**
     * List of students and parameters that have them
     */
    private SessionListRealm sessionList;
    /**
     * Content of the session
     */
    private ContentRealm content;
    /**
     * List of annotations
     */
    private RealmList<SessionAnnotationRealm> annotations;
    /**
     * Appraisal of the session
     */
    private SessionAppraisalRealm appraisal;
    /**
     * Empty constructor
     */
    public SessionObjectRealm(){ }
    /**
     * Constructor
     *
     * @param sessionObject Object to get data
     */
    public SessionObjectRealm(SessionObject sessionObject){
        // A null source leaves all four fields null. Callers must handle this as well as the
        // non-null but empty children a non-null source produces.
        if(sessionObject==null)
            return;
        // A null session list from the source still yields a SessionListRealm, with all fields
        // null. A non-null one must carry a non-null session params map, or its constructor
        // throws.
        this.sessionList = new SessionListRealm(sessionObject.getSessionList());
        this.content = new ContentRealm(sessionObject.getContent());
        // Always non-null once the source is non-null; empty when the source has no annotations.
        this.annotations = new RealmList<SessionAnnotationRealm>();
        if(sessionObject.getAnnotations()!=null){
            for(SessionAnnotation sessionAnnotation : sessionObject.getAnnotations()) {
                // Source order is kept, and each annotation becomes a new SessionAnnotationRealm.
                SessionAnnotationRealm sessionAnnotationRealm = new SessionAnnotationRealm(sessionAnnotation);
                annotations.add(sessionAnnotationRealm);
            }
        }
        this.appraisal = new SessionAppraisalRealm(sessionObject.getAppraisal());
    }
    /**
     * Get list of students
     *
     * @return
     */
    public SessionListRealm getSessionList() {
        return sessionList;
    }
    /**
     * Set list of students
     *
     * @param sessionList
     */
    public void setSessionList(SessionListRealm sessionList) {
        this.sessionList = sessionList;
    }
    /**
     * Get content
     *
     * @return
     */
    public ContentRealm getContent() {
        return content;
    }
    /**
     * Set content
     *
     * @param content
     */
    public void setContent(ContentRealm content) {
        this.content = content;
    }
    /**
     * Get annotations
     *
     * @return
     */
    public RealmList<SessionAnnotationRealm> getAnnotations() {
        return annotations;
    }
    /**
     * Set annotations
     *
     * @param annotations
     */
    public void setAnnotations(RealmList<SessionAnnotationRealm> annotations) {
        this.annotations = annotations;
    }
    /**
     * Get appraisal
     *
     * @return
     */
    public SessionAppraisalRealm getAppraisal() {
        return appraisal;
    }
    /**
     * Set appraisal
     *
     * @param appraisal
     */
    public void setAppraisal(SessionAppraisalRealm appraisal) {
        this.appraisal = appraisal;
    }
}
