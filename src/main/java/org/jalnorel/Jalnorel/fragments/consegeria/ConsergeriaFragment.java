/*
 * Shows the list of reception messages fetched from the server, with an empty-state text when
 * there are none and pull-to-refresh to fetch again. Data is reloaded when the fragment becomes
 * visible to the user, when an OnResumeEvent arrives on the bus, or when the user pulls the list.
 * Each successful response is copied into mMessageList, and updateList then points
 * mFilteredMessages at that same list before an adapter is built over it. On becoming visible, the
 * fragment also shows the add icon of the ManagementFragment, and that icon opens
 * ConsergeriaSendFragment.
 */
package org.jalnorel.Jalnorel.fragments.consegeria;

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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.adapters.ConsergeriaMessagesListItemAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.OnResumeEvent;
import org.jalnorel.Jalnorel.connection.ConsergeriaClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.fragments.management.ManagementFragment;
import org.jalnorel.Jalnorel.model.ConsergeriaMessage;
import org.jalnorel.Jalnorel.model.response.ConsergeriaMessagesResponse;

public class ConsergeriaFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and then assigned again with findViewById, so
     * both point at the same view.
     */
    @BindView(R.id.messagesListView)
    ListView mMessagesListView;
    @BindView(R.id.messages_text)
    TextView mNoMessages;

    /**
     * Shared bus instance; registered in onCreate and unregistered in onDestroy, so onEvent
     * receives OnResumeEvent only between those two calls.
     */
    private BusManager mBusManager;

    /**
     * Holds every notice from the last successful response; each reload replaces it with a new
     * CopyOnWriteArrayList.
     */
    private List<ConsergeriaMessage> mMessageList;
    /**
     * The list given to the adapter; after updateList("", ...) it is the same object as
     * mMessageList.
     */
    private List<ConsergeriaMessage> mFilteredMessages;
    private ConsergeriaMessagesListItemAdapter mMessagesListItemAdapter;

    private final String mSearchString = "";
    private final int mSearchPage = 0;
    /**
     * Set to 0 in onCreate and not changed anywhere else in this class; it is passed to the
     * adapter as its scroll index.
     */
    private int page;
    private SwipeRefreshLayout pullToRefresh;

    public ConsergeriaFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

        View v = inflater.inflate(R.layout.fragment_consergeria_list, container, false);
        // Fills the two @BindView fields from the inflated layout; both fields must be bound
        // before the null checks in the response handler can pass.
        ButterKnife.bind(this, v);

        // Both lists start empty on each view creation, so the setListViewAdapter call below takes
        // its empty branch and shows the no-messages text until a response arrives.
        mMessageList = new ArrayList<>();
        mFilteredMessages = new ArrayList<>();
        mMessagesListView = v.findViewById(R.id.messagesListView);

        setListViewAdapter(page);

        pullToRefresh = v.findViewById(R.id.pullToRefresh);

        // A pull starts reloadData, which turns the spinner off at once rather than when the
        // response arrives.
        pullToRefresh.setOnRefreshListener(() -> reloadData());

        pullToRefresh.setColorSchemeResources(R.color.pink_light, R.color.pink_dark);

        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time this tab becomes visible it reloads, then looks for the first
        // ManagementFragment in the fragment manager and wires up that fragment's add icon.
        if (isVisibleToUser) {
            reloadData();
            for (Fragment f : getFragmentManager().getFragments()) {

                if (f instanceof ManagementFragment) {
                    // If anything fails while finding or wiring the icon, the exception is caught
                    // and the icon is left as it was.
                    try {
                        TextView add = f.getView().findViewById(R.id.add_icon);
                        add.setVisibility(View.VISIBLE);
                        add.setOnClickListener(view -> {
                            ConsergeriaSendFragment consergeriaSendFragment = new ConsergeriaSendFragment();
                            // Replaces the content of fragment_container with the send form and
                            // adds it to the back stack under the same tag, so Back returns to
                            // this list.
                            getFragmentManager().beginTransaction().replace(R.id.fragment_container, consergeriaSendFragment, "CONSERJERIA_SEND").addToBackStack("CONSERJERIA_SEND").commit();
                        });
                    } catch (Exception e){
                    }
                    break;
                }
            }
        }
    }

    /**
     * Fetches the notices asynchronously; the result updates the views only if they are still
     * bound when the callback runs.
     */
    private void reloadData() {
        if (pullToRefresh != null) {
            pullToRefresh.setRefreshing(false);
        }
        ConsergeriaClient.getMessages(getActivity(), new GsonHandler<ConsergeriaMessagesResponse>(ConsergeriaMessagesResponse.class) {
            @Override
            public void onGsonResponse(ConsergeriaMessagesResponse response) {
                // mNoMessages is null before binding or after unbinding, so a response that
                // arrives then is ignored.
                if (response == null || mNoMessages == null) {
                    return;
                }
                // A server-side error flag is shown the same way as an empty result: the text is
                // visible and the list is hidden.
                if (response.getError()) {
                    mNoMessages.setVisibility(View.VISIBLE);
                    mMessagesListView.setVisibility(View.GONE);
                } else {
                    mMessageList = new CopyOnWriteArrayList<>(response.getNotices());
                    if (mMessageList.size() == 0) {
                        mNoMessages.setVisibility(View.VISIBLE);
                        mMessagesListView.setVisibility(View.GONE);
                        return;
                    }
                    mNoMessages.setVisibility(View.GONE);
                    mMessagesListView.setVisibility(View.VISIBLE);
                    // updateList with an empty search string makes mFilteredMessages the fresh
                    // list and sets an adapter; setListViewAdapter then sets a second adapter over
                    // the same list with scroll index page.
                    updateList("", 0);
                    setListViewAdapter(page);
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] response) {
                // On a failed request, status code handling is left to ApiClient.showError.
                ApiClient.showError(getActivity(), statusCode);
            }
        });
    }

    /**
     * Bus callback: an OnResumeEvent fetches the notices again.
     */
    public void onEvent(OnResumeEvent event) {
        reloadData();
    }

    /**
     * Builds a new adapter over mFilteredMessages, or shows the empty state when that list has no
     * items; it does nothing if the fragment is detached or the list view is not bound.
     */
    private void setListViewAdapter(int scrollIndex) {
        if (getActivity() == null || mMessagesListView == null) {
            return;
        }

        if (!(mFilteredMessages.size() == 0)) {
            mMessagesListView.setVisibility(View.VISIBLE);
            mNoMessages.setVisibility(View.GONE);
            mMessagesListItemAdapter = new ConsergeriaMessagesListItemAdapter(getActivity(), mFilteredMessages, scrollIndex);
            mMessagesListView.setAdapter(mMessagesListItemAdapter);
        } else {
            Log.d("a", "A");
            mMessagesListView.setVisibility(View.GONE);
            mNoMessages.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Update list
     * @param aSearchString search string
     */
    private void updateList(String aSearchString, int scrollIndex) {
        // Without an activity, a bound list view or loaded data, no adapter can be built.
        if (getActivity() == null || mMessagesListView == null || mMessageList == null) {
            return;
        }
        // An empty search string means no filter, so the filtered list becomes the full list
        // itself (the same reference), not a copy.
        if (aSearchString.length() == 0) {
            mFilteredMessages = mMessageList;
        }

        if (!(mFilteredMessages.size() == 0)) {
            mMessagesListView.setVisibility(View.VISIBLE);
            mNoMessages.setVisibility(View.GONE);
            mMessagesListItemAdapter = new ConsergeriaMessagesListItemAdapter(getActivity(), mFilteredMessages, scrollIndex);
            mMessagesListView.setAdapter(mMessagesListItemAdapter);
        } else {
            mMessagesListView.setVisibility(View.GONE);
            mNoMessages.setVisibility(View.VISIBLE);
        }
    }
}
