/*
 * Pages through a list of pictures and shares the one in view. newInstance stores the list and the
 * starting picture as arguments. onCreateView reads them back, and setupPager builds one pager
 * item per picture, opens at the starting picture and tracks the picture in view in
 * mCurrentPicture. The right toolbar icon loads that picture with Picasso, writes it to a PNG file
 * and offers it in a share chooser through a FileProvider URI.
 */
package org.jalnorel.Jalnorel.fragments.gallery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.photos.Picture;
import org.jalnorel.Jalnorel.utils.UrlUtils;
import org.parceler.Parcels;

public class PictureDetailFragment extends Fragment {

    private static final String ARG_PICTURES_LIST = "arg_pictures_list";
    private static final String ARG_PICTURE = "arg_picture";
    @BindView(R.id.picture_detail_view_pager)
    ViewPager mViewPager;
    private List<Picture> mPictures = new ArrayList<>();
    private Picture mCurrentPicture;
    /**
     * Passed to each pager item. setCheckSave takes effect only if called before onCreateView,
     * because setupPager reads the value once.
     */
    private Boolean checkSave = true;
    // Picasso keeps only a weak reference to its targets, so the share target is held here.
    private Target mShareTarget;

    public static PictureDetailFragment newInstance(List<Picture> pictures, Picture picture) {
        Bundle arguments = new Bundle();
        // The list is stored through Parceler wrapping and the single picture as a Serializable;
        // onCreateView reads each back the same way.
        arguments.putParcelable(ARG_PICTURES_LIST, Parcels.wrap(pictures));
        arguments.putSerializable(ARG_PICTURE, picture);
        PictureDetailFragment fragment = new PictureDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setCheckSave(Boolean checkSave) {
        this.checkSave = checkSave;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_picture_detail, null, false);
        ButterKnife.bind(this, v);
        // Without arguments, mPictures stays an empty list and the pager has no pages.
        if (getArguments() != null) {
            mPictures = (List<Picture>) Parcels.unwrap(getArguments().getParcelable(ARG_PICTURES_LIST));
            mCurrentPicture = (Picture) getArguments().getSerializable(ARG_PICTURE);
        }
        setupPager();
        return v;
    }

    private void setupPager() {
        // The child fragment manager makes the page fragments belong to this fragment.
        GalleryPagerAdapter adapter = new GalleryPagerAdapter(getChildFragmentManager(), mPictures, checkSave);
        mViewPager.setAdapter(adapter);
        int index = 0;
        // The last picture whose large path matches the starting one wins; with no match the pager
        // opens at index 0. mCurrentPicture must be non-null once any picture has a large path.
        for (int i = 0; i < mPictures.size(); i++) {
            if (mPictures.get(i).getPathLarge() != null) {
                if (mPictures.get(i).getPathLarge().equals(mCurrentPicture.getPathLarge())) {
                    index = i;
                }
            }
        }

        mViewPager.setCurrentItem(index);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
                // onPageScrolled reports the page at the left edge during a swipe, which is the
                // page in view once the swipe settles. Before the first callback, mCurrentPicture
                // is still the starting picture.
                mCurrentPicture = mPictures.get(i);
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick(R.id.toolbar_left_icon)
    public void onLeftIconClick(View view) {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.toolbar_right_icon)
    public void onRightIconClick(View view) {
        String imageUrl = mCurrentPicture.getPathLarge();
        // A picture with no large path cannot be shared, so the click does nothing.
        if (imageUrl == null) {
            return;
        }
        // Paths that do not begin with http are treated as relative and turned into full URLs by
        // UrlUtils.
        if (!mCurrentPicture.getPathLarge().startsWith("http")) {
            imageUrl = UrlUtils.getUrl(getActivity(), mCurrentPicture.getPathLarge());
        }
        com.squareup.picasso.Target target = new com.squareup.picasso.Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority is the package name plus ".org.jalnorel.Jalnorel.provider".
                // FileProvider accepts only an authority and a file location declared for its
                // provider.
                File shareFile = getLocalBitmapUri(bitmap);
                // If the file could not be written, the share is dropped without notice.
                if (shareFile == null) {
                    return;
                }
                Uri pictureUri = FileProvider.getUriForFile(getContext(), getActivity().getApplicationContext().getPackageName() + ".org.jalnorel.Jalnorel.provider", shareFile);
                Log.i("BaseActivity", pictureUri.toString());
                intent.putExtra(Intent.EXTRA_STREAM, pictureUri);
                // The chooser lets the user pick the receiving app; read access to the URI comes
                // from the flag added above.
                startActivity(Intent.createChooser(intent, "Share Image"));

            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                Log.i("shareImage", "onBitmapFailed");
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                Log.i("shareImage", "onPrepareLoad");
            }
        };
        // Each click replaces the stored target, so only the latest share request keeps a strong
        // reference.
        mShareTarget = target;
        Picasso.get()
                .load(imageUrl)
                .into(target);
    }

    // Writes the bitmap as a PNG file and returns that file
    private File getLocalBitmapUri(Bitmap bmp) {
        File imageFile = null;
        // Store image in the app's external pictures directory
        try {
            // The current time in milliseconds makes each file name distinct, so each share writes
            // a new file.
            imageFile = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality value 90 is ignored.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // If writing fails, null is returned instead of the file.
        return imageFile;
    }

    /**
     * Creates a PictureDetailPagerItemFragment for a picture when its page is needed, passing that
     * picture and the checkSave flag.
     */
    static class GalleryPagerAdapter extends FragmentPagerAdapter {
        private final List<Picture> mPictures;
        private Boolean checkSave;

        GalleryPagerAdapter(FragmentManager fm, List<Picture> pictures, Boolean checkSave) {
            super(fm);
            mPictures = pictures;
            this.checkSave = checkSave;
        }

        @Override
        public Fragment getItem(int position) {
            Picture picture = mPictures.get(position);
            PictureDetailPagerItemFragment fragment = PictureDetailPagerItemFragment.newInstance(picture);
            fragment.setCheckSave(checkSave);
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count follows the list passed in, which is the fragment's own mPictures.
            return mPictures.size();
        }
    }

}
