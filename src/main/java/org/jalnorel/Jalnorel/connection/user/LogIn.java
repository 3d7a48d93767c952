/*
 * Talks to the login service: it obtains an OAuth token with the password grant, checks a token,
 * and searches domains by name and city. validate chains two requests, LoginClient.validate and
 * then validateUser, and reports one combined result through ValidateCallback. The protected
 * getHeaders methods build the header maps used here and reused by subclasses such as
 * ServiceClient.
 */
package org.jalnorel.Jalnorel.connection.user;

import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

import org.jalnorel.Jalnorel.connection.LoginClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.ApiConstants;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.response.ValidatedResponse;
import org.jalnorel.Jalnorel.model.response.user.ValidateResponse;

public class LogIn {

    /**
     * onResponse receives an error flag, whether the user counts as validated, and a status;
     * onFailure receives the HTTP status of whichever chained request failed.
     */
    public interface ValidateCallback{
        void onResponse(Boolean error, Boolean validated, int status);
        void onFailure(int statusCode);
    }

    /**
     * The auth and domain URLs are rebuilt on every call, so they follow the current value of
     * ApiConstants.getApiURL().
     */
    private static String getUrlAuth(){
        return ApiConstants.getApiURL()+"login/v1/auth/";
    }
    private static String getUrlDomain(){
        return ApiConstants.getApiURL()+"login/v1/domain/";
    }

    /**
     * Sends the password-grant form with the app's client id and client secret, using only the
     * base headers because no token exists yet.
     */
    public static void getToken(String username, String password, TextHandler handler) {
        RequestParams params = new RequestParams();
        params.put("grant_type", "password");
        params.put("client_id", ApiConstants.getApiAppID());
        params.put("client_secret", ApiConstants.getApiSecret());
        params.put("username", username);
        params.put("password", password);

        ApiClient.post(getUrlAuth()+"token", params, getHeaders(), handler);
    }

    public static void validateUser(User user, TextHandler handler) {
        RequestParams params = new RequestParams();
        params.put("oauth_token", user.getOauthToken());
        // Parent accounts also send their global user id as child_id alongside the token.
        if(user.getUserType()== UserManager.TYPE_PARENT)
            params.put("child_id", user.getGlobalUserId());

        ApiClient.get(getUrlAuth()+"token/validate", params, getHeaders(user.getOauthToken()), handler);
    }

    public static void validate (final UserManager userManager, final Boolean update, final ValidateCallback callback){
        final User user =  userManager.getCurrentUser();
        // A token that is present but empty fails at once with error=true, validated=false and
        // status -1, without any network call.
        if (user!=null && user.getOauthToken() != null && user.getOauthToken().isEmpty()){
            callback.onResponse(true, false, -1);
        }else {
            // The first request supplies the validation string and the status; only if it returns
            // a body does the second request check the token itself.
            LoginClient.validate(user, new GsonHandler<ValidatedResponse>(ValidatedResponse.class) {
                @Override
                public void onGsonResponse(ValidatedResponse response) {
                    if (response ==null) {
                        callback.onResponse(true, false, -1);
                        return;
                    }
                    final String userValidated = response.getValidation();
                    final int userStatus = response.getStatus();
                    LogIn.validateUser(user, new GsonHandler<ValidateResponse>(ValidateResponse.class) {
                        protected void onGsonResponse(ValidateResponse response) {

                            if (response == null) {
                                callback.onResponse(true, false, -1);
                                return;
                            }

                           // An error in the token check gives the same result as a missing
                           // response: error=true, validated=false, status -1.
                           if (response.getError()) callback.onResponse(true, false, -1);
                           else {
                               // With update set, the stored OAuth id is replaced by the one from
                               // the token check before the callback runs.
                               if (update) userManager.updateOauthID(response.getID());
                               // Validated only when the first response says exactly "true" and
                               // the token is not revoked. For example, "true" and not revoked
                               // gives (false, true, status), while "false" gives (false, false,
                               // status). The status always comes from the first response.
                               callback.onResponse(false, "true".equals(userValidated) && !response.getRevoked(), userStatus);
                           }

                        }

                        @Override
                        public void onResponseFailure(int statusCode, byte[] body) {
                            // If the second request fails, only onFailure is called, with that
                            // request's status code.
                            callback.onFailure(statusCode);
                        }
                    });


                }
                @Override
                public void onResponseFailure(int statusCode, byte[] body) {
                    // If the first request fails, the second one is never sent.
                    callback.onFailure(statusCode);
                }
            });
        }
    }

    public static void searchDomain(String name, String city, TextHandler handler){
        RequestParams params = new RequestParams();

        params.put("name", name);
        params.put("city", city);

        ApiClient.get(getUrlDomain()+"search", params, getHeaders(), handler);
    }

    /**
     * Returns a new map on each call, so the token variant can add to it without touching other
     * requests' maps.
     */
    protected static Map<String, String> getHeaders(){
        Map<String, String> headers = new HashMap<>();
        headers.put("x-api-key", ApiConstants.getApiKey());
        headers.put("domain", ApiConstants.getEndpoint());
        return headers;
    }

    protected static Map<String, String> getHeaders(String token){
        Map<String, String> headers = getHeaders();
        // The token is stored as given; no scheme prefix is added here.
        headers.put("Authorization", token);
        return headers;
    }
}
