/*
 * Requests the items of one assessment number for a student and hands the call to MethodClient.
 * The student id is keyed id_alumne when the current user is a teacher and id_fill for any other
 * user type.
 */
package org.jalnorel.Jalnorel.connection.student;

import android.content.Context;

import java.util.HashMap;

import org.jalnorel.Jalnorel.connection.MethodClient;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.UserManager;

public class StudentAssessmentClient {

    public static void getAssesments(Context context, String nbrAsessment, String userId, TextHandler handler){
        HashMap<String,String> params = new HashMap<>();

        params.put("num_avaluacio", nbrAsessment);
        User user = UserManager.get(context).getCurrentUser();
        // A current user must exist, because getUserType() is called on it directly.
        if (user.getUserType() == UserManager.TYPE_TEACHER)
            params.put("id_alumne", userId);
        else
            params.put("id_fill", userId);

        MethodClient.call(context, "/student/items_avaluacio", params, handler);
    }
}
