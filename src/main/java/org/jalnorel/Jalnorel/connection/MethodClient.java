/*
 * Sends every API request to one PHP endpoint, with the logical route passed as the "query"
 * parameter. getParams builds the shared request body: app credentials, the current user's token
 * and secret, the route and the caller's parameters. It then posts an event that disables the UI,
 * so each request starts with the interface locked. The four call variants differ only in how
 * ApiClient sends: asynchronous GET, synchronous GET, or POST.
 */
package org.jalnorel.Jalnorel.connection;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import java.util.Map;

import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.UserManager;

public class MethodClient {

    /**
     * Asynchronous GET; if no user is logged in, nothing is sent and the callback never runs.
     */
    public static void call(Context context, String url, Map<String, String> params, final TextHandler callback) {
        RequestParams rp = getParams(context, url, params);
        // error has occurred
        if (rp == null) return;

        ApiClient.get("/ws/app_jalnorel_query.php", rp, callback);
    }

    /**
     * Same as call but through ApiClient.getSync with a plain ResponseHandlerInterface.
     */
    public static void callSync(final Context context, String url, Map<String, String> params, final ResponseHandlerInterface callback) {
        RequestParams rp = getParams(context, url, params);
        // error has occurred
        if (rp == null) return;

        ApiClient.getSync("/ws/app_jalnorel_query.php", rp, callback);
    }

    public static void callPost(final Context context, String url, Map<String, String> params, final TextHandler callback) {
        RequestParams rp = getParams(context, url, params);
        // error has occurred
        if (rp == null) return;

        ApiClient.post("/ws/app_jalnorel_query.php", rp, callback);
    }

    /**
     * Same as callPost but accepts values of any type, handed to RequestParams as objects.
     */
    public static void callMediaPost(final Context context, String url, Map<String, Object> params, final TextHandler callback) {
        RequestParams rp = getParams(context, url, params);
        // error has occurred
        if (rp == null) return;

        ApiClient.post("/ws/app_jalnorel_query.php", rp, callback);

    }

    /**
     * Returns null when there is no current user; every caller treats that as the signal to stop.
     */
    private static RequestParams getParams(Context context, String url, Map<String, ?> params) {
        User user = UserManager.get(context).getCurrentUser();

        if (user == null) return null;

        RequestParams rp = new RequestParams();

        rp.put("cons_key", "YOUR_CONSUMER_KEY");
        rp.put("cons_secret", "YOUR_CONSUMER_SECRET");
        rp.put("auth_token", user.getToken());
        rp.put("auth_secret", user.getSecret());
        rp.put("query", url);

        // Caller entries go in after the fixed fields; a null map sends only the fixed fields.
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                rp.put(entry.getKey(), entry.getValue());
            }
        }

        // The UI is disabled only once the request is sure to be built, so the no-user case leaves
        // it enabled.
        BusManager.get().post(new SetUIEnabledEvent(false));

        return rp;
    }
}
