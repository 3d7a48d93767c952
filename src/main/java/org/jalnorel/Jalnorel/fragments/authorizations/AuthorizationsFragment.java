/*
 * Lists authorizations fetched from the server in a pull-to-refresh ListView, and shows a text
 * view instead when there are none. Data reloads when the page becomes visible to the user, on
 * pull-to-refresh and on each OnResumeEvent from the bus. The fragment is subscribed to the bus
 * between onCreate and onDestroy. reloadData sends the request, and either response callback
 * stores the list and calls initAuthorizations. initAuthorizations switches between the list and
 * the empty text and rebuilds the adapter; error responses also show the empty text.
 */
package org.jalnorel.Jalnorel.fragments.authorizations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.adapters.management.AuthorizationsListItemAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.OnResumeEvent;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.connection.AuthorizationsClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.model.management.Authorization;
import org.jalnorel.Jalnorel.model.response.management.AuthorizationResponse;
import org.jalnorel.Jalnorel.utils.StringUtils;

public class AuthorizationsFragment extends Fragment {
    @BindView(R.id.authorizationsView)
    ListView mAuthorizationsListView;
    private AuthorizationsListItemAdapter mAuthorizationsListItemAdapter;
    /**
     * Full list from the last response; it is replaced wholesale on each load, never appended to.
     */
    private List<Authorization> mAuthorizationList;
    /**
     * The list handed to the adapter. When the search text is empty it is the same object as
     * mAuthorizationList.
     */
    private List<Authorization> mFilteredAuthorizations;
    private BusManager mBusManager;

