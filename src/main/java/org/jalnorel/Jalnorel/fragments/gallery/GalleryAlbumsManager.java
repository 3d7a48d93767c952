/*
 * Downloads every album's cover and pictures in two phases. saveAlbums resets the counters and
 * requests the full album list. Each album adds its cover to images and sends one picture request.
 * Every picture answer, success or failure, increments counter; when counter reaches the album
 * count, checkDownload sets total to the number of collected images and passes each image to
 * savePicture. A single instance holds images and the counters for every caller of get.
 */
package org.jalnorel.Jalnorel.fragments.gallery;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.SavePhotosEndedEvent;
import org.jalnorel.Jalnorel.connection.gallery.AlbumClient;
import org.jalnorel.Jalnorel.connection.gallery.PhotoClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.model.photos.PhotoAlbum;
import org.jalnorel.Jalnorel.model.photos.Picture;
import org.jalnorel.Jalnorel.model.response.photos.PhotoAlbumResponse;
import org.jalnorel.Jalnorel.model.response.photos.PicturesResponse;
import org.jalnorel.Jalnorel.utils.AlbumsManager;

public class GalleryAlbumsManager extends AlbumsManager {

    /**
     * Created on the first call to get; later calls return it and ignore the context they pass.
     */
    private static GalleryAlbumsManager instance;
    private List<Picture> images;

    private GalleryAlbumsManager(Context context) {
        super(context, "shared_should_save_photos");
        images = new ArrayList<>();
    }

    public static GalleryAlbumsManager get(Context context) {
        if (instance == null) {
            instance = new GalleryAlbumsManager(context);
        }
        return instance;
    }

    public void saveAlbums() {
        counter = 0;
        error = 0;
        getAlbums();
    }

    private void getAlbums() {
        // Offset 0 and Integer.MAX_VALUE request the whole album list in one call.
        AlbumClient.getPhotoAlbums(mContext, 0, Integer.MAX_VALUE, new GsonHandler<PhotoAlbumResponse>(PhotoAlbumResponse.class) {
            @Override
            public void onGsonResponse(PhotoAlbumResponse response) {
                if (response == null || mContext == null) {
                    return;
                }
                List<PhotoAlbum> albums = response.getPhotoAlbums();
                // total is the album count. checkDownload waits until this many album requests
                // have answered. With zero albums there is nothing to save, so the save ends here.
                total = albums.size();
                if (albums.size() > 0) {
                    for (PhotoAlbum album : albums) {
                        String url = album.getCoverImageLarge();
                        String id = album.getAlbumId();
                        images.add(new Picture("", url, getCoverPath(url, id)));
                        // The picture requests are all in flight together; only the number of
                        // answers matters, not the order they arrive in.
                        getAlbum(id);
                    }
                } else {
                    end("");
                }
            }

            @Override
            public void onResponseFailure(int error, byte[] bytes) {
                // A failed album list ends the save at once with an empty message.
                end("");
            }
        });
    }

    /**
     * Keeps everything from the url's last dot onward: url "img/c.jpg" with id "7" gives
     * "Cover-7.jpg". A url with no dot makes lastIndexOf return -1, and substring then throws.
     */
    public String getCoverPath(String url, String id) {
        return "Cover-" + id + url.substring(url.lastIndexOf("."));
    }

    private void getAlbum(String id) {
        PhotoClient.getPictures(mContext, id, new GsonHandler<PicturesResponse>(PicturesResponse.class) {
            @Override
            public void onGsonResponse(PicturesResponse response) {
                if (response != null) {
                    List<Picture> pictures = response.getPictures();
                    if (pictures.size() > 0) {
                        for (Picture picture : pictures) {
                            String url = picture.getPathLarge();
                            images.add(new Picture("", url, getImagePath(url)));
                        }
                    }
                }
                // counter is incremented even when the response is null, so a missing reply still
                // lets the phase finish.
                counter++;
                checkDownload();
            }

            @Override
            public void onResponseFailure(int error, byte[] bytes) {
                counter++;
                checkDownload();
            }
        });
    }

    private void checkDownload() {
        // Only the answer that makes counter equal total starts saving. With 3 albums holding 4, 0
        // and 5 pictures, the third answer sets total to 3 covers plus 9 pictures, which is 12.
        // total and counter are then reused to track the image saves.
        if (total == counter) {
            total = images.size();
            counter = 0;
            error = 0;
            targets = new ArrayList<>();
            for (Picture picture : images) {
                savePicture(picture, false);
            }
        }
    }

    @Override
    protected void end(String message) {
        // Reports completion as a SavePhotosEndedEvent, which AlbumsListFragment uses to request
        // its first page.
        BusManager.get().post(new SavePhotosEndedEvent(message));
    }
}
