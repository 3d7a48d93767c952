/*
 * Handles Firebase Cloud Messaging token refreshes and data messages. On a new token it saves the
 * token, clears the saved SNS endpoint ARN and, when a valid user is loaded, registers a new
 * endpoint through AmazonClientUtils. On a data message it first updates the unread count, through
 * a local broadcast, the session and the launcher badge, when the payload carries a numeric
 * pending_msg. It then posts a notification whose tap opens SplashActivity with the payload's
 * "page" value. A static counter gives each notification, and its PendingIntent, its own id within
 * the process.
 */
package org.jalnorel.Jalnorel.pushes;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.SplashActivity;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;

public class JalnorelMessagingService extends FirebaseMessagingService {

    private final static String TAG = "ApiCalls";
    /**
     * Serves both as the notification id and as the PendingIntent request code. It is incremented
     * once per posted notification and starts again at 1 whenever the process starts.
     */
    private static int notificationIdCounter = 1;

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token");
        // Reset the stored endpoint so a new one is created for the new token
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(AmazonClientUtils.AMAZON_SNS_ENDPOINT_ARN_KEY, "").apply();
        // The new token must be stored before createEndpoint runs, because createEndpoint reads it
        // from preferences rather than taking it as a parameter.
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(AmazonClientUtils.AMAZON_SNS_TOKEN_KEY, token).apply();
        // Posted to the main looper, so the user lookup and the start of createEndpoint's
        // AsyncTask happen on the main thread rather than on the thread that delivered the token.
        new Handler(Looper.getMainLooper()).post(() -> {
            User user = UserManager.get(getApplicationContext()).getCurrentUser();
            // Without a valid user no endpoint is created here. The ARN stays empty, so any later
            // createEndpoint call will create one.
            if (user == null || !user.isValid()) {
                Log.d(TAG,"User is null!");
            } else {
                AmazonClientUtils.createEndpoint(getApplicationContext(),user.getUserId());
            }
        });
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i("ApiCalls", remoteMessage.getData().keySet().toString());

        if (remoteMessage.getData() == null) return;

        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        // The "page" entry, which may be null, travels to SplashActivity as the "push-goTo" extra.
        intent.putExtra("push-goTo", remoteMessage.getData().get("page"));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with the same
        // request code. From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
        // is added on those versions.
        int pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        // Extras are not part of a PendingIntent's identity, so each notification takes its own id
        // as the request code, and keeps its own "push-goTo".
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationIdCounter /* Request code */, intent, pendingFlags);

        String pending_msg = remoteMessage.getData().get("pending_msg");

        // Only a non-empty, digits-only value changes the counts. For example, "3" sets the badge
        // to 3, while "-1" or "3a" fail isDigitsOnly and leave every count unchanged.
        if (pending_msg !=null && !pending_msg.isEmpty() && TextUtils.isDigitsOnly(pending_msg) ) {
            int messagesCount = Integer.parseInt(pending_msg);

            // -- Notify the badge receiver of the new count
            Intent messageReceiverIntent = new Intent("BadgeReceiver");
            messageReceiverIntent.putExtra("count", messagesCount);
            LocalBroadcastManager.getInstance(this).sendBroadcast(messageReceiverIntent);

            // -- Update notifications number
            SessionManager.get().setMessagesCount(messagesCount);
            ShortcutBadger.applyCount(this, messagesCount);
        }

        // The channel id "jalnorel" must match the channel created below, or the notification is
        // not shown on API 26 and up.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), "jalnorel")
                .setContentTitle(getApplicationContext().getApplicationInfo().loadLabel(getApplicationContext().getPackageManager()))
                .setSmallIcon(R.drawable.push_icon)
                .setContentText(remoteMessage.getData().get("message"))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getData().get("message")))
                .setVibrate(new long[]{1000,1000})
                .setLights(Color.RED, 3000, 3000)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        // The channel is created on every message. Creating a channel whose id already exists does
        // not reset the user's settings for that channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("jalnorel", "Jalnorel channel", NotificationManager.IMPORTANCE_DEFAULT);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        // This overrides the small icon set earlier in the builder chain, so push_icon_lollipop is
        // the icon actually shown.
        mBuilder.setSmallIcon(R.drawable.push_icon_lollipop);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The post-increment gives this notification the same value that was used as the
        // PendingIntent request code above, and leaves the next value for the next message.
        notificationManager.notify(notificationIdCounter++, mBuilder.build());
    }
}
