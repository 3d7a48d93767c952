/*
 * Realm copy of a Homework record: an id, three flags for whether it was done, not done or not
 * asked, and free-text observations. The converting constructor copies the flags unchanged and
 * replaces null strings with empty ones. Each flag is stored separately, so nothing here stops
 * more than one of them from being true.
 */
package org.jalnorel.Jalnorel.model.realm;

import io.realm.RealmObject;

import org.jalnorel.Jalnorel.model.sessions.Homework;

public class HomeworkRealm extends RealmObject {

    private String homeworkId;
    private boolean done;
    private boolean notDone;
    private boolean notAsked;
    private String observations;
    
    public HomeworkRealm() {

    }

    /**
     * There is no null guard here, unlike most converting constructors in this package, so a null
     * homework throws NullPointerException on the first getter.
     */
    public HomeworkRealm(Homework homework) {
        // A null id or null observations become empty strings, so readers of this object never see
        // null for them after this constructor.
        setHomeworkId(homework.getHomeworkId() != null ? homework.getHomeworkId() : "");
        setDone(homework.isDone());
        setNotDone(homework.isNotDone());
        setNotAsked(homework.isNotAsked());
        setObservations(homework.getObservations() != null ? homework.getObservations() : "");
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public boolean isNotDone() {
        return notDone;
    }

    public void setNotDone(boolean notDone) {
        this.notDone = notDone;
    }

    public boolean isNotAsked() {
        return notAsked;
    }

    public void setNotAsked(boolean notAsked) {
        this.notAsked = notAsked;
    }

    public String getObservations() {
        return observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }
}
