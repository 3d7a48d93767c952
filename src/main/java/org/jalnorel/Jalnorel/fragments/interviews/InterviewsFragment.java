/*
 * Shows the user's interviews as a pull-to-refresh list, one row per interview, and swaps to a "no
 * messages" text when there is nothing to show or the server reports an error. Each reload fetches
 * all interviews through InterviewsClient, keeps the first message of each one in mMessageList,
 * and rebuilds the ListView adapter from mFilteredMessages. Reloads start from swipe-to-refresh,
 * from becoming visible to the user, and from an OnResumeEvent on the bus. The fragment is on the
 * bus from onCreate until onDestroy. When visible, it also shows the "+" button of the sibling
 * ManagementFragment and points it at InterviewNewActivity.
 */
package org.jalnorel.Jalnorel.fragments.interviews;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.interviews.InterviewNewActivity;
import org.jalnorel.Jalnorel.adapters.InterviewsListItemAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.OnResumeEvent;
import org.jalnorel.Jalnorel.connection.InterviewsClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.fragments.management.ManagementFragment;
import org.jalnorel.Jalnorel.model.InterviewMessage;
import org.jalnorel.Jalnorel.model.response.InterviewMessagesResponse;

public class InterviewsFragment extends Fragment {

    /**
     * Page value handed to the adapter; the shown code only ever sets it to 0.
     */
    private int page;

    /**
     * The search is fixed to an empty string, so updateList always takes the whole message list as
     * the filtered list.
     */
    private final String mSearchString = "";
    private final int mSearchPage = 0;

    @BindView(R.id.messagesListView)
    ListView mMessagesListView;

    @BindView(R.id.messages_text)
    TextView mNoMessages;

    private BusManager mBusManager;

    private SwipeRefreshLayout pullToRefresh;

