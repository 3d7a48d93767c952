/*
 * Shows one News item handed in through the fragment arguments: title, subtitle, an optional
 * header image, an HTML body in a WebView and an optional attachment link. newInstance stores the
 * item in a Bundle, and onCreateView reads it back, fills the views bound by ButterKnife and hides
 * the parts the item lacks. Every text view and the body start at alpha zero. A delayed task then
 * fades them in, and the header image is loaded by an ImageTask queued through the WebView's post.
 */
package org.jalnorel.Jalnorel.fragments.news;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.news.News;
import org.jalnorel.Jalnorel.utils.ImageTask;
import org.jalnorel.Jalnorel.utils.StringUtils;
import org.jalnorel.Jalnorel.utils.UrlUtils;
import org.jalnorel.Jalnorel.utils.ViewUtils;

public class NewsDetailFragment extends Fragment
{

    /**
     * Bundle key that newInstance writes and onCreateView reads, so the two must stay the same.
     */
    private static final String ARG_NEWS = "argument_news";

    @BindView(R.id.news_detail_title)
    TextView mTitleTextView;

    @BindView(R.id.news_detail_image_desc)
    TextView mImageDescriptionTextView;

    @BindView(R.id.news_detail_subtitle)
    TextView mSubtitleTextView;

    @BindView(R.id.news_detail_image)
    ImageView mImageView;

    @BindView(R.id.news_detail_body)
    WebView mBodyTextView;

    @BindView(R.id.news_detail_image_background)
    ImageView mBlurredImageView;

    @BindView(R.id.news_detail_image_container)
    ViewGroup mImageContainer;

    @BindView(R.id.news_detail_attachment_text)
    TextView mAttachmentText;

    @BindView(R.id.news_detail_attachment_container)
    ViewGroup mAttachmentContainer;

    /**
     * The News goes in as a Serializable argument, so it is restored with the fragment when the
     * platform recreates it.
     */
    public static NewsDetailFragment newInstance(News news)
    {
        Bundle args = new Bundle();
        args.putSerializable(ARG_NEWS, news);

        NewsDetailFragment newsDetailFragment = new NewsDetailFragment();
        newsDetailFragment.setArguments(args);

        return newsDetailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A null parent means the layout root's params are not resolved against container; the
        // fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_detail_news, null, false);

        // Fields are null until this binding runs, so it must come before any view is touched
        // below.
        ButterKnife.bind(this, view);

        News news = null;

        Bundle bundle = getArguments();
        if (bundle != null)
        {
            news = (News) bundle.getSerializable(ARG_NEWS);
        }

        // With no arguments or no News, the views keep their layout defaults and no fade-in is
        // scheduled.
        if (news != null)
        {
            // Hidden at first so the delayed fade-in below can reveal it.
            mBodyTextView.setAlpha(0);
            mBodyTextView.getSettings().setJavaScriptEnabled(true);
            mBodyTextView.getSettings().setAllowFileAccess(false);
            mBodyTextView.getSettings().setAllowFileAccessFromFileURLs(false);
            mBodyTextView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            mBodyTextView.getSettings().setAllowContentAccess(false);
            // The News itself is changed: a style rule caps images at the page width, and
            // StringUtils.changeIframesSize rewrites the iframes before the body is loaded.
            news.setBody("<style>img{ max-width: 100%; }</style>" + StringUtils.changeIframesSize(news.getBody()));
            // Relative references in the HTML resolve against the app's asset folder; no history
            // URL is kept.
            mBodyTextView.loadDataWithBaseURL("file:///android_asset/", news.getBody(), "text/html", "UTF-8", null);

            // A null or empty image path hides both the image container and its caption.
            if (news.getImagePath() != null && !news.getImagePath().isEmpty())
            {
                // news is assigned twice above, so it is not effectively final and the lambda
                // needs this final copy.
                final News newsForImage = news;
                // The task is given both image views, the medium animation time and 192, and is
                // run with the full URL that UrlUtils builds from the image path.
                mBodyTextView.post(() -> new ImageTask(mImageView, mBlurredImageView,
                        getResources().getInteger(android.R.integer.config_mediumAnimTime), 192, getActivity())
                        .execute(UrlUtils.getUrl(getActivity(), newsForImage.getImagePath())));
            }
            else
            {
                mImageContainer.setVisibility(View.GONE);
                mImageDescriptionTextView.setVisibility(View.GONE);
            }

            mTitleTextView.setAlpha(0);
            mTitleTextView.setText(news.getTitle());

            // The caption is filled even when it was set to GONE above; the later fade-in only
            // changes alpha, so it stays hidden.
            mImageDescriptionTextView.setAlpha(0);
            mImageDescriptionTextView.setText(news.getImageText());

            if (news.getFilePath() != null && !news.getFilePath().isEmpty())
            {
                // Only a present attachment is made transparent; otherwise the container is GONE
                // and the fade-in below has no visible effect.
                mAttachmentContainer.setAlpha(0);
                mAttachmentText.setText(R.string.file);

                // Final copy for the click lambda, for the same reason as newsForImage.
                final News newsForFile = news;

                mAttachmentContainer.setOnClickListener(view1 ->
                {
                    Intent myIntent = new Intent(Intent.ACTION_VIEW);
                    // The attachment URL goes to whichever app handles ACTION_VIEW; startActivity
                    // throws ActivityNotFoundException if there is none.
                    myIntent.setData(Uri.parse(UrlUtils.getUrl(getActivity(), newsForFile.getFilePath())));
                    startActivity(myIntent);
                });
            }
            else
                mAttachmentContainer.setVisibility(View.GONE);

            mSubtitleTextView.setAlpha(0);
            if (news.getSubtitle() != null && !news.getSubtitle().isEmpty())
                mSubtitleTextView.setText(news.getSubtitle());
            else
                mSubtitleTextView.setVisibility(View.GONE);

            // After 300 ms, all five views fade in over the same medium animation time, unless
            // the screen was left meanwhile.
            new Handler().postDelayed(() ->
            {
                // After 300 ms the fragment may be detached, and getResources would then throw, so
                // the fade-in is skipped.
                if (getActivity() == null) {
                    return;
                }
                int animTime = getResources().getInteger(android.R.integer.config_mediumAnimTime);
                ViewUtils.fadeIn(mBodyTextView, animTime);
                ViewUtils.fadeIn(mTitleTextView, animTime);
                ViewUtils.fadeIn(mImageDescriptionTextView, animTime);
                ViewUtils.fadeIn(mSubtitleTextView, animTime);
                ViewUtils.fadeIn(mAttachmentContainer, animTime);
            }, 300);
        }

        return view;
    }

    @OnClick(R.id.toolbar_left_icon)
    public void onBackClick(View view1)
    {
        // Assumes the fragment is still attached when the toolbar icon is tapped; getActivity is
        // null otherwise.
        getActivity().onBackPressed();
    }

}
