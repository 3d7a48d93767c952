/*
 * Sends sign-in and token requests straight to the web service through ApiClient with
 * RequestParams, not through MethodClient. initTokens posts the consumer credentials, and
 * authorize sends the user's credentials with an access token. setPermissions grants access for a
 * user ID and OAuth token, while validate and checkToken confirm stored tokens. checkToken uses
 * GET and the other ApiClient calls use POST; only downloadLogo goes through MethodClient.
 */
package org.jalnorel.Jalnorel.connection;

import android.content.Context;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.loopj.android.http.RequestParams;

import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.UserManager;

public class LoginClient {

    public static void initTokens(TextHandler responseHandler){
        RequestParams params = new RequestParams();
        params.put("cons_key", "YOUR_CONS_KEY");
        params.put("cons_secret", "YOUR_CONS_SECRET");
        ApiClient.post("/ws/app_jalnorel_init.php", params, responseHandler);
    }

    /**
     * Username, password and access token are sent together in the body of one POST request, so
     * none of them travels in the address.
     */
    public static void authorize(String username, String password, String accessToken, TextHandler responseHandler){
        RequestParams params = new RequestParams();
        params.put("user", username);
        params.put("pass", password);
        params.put("access_token", accessToken);
        ApiClient.post("authorization.php", params, responseHandler);
    }

    public static void setPermissions(int idUser, String oauthToken, TextHandler responseHandler){
        RequestParams params = new RequestParams();
        // acceptar is fixed at 1 and es_webapp at false, so only the user ID and the OAuth token
        // vary between calls.
        params.put("id_usr", idUser);
        params.put("acceptar", 1);
        params.put("resource", "[0,1]");
        params.put("es_webapp", false);
        params.put("oauth_token", oauthToken);
        ApiClient.post("ws/app_jalnorel_permissions.php", params, responseHandler);
    }

    private static void validate(String authToken, String authSecret, int userId, int userType, TextHandler responseHandler){
        RequestParams params = new RequestParams();
        params.put("cons_key", 		"YOUR_CONS_KEY");
        params.put("auth_token", 		authToken);
        params.put("auth_secret", 	authSecret);
        params.put("id_usuari", 		userId);
        // user type 2: parent
        params.put("ind_pm", (userType == UserManager.TYPE_PARENT) ? 1 : 0);
        ApiClient.post("/ws/app_jalnorel_validated.php", params, responseHandler);
    }

    public static void validate(User u, TextHandler responseHandler) {
        // A null or invalid user never reaches the network: the handler at once receives a failure
        // with status 500 and an empty body.
        if (u != null && u.isValid()) {
            validate(u.getToken(), u.getSecret(), u.getUserId(), u.getUserType(), responseHandler);
        } else {
            responseHandler.sendFailureMessage(500 , null, "".getBytes(), null);
        }
    }

    public static void checkToken(Context context, String authToken, String authSecret, TextHandler responseHandler){
        // The device's ANDROID_ID is sent as id, alongside the fixed platform name.
        final String KEY_IS = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        final String KEY_NAME = "Android";

        String amazonPrefs = PreferenceManager.getDefaultSharedPreferences(context).getString("AmazonSnsEndpointArnKey", "");
        // wait up to three times for the SNS endpoint to be registered
        boolean trying = true;
        int i = 0;
        // This loop blocks the calling thread. While no endpoint is stored, it sleeps 2000 ms and
        // rereads, up to three times, so it waits at most about six seconds before sending. An
        // interrupt still counts as one of the three tries and skips that reread.
        while (trying) {
            if (amazonPrefs.equals("") && i < 3) {
                i += 1;
                try {
                    Thread.sleep(2000);
                    amazonPrefs = PreferenceManager.getDefaultSharedPreferences(context).getString("AmazonSnsEndpointArnKey", "");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                trying = false;
            }
        }
        RequestParams params = new RequestParams();
        params.put("platform", 	       KEY_NAME);
        // If the endpoint is still empty after the retries, installationId is sent as null.
        params.put("installationId", 	   amazonPrefs.equals("") ? null : amazonPrefs);
        params.put("version", 		       "2");
        params.put("id", 		   KEY_IS);
        // The secret goes out as nom and the token as token.
        params.put("nom", 		   authSecret);
        params.put("token", 			   authToken);
        ApiClient.get("/ws/app_jalnorel_check_token.php", params, responseHandler);
    }

    public static void downloadLogo(Context context, TextHandler responseHandler) {
        MethodClient.call(context, "/init/recuperar_logo_escola", null, responseHandler);
    }
}