    private SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.authorizations_text)
    TextView mNoAuthorizations;

    private final String mSearchString = "";
    private final int mSearchPage = 0;
    /**
     * Page index that setListViewAdapter passes to the adapter; it starts at 0 and nothing here
     * changes it.
     */
    private int page;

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_authorizations_list, container, false);
        ButterKnife.bind(this, rootView);

        mAuthorizationList = new ArrayList<>();
        mFilteredAuthorizations = new ArrayList<>();

        mAuthorizationsListView = (ListView) rootView.findViewById(R.id.authorizationsView);

        // The lists are still empty here, so this only hides the ListView and shows the empty text
        // until data arrives.
        setListViewAdapter(page);

        pullToRefresh = rootView.findViewById(R.id.pullToRefresh);
        // The spinner shows at once. reloadData hides it as soon as a request starts, and the
        // arriving list hides it again.
        pullToRefresh.setRefreshing(true);
        pullToRefresh.setOnRefreshListener(() -> {
            reloadData();
        });
        pullToRefresh.setColorSchemeResources(R.color.pink_light, R.color.pink_dark);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible, the activity's add icon is hidden and the list is
        // fetched again.
        if (isVisibleToUser) {
            if (getActivity() != null) {
                TextView refresh = ((TextView) getActivity().findViewById(R.id.add_icon));
                refresh.setVisibility(View.GONE);
            }
            reloadData();
        }
    }

    private void setListViewAdapter(int page) {

        // Returns when the fragment is detached or its views are not bound, so late callbacks do
        // not touch the layout.
        if (getActivity() == null || mAuthorizationsListView == null) return;

        if (mFilteredAuthorizations.size() != 0) {
            mAuthorizationsListView.setVisibility(View.VISIBLE);
            mNoAuthorizations.setVisibility(View.GONE);
            mAuthorizationsListItemAdapter = new AuthorizationsListItemAdapter(getActivity(), mFilteredAuthorizations, page);
            mAuthorizationsListView.setAdapter(mAuthorizationsListItemAdapter);
        } else {
            mAuthorizationsListView.setVisibility(View.GONE);
            mNoAuthorizations.setVisibility(View.VISIBLE);
        }
    }

    private void reloadData() {
        if (pullToRefresh != null)
            pullToRefresh.setRefreshing(false);
        AuthorizationsClient.getAuthorizations(getActivity(), new GsonHandler<AuthorizationResponse>(AuthorizationResponse.class) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseString) {
                // Re-enables the UI before the detached check, so the event is posted even after
                // the fragment has left its activity.
                BusManager.get().post(new SetUIEnabledEvent(true));

                if (getActivity() == null) return;
                // Builds the response from the raw body after StringUtils unescapes it, rather
                // than from the parsed Gson object.
                String error = StringUtils.replaceEscapedCharacters(new String(responseString));
                AuthorizationResponse response = new AuthorizationResponse(error, getActivity());
                mAuthorizationList = response.getAuthorizations();
                initAuthorizations();
            }

            @Override
            public void onGsonResponse(AuthorizationResponse response) {
                // A null or error response leaves mAuthorizationList unchanged; an error only
                // shows the empty text.
                if(response==null) {
                    return;
                }

                // Returns when the views are unbound, for example after the view has been
                // destroyed.
                if (mNoAuthorizations == null) return;

                if(response.getError()) {
                    mNoAuthorizations.setVisibility(View.VISIBLE);
                    mAuthorizationsListView.setVisibility(View.GONE);
                }
                else {
                    List <Authorization> auths = response.getAuthorizations();

                    List <Authorization> auth_array = new ArrayList<Authorization>();
                    for (Authorization authorization : auths){
                        auth_array.add(authorization);
                    }

                    // Copies the items into a CopyOnWriteArrayList, whose iterators work on a
                    // snapshot, so iterating never throws ConcurrentModificationException if the
                    // list changes meanwhile.
                    mAuthorizationList = new CopyOnWriteArrayList<Authorization>(auth_array);
                    initAuthorizations();
                }
            }

            // A failure only shows an error for the status code; the spinner and the current list
            // are left as they were.
            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                ApiClient.showError(getActivity(), statusCode);
            }
        });
    }

    private void initAuthorizations() {
        // A null or empty list shows the empty text and stops the spinner without touching the
        // adapter.
        if (mAuthorizationList == null || mAuthorizationList.isEmpty()) {
            mNoAuthorizations.setVisibility(View.VISIBLE);
            mAuthorizationsListView.setVisibility(View.GONE);
            if (pullToRefresh != null)
                pullToRefresh.setRefreshing(false);
            return;
        }

        mNoAuthorizations.setVisibility(View.GONE);
        mAuthorizationsListView.setVisibility(View.VISIBLE);
        // With empty text, updateList resets the filter to the full list and sets an adapter with
        // criteria 0. setListViewAdapter then sets a second adapter over the same list using page.
        updateList("", 0);

        setListViewAdapter(page);
        if (pullToRefresh != null)
            pullToRefresh.setRefreshing(false);
    }

    /**
     * Reached through the bus registration made in onCreate; each resume event starts a fresh
     * request.
     */
    public void onEvent(OnResumeEvent event) {
        reloadData();
    }


    /**
     * Only an empty showText resets the filter; any other text leaves mFilteredAuthorizations as
     * it was, so the adapter shows the previous list. filterCriteria is passed to the adapter in
     * the slot where setListViewAdapter passes the page.
     */
    private void updateList(String showText, int filterCriteria) {

        if (getActivity() == null || mAuthorizationsListView == null) return;

        if (mAuthorizationList == null)
            return;

        if (showText.length() == 0) {
            mFilteredAuthorizations = mAuthorizationList;
        }

        if (mFilteredAuthorizations.size() != 0) {
            mAuthorizationsListView.setVisibility(View.VISIBLE);
            mNoAuthorizations.setVisibility(View.GONE);
            mAuthorizationsListItemAdapter = new AuthorizationsListItemAdapter(getActivity(), mFilteredAuthorizations, filterCriteria);
            mAuthorizationsListView.setAdapter(mAuthorizationsListItemAdapter);

        } else {
            mAuthorizationsListView.setVisibility(View.GONE);
            mNoAuthorizations.setVisibility(View.VISIBLE);
        }
    }
}
