/*
 * Requests a range of news items for the current user's child through the "/news" route, always
 * asking for Twitter items as well.
 */
package org.jalnorel.Jalnorel.connection;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.UserManager;

public class NewsClient {

    public static void getNews(Context context, int startLimit, int endLimit, TextHandler callback) {
        Map<String, String> params = new HashMap<>();
        // The current user is dereferenced directly, so a user must be logged in before this runs;
        // MethodClient's own no-user check comes too late to help here.
        User user = UserManager.get(context).getCurrentUser();

        String lan = user.getLanguage();
        // A null or empty language falls back to "es".
        if (lan == null || lan.isEmpty()) {
            lan = "es";
        }
        // create the parameters with the current user and start/end limit
        params.put("id_fill", user.getChildID() + "");
        params.put("lan", lan);
        // The limits go through as decimal strings exactly as given; no range check is made here.
        params.put("startLimit", startLimit + "");
        params.put("endLimit", endLimit + "");
        params.put("loadTwitter", "1");

        MethodClient.call(context, "/news", params, callback);
    }
}
