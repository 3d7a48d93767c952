/*
 * Lets message screens switch channel by restarting MainIndexActivity with a channel extra and
 * then closing the current screen.
 */
package org.jalnorel.Jalnorel.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public abstract class BaseMessagesActivity extends BaseActivity {

    public static final int CHANNEL_MESSAGES       = 1;
    public static final int CHANNEL_CHAT           = 2;

    public static int FORBIDDEN = 401;

    /**
     * The context must be an Activity, because it is cast to one to finish it after the new screen
     * starts; for example, channel 2 sends goToChannel=2 with reInit=true.
     */
    public static void reInit(Context context, int channel){
        Intent returnIntent = new Intent(context,MainIndexActivity.class);
        returnIntent.putExtra("reInit",true);
        returnIntent.putExtra("goToChannel",channel);
        context.startActivity(returnIntent);
        ((Activity) context).finish();
    }

    public void changeToEmail() {
        reInit(this,CHANNEL_MESSAGES);
    }

    public void changeToChat() {
        changeToChat(this);
    }

    public static void changeToChat(Context context) {
        reInit(context,CHANNEL_CHAT);
    }
}
