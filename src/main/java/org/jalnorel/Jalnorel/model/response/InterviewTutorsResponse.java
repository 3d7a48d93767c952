/*
 * Maps a tutors reply whose "tutors" value is kept as a raw JsonElement. The caller must check
 * whether it is an array, an object or null before reading it, and "error" maps to a boolean.
 */
package org.jalnorel.Jalnorel.model.response;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class InterviewTutorsResponse {

    @SerializedName("error")
    private boolean mError;

    @SerializedName("tutors")
    private JsonElement tutors;

    public InterviewTutorsResponse() {}

    public JsonElement getTutors() {
        return tutors;
    }

    public void setTutors(JsonElement tutors) {
        this.tutors = tutors;
    }

    public boolean getError() {
        return mError;
    }

    public void setError(boolean mError) {
        this.mError = mError;
    }
}
