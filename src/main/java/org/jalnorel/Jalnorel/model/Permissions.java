/*
 * Static helpers that tie settings toggles to app state. The two enable methods store a save flag
 * in the gallery or chat album manager, set a menu item's enabled state to match, then call
 * AlbumsManager.get for the context. saveCalendar reports whether calendar permissions are
 * granted.
 */
package org.jalnorel.Jalnorel.model;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import org.jalnorel.Jalnorel.fragments.chat.ChatAlbumsManager;
import org.jalnorel.Jalnorel.fragments.gallery.GalleryAlbumsManager;
import org.jalnorel.Jalnorel.model.navigation_menu.MenuItem;
import org.jalnorel.Jalnorel.utils.AlbumsManager;

public class Permissions {


    public static void enableASaveAlbumPhotos(Context context, MenuItem item,boolean selectACheckbox) {
        GalleryAlbumsManager.get(context).setShouldSave(selectACheckbox);
        item.setEnabled(selectACheckbox);

        createAlbum(context);
    }

    public static void enableASaveChatPhotos(Context context, MenuItem item,boolean selectACheckbox) {
        ChatAlbumsManager.get(context).setShouldSave(selectACheckbox);
        item.setEnabled(selectACheckbox);

        createAlbum(context);
    }

    public static Boolean saveCalendar(Context context) {
            // True when either calendar permission is missing; for example, read granted with
            // write denied gives true, and only both granted gives false.
            return ((ContextCompat.checkSelfPermission(context,Manifest.permission.READ_CALENDAR)!=PackageManager.PERMISSION_GRANTED) ||
                    (ContextCompat.checkSelfPermission(context,Manifest.permission.WRITE_CALENDAR)!=PackageManager.PERMISSION_GRANTED)
            );
    }

    private static void createAlbum(Context context){
        AlbumsManager.get(context, "");
    }
}
