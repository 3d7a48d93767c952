/*
 * Every notice request carries the current user's child ID as id_fill. Notices are read through
 * get_notices, and a new notice is sent with its fields grouped under noticeInfo[...] keys; both
 * go through MethodClient.call.
 */
package org.jalnorel.Jalnorel.connection;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.persistence.UserManager;

public class ConsergeriaClient {
    public static void getMessages(Context context, TextHandler responseHandler) {
        Map<String, String> params = new HashMap<>();
        params.put("id_fill", "" + UserManager.get(context).getCurrentUser().getChildID());
        MethodClient.call(context, "/student/get_notices", params, responseHandler);
    }

    public static void addConserjeria(Context context, int type, String start, String end, int reason, String obs, String altre, TextHandler responseHandler) {
        Map<String, String> params = new HashMap<>();
        params.put("id_fill", "" + UserManager.get(context).getCurrentUser().getChildID());
        params.put("noticeInfo[type]", "" + type);
        // The start and end values are forwarded as given, with no format check.
        params.put("noticeInfo[tempo][start]", start);
        params.put("noticeInfo[tempo][end]", end);
        params.put("noticeInfo[reason][id]", "" + reason);
        // reason 4: free-text "other" reason
        if (reason == 4) {
            // Only reason 4 carries the free-text altre value; any other reason sends no others
            // key, even when altre is filled.
            params.put("noticeInfo[reason][others]", altre);
        }
        params.put("noticeInfo[obs]", obs);
        MethodClient.call(context, "/student/send_notice", params, responseHandler);
    }
}
