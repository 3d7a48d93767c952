/*
 * Requests assessment items for the current user's child, sending the studentID argument under the
 * num_avaluacio key and the current user's child ID under id_fill.
 */
package org.jalnorel.Jalnorel.connection.day2day.assessments;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.jalnorel.Jalnorel.connection.MethodClient;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.UserManager;

public class DayToDayAssessmentClient {

    public static void getAssesments(Context context, String studentID, TextHandler handler) {
        Map<String, String> params = new HashMap<>();
        params.put("num_avaluacio", studentID);

        // The current user must be present, since its child ID is read without a null check.
        User currentUser = UserManager.get(context).getCurrentUser();
        params.put("id_fill", "" + currentUser.getChildID());

        MethodClient.call(context, "/student/items_avaluacio", params, handler);
    }
}
