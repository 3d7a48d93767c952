/*
 * Lists the pictures of one album in a grid and lets admins upload more. onCreate reads the album
 * from the arguments, and onViewCreated fills the header and shows the add icon only to admins.
 * getData fetches the pictures into the inherited mData and mTotal fields before setupGrid, which
 * draws on getAdapter and getRowsCount. A tapped picture opens a PictureDetailFragment over the
 * whole list. The add icon opens an image picker, preparePictures encodes the chosen images as
 * base64 JPEG maps, and uploadPictures sends them and reloads the grid on success.
 */
package org.jalnorel.Jalnorel.fragments.gallery;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.gallery.PhotoActivity;
import org.jalnorel.Jalnorel.adapters.gallery.PicturesGridAdapter;
import org.jalnorel.Jalnorel.connection.gallery.PhotoClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.photos.PhotoAlbum;
import org.jalnorel.Jalnorel.model.photos.Picture;
import org.jalnorel.Jalnorel.model.response.BasicResponse;
import org.jalnorel.Jalnorel.model.response.BasicStatusResponse;
import org.jalnorel.Jalnorel.model.response.photos.PicturesResponse;
import org.jalnorel.Jalnorel.utils.BasicUtils;
import org.jalnorel.Jalnorel.utils.BitmapUtils;

public class PicturesListFragment extends GridPhotosListFragment<Picture>{

    private static final String ARG_ALBUM = "arg_album";
    /**
     * Upper bound per upload. It is shown in the picker title, and preparePictures stops once this
     * many pictures are encoded.
     */
    private static final int PHOTO_LIMIT = 50;
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private static final int PHOTO_RESPONSE = 8080;

    private String mAlbumId;
    private PhotoAlbum mPhotoAlbum;

    @BindView(R.id.gallery_list_album_title) TextView mAlbumTitleTextView;
    @BindView(R.id.gallery_list_album_description) TextView mAlbumDescriptionTextView;
    @BindView(R.id.gallery_list_pictures_count) TextView mPicturesCountTextView;
    @BindView(R.id.progress_bar) ProgressBar mProgressBar;
    @BindView(R.id.albums_list_text_view) TextView mNoElementsTextView;
    @BindView(R.id.gallery_list_scroll_view) ScrollView mScrollView;
    @BindView(R.id.testIv) ImageView mTestIv;
    @BindView(R.id.toolbar_right_icon) TextView mPlusIV;

