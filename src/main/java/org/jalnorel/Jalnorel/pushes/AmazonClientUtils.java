/*
 * Registers this device with Amazon SNS as a platform endpoint tied to the stored push token and a
 * user id. A lazily built static SNS client is shared by all calls. createEndpoint reads the token
 * and any saved endpoint ARN from the default shared preferences, makes the network call on a
 * background thread, and saves the returned ARN on the main thread. A non-empty saved ARN skips
 * the call entirely, so clearing that preference, as the messaging service does on a token
 * refresh, is what causes a new endpoint to be created.
 */
package org.jalnorel.Jalnorel.pushes;

import android.content.Context;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.sns.AmazonSNSClient;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;

import org.jalnorel.Jalnorel.connection.utils.ApiConstants;
import org.jalnorel.Jalnorel.utils.HidingUtil;

public class AmazonClientUtils {

    public final static String AMAZON_SNS_ENDPOINT_ARN_KEY = "AmazonSnsEndpointArnKey";
    public final static String AMAZON_SNS_TOKEN_KEY = "AmazonSnsTokenKey";
    private final static String TAG = "AmazonClientUtils";
    /**
     * Built at most once per process by initClient and then reused. createEndpoint calls
     * initClient before starting its task, so the background code never sees this field null.
     */
    private static AmazonSNSClient client;

    private static void initClient() {
        if (client == null) {
            // The access and secret keys are held in hidden form and turned back into plain
            // strings only when the client is first built.
            String accessKey = HidingUtil.unhide(ApiConstants.ANDROID_SNS_ACCESS_KEY_PAIRS);
            String secretKey = HidingUtil.unhide(ApiConstants.ANDROID_SNS_SECRET_KEY_PAIRS);
            client = new AmazonSNSClient(new BasicAWSCredentials(accessKey, secretKey));
        }
    }

    public static void createEndpoint(Context context, int userId){
        initClient();
        new AsyncTask<Void, Void, String>() {
            @Override protected String doInBackground(Void... params) {
                String endpointArnForSNS = PreferenceManager.getDefaultSharedPreferences(context).getString(AMAZON_SNS_ENDPOINT_ARN_KEY, "");
                if (!endpointArnForSNS.isEmpty()) return null;
                try {
                    // The regional service URL must be in the same region as the platform
                    // application ARN in the request below.
                    client.setEndpoint("https://sns.eu-west-1.amazonaws.com/");
                    CreatePlatformEndpointRequest platformEndpointRequest = new CreatePlatformEndpointRequest()
                            .withPlatformApplicationArn("arn:aws:sns:eu-west-1:ACCOUNT_ID:app/GCM/android")
                            .withToken(PreferenceManager.getDefaultSharedPreferences(context).getString(AMAZON_SNS_TOKEN_KEY, ""))
                            .withCustomUserData(Integer.toString(userId));
                    return client.createPlatformEndpoint(platformEndpointRequest).getEndpointArn();
                } catch (AmazonClientException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override protected void onPostExecute(String endpointArn) {
                // A null result means either an ARN was already saved or the request failed. The
                // stored value is logged, and it is empty after a failure.
                if(endpointArn==null) {
                    Log.i(TAG, PreferenceManager.getDefaultSharedPreferences(context).getString(AMAZON_SNS_ENDPOINT_ARN_KEY, ""));
                    return;
                }
                Log.i(TAG, endpointArn);
                // Saving the ARN is what makes every later createEndpoint call return early at the
                // isEmpty check.
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString(AMAZON_SNS_ENDPOINT_ARN_KEY, endpointArn).apply();
            }
        }.execute();
    }
}
