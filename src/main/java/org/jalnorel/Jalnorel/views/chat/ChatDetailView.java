/*
 * Shows one chat conversation, keeps it in sync with the server, and sends new text or file lines.
 * setChat starts the flow. For an existing chat, update fetches the title, getMessages loads the
 * latest batch, and initChat starts a timer that polls for newer lines through getNewMessages.
 * Scrolling to the very top loads older lines through getOldMessages. sendMessage first shows a
 * local placeholder line, then either creates a one-to-one chat (when chatID is 0) or posts to the
 * existing chat. The chat id, type, contact, init flag and polling timer are static, so all
 * instances share them.
 */
package org.jalnorel.Jalnorel.views.chat;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseMessagesActivity;
import org.jalnorel.Jalnorel.adapters.chat.ChatDetailAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.OkEvent;
import org.jalnorel.Jalnorel.bus.events.chat.DeleteChatEvent;
import org.jalnorel.Jalnorel.bus.events.chat.DetailChatEvent;
import org.jalnorel.Jalnorel.bus.events.chat.OpenImage;
import org.jalnorel.Jalnorel.connection.chat.ChatClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.fragments.chat.BaseChatFragment;
import org.jalnorel.Jalnorel.model.AttachmentSend;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.photos.Picture;
import org.jalnorel.Jalnorel.model.response.BasicAPIResponse;
import org.jalnorel.Jalnorel.model.response.chat.Chat;
import org.jalnorel.Jalnorel.model.response.chat.ChatTitle;
import org.jalnorel.Jalnorel.model.response.chat.Contact;
import org.jalnorel.Jalnorel.model.response.chat.Message;
import org.jalnorel.Jalnorel.model.response.chat.MessageList;
import org.jalnorel.Jalnorel.model.response.chat.MessageListFirst;

public class ChatDetailView extends RelativeLayout {

    private LinearLayout inputContainer;
    private LinearLayout listContainer;

    private EditText inputEditText;
    private Button sendButton;
    private Button attachButton;

    private ListView listView;
    private ChatDetailAdapter adapter;

    private Context context;

    /**
     * Static, so every instance reads and writes the same chat id; setChat's this.chatID
     * assignment changes it for all of them. A value of 0 makes sendMessage create a new
     * one-to-one chat, and the create path then stores the new id here.
     */
    private static int chatID = -1;
    private static int type = -1;
    private static Contact contact;

    /**
     * Cursor passed to the server with RefreshChatType.NEXT when polling. It is taken from the
     * adapter item at index 0 after the first load, and stays 0 until some lines exist.
     */
    private int firstLineID = 0;

    /**
     * Gate for polling: getNewMessages does nothing until this is true. It is set once the first
     * load finishes (success, null body or failure), or right away for a new chat without an id.
     */
    private static boolean hasInit = false;
    /**
     * Blocks overlapping loads from getMessages and getOldMessages. The NEXT polling does not
     * check this flag.
     */
    private boolean loading = false;
    /**
     * Set to false once an OLD request returns no lines, which stops further top-of-list requests
     * until setChat resets it.
     */
    private boolean hasMoreMessages = true;

    /**
     * One polling timer shared by all instances, so startTimer or endTimer on any view replaces or
     * stops the polling of the others.
     */
    private static Timer timer;

    /**
     * The failure handlers call changeToEmail on this without a null check when the status is
     * FORBIDDEN, so the owner must assign it before requests can complete.
     */
    public BaseChatFragment.BaseChatListener callback;


