package org.jalnorel.Jalnorel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.photos.Picture;

/**
 * Saves downloaded pictures into the app's album in the public Pictures folder. Whether pictures
 * are saved is a boolean preference stored under the key given by the subclass.
 *
 * A batch sets total and resets counter and error; each finished save counts in counter (and in
 * error when it failed), and end runs once counter reaches total.
 */
public class AlbumsManager {

    protected Context mContext;
    private final String mPrefKey;

    protected int counter;
    protected int error;
    protected int total;
    /**
     * Picasso keeps only weak references to its targets, so they are held here until they finish.
     */
    protected List<Target> targets;

    protected AlbumsManager(Context context, String prefKey) {
        mContext = context;
        mPrefKey = prefKey;
        targets = new ArrayList<>();
    }

    /**
     * Creates the album folder when it does not exist yet.
     */
    public static AlbumsManager get(Context context, String key) {
        AlbumsManager manager = new AlbumsManager(context, key);
        manager.getAlbumDir().mkdirs();
        return manager;
    }

    private File getAlbumDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                mContext.getString(R.string.app_name));
    }

    public boolean shouldSave() {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean(mPrefKey, false);
    }

    public void setShouldSave(boolean shouldSave) {
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean(mPrefKey, shouldSave).apply();
    }

    /**
     * Name of the local copy of the picture at url: the last part of its path.
     */
    public String getImagePath(String url) {
        return StringUtils.extractFileNameFromUrl(url);
    }

    public File getImage(String name) {
        return new File(getAlbumDir(), name);
    }

    /**
     * Lets the device's media store know about the pictures already in the album.
     */
    public void syncPreviousImages() {
        File[] files = getAlbumDir().listFiles();
        if (files == null || files.length == 0) return;

        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getAbsolutePath();
        }
        MediaScannerConnection.scanFile(mContext, paths, null, null);
    }

    /**
     * Downloads the picture's large path from the school and saves it under the picture's text.
     */
    public void savePicture(Picture picture, Boolean showError) {
        savePicture(UrlUtils.getUrl(mContext, picture.getPathLarge()), picture, showError);
    }

    /**
     * Downloads url and saves it in the album under the picture's text.
     */
    public void savePicture(String url, final Picture picture, final boolean showError) {
        final File file = getImage(picture.getText());

        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                boolean saved = write(bitmap, file);
                if (saved) {
                    MediaScannerConnection.scanFile(mContext, new String[]{file.getAbsolutePath()}, null, null);
                }
                finish(this, saved, showError);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                finish(this, false, showError);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        targets.add(target);
        Picasso.get().load(url).into(target);
    }

    private boolean write(Bitmap bitmap, File file) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void finish(Target target, boolean saved, boolean showError) {
        targets.remove(target);
        counter++;
        if (!saved) {
            error++;
            if (showError) {
                Toast.makeText(mContext, R.string.albums_save_img_error, Toast.LENGTH_SHORT).show();
            }
        }
        if (counter == total) {
            end(error > 0 ? mContext.getString(R.string.albums_save_imgs_error) : "");
        }
    }

    protected void end(String message) {
    }
}
