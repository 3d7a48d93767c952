/*
 * Shows one picture inside the detail pager. onCreateView reads the Picture from the arguments and
 * calls loadImage. When saving is enabled, storage permission is granted and the gallery manager
 * asks for saving, loadImage tries a stored local file first and falls back to downloading;
 * otherwise it downloads directly. A successful load calls setImage, which runs an ImageTask on
 * the image and background views. When that task ends, the description fades in and the spinner
 * hides. checkSave only affects the load if it is set before the view is created.
 */
package org.jalnorel.Jalnorel.fragments.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.photos.Picture;
import org.jalnorel.Jalnorel.permissions.PermissionHelper;
import org.jalnorel.Jalnorel.utils.ImageTask;
import org.jalnorel.Jalnorel.utils.UrlUtils;
import org.jalnorel.Jalnorel.utils.ViewUtils;

public class PictureDetailPagerItemFragment extends Fragment {

    private static final String ARG_PICTURE = "arg_picture";

    @BindView(R.id.picture_detail_item_image)
    ImageView mImageView;
    @BindView(R.id.picture_detail_item_background)
    ImageView mBackgroundImageView;
    @BindView(R.id.picture_detail_item_description)
    TextView mDescriptionTextView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    private Picture mPicture;
    /**
     * When false, loadImage skips the local file lookup and the downloaded image is never saved.
     */
    private Boolean checkSave = true;

    public static PictureDetailPagerItemFragment newInstance(Picture picture) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_PICTURE, picture);

        PictureDetailPagerItemFragment fragment = new PictureDetailPagerItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setCheckSave(Boolean checkSave) {
        this.checkSave = checkSave;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // Inflated without a parent, so the container plays no part in the layout parameters.
        View v = inflater.inflate(R.layout.fragment_picture_detail_pager_item, null, false);
        ButterKnife.bind(this, v);

        if (getArguments() != null) {
            mPicture = (Picture) getArguments().getSerializable(ARG_PICTURE);
        }

        mProgressBar.setVisibility(View.VISIBLE);
        // The description stays invisible until setImage's end listener fades it in, and only when
        // the picture has text.
        mDescriptionTextView.setAlpha(0f);

        loadImage(mPicture);

        return v;
    }

    private void loadImage(Picture picture) {
        // A picture marked as a URI uses pathLarge unchanged; any other path goes through UrlUtils
        // to become a full URL.
        final String pathLarge = picture.getPathLarge();
        String url = "";
        if (picture.isUri()) {
            url = pathLarge;
        } else {
            url = UrlUtils.getUrl(getContext(), pathLarge);
        }

        final GalleryAlbumsManager galleryManager = GalleryAlbumsManager.get(getContext());
        if (checkSave && PermissionHelper.hasStoragePermissions(getContext()) && galleryManager.shouldSave()) {
            // The local file name is derived from pathLarge, and the same name is used to save a
            // downloaded copy.
            final String imageName = galleryManager.getImagePath(pathLarge);
            final File image = galleryManager.getImage(imageName);
            final String finalUrl = url;
            Picasso.get().load(image).placeholder(R.drawable.placeholder).into(mImageView, new Callback() {
                @Override
                public void onSuccess() {
                    setImage();
                }

                @Override
                public void onError(Exception e) {
                    // The stored copy could not be loaded, so the image is downloaded instead. The
                    // Picture built from pathLarge and imageName makes downloadImage save it
                    // afterwards, with showError true.
                    downloadImage(finalUrl, new Picture("", pathLarge, imageName), true);
                }
            });
        } else {
            // A null picture means nothing is saved after this download.
            downloadImage(url, null, false);
        }
    }

    private void downloadImage(String url, Picture picture, Boolean showError) {
        // With onlyScaleDown, an image larger than 2000 by 2000 pixels is reduced, but a smaller
        // one is never enlarged.
        Picasso.get().load(url).resize(2000, 2000).onlyScaleDown().placeholder(R.drawable.placeholder).into(mImageView, new Callback() {
            @Override
            public void onSuccess() {
                setImage();
                // Only the fallback path in loadImage supplies a picture, so only that path saves
                // the result.
                if (picture != null) {
                    GalleryAlbumsManager.get(getContext()).savePicture(picture, showError);
                }

            }

            @Override
            public void onError(Exception e) {
                // On failure only the spinner is hidden, and the placeholder stays in the image
                // view.
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    private void setImage() {
        // Picasso callbacks can arrive after the fragment is detached. In that case no task is
        // started and only the spinner is hidden.
        if (isAdded()) {
            final Activity activity = getActivity();
            if (activity != null) {
                DisplayMetrics displaymetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay()
                        .getMetrics(displaymetrics);
                // Example: for a 1080 px wide display at densityDpi 480, w = 702 px and dpiscale =
                // 3.0, so targetWiDpi = 234.
                final int w = (int) (displaymetrics.widthPixels * 0.65f);
                float dpiscale = displaymetrics.densityDpi / 160f;
                int targetWiDpi = (int) (w / dpiscale);
                ImageTask task = new ImageTask(mImageView, mBackgroundImageView, 0, targetWiDpi, getActivity());
                task.setOnEndListener(() -> {
                    if (mPicture.getText() != null && !mPicture.getText().isEmpty()) {
                        ViewUtils.fadeIn(mDescriptionTextView, 0);
                        mDescriptionTextView.setText(mPicture.getText());
                    }
                    mProgressBar.setVisibility(View.GONE);
                });
                String url = "";
                // Unlike loadImage, this branch chooses by the "http" prefix rather than isUri:
                // such a path is used as is, and any other path goes through UrlUtils.
                if (mPicture.getPathLarge().startsWith("http")) {
                    url = mPicture.getPathLarge();
                } else {
                    url = UrlUtils.getUrl(getActivity(), mPicture.getPathLarge());
                }
                task.execute(url);
            }
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * These three click handlers only write a log line.
     */
    @OnClick(R.id.picture_detail_item_background)
    public void onBackgroundClick() {
        Log.i("Detail Click", "Item background");
    }

    @OnClick(R.id.picture_detail_item_image)
    public void onImageClick() {
        Log.i("Detail Click", "Item image");
    }

    @OnClick(R.id.picture_detail_item_description)
    public void onDescriptionClick() {
        Log.i("Detail Click", "Item description");
    }
}
