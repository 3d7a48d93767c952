/*
 * Shows a paged list of news items, loading the next page when the list is scrolled to its end,
 * and opens a detail screen for the tapped item. getNews requests one page of PAGINATION_LIMIT
 * items at mPaginationStep, appends the results to mNews and builds or refreshes the adapter
 * through setupList. mDownloading keeps the scroll listener from starting a second request while
 * one is pending, and mTotal, taken from each response, stops paging once all items are loaded.
 * The fragment is registered on BusManager from onCreate to onDestroy and slides a footer out or
 * in when a SetUIEnabledEvent arrives.
 */
package org.jalnorel.Jalnorel.fragments.news;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.news.NewsDetailActivity;
import org.jalnorel.Jalnorel.adapters.news.NewsListAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.LeftIconClickedEvent;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.connection.NewsClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.model.news.News;
import org.jalnorel.Jalnorel.model.response.news.NewsResponse;

public class NewsFragment extends Fragment
{
    /**
     * Page size; a request covers offsets step*10 to (step+1)*10, so step 2 asks for 20 to 30.
     */
    private static final int PAGINATION_LIMIT = 10;

    @BindView(R.id.news_list_list_view)
    ListView mListView;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.news_list_text_view)
    TextView mNoElementsTextView;

    @BindView(R.id.news_list_footer)
    ViewGroup mFooterView;

    /**
     * Zero-based index of the next page to request; it advances only after a non-empty page while
     * items remain.
     */
    private int mPaginationStep = 0;

    private BusManager mBusManager;

    /**
     * Starts at MAX_VALUE so the scroll check allows loading before the first response sets the
     * real total.
     */
    private int mTotal = Integer.MAX_VALUE;

    /**
     * Holds every loaded page across view recreation; the adapter is built on this same list, so
     * appending and calling notifyDataSetChanged refreshes it.
     */
    private final List<News> mNews = new ArrayList<>();
    private boolean mDownloading = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Paired with unregister in onDestroy, so events are received for the fragment's whole
        // life, not just its view's.
        mBusManager = BusManager.get();
        mBusManager.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_news_list, null, false);

        ButterKnife.bind(this, view);

        // A view recreated from the back stack keeps mNews, so only the first creation fetches.
        if (mNews.isEmpty())
            getNews();

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // A recreated ListView has no adapter yet; setupList gives it one over the kept items.
        if (!mNews.isEmpty())
            setupList();
    }

    @Override
    public void onDestroy()
    {
        mBusManager.unregister(this);
        super.onDestroy();
    }

    private void getNews()
    {
        // Set before the request so the scroll listener cannot start another one.
        mDownloading = true;

        // Start and end offsets of the page; the first call asks for 0 to 10.
        NewsClient.getNews(getActivity(), mPaginationStep * PAGINATION_LIMIT, (mPaginationStep + 1) * PAGINATION_LIMIT, new GsonHandler<NewsResponse>(NewsResponse.class)
        {
            @Override
            public void onGsonResponse(NewsResponse newsResponse)
            {
                // The response is dropped when the fragment has lost its activity.
                if (newsResponse != null && getActivity() != null)
                {
                    mTotal = newsResponse.getTotal();

                    if (newsResponse.getNews() != null)
                        mNews.addAll(newsResponse.getNews());

                    if (mNews != null && !mNews.isEmpty() && newsResponse.getNews() != null && !newsResponse.getNews().isEmpty())
                    {
                        mNoElementsTextView.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);

                        // Example: total 25; after two pages size 20 < 25, so the step becomes 2,
                        // and after the third page size 25 leaves it at 2.
                        if (mNews.size() < newsResponse.getTotal())
                            mPaginationStep++;

                        setupList();
                        mDownloading = false;
                    }
                    else if (mNews.isEmpty())
                    {
                        // Reached only when both the page and the list are empty: the empty
                        // message replaces the list.
                        mNoElementsTextView.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] rawResponse)
            {
                // The step was not advanced, so clearing the flag lets the next scroll to the end
                // retry the same page.
                mDownloading = false;

                ApiClient.showError(getActivity(), statusCode);
            }
        });
    }

    private void setupList()
    {
        // The first call builds the adapter on mNews; later calls refresh it if it is a
        // BaseAdapter.
        if (mListView.getAdapter() == null)
            mListView.setAdapter(new NewsListAdapter(getActivity(), mNews));
        else if (mListView.getAdapter() instanceof BaseAdapter)
            ((BaseAdapter) mListView.getAdapter()).notifyDataSetChanged();

        // Called after every loaded page, so both listeners are replaced each time.
        mListView.setOnItemClickListener((adapterView, view, i, l) ->
        {
            News news = mNews.get(i);

            // Title and subtitle are turned from HTML into plain text in place, on the item stored
            // in mNews, before it is sent.
            if (news.getSubtitle() != null)
                news.setSubtitle(Html.fromHtml(news.getSubtitle()).toString());
            news.setTitle(Html.fromHtml(news.getTitle()).toString());

            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            // The detail screen receives the item under the "arg_news" key.
            intent.putExtra("arg_news", news);
            startActivity(intent);
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i)
            {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i2, int i3)
            {
                // Load the next page once the last item is visible
                if (i + i2 >= i3)
                {
                    // Example: after 20 of 25 items with no request pending, reaching the end
                    // fetches offsets 20 to 30.
                    if (mNews.size() < mTotal && !mDownloading)
                        getNews();
                }
            }
        });
    }

    @OnClick(R.id.toolbar_left_icon)
    public void onLeftIconClick(View v)
    {
        // The back icon is handled elsewhere: this only posts a bus event.
        BusManager.get().post(new LeftIconClickedEvent());
    }

    public void onEvent(SetUIEnabledEvent event)
    {
        // Enabled UI slides the footer down and hides it; disabled UI shows it first and slides it
        // back to its laid-out position.
        if (event.isEnabled())
        {
            // Translating by its own height moves the footer fully below where it is laid out.
            mFooterView.animate()
                    .translationY(mFooterView.getHeight())
                    .setInterpolator(new AccelerateInterpolator(1.0f))
                    .setListener(new Animator.AnimatorListener()
                    {
                        @Override
                        public void onAnimationStart(Animator animation)
                        {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation)
                        {
                            // Hidden only once the slide is over, so the motion stays visible.
                            mFooterView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation)
                        {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation)
                        {

                        }
                    })
                    .start();
        }
        else
        {
            mFooterView.animate()
                    .translationY(0)
                    .setInterpolator(new AccelerateInterpolator(1.0f))
                    .setListener(new Animator.AnimatorListener()
                    {
                        @Override
                        public void onAnimationStart(Animator animation)
                        {
                            // Made visible as the slide starts, so the footer is seen moving back
                            // up.
                            mFooterView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation)
                        {

                        }

                        @Override
                        public void onAnimationCancel(Animator animation)
                        {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation)
                        {

                        }
                    })
                    .start();
        }
    }
}
