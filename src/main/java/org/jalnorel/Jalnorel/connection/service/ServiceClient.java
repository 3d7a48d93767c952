/*
 * Builds authenticated REST calls for a student's available services, a service's detail, saving a
 * service signup and listing payment methods. Each method forms a fixed path under the services or
 * payments base URL. It then passes the caller's token through getHeaders(token), inherited from
 * LogIn, so the API key, domain and Authorization headers go with the request. ApiClient sends the
 * request and reports to the handler.
 */
package org.jalnorel.Jalnorel.connection.service;

import com.loopj.android.http.RequestParams;

import org.jalnorel.Jalnorel.connection.user.LogIn;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.ApiConstants;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.User;

public class ServiceClient extends LogIn{
    /**
     * Both base URLs are computed once, when the class is initialized, so they hold whatever
     * ApiConstants.getApiURL() returned at that moment.
     */
    private static final String URL_SERVICE = ApiConstants.getApiURL()+"services/v1/";
    private static final String URL_PAYMENTS = ApiConstants.getApiURL()+"payments/v1/";

    //GET available services for student
    public static void getList(String token, int idStudent, TextHandler handler) {
        RequestParams params = new RequestParams();

        ApiClient.get(URL_SERVICE+"students/"+idStudent+"/available", params, getHeaders(token), handler);
    }

    //GET services detail
    public static void getDetail(String token, int idStudent, int idTicket, int paymentType, TextHandler handler) {
        RequestParams params = new RequestParams();
        // Detail and save use the same path; reading is a GET with empty params, while save at the
        // next method posts the caller's params to it.
        ApiClient.get(URL_SERVICE+"students/"+idStudent+"/signup/"+idTicket+"/type/"+paymentType, params, getHeaders(token), handler);
    }

    //POST to save changes
    public static void save(String token, int idStudent, int idTicket, int paymentType, RequestParams params, TextHandler handler){
        ApiClient.post(URL_SERVICE+"students/"+idStudent+"/signup/"+idTicket+"/type/"+paymentType, params, getHeaders(token), handler);
    }

    public static void getPaymentMethods (String token, User user, TextHandler handler ){
        RequestParams params = new RequestParams();

        // 1 for parent users, 0 otherwise
        int userType = 0;
        // Example: user 7 with type 2 requests payments/v1/users/7/1/, and user 7 with any other
        // type requests payments/v1/users/7/0/.
        if (user.getUserType() == 2) userType = 1;

        ApiClient.get(URL_PAYMENTS+"users/"+user.getUserId()+"/"+userType+"/", params, getHeaders(token), handler);
    }
}
