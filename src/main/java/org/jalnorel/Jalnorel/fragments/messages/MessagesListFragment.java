package org.jalnorel.Jalnorel.fragments.messages;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseMessagesActivity;
import org.jalnorel.Jalnorel.adapters.messages.MessagesListItemAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.OnResumeEvent;
import org.jalnorel.Jalnorel.bus.events.SearchMessagesEvent;
import org.jalnorel.Jalnorel.connection.MessagesClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.model.messages.Folder;
import org.jalnorel.Jalnorel.model.messages.Message;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.response.messages.InitMessagesResponse;

/**
 * MessagesListFragment class
 *
 * Class to show the messages of one folder
 *
 */
public class MessagesListFragment extends BaseMessageFragment {

    @BindView(R.id.messagesListView)
    ListView mMessagesListView;
    @BindView(R.id.messages_text)
    TextView mNoMessages;

    /**
     * Folder index read from the "page" argument. It selects the folder fetched through
     * Folder.getFolderTypeName and is passed to the list adapter.
     */
    private int page;

    private BusManager mBusManager;
    private List<Message> mFilteredMessages;//Filtered messages
    private List<Message> mMessageList;
    private MessagesListItemAdapter mMessagesListItemAdapter;

    /**
     * Last search text and folder index received from a SearchMessagesEvent. They are reapplied
     * after every reload, so fresh data keeps the current filter.
     */
    private String mSearchString = "";
    private int mSearchPage = 0;

    private SwipeRefreshLayout pullToRefresh;

    /**
     * Create instances here so onCreate can read the "page" argument. Without arguments,
     * getArguments() returns null and onCreate throws.
     */
    public static MessagesListFragment newInstance(int page) {
        MessagesListFragment fragment = new MessagesListFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = getArguments().getInt("page", 0);
        mBusManager = BusManager.get();
        // Every instance receives every SearchMessagesEvent, whichever folder it shows.
        mBusManager.register(this);

    }

    @Override
    public void onDestroy() {
        mBusManager.unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_messages_list, container, false);
        ButterKnife.bind(this, view);

