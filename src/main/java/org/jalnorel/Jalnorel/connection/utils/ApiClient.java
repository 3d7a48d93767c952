/*
 * Wraps one shared AsyncHttpClient for the app's REST calls. The public get, post, put and delete
 * methods add any given headers to that client. request() then resolves the URL, logs it and
 * dispatches on the method string. getSync instead blocks on a new SyncHttpClient. showError turns
 * an HTTP status into a toast and re-enables the UI through the event bus.
 */
package org.jalnorel.Jalnorel.connection.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.SyncHttpClient;

import java.util.Map;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;

public class ApiClient {
    public static final String GET = "GET";
    public static final String POST = "POST";
    public static final String DELETE = "DELETE";
    public static final String PUT = "PUT";

    /**
     * One client serves every async call, and setHeaders adds headers to this same instance.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient();
    /**
     * Set by init() so the client is configured once, on the first request() or getSync() call.
     */
    private static boolean isInitialized = false;

    private static void init() {
        isInitialized = true;
        client.setLoggingEnabled(true);
        client.setURLEncodingEnabled(true);
    }

    /**
     * Any type other than POST, DELETE or PUT is sent as a GET.
     */
    private static void request(String url, RequestParams params, TextHandler handler, String type) {
        if (!isInitialized) {
            init();
        }

        String endpointURL = getAbsoluteUrl(url);
        Log.i("ApiCalls", "["+type+"] "+endpointURL);
        Log.i("ApiCalls", "    [PARAMS] "+params);

        // Exceptions raised while starting the call are logged and not rethrown. OutOfMemoryError
        // has its own catch because it is an Error, which catch (Exception) would not reach.
        try{
            if(type.equals(POST)) {
                client.post(endpointURL, params, handler);
            }else if(type.equals(DELETE)) {
                client.delete(endpointURL, params, handler);
            }else if(type.equals(PUT)){
                client.put(endpointURL, params, handler);
            } else {
                client.get(endpointURL, params, handler);
            }

        } catch (IllegalArgumentException e) {
            Log.e("ApiCalls", "IllegalArgumentException" + e.getMessage());
        } catch (OutOfMemoryError e) {
            Log.e("ApiCalls", "OutOfMemoryError" + e.getMessage());
        }catch (Exception e){
            Log.e("ApiCalls", "["+type+"] "+endpointURL+params+e.getMessage());
        }
    }

    public static void get(String url, RequestParams params, TextHandler handler) {
        request(url, params, handler, GET);
    }

    public static void get(String url, RequestParams params, Map<String, String> headers, TextHandler handler) {
        setHeaders(headers);
        request(url, params, handler, GET);
    }

    public static void post(String url, RequestParams params, TextHandler handler) {
        request(url, params, handler, POST);
    }

    public static void post(String url, RequestParams params, Map<String, String> headers, TextHandler handler) {
        setHeaders(headers);
        request(url, params, handler, POST);
    }

    public static void delete(String url, RequestParams params, Map<String, String> headers, TextHandler handler) {
        setHeaders(headers);
        request(getAbsoluteUrl(url), params, handler, DELETE);
    }

    public static void put(String url, RequestParams params, Map<String, String> headers, TextHandler handler){
        setHeaders(headers);
        request(url, params, handler, PUT);
    }

    /**
     * Blocks the calling thread until the handler has run. Each call creates its own
     * SyncHttpClient with the same logging and encoding settings that init() gives the shared
     * client.
     */
    public static void getSync(String url, RequestParams params, ResponseHandlerInterface handler){
        if (!isInitialized){
            init();
        }
        try {
            SyncHttpClient syncClient = new SyncHttpClient();
            syncClient.setLoggingEnabled(true);
            syncClient.setURLEncodingEnabled(true);
            syncClient.get(getAbsoluteUrl(url), params, handler);
        } catch (Exception e){
            Log.i("ApiCalls", "[getSync] "+getAbsoluteUrl(url)+params);
            e.printStackTrace();
        }
    }

    public static String getAbsoluteUrl(String relativeUrl) {
        if (relativeUrl.startsWith("http://") || relativeUrl.startsWith("https://")){
            return relativeUrl;
        }

        return ApiConstants.ENDPOINT + relativeUrl;
    }
    private static void setHeaders(Map<String,String> headers){
        setHeaders(headers, client);
    }
    /**
     * Each entry goes onto the client through addHeader, and only the key is logged, so header
     * values such as the token stay out of the log.
     */
    private static void setHeaders(Map<String,String> headers, AsyncHttpClient client){
        for (String key : headers.keySet()) {
            String value = headers.get(key);
            client.addHeader(key, value);
            Log.i("ApiCalls", "    [HEADER] "+key);
        }
    }


    public static void showError(Context context, int statusCode) {
        // The re-enable event is posted before the context check, so the UI is re-enabled even
        // when no toast can be shown.
        BusManager.get().post(new SetUIEnabledEvent(true));

        if (context == null) return;

        String msgError = "";
        // Groups statuses by their hundreds digit: 302 gives 3 (redirect message), 404 gives 4 and
        // 503 gives 5. Any other value, for example 0 or 200, gets the generic response message.
        switch (statusCode / 100) {
            case 3:
                //Redirect errors
                msgError = context.getString(R.string.error_redirect);
                break;
            case 4:
                //Client errors (404, 403, ...)
                msgError = context.getString(R.string.error_connection);
                break;
            case 5:
                //Server errors
                msgError = context.getString(R.string.error_server);
                break;
            default:
                msgError = context.getString(R.string.error_response);
                break;
        }

        showError(context, msgError);
        Log.i("ApiCalls", "ERROR ["+(statusCode/100)+"] "+msgError);
    }

    public static void showError(Context context, String msgError){
        // A null message shows nothing.
        if(msgError!=null) Toast.makeText(context, msgError, Toast.LENGTH_SHORT).show();
    }
}
