/*
 * Gson target that maps the "classrooms" JSON array to a list of Classroom, which stays null when
 * the key is absent.
 */
package org.jalnorel.Jalnorel.model.response.photos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jalnorel.Jalnorel.model.photos.Classroom;

public class ClassesResponse
{
    @SerializedName("classrooms")
    private List<Classroom> mClasses;

    public List<Classroom> getClasses() {
        return mClasses;
    }
}
