/*
 * Requests the initial notes items for the child ID stored on the current user, choosing the
 * parameter key by the user's type.
 */
package org.jalnorel.Jalnorel.connection.day2day.assessments;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.jalnorel.Jalnorel.connection.MethodClient;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.UserManager;

public class DayToDayInitNotesClient {

    public static void getNotes(Context context, TextHandler handler){
        Map<String, String> params = new HashMap<>();
        User currentUser = UserManager.get(context).getCurrentUser();

        // The same stored child ID is sent in both branches and only its key changes, so a
        // teacher's request carries no id_fill entry at all.
        int childID = currentUser.getChildID();
        int userType = currentUser.getUserType();
        // user type 3 sends the ID as id_alumne, every other type as id_fill
        if(userType == UserManager.TYPE_TEACHER){
            params.put("id_alumne", "" + childID);
        } else {
            params.put("id_fill", "" + childID);
        }

        MethodClient.call(context, "/student/init_notes_items", params, handler);
    }

}
