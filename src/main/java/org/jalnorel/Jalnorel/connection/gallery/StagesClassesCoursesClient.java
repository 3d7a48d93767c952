/*
 * Fetches the full lists of stages, classrooms and courses from the teacher endpoints, each sent
 * with no parameters.
 */
package org.jalnorel.Jalnorel.connection.gallery;

import android.content.Context;

import org.jalnorel.Jalnorel.connection.MethodClient;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;

public class StagesClassesCoursesClient {

    public static void getAllStages(Context context, TextHandler handler){
        // Params are null, so unlike the other clients no child ID or language is read from the
        // current user.
        MethodClient.call(context, "/teacher/get_all_stages", null, handler);
    }


    public static void getAllClasses(Context context, TextHandler handler){
        MethodClient.call(context, "/teacher/get_all_classrooms", null, handler);
    }

    public static void getAllCourses(Context context, TextHandler handler){
        MethodClient.call(context, "/teacher/get_all_courses", null, handler);
    }
}
