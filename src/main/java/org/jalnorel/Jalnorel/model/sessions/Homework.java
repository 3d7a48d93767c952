/*
 * Serializable record of a student's homework check with an id, three flags and observations,
 * filled by Gson or copied from another Homework or a HomeworkRealm. The copies turn a null id or
 * null observations into "". The three flags are stored separately and nothing here enforces that
 * only one is set.
 */
package org.jalnorel.Jalnorel.model.sessions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jalnorel.Jalnorel.model.realm.HomeworkRealm;

public class Homework implements Serializable {

    @SerializedName("id_assistencia_deures")
    private String mHomeworkId;

    @SerializedName("fets")
    private boolean mDone;

    @SerializedName("no_fets")
    private boolean mNotDone;

    @SerializedName("no_demanats")
    private boolean mNotAsked;

    @SerializedName("observacions")
    private String mObservations;

    /**
     * Leaves the strings null and the flags false until setters run or Gson fills them.
     */
    public Homework() {
    }

    /**
     * Precondition: homework must be non-null; unlike Board and Attendance there is no null guard,
     * so a null argument throws NullPointerException on the first getter call.
     */
    public Homework(Homework homework) {
        mHomeworkId = homework.getHomeworkId() != null ? homework.getHomeworkId() : "";
        mDone = homework.isDone();
        mNotDone = homework.isNotDone();
        mNotAsked = homework.isNotAsked();
        mObservations = homework.getObservations() != null ? homework.getObservations() : "";
    }

    /**
     * Same normalisation from the realm object, with the same non-null precondition.
     */
    public Homework(HomeworkRealm homeworkRealm) {
        mHomeworkId = homeworkRealm.getHomeworkId() != null ? homeworkRealm.getHomeworkId() : "";

        mDone = homeworkRealm.isDone();
        mNotDone = homeworkRealm.isNotDone();
        mNotAsked = homeworkRealm.isNotAsked();
        mObservations = homeworkRealm.getObservations() != null ? homeworkRealm.getObservations() : "";
    }

    public String getHomeworkId() {
        return mHomeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        mHomeworkId = homeworkId;
    }

    public boolean isDone() {
        return mDone;
    }

    public void setDone(boolean done) {
        mDone = done;
    }

    public boolean isNotDone() {
        return mNotDone;
    }

    public void setNotDone(boolean notDone) {
        mNotDone = notDone;
    }

    public boolean isNotAsked() {
        return mNotAsked;
    }

    public void setNotAsked(boolean notAsked) {
        mNotAsked = notAsked;
    }

    public String getObservations() {
        return mObservations;
    }

    public void setObservations(String observations) {
        mObservations = observations;
    }
}
