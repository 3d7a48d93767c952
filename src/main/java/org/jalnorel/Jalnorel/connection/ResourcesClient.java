/*
 * Fetches course resources for the current user's child: subjects, a group's noticeboard and
 * recommendations, and a folder's contents, each as one GET through MethodClient. The first three
 * read the child id from the logged-in user, so a current user must exist before they run. The
 * folder request sends only the folder id.
 */
package org.jalnorel.Jalnorel.connection;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.UserManager;

public class ResourcesClient {
    public static void getSubjects(Context context, TextHandler callback) {
        Map<String, String> params = new HashMap<>();

        // create the parameters with the current user's child
        params.put("id_fill", UserManager.get(context).getCurrentUser().getChildID() + "");

        MethodClient.call(context, "/subjects", params, callback);
    }

    public static void getNoticeboard(Context context, int groupId, TextHandler callback) {
        Map<String, String> params = new HashMap<>();
        User u = UserManager.get(context).getCurrentUser();

        // Group id and child id together select the board; the same pair is sent for
        // recommendations.
        params.put("id_cgap", groupId + "");
        params.put("id_fill", u.getChildID() + "");

        MethodClient.call(context, "/noticeboard", params, callback);
    }

    public static void getRecommendations(Context context, int groupId, TextHandler callback) {
        Map<String, String> params = new HashMap<>();
        User u = UserManager.get(context).getCurrentUser();

        params.put("id_cgap", groupId + "");
        params.put("id_fill", u.getChildID() + "");

        MethodClient.call(context, "/recommendations", params, callback);
    }

    public static void getFolderContent(Context context, String folderId, TextHandler callback) {
        Map<String, String> params = new HashMap<>();

        // Only the folder id is sent, with no child id, so the result rests on the folder id and
        // the auth fields MethodClient adds.
        params.put("folder", folderId);

        MethodClient.call(context, "/get_elem_folder", params, callback);
    }
}