        // The lists start empty on each view creation, so the first adapter call shows the
        // no-messages text until data arrives.
        mMessageList = new ArrayList<>();
        mFilteredMessages = new ArrayList<>();
        mMessagesListView = (ListView) view.findViewById(R.id.messagesListView);
        setListViewAdapter(page);
        pullToRefresh = (SwipeRefreshLayout) view.findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(() -> reloadData());
        pullToRefresh.setColorSchemeResources(R.color.pink_light, R.color.pink_dark);
        return view;
    }

    //called whenever a fragment changed his state (did appear or disappear)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers a reload. This can run before the view exists, which is
        // why reloadData checks pullToRefresh for null.
        if (isVisibleToUser) {
            reloadData();
        }
    }

    private void reloadData() {
        if(pullToRefresh != null){
            // The refresh spinner stops at once, before either request completes.
            pullToRefresh.setRefreshing(false);
        }

        // Two requests run in sequence. init refreshes the stored unread count and the badge, then
        // the folder's messages are fetched. A null init response stops before the second request.
        MessagesClient.init(getActivity(), new GsonHandler<InitMessagesResponse>(InitMessagesResponse.class) {
            @Override
            public void onGsonResponse(InitMessagesResponse response) {
                if (response == null) {
                    return;
                }
                SessionManager.get().setMessagesCount(response.getMessagesCount());
                Intent intent = new Intent("BadgeReceiver");
                intent.putExtra("count", response.getMessagesCount());
                // Sent locally with action "BadgeReceiver" and extra "count", for any receiver
                // registered for that action.
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

                MessagesClient.getFolderMessages(getActivity(), Folder.getFolderTypeName(page), new GsonHandler<InitMessagesResponse>(InitMessagesResponse.class) {
                    @Override
                    public void onGsonResponse(InitMessagesResponse response) {
                        if (response == null || mNoMessages==null) {
                            // TODO Mostrar error general
                        } else if (response.getError()) {
                            // A response with its error flag set shows the no-messages text
                            // instead of the list.
                            mNoMessages.setVisibility(View.VISIBLE);
                            mMessagesListView.setVisibility(View.GONE);
                        } else {
                            // Copied into a CopyOnWriteArrayList. With an empty search, updateList
                            // hands this same list object to the adapter.
                            mMessageList = new CopyOnWriteArrayList<Message>(response.getMessages());
                            if(mMessageList.size()==0){
                                mNoMessages.setVisibility(View.VISIBLE);
                                mMessagesListView.setVisibility(View.GONE);
                            } else {
                                mNoMessages.setVisibility(View.GONE);
                                mMessagesListView.setVisibility(View.VISIBLE);
                                // updateList already sets an adapter built with mSearchPage.
                                // setListViewAdapter then replaces it with one over the same
                                // filtered list, so the adapter that remains uses this fragment's
                                // own page.
                                updateList(mSearchString, mSearchPage);
                                setListViewAdapter(page);
                            }
                        }
                    }

                    @Override
                    public void onResponseFailure(int statusCode, byte[] response) {
                        // A FORBIDDEN status switches to chat through callback instead of showing
                        // an error. Both requests handle failure in the same way.
                        if(statusCode==BaseMessagesActivity.FORBIDDEN) {
                            callback.changeToChat();
                        } else {
                            ApiClient.showError(getActivity(),statusCode);
                        }
                    }
                });
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] response) {
                if(statusCode==BaseMessagesActivity.FORBIDDEN) {
                    callback.changeToChat();
                } else {
                    ApiClient.showError(getActivity(),statusCode);
                }
            }
        });
    }

    public void onEvent(OnResumeEvent e) {
        reloadData();
    }

    public void onEvent(SearchMessagesEvent e) {
        mSearchString = e.text.toString();
        mSearchPage = e.page;
        // e.page is the pager's index at the time of typing. It only reaches the adapter and does not
        // decide whether this fragment filters.
        updateList(e.text.toString(), e.page);
    }

    private void setListViewAdapter(int p) {
        if(getActivity()==null || mMessagesListView==null) return;
        if (mFilteredMessages.size() != 0) {
            mMessagesListView.setVisibility(View.VISIBLE);
            mNoMessages.setVisibility(View.GONE);
            mMessagesListItemAdapter = new MessagesListItemAdapter(getActivity(), mFilteredMessages, p);
            mMessagesListView.setAdapter(mMessagesListItemAdapter);
        } else {
            Log.d("a","A");
            mMessagesListView.setVisibility(View.GONE);
            mNoMessages.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty s keeps the full list as the same object. Otherwise a message matches when s
     * appears, ignoring case, in its content, its subject or the counterpart name. That name is
     * getFromUser for messageType "1" and the recipient name for any other type. For example,
     * "Exam" matches the subject "exam dates".
     */
    private void updateList(String s, int p) {
        if(getActivity()==null || mMessagesListView==null || mMessageList==null) return;
        if (s.length() == 0) {
            mFilteredMessages = mMessageList;
        } else {
            mFilteredMessages = new ArrayList<>();
            for (Message message : mMessageList) {
                String messageTo = message.getRecipientName();
                if(message.getMessageType().equals("1")){
                    messageTo = message.getFromUser();
                }
                if (
                    message.getMessageContent().toLowerCase().contains(s.toLowerCase()) ||
                    message.getSubject().toLowerCase().contains(s.toLowerCase()) ||
                    messageTo.toLowerCase().contains(s.toLowerCase())
                ) {
                    mFilteredMessages.add(message);
                }
            }
        }
        if (mFilteredMessages.size() != 0) {
            mMessagesListView.setVisibility(View.VISIBLE);
            mNoMessages.setVisibility(View.GONE);
            mMessagesListItemAdapter = new MessagesListItemAdapter(getActivity(), mFilteredMessages, p);
            mMessagesListView.setAdapter(mMessagesListItemAdapter);
        } else {
            mMessagesListView.setVisibility(View.GONE);
            mNoMessages.setVisibility(View.VISIBLE);
        }
    }

}