    public ChatDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initControl(context, attrs);
    }

    public ChatDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context, attrs);
    }

    /**
     * Skips initControl, so no layout is inflated and the controls and adapter stay null. Methods
     * that touch them need one of the other two constructors.
     */
    public ChatDetailView(Context context) {
        super(context);
    }

    public Button getAttachButton() {
        return this.attachButton;
    }

    public int getChatID() {
        return chatID;
    }

    public ChatDetailAdapter getAdapter(){
        return adapter;
    }

    /**
     * Replaces any running poll with a new Timer that calls getNewMessages every 10000 ms. The
     * first call comes at once when instant is true, otherwise after 10000 ms. The OAuth token is
     * read once here and reused by every tick, so a token change needs a new startTimer call.
     */
    public void startTimer(boolean instant) {
        endTimer();
        int delay = instant ? 0 : 10000;
        timer = new Timer();
        final String userToken = UserManager.get(getContext()).getCurrentUser().getOauthToken();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                getNewMessages(userToken);
            }
        }, delay, 10000);
    }

    /**
     * Cancelling discards the timer's pending tasks, but the field is not cleared, so startTimer
     * simply builds a new Timer each time.
     */
    public void endTimer() {
        if(timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    /**
     * Resets the shared init flag, inflates the layout and wires the list, scroll and button
     * listeners. The adapter starts empty until setChat loads lines.
     */
    private void initControl(final Context context, AttributeSet attrs) {
        this.hasInit = false;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_detail, this);

        this.context = context;

        inputContainer = (LinearLayout)findViewById(R.id.inputContainer);
        inputEditText = (EditText)findViewById(R.id.inputEditText);

        listContainer = (LinearLayout)findViewById(R.id.chatContainer);
        listView = (ListView)findViewById(R.id.chat);
        listView.setDivider(null);
        listView.setSelector(new ColorDrawable(0x00000000));
        adapter = new ChatDetailAdapter(getContext(),new ArrayList<Message>());
        listView.setAdapter(adapter);
        // Tapping a document line opens it: image files go out on the bus as an OpenImage event,
        // and other files get an ACTION_VIEW intent on their URI. If no app can handle that
        // intent, or the data is null, a toast is shown instead of crashing.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Message m = adapter.getItem(position);
            if(m.getType() == Message.DOCUMENT) {
                if(m.getFileExtension().equals(Message.FILE_IMG)) {
                    Picture p = new Picture(m
                            .getFileRedimensionedData(),m.getMessage(),"");
                    BusManager.get().post(new OpenImage(p, 1));
                }
                else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(m
                                .getFileRedimensionedData()));
                        getContext().startActivity(intent);
                    }catch(NullPointerException | ActivityNotFoundException e){
                        Toast.makeText(getContext(),
                                getResources().getString(R.string.action_cannot_perform),
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            private int state = -1;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // State 0 is the idle scroll state; hiding the keyboard there means it goes away
                // after each finished scroll.
                state = i;

                if(state == 0) {
                    InputMethodManager inputManager = (InputMethodManager)
                            context.getSystemService(Context.INPUT_METHOD_SERVICE);

                    inputManager.hideSoftInputFromWindow(inputEditText.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i2, int i3) {
                // Loads older lines only during an active touch scroll or fling (state above 0),
                // when the first visible row is index 0 and its top edge sits exactly at 0.
                // Programmatic selection changes do not trigger it, because the state stays idle.
                if(state > 0) {
                    if(i == 0) {
                        View v = listView.getChildAt(0);
                        int offset = (v == null) ? 0 : v.getTop();

                        if(offset == 0) {
                            getOldMessages();
                        }
                    }
                }
            }
        });

        sendButton = (Button)findViewById(R.id.send);
        sendButton.setOnClickListener(view -> {
            // disableButtons clears the clickable flag while a send is in flight, so a tap here is
            // ignored until enableButtons runs.
            if(sendButton.isClickable()) {
                sendText();
            }
        });

        attachButton = (Button)findViewById(R.id.attach);
        attachButton.setOnClickListener(view -> {
            if(attachButton.isClickable()) {
                // Routes a tap to the button's long-click handling. Owners can attach that
                // handling through getAttachButton.
                attachButton.performLongClick();
            }
        });
    }

    /**
     * Clears the list and paging state before switching chats. A positive id fetches the title and
     * messages from the server. Otherwise the contact's name and icon are shown at once, with
     * input allowed, and the first send creates the chat.
     */
    public void setChat(final int id, int type, Contact contact) {
        this.chatID = id;
        this.contact = contact;
        this.type = type;
        adapter.clear();
        firstLineID = 0;
        hasMoreMessages = true;
        if(id > 0) {
            update(true);
        } else {
            hasInit = true;
            initChat(contact.getName(), contact.getIcon(), true);
        }
    }

    /**
     * Fetches the chat title and icon, then shows the chat through initChat. When msg is true,
     * getMessages runs before initChat, and the order matters: getMessages calls reset, which
     * stops the timer and hides the list, so initChat must come after it to start polling and show
     * the list again.
     */
    public void update(final boolean msg) {
        if(chatID > 0) {
            ChatClient.get(UserManager.get(getContext()).getCurrentUser()
                    .getOauthToken(), chatID, new GsonHandler<ChatTitle>(ChatTitle.class) {

                @Override
                public void onGsonResponse(ChatTitle response) {
                    if (response.getError() != null &&
                            response.getError()) {
                        ApiClient.showError(ChatDetailView.this.getContext(), response.getMessage());
                    } else {
                        if(msg) {
                            getMessages();
                        }
                        initChat(response.getTitle(), response.getIcon(), response.canDialog());
                    }
                }

                @Override
                public void onResponseFailure(int statusCode, byte[] data) {
                    if(statusCode == BaseMessagesActivity.FORBIDDEN) {
                        ChatDetailView.this.callback.changeToEmail();
                    } else {
                        ApiClient.showError(ChatDetailView.this.getContext(), statusCode);
                    }
                }

            });
        }
    }

    /**
     * Loads the newest batch by passing RefreshChatType.NONE with -1 as the cursor. reset empties
     * the adapter first, so the batch replaces what was shown.
     */
    private void getMessages() {
        if(!loading) {
            reset();
            if(chatID > 0) {
                loading = true;
                ChatClient.lines(UserManager.get(getContext()).getCurrentUser()
                                .getOauthToken(),
                        chatID,
                        ChatClient.RefreshChatType.NONE,
                        -1,
                        new GsonHandler<MessageListFirst>(MessageListFirst.class) {

                            @Override
                            public void onGsonResponse(MessageListFirst response) {
                                if (response == null) {
                                    hasInit = true;
                                    loading = false;
                                    return;
                                }
                                if (response.getError() != null && response.getError()) {
                                    ApiClient.showError(ChatDetailView.this.getContext(), response.getMessage());
                                } else {
                                    if (response.getMessages().size() > 0) {
                                        adapter.setAtBeginning(response.getMessages());
                                        final Message last = adapter.getItem(0);
                                        // The line at index 0 becomes the NEXT cursor for the
                                        // polling timer.
                                        firstLineID = last.getID();
                                        scrollBottom();
                                    }
                                }
                                hasInit = true;
                                loading = false;
                            }

                            @Override
                            public void onResponseFailure(int statusCode,
                                                          byte[] data) {
                                hasInit = true;
                                loading = false;
                                if(statusCode == BaseMessagesActivity.FORBIDDEN) {
                                    ChatDetailView.this.callback.changeToEmail();
                                }
                            }

                        });
            }
        }
    }

    /**
     * Uses the ID of the line at index 0 as the OLD cursor. It needs at least one loaded line, and
     * a chat that exists on the server.
     */
    private void getOldMessages() {
        if(!loading && hasMoreMessages && adapter.getCount() > 0 && chatID > 0) {
            loading = true;
            final int lineID = adapter.getItem(0).getID();
            ChatClient.lines(UserManager.get(getContext()).getCurrentUser().getOauthToken(),
                    chatID,
                    ChatClient.RefreshChatType.OLD,
                    lineID,
                    new TextHandler() {

                        @Override
                        public void onTextResponse(int statusCode, Header[] headers,
                                                   byte[] responseBody) {
                            MessageList list = new MessageList(responseBody);
                            List<Message> msg = list.getMessages();
                            if (msg.size() == 0) {
                                hasMoreMessages = false;
                            } else {
                                // The lines are reversed before being put in front of the current
                                // ones. If the batch came the other way round, the top of the list
                                // would be out of order.
                                Collections.reverse(msg);
                                adapter.setAtBeginning(msg);
                                // Keeps the reader near where they were. For example, if 20 older
                                // lines are added, the previous top line moves to index 20, and
                                // scrollTo with before=true selects index 19.
                                scrollTo(lineID, true);
                            }
                            loading = false;
                        }

                        @Override
                        public void onResponseFailure(int statusCode, byte[] data) {
                            loading = false;
                            if(statusCode == BaseMessagesActivity.FORBIDDEN) {
                                ChatDetailView.this.callback.changeToEmail();
                            } else {
                                ApiClient.showError(ChatDetailView.this.getContext(), statusCode);
                            }
                        }

                    }
            );
        }
    }

    private void getNewMessages(String userToken) {
        if(hasInit && chatID > 0) {
            // This runs on the timer's background thread, which has no Looper by default. One is
            // prepared once per thread so the response handler built below can be created there.
            if(Looper.myLooper() == null )
            {
                Looper.prepare();
            }
            ChatClient.lines(userToken, chatID,ChatClient.RefreshChatType.NEXT,
                    firstLineID, new TextHandler() {

                @Override
                public void onTextResponse(int statusCode, Header[] headers,
                                           byte[] responseBody) {
                    MessageList list = new MessageList(responseBody);
                    final List<Message> msg = list.getMessages();
                    if (msg.size() > 0) {
                        // The adapter and list are changed only through listView.post, which puts
                        // the work back on the UI thread instead of the thread that delivered the
                        // response.
                        listView.post(() -> {
                            adapter.setAtEnd(msg);
                            // If nothing was loaded before the first poll, the cursor stays 0.
                            // Here it is set from index 0 so later polls continue from it.
                            if(firstLineID == 0) {
                                Message last = adapter.getItem(0);
                                firstLineID = last.getID();
                            }
                            // Auto-scrolls only when the last visible row ends inside the list.
                            // For example, with a height of 1000, a bottom of 980 scrolls to the
                            // new lines, but a bottom of 1200 means the reader is higher up and
                            // stays put.
                            if(listView.getChildCount() > 0 &&
                               listView.getChildAt(listView.getChildCount()-1)
                                       .getBottom() <= listView.getHeight()) {
                                scrollBottom();
                            }
                        });
                    }
                }

                @Override
                public void onResponseFailure(int statusCode, byte[] data) {
                    if(statusCode == BaseMessagesActivity.FORBIDDEN) {
                        ChatDetailView.this.callback.changeToEmail();
                    }
                }

            });
        }
    }

    private void sendText() {
        String msg = inputEditText.getText().toString();
        sendMessage(Message.TEXT,msg,null);
    }

    /**
     * Buttons are disabled for the whole request. Every early return (empty text, no attachment,
     * unknown type) and every response path turns them back on. The placeholder added by
     * fakeMessage is removed again if the request fails or the server reports an error.
     */
    public void sendMessage(int type,String text,AttachmentSend attachment) {
        disableButtons();
        RequestParams params = new RequestParams();
        params.put("line_type", type);
        Message message = new Message();
        switch (type) {
            case Message.TEXT:
                if (text.equals("")) {
                    enableButtons();
                    return;
                }
                message.setMessage(text);
                params.put("msg", text);
                break;
            case Message.DOCUMENT:
                if (attachment == null) {
                    enableButtons();
                    return;
                }
                String fileName = attachment.getName();
                String base64 = attachment.getBase64();
                message.setFile(fileName, base64);
                Map<String, Object> file = new HashMap<>();
                file.put("name", fileName);
                file.put("data", base64);
                params.put("file", file);
                break;
            default:
                enableButtons();
                return;
        }

        // Shows the line locally before the request is made and clears the input box.
        fakeMessage(message);

        User user = UserManager.get(getContext()).getCurrentUser();

        if(chatID == 0) {
            ChatClient.create1to1(user.getOauthToken(), contact, params, new GsonHandler<Chat>(Chat.class) {

                @Override
                public void onGsonResponse(Chat response) {
                    if(response.getError() != null && response.getError()) {
                        ApiClient.showError(ChatDetailView.this.getContext(), response.getMessage());
                        adapter.removeFake();
                    }
                    else {
                        // A new chat was created, so its id is stored and polling restarts at
                        // once, picking up the server's copy of the line.
                        BusManager.get().post(new DeleteChatEvent(true));
                        chatID = response.getID();
                        messageSent(true);
                    }
                    enableButtons();
                }

                @Override
                public void onResponseFailure(int statusCode, byte[] data) {
                    adapter.removeFake();
                    enableButtons();
                    if(statusCode == BaseMessagesActivity.FORBIDDEN) {
                        ChatDetailView.this.callback.changeToEmail();
                    } else {
                        ApiClient.showError(ChatDetailView.this.getContext(), statusCode);
                    }
                }

            });
        }
        else {
            ChatClient.sendMessage(user.getOauthToken(), chatID, params, new GsonHandler<Message>(Message.class) {

                @Override
                public void onGsonResponse(Message response) {
                    if(response.getError() != null && response.getError()) {
                        ApiClient.showError(ChatDetailView.this.getContext(), response.getMessage());
                        adapter.removeFake();
                    }
                    else {
                        messageSent(true);
                    }
                    enableButtons();
                }

                @Override
                public void onResponseFailure(int statusCode, byte[] data) {
                    adapter.removeFake();
                    enableButtons();
                    if(statusCode == BaseMessagesActivity.FORBIDDEN) {
                        ChatDetailView.this.callback.changeToEmail();
                    } else {
                        ApiClient.showError(ChatDetailView.this.getContext(), statusCode);
                    }
                }

            });
        }
    }

    public void disableButtons() {
        sendButton.setAlpha(0.5f);
        sendButton.setEnabled(false);
        sendButton.setClickable(false);
        attachButton.setAlpha(0.5f);
        attachButton.setEnabled(false);
        attachButton.setClickable(false);
    }

    public void enableButtons() {
        sendButton.setAlpha(1f);
        sendButton.setEnabled(true);
        sendButton.setClickable(true);
        attachButton.setAlpha(1f);
        attachButton.setEnabled(true);
        attachButton.setClickable(true);
    }

    /**
     * The position is read now and used again when the response arrives, so the adapter must not
     * shift in between.
     */
    public void delete(final int position) {
        Message line = adapter.getItem(position);
        ChatClient.deleteMessage(UserManager.get(getContext()).getCurrentUser()
                .getOauthToken(), chatID, line.getID(), new GsonHandler<BasicAPIResponse>(BasicAPIResponse.class) {

            @Override
            public void onGsonResponse(BasicAPIResponse response) {
                if(response.getError() != null && response.getError()) {
                    ApiClient.showError(ChatDetailView.this.getContext(), response.getMessage());
                } else {
                    adapter.delete(position, response.getMessage());
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] data) {
                if(statusCode == BaseMessagesActivity.FORBIDDEN) {
                    ChatDetailView.this.callback.changeToEmail();
                } else {
                    ApiClient.showError(ChatDetailView.this.getContext(), statusCode);
                }
            }

        });
    }

    private void fakeMessage(Message m) {
        List<Message> list = new ArrayList<>();
        list.add(m);
        adapter.setAtEnd(list);
        messageSent(false);
    }

    /**
     * True restarts polling with no delay after a confirmed send. False clears the input after the
     * local placeholder is shown. Both paths scroll to the last line.
     */
    private void messageSent(Boolean reset) {
        if(reset) {
            startTimer(true);
        } else {
            inputEditText.setText("");
        }
        scrollBottom();
    }

    private void scrollBottom() {
        if (adapter.getCount() > 0) {
            Message m = adapter.getItem(adapter.getCount()-1);
            scrollTo(m.getID(), false);
        }
    }

    /**
     * Finds the row by message ID rather than by index. When before is true, the row above is
     * selected, but never above row 0. An ID that is not found leaves the selection unchanged.
     */
    private void scrollTo(int id, boolean before) {
        int index = adapter.getItemWithID(id);
        if (index >= 0) {
            int i = index;
            if(before) {
              i = index >= 1 ? index - 1 : index;
            }
            listView.setSelection(i);
        }
    }

    /**
     * Starts polling with a 10000 ms delay and shows the list. Chats of type 3 that do not allow
     * attachments lose the list padding, and the input container is not made visible.
     */
    private void initChat(String title, String icon, boolean attach) {
        BusManager.get().post(new DetailChatEvent(title, icon));
        startTimer(false);
        listView.setVisibility(VISIBLE);
        if(type == 3 && !attach) {
            listContainer.setPadding(0, 0, 0, 0);
        } else {
            inputContainer.setVisibility(VISIBLE);
        }
        BusManager.get().post(new OkEvent(1));
    }

    /**
     * Hides the list and input, clears the lines and stops the shared polling timer. Callers must
     * run initChat afterwards to show and poll the chat again.
     */
    public void reset() {
        listView.setVisibility(INVISIBLE);
        inputContainer.setVisibility(GONE);
        adapter.clear();
        endTimer();
    }

}
