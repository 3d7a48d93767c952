/*
 * Shows one recommendation taken from the fragment arguments: its date, title and description,
 * plus an image when the attached file path has an image extension. A grid of tappable items holds
 * a non-image file and the link. hasImage must run before setViews and setGridView because both
 * read mHasImage. Tapped items open with ACTION_VIEW, and the back control defers to the
 * activity's back handling.
 */
package org.jalnorel.Jalnorel.fragments.resources;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.adapters.resources.NoticeboardGridAdapter;
import org.jalnorel.Jalnorel.model.resources.NoticeboardItem;
import org.jalnorel.Jalnorel.model.resources.Recommendation;
import org.jalnorel.Jalnorel.utils.UrlUtils;

public class RecommendationDetailsFragment extends Fragment {

    @BindView(R.id.recommendation_details_date_tv)
    TextView mDateTv;
    @BindView(R.id.recommendation_details_title)
    TextView mTitleTv;
    @BindView(R.id.recommendation_details_description)
    TextView mDescriptionTv;
    @BindView(R.id.recommendation_details_image)
    ImageView mImageIv;
    @BindView(R.id.recommendation_details_grid)
    GridView mItemsGv;

    @BindView(R.id.title)
    TextView mTitle;

    private Recommendation mRecommendation;

    /**
     * Set to true only by hasImage. It decides whether the file goes to the image view or into the
     * grid.
     */
    private boolean mHasImage = false;

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommendation_details, container, false);
        ButterKnife.bind(this, view);

        // The no-argument toUpperCase uses the default locale.
        mTitle.setText(getString(R.string.recommendations).toUpperCase());

        // Without arguments, the views keep their layout defaults and mRecommendation stays null.
        if (getArguments() != null) {
            mRecommendation = (Recommendation) getArguments().getSerializable(
                    "recommendation_argument");
            hasImage();

            setViews();
            setGridView();
        }

        return view;
    }

    private void setViews() {
        mDateTv.setText(mRecommendation.getRecommendationDate());
        mTitleTv.setText(mRecommendation.getRecommendationTitle());
        mDescriptionTv.setText(mRecommendation.getRecommendationDescription());

        if (mHasImage) {
            String photoPath =
                    UrlUtils.getUrl(getContext(), mRecommendation.getRecommendationFilePath());

            Picasso.get().load(photoPath).into(mImageIv);
        }

        setGridView();
    }

    private void hasImage() {
        // The match is case-sensitive, so "photo.JPG" is not treated as an image and goes into the
        // grid instead.
        if (mRecommendation.getRecommendationFilePath().endsWith(".jpg") ||
                mRecommendation.getRecommendationFilePath().endsWith(".jpeg") ||
                mRecommendation.getRecommendationFilePath().endsWith(".gif") ||
                mRecommendation.getRecommendationFilePath().endsWith(".png")) {
            mHasImage = true;
            // The image view is made visible only here; otherwise it keeps its layout visibility.
            mImageIv.setVisibility(View.VISIBLE);
        }
    }

    private void setGridView() {
        List<NoticeboardItem> items = new ArrayList<>();

        // An image file is shown in the image view rather than the grid, and an empty path adds no
        // item. So the grid holds zero, one or two items.
        if (!mHasImage && !mRecommendation.getRecommendationFilePath().equals("")) {
            items.add(
                    new NoticeboardItem(mRecommendation.getRecommendationFilePath(),
                            mRecommendation.getRecommandationFileSize()));
        }

        if (!mRecommendation.getRecommendationLink().equals("")) {
            items.add(new NoticeboardItem(mRecommendation.getRecommendationLink()));
        }

        // A single item gets one column; otherwise the column count set by the layout applies.
        if (items.size() == 1) {
            mItemsGv.setNumColumns(1);
        }
        NoticeboardGridAdapter noticeboardGridAdapter =
                new NoticeboardGridAdapter(getActivity(), items, "grey");
        mItemsGv.setAdapter(noticeboardGridAdapter);

        mItemsGv.setOnItemClickListener((parent, view, position, id) -> {
            // The lambda reads the same items list given to the adapter, so the position indexes
            // it directly.
            String url = items.get(position).getItemPath();
            openLink(url);
        });
    }

    private void openLink(String url) {
        if (url.startsWith("http") || url.startsWith("www")) {
            if (url.startsWith("www")) {
                url = "http://" + url;
            }
        } else {
            url = UrlUtils.getUrl(getActivity(), url);
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @OnClick(R.id.back)
    void onBackClick() {
        // The activity is null once the fragment is detached, so the back call is skipped then.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
