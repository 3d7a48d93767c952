/*
 * Fills each cell of a picture grid with one picture's large image. getView reuses the holder kept
 * in the view tag, shows the progress bar and calls loadImage. loadImage tries the locally stored
 * file when storage permission is granted and GalleryAlbumsManager.shouldSave is true.
 * downloadImage fetches the image by URL when that local load fails or when local files are not
 * used. A Picture to save is passed only when the download follows a failed local load.
 */
package org.jalnorel.Jalnorel.adapters.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.fragments.gallery.GalleryAlbumsManager;
import org.jalnorel.Jalnorel.model.photos.Picture;
import org.jalnorel.Jalnorel.permissions.PermissionHelper;
import org.jalnorel.Jalnorel.utils.UrlUtils;

public class PicturesGridAdapter extends ArrayAdapter<Picture> {


    public PicturesGridAdapter(Context context, List<Picture> pictures) {
        super(context, R.layout.grid_item_album_list, pictures);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PicturesGridAdapter.ViewHolder viewHolder;

        // Without a recycled cell, a new one is inflated and its holder is stored as the tag for
        // later reuse.
        if (null == convertView) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.grid_item_pictures_list, null, false);
            viewHolder = new PicturesGridAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (PicturesGridAdapter.ViewHolder) convertView.getTag();

        Picture picture = getItem(position);
        // The bar is shown on every bind because a recycled cell may still have it hidden from its
        // previous picture.
        viewHolder.mProgressBar.setVisibility(View.VISIBLE);

        loadImage(viewHolder, picture);

        return convertView;
    }

    private void loadImage(final PicturesGridAdapter.ViewHolder viewHolder, Picture picture) {
        final String image = picture.getPathLarge();
        final String url;
        // For a picture flagged as a URI, the path is handed to Picasso unchanged; any other path
        // is first turned into a URL by UrlUtils.
        if (picture.isUri()) {
            url = image;
        } else {
            url = UrlUtils.getUrl(getContext(), image);
        }
        GalleryAlbumsManager manager = GalleryAlbumsManager.get(getContext());

        if (PermissionHelper.hasStoragePermissions(getContext()) && manager.shouldSave()) {
            // The local path is derived from the image path alone, with no album id, unlike the
            // cover path in the album grid.
            final String path = manager.getImagePath(image);
            File file = manager.getImage(path);
            Picasso.get().load(file)
                    .placeholder(R.drawable.placeholder)
                    .into(viewHolder.mImageView, new Callback() {
                        public void onSuccess() {
                            viewHolder.mProgressBar.setVisibility(View.GONE);
                        }

                        public void onError(Exception e) {
                            // The local load failed, so the image is downloaded and, on success,
                            // saved under the same path with showError true.
                            downloadImage(viewHolder, url, new Picture("", image, path), true);
                        }
                    });
        } else {
            downloadImage(viewHolder, url, null, false);
        }
    }

    private void downloadImage(final PicturesGridAdapter.ViewHolder viewHolder, final String url, final Picture imageToSave, final Boolean showError) {
        // On success, imageToSave is saved only when it is non-null, which happens only after a
        // failed local load; success and error both hide the progress bar.
        Picasso.get().load(url)
                .placeholder(R.drawable.placeholder)
                .into(viewHolder.mImageView, new Callback() {
                    public void onSuccess() {
                        viewHolder.mProgressBar.setVisibility(View.GONE);
                        if (imageToSave != null) {
                            GalleryAlbumsManager.get(getContext()).savePicture(imageToSave, showError);
                        }
                    }

                    public void onError(Exception e) {
                        viewHolder.mProgressBar.setVisibility(View.GONE);
                    }
                });
    }

    static class ViewHolder {
        @BindView(R.id.albums_grid_item_image) ImageView mImageView;
        @BindView(R.id.progress_bar) ProgressBar mProgressBar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
