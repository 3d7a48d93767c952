/*
 * Shows the user's chat list, loads it once, and keeps it in step with the server by polling every
 * 10 seconds on a java.util.Timer. The init flag, the timer and the last-tapped chat are static,
 * so every instance shares them. Only the first instance whose initView runs loads the list, wires
 * tap handling and starts polling. Poll results are parsed on the callback thread, applied on the
 * UI thread through listView.post, and then the search query is applied again. Tapping a chat
 * records it and posts CreateChatEvent; deleteLastOpened and delete later remove chats on the
 * server and, when asked, from the list.
 */
package org.jalnorel.Jalnorel.views.chat;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseMessagesActivity;
import org.jalnorel.Jalnorel.adapters.chat.ChatListAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.chat.CreateChatEvent;
import org.jalnorel.Jalnorel.bus.events.chat.DeleteChatEvent;
import org.jalnorel.Jalnorel.connection.chat.ChatClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.fragments.chat.BaseChatFragment;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.response.BasicAPIResponse;
import org.jalnorel.Jalnorel.model.response.chat.Chat;
import org.jalnorel.Jalnorel.model.response.chat.ChatList;
import org.jalnorel.Jalnorel.model.response.chat.Contact;

public class ChatListView extends SearchableListView {

    public BaseChatFragment.BaseChatListener callback;

    /**
     * Static and only ever set to true in this class, so startTimer does nothing until the first
     * initView has run.
     */
    private static boolean hasInit = false;
    private static Timer timer;

    /**
     * Row of the last tapped chat, or -1 when none is pending; deleteLastOpened checks it and
     * resets it.
     */
    private static int chatClicked = -1;

    /**
     * Id of the last tapped chat, used by deleteLastOpened to find its current row.
     */
    private static int chatClickedID;

    public ChatListView(Context context) {
        super(context);
    }

