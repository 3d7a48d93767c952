/*
 * Requests a timetable for a child from the server through MethodClient, with two entry points
 * that build identical parameters and differ only in the endpoint path.
 */
package org.jalnorel.Jalnorel.connection;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.UserManager;

public class TimetableClient {



    /**
     * A null childID falls back to the current user's child ID, so a current user must be
     * available then; the fixed height and width of 100 are sent with every request.
     */
    public static void getTimetable(Context context, Integer childID, TextHandler handler){
        Map<String, String> params = new HashMap<>();
        params.put("height", "100");
        params.put("width", "100");

        User currentUser = UserManager.get(context).getCurrentUser();
        params.put("id_fill", (childID == null ? currentUser.getChildID() : childID) + "");

        MethodClient.call(context, "/timetable", params, handler);
    }


    public static void getNewTimetable(Context context, Integer childID, TextHandler handler) {
        Map<String, String> params = new HashMap<>();
        params.put("height", "100");
        params.put("width", "100");

        User currentUser = UserManager.get(context).getCurrentUser();
        params.put("id_fill", (childID == null ? currentUser.getChildID() : childID) + "");

        MethodClient.call(context, "/new_timetable", params, handler);
    }
}
