/*
 * Talks to the gallery endpoints: one call lists photo albums for the current user's child, and
 * another posts a new album's details. The listing adds the user's language, the requested range
 * and an autosave flag derived from storage permission and the album manager's setting. Saving
 * nests every album field under an albumInfo map and sends it through MethodClient.callMediaPost.
 */
package org.jalnorel.Jalnorel.connection.gallery;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.jalnorel.Jalnorel.connection.MethodClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.fragments.gallery.GalleryAlbumsManager;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.photos.NewAlbum;
import org.jalnorel.Jalnorel.permissions.PermissionHelper;

public class AlbumClient {

    public static void getPhotoAlbums(Context context, int startLimit, int endLimit, TextHandler handler) {
        Map<String, String> params = new HashMap<>();
        User currentUser = UserManager.get(context).getCurrentUser();
        String lan = currentUser.getLanguage();
        // A missing or empty language falls back to "es", so the lan parameter is always sent.
        if (lan == null || lan.isEmpty()) {
            lan = "es";
        }
        params.put("lan", lan);
        params.put("startLimit", startLimit + "");
        params.put("endLimit", endLimit + "");
        params.put("id_fill", currentUser.getChildID() + "");

        GalleryAlbumsManager albumsManager = GalleryAlbumsManager.get(context);
        // The flag is true only when storage permission is granted and shouldSave() also returns
        // true; without permission, shouldSave() is not called. E.g. permission granted but
        // shouldSave false sends "0".
        boolean isAutosaveEnabled = PermissionHelper.hasStoragePermissions(context) && albumsManager.shouldSave();

        params.put("isAutosaveEnabled", (isAutosaveEnabled ? "1" : "0"));

        MethodClient.call(context, "/photo_albums", params, handler);
    }

    /**
     * The type parameter only flows into the GsonHandler, so the caller chooses the response type.
     */
    public static <T> void saveAlbum(Context context, NewAlbum newAlbum, GsonHandler<T> handler){
        Map<String, Object> params = new HashMap<>();

        Map<String, Object> albumInfo = new HashMap<>();
        albumInfo.put("name", newAlbum.getNames());
        albumInfo.put("description", newAlbum.getDescriptions());
        albumInfo.put("photo", newAlbum.getPhoto());
        albumInfo.put("album_date", newAlbum.getPublicationDate());
        albumInfo.put("album_end_date", newAlbum.getPublicationEndDate());
        albumInfo.put("idm_cicle_escolar", newAlbum.getStagesStr());
        albumInfo.put("idm_cursos", newAlbum.getCoursesStr());
        albumInfo.put("idm_classes", newAlbum.getClassesStr());
        // Each boolean is sent as the string "1" or "0", the same encoding used for
        // isAutosaveEnabled.
        albumInfo.put("check_extern", (newAlbum.isCheckExternal() ? "1" : "0"));
        albumInfo.put("check_intern", (newAlbum.isCheckInternal() ? "1" : "0"));
        albumInfo.put("check_tothom", (newAlbum.isCheckAllUsers() ? "1" : "0"));
        albumInfo.put("check_alumnes", (newAlbum.isCheckStudents() ? "1" : "0"));
        albumInfo.put("check_professors", (newAlbum.isCheckTeachers() ? "1" : "0"));
        albumInfo.put("check_pares", (newAlbum.isCheckParents() ? "1" : "0"));
        albumInfo.put("check_pas", (newAlbum.isCheckAdminServices() ? "1" : "0"));

        params.put("albumInfo", albumInfo);
        MethodClient.callMediaPost(context, "/save_album", params, handler);
    }

}