    public ChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Any earlier timer is cancelled first, so only one poll schedule is live. imm chooses a first
     * run at once or after 10000 ms, and later runs follow every 10000 ms on the Timer's own
     * thread. Nothing is scheduled without a valid current user. The token is captured once, so a
     * changed token needs another call.
     */
    public void startTimer(boolean imm) {
        if (hasInit) {
            endTimer();
            final int timerDelay = imm ? 0 : 10000;

            User user = UserManager.get(getContext()).getCurrentUser();
            if ((user != null) && user.isValid()) {
                final String userToken = user.getOauthToken();
                timer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        updateChats(false, userToken);
                    }
                };
                timer.scheduleAtFixedRate(timerTask, timerDelay, 10000);
            }
        }
    }

    /**
     * timer stays referenced after cancel; cancelling an already cancelled Timer has no effect, so
     * repeated calls do no harm.
     */
    public void endTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        // The adapter must exist before super.initView attaches it to the list.
        adapter = new ChatListAdapter(getContext(), new ArrayList<>());
        super.initView(context, attrs);
        // Later instances get a bound adapter but no initial load, no click handler and no
        // polling.
        if (!hasInit) {
            hasInit = true;
            initView();
        }
    }

    private void initView() {
        loadChats();
        enableList();
        startTimer(false);
    }

    public void enableList() {
        // Clearing the listener first and re-enabling at the end lets callers run this again to
        // restore tapping after a click has disabled the list.
        listView.setOnItemClickListener(null);

        listView.setOnItemClickListener((parent, view, position, id) -> {
                    // The list stays disabled after a tap, because nothing in this listener
                    // re-enables it; enableList must be called again.
                    listView.setEnabled(false);

                    chatClicked = position;
                    Chat chat = (Chat) adapter.getItem(position);
                    // The id is kept because the row at position may change once polling replaces
                    // the items.
                    chatClickedID = chat.getID();
                    String text = "\"" + chat.getTitle() + "\"";
                    String msg = String.format(getContext().getString(R.string.chat_opening), text);
                    Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
                    ((ChatListAdapter) adapter).removeFake(position);

                    BusManager.get().post(new CreateChatEvent(chat.getID(), chat.getType(), new Contact(), false));
                }
        );
        listView.setEnabled(true);
    }

    private void loadChats() {
        // Runs once from initView; ChatList parses the raw response bytes, and the result replaces
        // all items.
        ChatClient.list(UserManager.get(getContext()).getCurrentUser().getOauthToken(), new TextHandler() {
            @Override
            public void onTextResponse(final int statusCode, Header[] headers, final byte[] response) {
                hideLoader();
                ChatList chats = new ChatList(response);
                adapter.setItems((List) chats.getChats());
            }

            @Override
            public void onResponseFailure(final int statusCode, final byte[] errorBody) {
                hideLoader();
                if (statusCode == BaseMessagesActivity.FORBIDDEN) {
                    callback.changeToEmail();
                } else {
                    ApiClient.showError(getContext(), statusCode);
                }
            }
        });
    }

    /**
     * Called from the Timer thread as well as directly, so a Looper is prepared on threads without
     * one before the response handler is created. removeFakes true replaces every item, while
     * false merges through updateWithFake. On failure only FORBIDDEN reaches the callback, and
     * other statuses show nothing.
     */
    public void updateChats(final boolean removeFakes, final String userToken) {
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        ChatClient.list(userToken, new TextHandler() {
            @Override
            public void onTextResponse(final int statusCode, Header[] headers, final byte[] response) {
                final ChatList chats = new ChatList(response);
                listView.post(() -> {
                    ChatListAdapter chatListAdapter = (ChatListAdapter) adapter;
                    if (removeFakes) {
                        chatListAdapter.setItems((List) chats.getChats());
                    } else {
                        chatListAdapter.updateWithFake(chats.getChats());
                    }

                    // Filtering again keeps the visible rows matching the text still in the search
                    // bar after the items change.
                    filter(searchView.getQuery().toString());
                    hideLoader();
                });
            }

            @Override
            public void onResponseFailure(final int statusCode, final byte[] errorBody) {
                hideLoader();
                if (statusCode == BaseMessagesActivity.FORBIDDEN) {
                    callback.changeToEmail();
                }
            }
        });
    }

    public void addChat(Chat chat) {
        ((ChatListAdapter) adapter).addChat(chat);
        selectRow(0);
    }

    /**
     * selectRow ignores results of 0 or less, so those leave the list where it is.
     */
    public void selectChat(int ID) {
        int position = ((ChatListAdapter) adapter).selectChat(ID);
        selectRow(position);
    }

    /**
     * Looks the chat up by id, since its row may have shifted after the tap, and deletes it on the
     * server without removing the row, which makes delete post DeleteChatEvent. chatClicked is
     * reset even when the chat is gone, so a second call does nothing.
     */
    public void deleteLastOpened() {
        if (chatClicked >= 0) {
            int position = positionOf(chatClickedID);
            if (position >= 0) {
                delete(position, false);
            }
            chatClicked = -1;
        }
    }

    /**
     * Linear scan of the adapter's rows by chat id, returning -1 when none matches.
     */
    private int positionOf(int chatID) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((Chat) adapter.getItem(i)).getID() == chatID) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The id is read at the given position before the request. Chats with a positive id are
     * deleted on the server. On success, deleteRow true finds the row again by id, because the
     * list may change while the request runs, and removes it; false posts DeleteChatEvent instead.
     * Ids of 0 or below are removed from the adapter at once, with no request.
     */
    public void delete(final int position, final boolean deleteRow) {
        final int chatID = ((Chat) adapter.getItem(position)).getID();
        if (chatID > 0) {
            ChatClient.delete(UserManager.get(getContext()).getCurrentUser().getOauthToken(), chatID, new GsonHandler<BasicAPIResponse>(BasicAPIResponse.class) {
                @Override
                public void onGsonResponse(final BasicAPIResponse response) {
                    if ((response.getError() != null) && response.getError()) {
                        ApiClient.showError(getContext(), response.getMessage());
                    } else if (deleteRow) {
                        int current = positionOf(chatID);
                        if (current >= 0) {
                            deleteRow(current);
                        }
                    } else {
                        BusManager.get().post(new DeleteChatEvent(false));
                    }
                }

                @Override
                public void onResponseFailure(final int statusCode, final byte[] errorBody) {
                    if (statusCode == BaseMessagesActivity.FORBIDDEN) {
                        callback.changeToEmail();
                    } else {
                        ApiClient.showError(getContext(), statusCode);
                    }
                }
            });
        } else {
            deleteRow(position);
        }
    }

    private void deleteRow(int position) {
        ((ChatListAdapter) adapter).delete(position);
    }
}
