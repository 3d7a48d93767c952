/*
 * Fetches one parameter of one assessment for a student through MethodClient. The assessment and
 * parameter ids are sent as given. The student id goes under id_alumne when the current user is a
 * teacher and under id_fill otherwise, the same choice the other student clients make.
 */
package org.jalnorel.Jalnorel.connection.student;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.jalnorel.Jalnorel.connection.MethodClient;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.UserManager;

public class StudentDetailParameterClient {
    public static void getDayToDayDetailParameter(Context context, String idAssessment, String idParameter, String userId, TextHandler handler){
        Map<String, String> params = new HashMap<>();

        params.put("id_avaluacio", idAssessment);
        params.put("id_param", idParameter);

        // A current user must already be stored, since its type is read without checking for null.
        User user = UserManager.get(context).getCurrentUser();
        if (user.getUserType() == UserManager.TYPE_TEACHER)
            params.put("id_alumne", userId);
        else
            params.put("id_fill", userId);

        MethodClient.call(context, "/student/get_param", params, handler);
    }
}
