/*
 * Groups a session's list, content, annotations and appraisal, which Gson reads from the annotated
 * JSON keys. Both constructors build a deep copy, one from a storage object and one from another
 * SessionObject, by handing each part to that part's own constructor.
 */
package org.jalnorel.Jalnorel.model.sessions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm;
import org.jalnorel.Jalnorel.model.realm.SessionObjectRealm;

public class SessionObject implements Serializable {

    @SerializedName("llista")
    private SessionList mSessionList;
    @SerializedName("continguts")
    private Content mContent;
    @SerializedName("anotacions")
    private List<SessionAnnotation> mAnnotations;
    @SerializedName("valoracio")
    private SessionAppraisal mAppraisal;

    public SessionObject(SessionObjectRealm object){
        // With a null source every field stays null, including the annotation list.
        if (object == null){
            return;
        }
        // Each part is built even when the source part is null; SessionList then leaves its own
        // fields unset rather than failing.
        this.mSessionList = new SessionList(object.getSessionList());
        this.mContent = new Content(object.getContent());
        // For a non-null source the annotation list is always a new, possibly empty list of new
        // SessionAnnotation objects.
        List<SessionAnnotation> tmpAnnotations = new ArrayList<>();
        if (object.getAnnotations() != null){
            for (SessionAnnotationRealm tmpAnnotation: object.getAnnotations()) {
                tmpAnnotations.add(new SessionAnnotation(tmpAnnotation));
            }
        }
        this.mAnnotations = tmpAnnotations;
        this.mAppraisal = new SessionAppraisal(object.getAppraisal());
    }

    public SessionObject(SessionObject object){
        if (object == null){
            return;
        }
        // Nested copies make the new object independent of the source at every level these
        // constructors rebuild.
        this.mSessionList = new SessionList(object.getSessionList());
        this.mContent = new Content(object.getContent());
        List<SessionAnnotation> tmpAnnotations = new ArrayList<>();
        if (object.getAnnotations() != null) {
            for (SessionAnnotation tmpAnnotation: object.getAnnotations()) {
                tmpAnnotations.add(new SessionAnnotation(tmpAnnotation));
            }
        }
        this.mAnnotations = tmpAnnotations;
        this.mAppraisal = new SessionAppraisal(object.getAppraisal());
    }

    public SessionList getSessionList() {
        return mSessionList;
    }

    public void setSessionList(SessionList mSessionList) {
        this.mSessionList = mSessionList;
    }

    public Content getContent() {
        return mContent;
    }

    public void setContent(Content mContent) {
        this.mContent = mContent;
    }

    public List<SessionAnnotation> getAnnotations() {
        return mAnnotations;
    }

    public void setAnnotations(List<SessionAnnotation> mAnnotations) {
        this.mAnnotations = mAnnotations;
    }

    public SessionAppraisal getAppraisal() {
        return mAppraisal;
    }

    public void setAppraisal(SessionAppraisal mAppraisal) {
        this.mAppraisal = mAppraisal;
    }

}
