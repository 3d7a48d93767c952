/*
 * Gson target for the reply to saving student assessments: "guardat" reports whether the save
 * succeeded, and "alumnes" carries the returned student list.
 */
package org.jalnorel.Jalnorel.model.response.items;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jalnorel.Jalnorel.model.items.StudentItems;

public class StudentAssessmentsUpdateResponse {

    /**
     * A boolean field defaults to false, so an absent flag reads as a failed save.
     */
    @SerializedName("guardat")
    private boolean isSuccessful;

    @SerializedName("alumnes")
    private List<StudentItems> mStudentItemsList;

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public void setIsSuccessful(boolean successful) {
        isSuccessful = successful;
    }

    public List<StudentItems> getmStudentItemsList() {
        return mStudentItemsList;
    }

    public void setmStudentItemsList(List<StudentItems> mStudentItemsList) {
        this.mStudentItemsList = mStudentItemsList;
    }
}
