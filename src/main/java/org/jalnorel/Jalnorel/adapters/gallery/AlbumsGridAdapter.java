/*
 * Fills each cell of an album grid with the album's title and cover image. getView reuses a
 * recycled cell's ViewHolder through the view tag, shows the progress bar and calls loadImage.
 * loadImage tries a locally stored cover file only when storage permission is granted and
 * GalleryAlbumsManager.shouldSave is true. If that local load fails, or local files are not used,
 * downloadImage fetches the cover by URL. A download that follows a failed local load also saves
 * the cover through the manager. Picasso's success or error callback hides the progress bar.
 */
package org.jalnorel.Jalnorel.adapters.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.fragments.gallery.GalleryAlbumsManager;
import org.jalnorel.Jalnorel.model.photos.PhotoAlbum;
import org.jalnorel.Jalnorel.model.photos.Picture;
import org.jalnorel.Jalnorel.permissions.PermissionHelper;
import org.jalnorel.Jalnorel.utils.UrlUtils;

public class AlbumsGridAdapter extends ArrayAdapter<PhotoAlbum> {

    public AlbumsGridAdapter(Context context, List<PhotoAlbum> albums) {
        super(context, R.layout.grid_item_album_list, albums);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumsGridAdapter.ViewHolder viewHolder;

        // A null convertView means no recycled cell is available, so a new cell is inflated and
        // its holder is stored as the tag; a recycled cell already carries the holder made when it
        // was first inflated.
        if (null == convertView) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.grid_item_album_list, null, false);
            viewHolder = new AlbumsGridAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (AlbumsGridAdapter.ViewHolder) convertView.getTag();

        PhotoAlbum album = getItem(position);

        viewHolder.mTitleTextView.setText(album.getTitle());
        // The bar is shown again on every bind because a recycled cell may have had it hidden for
        // its previous album.
        viewHolder.mProgressBar.setVisibility(View.VISIBLE);
        loadImage(viewHolder, album);
        return convertView;
    }

    private void loadImage(final AlbumsGridAdapter.ViewHolder viewHolder, PhotoAlbum album) {
        final String image = album.getCoverImageLarge();
        final String url = UrlUtils.getUrl(getContext(), image);

        GalleryAlbumsManager manager = GalleryAlbumsManager.get(getContext());

        // Both conditions must hold before local files are used; otherwise the cover goes straight
        // to the network with nothing to save and showError false.
        if (PermissionHelper.hasStoragePermissions(getContext()) && manager.shouldSave()) {
            final String path = manager.getCoverPath(album.getCoverImageLarge(), album.getAlbumId());
            File file = manager.getImage(path);
            Picasso.get().load(file)
                    .placeholder(R.drawable.placeholder)
                    .into(viewHolder.mImageView, new Callback() {
                        public void onSuccess() {
                            viewHolder.mProgressBar.setVisibility(View.GONE);
                        }

                        public void onError(Exception e) {
                            // The local load failed, so the cover is downloaded instead. On
                            // success it is saved under the same path, using a Picture built from
                            // an empty first value, the cover name and that path, with showError
                            // true.
                            downloadImage(viewHolder, url, new Picture("", image, path), true);
                        }
                    });
        } else {
            downloadImage(viewHolder, url, null, false);
        }
    }

    private void downloadImage(final AlbumsGridAdapter.ViewHolder viewHolder, final String url, final Picture imageToSave, final Boolean showError) {
        // A null or empty URL starts no request and only hides the progress bar.
        if (url != null && !url.isEmpty())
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
        else
            viewHolder.mProgressBar.setVisibility(View.GONE);
    }

    static class ViewHolder {
        @BindView(R.id.albums_grid_item_frame) FrameLayout mFrame;
        @BindView(R.id.albums_grid_item_image) ImageView mImageView;
        @BindView(R.id.albums_grid_item_title) TextView mTitleTextView;
        @BindView(R.id.progress_bar) ProgressBar mProgressBar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
