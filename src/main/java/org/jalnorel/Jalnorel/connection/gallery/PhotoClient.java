/*
 * Fetches the pictures of one album and uploads new pictures into an album. The fetch sends the
 * language, album ID, child ID and an autosave flag built the same way as in the album listing.
 * The upload nests the album ID, name and images under albumInfo and goes through
 * MethodClient.callMediaPost.
 */
package org.jalnorel.Jalnorel.connection.gallery;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jalnorel.Jalnorel.connection.MethodClient;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.fragments.gallery.GalleryAlbumsManager;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.permissions.PermissionHelper;

public class PhotoClient {

    public static void getPictures(Context context, String albumID, TextHandler handler) {
        Map<String, String> params = new HashMap<>();

        User currentUser = UserManager.get(context).getCurrentUser();
        String lan = currentUser.getLanguage();
        // The lan parameter falls back to "es" when the user's language is null or empty.
        if (lan == null || lan.isEmpty()) {
            lan = "es";
        }
        params.put("lan", lan);
        params.put("albumId", albumID);
        params.put("id_fill", currentUser.getChildID() + "");

        GalleryAlbumsManager albumsManager = GalleryAlbumsManager.get(context);
        boolean isAutosaveEnabled =
                PermissionHelper.hasStoragePermissions(context) && albumsManager.shouldSave();

        params.put("isAutosaveEnabled", (isAutosaveEnabled ? "1" : "0"));

        MethodClient.call(context, "/pictures", params, handler);
    }

    /**
     * The images list is placed into albumInfo as given and is not converted here; encoding its
     * elements is left to callMediaPost.
     */
    public static void uploadPictures(Context context, String albumID, String albumName, List<Object> images, TextHandler handler){
        Map<String, Object> params = new HashMap<>();

        Map<String, Object> albumInfo = new HashMap<>();
        albumInfo.put("id", albumID);
        albumInfo.put("name", albumName);
        albumInfo.put("images", images);
        params.put("albumInfo", albumInfo);

        MethodClient.callMediaPost(context, "/upload_album_pictures", params, handler);
    }

}
