/*
 * Gson target for a list of students carried under the "alumnes" key; the getter returns null when
 * that key is absent.
 */
package org.jalnorel.Jalnorel.model.response.items;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jalnorel.Jalnorel.model.items.StudentItems;

public class StudentAssessmentsResponse {

    @SerializedName("alumnes")
    private List<StudentItems> mStudentItemsList;

    public List<StudentItems> getmStudentItemsList() {
        return mStudentItemsList;
    }

    public void setmStudentItemsList(List<StudentItems> mStudentItemsList) {
        this.mStudentItemsList = mStudentItemsList;
    }
}
