/*
 * Maps the reply to saving items: "guardat" into a success flag and "alumnes" into a list of
 * StudentItems. The class is package-private, and the success setter is named setIsSuccessfull
 * after its field.
 */
package org.jalnorel.Jalnorel.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jalnorel.Jalnorel.model.items.StudentItems;

class UpdateItemsResponse {

    @SerializedName("guardat")
    private boolean isSuccessfull;

    @SerializedName("alumnes")
    private List<StudentItems> mStudentsList;

    public UpdateItemsResponse() {
    }

    public List<StudentItems> getStudentsList() {
        return mStudentsList;
    }

    public void setStudentsList(List<StudentItems> studentsList) {
        mStudentsList = studentsList;
    }

    public boolean isSuccessfull() {
        return isSuccessfull;
    }

    public void setIsSuccessfull(boolean successfull) {
        isSuccessfull = successfull;
    }
}
