/*
 * Builds interview requests for MethodClient.call, covering listing, reading and booking
 * interviews with tutors, all keyed by id_fill. Listing and reading always use the current user's
 * child. getTutors and addInterview take an explicit child ID string and fall back to the stored
 * child.
 */
package org.jalnorel.Jalnorel.connection;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.UserManager;

public class InterviewsClient {
    public static void getInterviews(Context context, TextHandler responseHandler) {
        Map<String, String> params = new HashMap<>();
        params.put("id_fill", "" + UserManager.get(context).getCurrentUser().getChildID());
        MethodClient.call(context, "/student/get_interviews", params, responseHandler);
    }

    public static void getInterview(Context context, String interview, TextHandler responseHandler) {
        Map<String, String> params = new HashMap<>();
        params.put("interviewId", interview);
        params.put("id_fill", "" + UserManager.get(context).getCurrentUser().getChildID());
        MethodClient.call(context, "/student/get_interview", params, responseHandler);
    }

    public static void getTutors(Context context, String childId, TextHandler responseHandler) {
        Map<String, String> params = new HashMap<>();
        User u = UserManager.get(context).getCurrentUser();
        // A null childId falls back to the current user's child; any other value must parse as an
        // integer or parseInt throws.
        params.put("id_fill", "" + (childId == null ? u.getChildID() : Integer.parseInt(childId)));
        MethodClient.call(context, "/student/get_tutors", params, responseHandler);
    }

    public static void addInterview(Context context, String childId, int interviewProfessorId, String cometary, TextHandler responseHandler) {
        User u = UserManager.get(context).getCurrentUser();
        // Both null and "0" fall back to the stored child, so "0" gives u.getChildID() and "12"
        // gives 12. In getTutors, by contrast, "0" is sent as 0.
        int id = childId != null && Integer.parseInt(childId) != 0 ? Integer.parseInt(childId) : u.getChildID();
        Map<String, String> params = new HashMap<>();
        params.put("interviewData[select_professor]", interviewProfessorId + "");
        params.put("interviewData[t_comentari_pares]", cometary);
        params.put("id_fill", 		     "" + id);
        MethodClient.call(context, "/student/save_interview", params, responseHandler);
    }
}
