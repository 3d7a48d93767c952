/*
 * Keeps one chat AlbumsManager for the whole process, built on first use with its own preference
 * key.
 */
package org.jalnorel.Jalnorel.fragments.chat;

import android.content.Context;

import org.jalnorel.Jalnorel.utils.AlbumsManager;

public class ChatAlbumsManager extends AlbumsManager {

    private static ChatAlbumsManager instance;

    private ChatAlbumsManager(Context context) {
        super(context, "shared_should_save_photos_chat");
    }

    public static ChatAlbumsManager get(final Context context) {
        // Later calls ignore their context and return the instance built on the first call.
        if (instance == null) {
            instance = new ChatAlbumsManager(context);
        }

        return instance;
    }

}
