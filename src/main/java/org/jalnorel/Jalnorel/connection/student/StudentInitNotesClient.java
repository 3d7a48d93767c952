/*
 * Loads a student's notes items through MethodClient with a single parameter. The student id is
 * keyed id_alumne when the current user is a teacher and id_fill for every other type, so the same
 * userId is sent under different keys.
 */
package org.jalnorel.Jalnorel.connection.student;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.jalnorel.Jalnorel.connection.MethodClient;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.UserManager;

public class StudentInitNotesClient{
    public static void getNotes(Context context, String userId, TextHandler handler){
        Map<String, String> params = new HashMap<>();
        // Requires a stored current user, because getUserType() is called on it directly.
        User user = UserManager.get(context).getCurrentUser();
        if (user.getUserType() == UserManager.TYPE_TEACHER)
            params.put("id_alumne", userId);
        else
            params.put("id_fill", userId);
        MethodClient.call(context, "/student/init_notes_items", params, handler);
    }
}
