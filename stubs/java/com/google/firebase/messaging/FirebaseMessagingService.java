// Stands in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessagingService,
// a service that is not here: a plain Service whose callbacks the app overrides and that a test
// calls with a message or a token.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