    /**
     * mMessageList holds the first message of each fetched interview; mFilteredMessages is what
     * the adapter shows, and after a reload it refers to the same list object.
     */
    private List<InterviewMessage> mMessageList;
    private List<InterviewMessage> mFilteredMessages;
    private InterviewsListItemAdapter mMessagesListItemAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before onCreateView, which passes it to setListViewAdapter.
        page = 0;
        mBusManager = BusManager.get();
        mBusManager.register(this);
    }

    @Override
    public void onDestroy() {
        mBusManager.unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_interviews_list, container, false);
        ButterKnife.bind(this, v);

        // Both lists start empty on every view creation, so the setListViewAdapter call below
        // shows the "no messages" text until the first reload returns.
        mMessageList = new ArrayList<>();
        mFilteredMessages = new ArrayList<>();

        mMessagesListView = (ListView) v.findViewById(R.id.messagesListView);
        setListViewAdapter(page);


        // Set up the SwipeRefreshlayout / pull down to refresh
        pullToRefresh = (SwipeRefreshLayout) v.findViewById(R.id.pullToRefresh);
        // The spinner is cleared at the start of reloadData rather than when the response arrives.
        pullToRefresh.setOnRefreshListener(this::reloadData);
        pullToRefresh.setColorSchemeResources(R.color.pink_light, R.color.pink_dark);

        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the page becomes visible it reloads and reclaims the shared add button from
        // ManagementFragment.
        if (isVisibleToUser) {
            reloadData();
            // Search the "+" button to add a new conversation
            for (Fragment f : getFragmentManager().getFragments()) {
                if (f instanceof ManagementFragment) {
                    try {
                        // Any failure here is swallowed, such as the ManagementFragment having no
                        // view yet, so a missing button never stops the reload.
                        final TextView addButton = (TextView) f.getView().findViewById(R.id.add_icon);
                        addButton.setVisibility(View.VISIBLE);
                        addButton.setOnClickListener(v -> startActivity(new Intent(getActivity(), InterviewNewActivity.class)));
                    } catch (Exception ignored) {
                    }
                    // Only the first ManagementFragment found is used.
                    break;
                }
            }
        }
    }

    private void reloadData() {
        if (pullToRefresh != null)
            pullToRefresh.setRefreshing(false);

        InterviewsClient.getInterviews(getActivity(), new GsonHandler<InterviewMessagesResponse>(InterviewMessagesResponse.class) {
            @Override
            public void onGsonResponse(InterviewMessagesResponse response) {
                // A null response is ignored, and so is a callback that arrives after the bound
                // views were cleared (mNoMessages null).
                if (response == null || mNoMessages == null) {
                    return;
                }
                if (response.getError()) {
                    mNoMessages.setVisibility(View.VISIBLE);
                    mMessagesListView.setVisibility(View.GONE);
                    return;
                }

                // Each inner list is one interview's messages; each one must hold at least one
                // message, because its first element is taken below.
                List<List<InterviewMessage>> messages = (response.getInterviews());

                // Keep only the first message of each interview
                List<InterviewMessage> auxList = new ArrayList<>();
                for (List<InterviewMessage> interview : messages) {

                    auxList.add(interview.get(0));
                }
                // For example, three interviews with 5, 1 and 2 messages yield a list of three
                // entries, one per interview.
                mMessageList = new CopyOnWriteArrayList<>(auxList);
                if (mMessageList.size() != 0) {
                    mNoMessages.setVisibility(View.GONE);
                    mMessagesListView.setVisibility(View.VISIBLE);

                    // Because the search is empty, updateList points mFilteredMessages at
                    // mMessageList and sets an adapter, and setListViewAdapter then replaces it
                    // with another adapter over the same list.
                    updateList(mSearchString, mSearchPage);
                    setListViewAdapter(page);
                } else {
                    mNoMessages.setVisibility(View.VISIBLE);
                    mMessagesListView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] errorResponse) {
                // Error display is left to ApiClient and the list is left as it was.
                ApiClient.showError(getActivity(), statusCode);
            }
        });
    }

    /**
     * Reloads whenever an OnResumeEvent is posted while the fragment is registered.
     */
    public void onEvent(OnResumeEvent event) {
        reloadData();
    }

    /**
     * Does nothing without an activity or list view. Otherwise it creates a new adapter for
     * mFilteredMessages or, when that list is empty, hides the list and shows the "no messages"
     * text.
     */
    private void setListViewAdapter(int page) {
        if (getActivity() != null && mMessagesListView != null) {
            if (mFilteredMessages.size() != 0) {
                mMessagesListView.setVisibility(View.VISIBLE);
                mNoMessages.setVisibility(View.GONE);
                mMessagesListItemAdapter = new InterviewsListItemAdapter(getActivity(), mFilteredMessages, page);
                mMessagesListView.setAdapter(mMessagesListItemAdapter);
            } else {
                Log.d("a", "A");
                mMessagesListView.setVisibility(View.GONE);
                mNoMessages.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses filterType as the adapter's page argument. It exits early if the fragment is detached,
     * the view is gone or no data has loaded.
     */
    private void updateList(String searchString, int filterType) {
        if (getActivity() == null) {
            return;
        }
        if (mMessagesListView == null || mMessageList == null) {
            return;
        }
        // A non-empty search string leaves mFilteredMessages unchanged, because no filtering is
        // done here.
        if (searchString.length() == 0) {
            mFilteredMessages = this.mMessageList;
        }

        if (mFilteredMessages.size() != 0) {
            mMessagesListView.setVisibility(View.VISIBLE);
            mNoMessages.setVisibility(View.GONE);
            mMessagesListItemAdapter = new InterviewsListItemAdapter(getActivity(), mFilteredMessages, filterType);
            mMessagesListView.setAdapter(mMessagesListItemAdapter);
        } else {
            mMessagesListView.setVisibility(View.GONE);
            mNoMessages.setVisibility(View.VISIBLE);
        }
    }

}
