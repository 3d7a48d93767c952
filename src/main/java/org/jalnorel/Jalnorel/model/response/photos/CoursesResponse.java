/*
 * Gson target that maps the "courses" JSON array to a list of Course, which stays null when the
 * key is absent.
 */
package org.jalnorel.Jalnorel.model.response.photos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jalnorel.Jalnorel.model.photos.Course;

public class CoursesResponse
{
    @SerializedName("courses")
    private List<Course> mCourses;

    public List<Course> getCourses() {
        return mCourses;
    }
}