    public static PicturesListFragment newInstance(PhotoAlbum photoAlbum) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_ALBUM, photoAlbum);

        PicturesListFragment fragment = new PicturesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mPhotoAlbum = (PhotoAlbum) getArguments().getSerializable(ARG_ALBUM);
            // newInstance always puts the album into the arguments, so mPhotoAlbum and mAlbumId
            // are set for fragments created through it.
            mAlbumId = mPhotoAlbum.getAlbumId();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAlbumTitleTextView.setText(mPhotoAlbum.getTitle());
        mAlbumDescriptionTextView.setText(Html.fromHtml(mPhotoAlbum.getDescription()));
        //Link movement method to make links in text clickable
        mAlbumDescriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // Non-admins get the add icon GONE, which also removes its click target.
        if(SessionManager.get().isAdminPhotoAlbums()){
            mPlusIV.setVisibility(View.VISIBLE);
        } else{
            mPlusIV.setVisibility(View.GONE);
        }
    }

    @Override
    protected void getData() {
        // Sets the inherited in-progress flag before the request goes out.
        mDownloading = true;
        mProgressBar.setVisibility(View.VISIBLE);
        PhotoClient.getPictures(getActivity(), mAlbumId, new GsonHandler<PicturesResponse>(PicturesResponse.class) {
            @Override
            public void onGsonResponse(PicturesResponse response) {
                // A null response, or one arriving after the fragment has lost its activity, is
                // ignored so that detached views are not touched.
                if(response != null && getActivity() != null) {
                    mProgressBar.setVisibility(View.GONE);
                    mData = response.getPictures();
                    mTotal = response.getTotal();
                    // A missing or empty list shows the no-pictures message instead of building
                    // the grid.
                    if(mData == null || mData.isEmpty()) {
                        mNoElementsTextView.setVisibility(View.VISIBLE);
                        mNoElementsTextView.setText(R.string.no_pictures);
                    } else {
                        mNoElementsTextView.setVisibility(View.GONE);
                        setupGrid();
                    }
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                ApiClient.showError(getActivity(), statusCode);
            }
        });
    }

    @Override
    protected ListAdapter getAdapter() {
        // The header count shows the server's mTotal, not the size of mData.
        mPicturesCountTextView.setText(String.format(getActivity().getString(R.string.pictures_count), mTotal));
        return new PicturesGridAdapter(getActivity(), mData);
    }

    @Override
    protected int getRowsCount() {
        // Uses one row more than PhotoActivity.GALLERY_ROWS_NUMBER.
        return PhotoActivity.GALLERY_ROWS_NUMBER + 1;
    }

    @Override
    void onLeftIcon() {
        getActivity().onBackPressed();
    }

    @Override
    protected int getViewResourceId() {
        return R.layout.fragment_gallery_list;
    }

    @Override
    protected void onItemClicked(int position) {
        // The item is read from the grid's adapter for the clicked position, while the full mData
        // goes to the detail fragment so its pager can move between the album's pictures.
        Picture picture = (Picture) mGridView.getAdapter().getItem(position);
        PictureDetailFragment pictureDetailFragment = PictureDetailFragment.newInstance(mData, picture);
        // Lets the detail pages use stored local copies and save downloaded ones.
        pictureDetailFragment.setCheckSave(true);
        // replace with addToBackStack makes Back return to this list.
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, pictureDetailFragment, "DETAIL_PICTURE")
                .addToBackStack("DETAIL_PICTURE")
                .commit();
    }

    @OnClick(R.id.toolbar_right_icon)
    public void onAddPhotoClicked() {
        // With PHOTO_LIMIT at 50, the image_picker_select format is filled with "50" for the
        // chooser title.
        String title = String.format(getContext().getString(R.string.image_picker_select), String.valueOf(PHOTO_LIMIT));
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Asks the picker to allow multiple selection. Several results arrive as ClipData, which
        // onActivityResult reads first.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(Intent.createChooser(intent, title), PHOTO_RESPONSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == PHOTO_RESPONSE) {
            List<Uri> uris = new ArrayList<>();
            // Multiple picks come as clip data and a single pick as getData. If neither is
            // present, uploadPictures still runs with an empty list.
            if (data.getClipData() != null) {
                int count = data.getClipData().getItemCount();
                for (int i = 0; i < count; i++) {
                    Uri uri = data.getClipData().getItemAt(i).getUri();
                    uris.add(uri);
                }
            } else if (data.getData() != null) {
                Uri uri = data.getData();
                uris.add(uri);
            }
            uploadPictures(uris);
        }
    }

    private void uploadPictures(List<Uri> uris) {
        mProgressBar.setVisibility(View.VISIBLE);
        List<Object> pictures = preparePictures(uris);
        // The response is parsed as BasicStatusResponse but handled as a BasicResponse, so only
        // the error and message are read.
        PhotoClient.uploadPictures(getActivity(), mAlbumId, mPhotoAlbum.getTitle(), pictures, new GsonHandler<BasicResponse>(BasicStatusResponse.class) {
            @Override
            public void onGsonResponse(BasicResponse response) {
                if(response != null && getActivity() != null) {
                    // On success the grid is reloaded. The spinner is hidden in both cases, and
                    // the server message is shown in both cases.
                    mProgressBar.setVisibility(View.GONE);
                    if(response.getError() == null) {
                        getData();
                    }
                    showMessage(response.getMsg());
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                // The spinner is hidden only while attached, but the status-based error is shown
                // in either case.
                if(getActivity() != null) {
                    mProgressBar.setVisibility(View.GONE);
                }
                ApiClient.showError(getActivity(), statusCode);
            }
        });
    }

    /**
     * For each URI, the file path is looked up through the MediaStore DATA column and the bitmap
     * is loaded. The bitmap is then rotated, scaled and base64-encoded. The result is a map
     * holding name, size and data, and these maps form the upload list.
     */
    private List<Object> preparePictures(List<Uri> uris) {
        List<Object> pictures = new ArrayList<>();
        int count = 0;
        for (Uri uri : uris) {
            //Prepare picture path
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getActivity().getContentResolver().query(
                    uri, filePathColumn, null, null, null);
            cursor.moveToFirst();
            // This path is used both to read the orientation and to derive the file name.
            String path = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
            cursor.close();

            //Prepare bitmap
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A URI whose bitmap can't be loaded is skipped and does not count toward PHOTO_LIMIT.
            if(bitmap == null) {
                continue;
            }
            // The bitmap is rotated to the file's recorded orientation and scaled down, as every
            // sent picture is, before encoding.
            bitmap = BitmapUtils.getScaledBitmap(BasicUtils.rotateBitmap(bitmap, BasicUtils.getBitmapOrientation(path)));

            String base64 = "data:image/jpeg;base64," + BitmapUtils.encodeToBase64(bitmap);
            String name = "";
            // Example: "/storage/DCIM/a.jpg" gives the name "a.jpg"; a null path or one without a
            // slash leaves the name empty.
            if(path != null && path.contains("/")) {
                name = path.substring(path.lastIndexOf('/') + 1);
            }
            Map<String, Object> picture = new HashMap<>();
            picture.put("name", name);
            picture.put("size", BitmapUtils.getBitmapSize(bitmap));
            picture.put("data", base64);
            pictures.add(picture);

            // The count rises only after a picture is added. If 60 readable images are picked, the
            // first 50 are sent and the loop stops.
            count++;
            if(count == PHOTO_LIMIT) {
                break;
            }
        }
        return pictures;
    }

    private void showMessage(String message) {
        // The server message is shown briefly; it is shown for both success and error replies.
        Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
