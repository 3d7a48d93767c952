/*
 * Parses a raw JSON body into a list of Student, using an anonymous TypeToken subclass to carry
 * the generic ArrayList type to Gson.
 */
package org.jalnorel.Jalnorel.model.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.model.students.Student;

public class SearchStudentsResponse {

    private List<Student> mStudents;

    public SearchStudentsResponse(String response) {
        try {
            mStudents = new Gson().fromJson(response, new TypeToken<ArrayList<Student>>() {
            }.getType());
        } catch (Exception e) {
            // Any parse exception yields an empty list instead. A body that Gson reads as null
            // without throwing still leaves the field null.
            mStudents = new ArrayList<>();
        }
    }

    public List<Student> getStudents() {
        return mStudents;
    }
}
