/*
 * Shows the details of one chat: a horizontal strip of shared files, then a searchable member list
 * followed by action rows. setChatID stores the chat id and fetches the chat info with the current
 * user's OAuth token. A successful reply posts the title, icon and admin rights on the event bus
 * and then feeds setMedia and setMembers. Taps on media either post an image-viewer event or hand
 * the file to an external viewer, and taps on the action rows post bus events. delete removes a
 * member on the server first and only then from the list.
 */
package org.jalnorel.Jalnorel.views.chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseMessagesActivity;
import org.jalnorel.Jalnorel.adapters.chat.ChatMembersAdapter;
import org.jalnorel.Jalnorel.adapters.chat.MediaGridAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.OkEvent;
import org.jalnorel.Jalnorel.bus.events.chat.CreateChatEvent;
import org.jalnorel.Jalnorel.bus.events.chat.DetailChatEvent;
import org.jalnorel.Jalnorel.bus.events.chat.ExitChatEvent;
import org.jalnorel.Jalnorel.bus.events.chat.InfoChatEvent;
import org.jalnorel.Jalnorel.bus.events.chat.OpenImage;
import org.jalnorel.Jalnorel.connection.chat.ChatClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.fragments.chat.BaseChatFragment;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.photos.Picture;
import org.jalnorel.Jalnorel.model.response.chat.Chat;
import org.jalnorel.Jalnorel.model.response.chat.ChatInfo;
import org.jalnorel.Jalnorel.model.response.chat.Contact;
import org.jalnorel.Jalnorel.model.response.chat.Message;

public class ChatInfoView extends SearchableListView {

    /**
     * Width in pixels of each media grid column; together with GRID_ITEM_SPACING it also sets the
     * width of the strip in setMedia.
     */
    public static final int GRID_ITEM_SIZE = 300;
    public static final int GRID_ITEM_SPACING = 10;

    /**
     * Receives changeToEmail when a request here gets a FORBIDDEN status, so it must be assigned
     * before such a response can arrive.
     */
    public BaseChatFragment.BaseChatListener callback;

    private TextView noMedia;
    private HorizontalScrollView mediaScroll;
    private LinearLayout mediaContainer;
    private GridView grid;
    private MediaGridAdapter gridAdapter;

    /**
     * Each instance keeps its own id. delete and the add-members row use the id from this view's
     * latest setChatID call.
     */
    private int chatID = -1;

    public ChatInfoView(Context context) {
        super(context);
    }

    public ChatInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        // layout and adapter are set before super.initView because the base method inflates layout
        // and attaches adapter to the list; this replaces the chat list layout that the base
        // constructor chose.
        layout = R.layout.chat_info;
        adapter = new ChatMembersAdapter(getContext(), new ArrayList<>());
        super.initView(context, attrs);

        noMedia = (TextView) findViewById(R.id.noMedia);
        mediaScroll = (HorizontalScrollView) findViewById(R.id.mediaScroll);
        mediaContainer = (LinearLayout) findViewById(R.id.mediaContainer);

        grid = (GridView) findViewById(R.id.media);
        // Column width and spacing use the same numbers setMedia uses to size the container, so
        // every item fits on one row.
        grid.setColumnWidth(GRID_ITEM_SIZE);
        grid.setHorizontalSpacing(GRID_ITEM_SPACING);
        // Only DOCUMENT messages react. Image files post OpenImage with a Picture built from the
        // resized file data and the message text, and other files open that data as a URI in
        // whichever app handles ACTION_VIEW.
        grid.setOnItemClickListener((parent, view, position, id) -> {
                    Message msg = gridAdapter.getItem(position);
                    if (msg.getType() == Message.DOCUMENT) {
                        if (msg.getFileExtension().equals(Message.FILE_IMG)) {
                            Picture picture = new Picture(msg.getFileRedimensionedData(), msg.getMessage(), "");
                            BusManager.get().post(new OpenImage(picture, 2));
                        } else {
                            Intent openURL = new Intent(android.content.Intent.ACTION_VIEW);
                            openURL.setData(Uri.parse(msg.getFileRedimensionedData()));
                            getContext().startActivity(openURL);
                        }
                    }
                }
        );

        // Rows below the member count are member rows and do nothing when tapped; the rows after
        // them are actions, counted from the end of the adapter.
        listView.setOnItemClickListener((parent, view, position, id) -> {
                    ChatMembersAdapter chatMembersAdapter = (ChatMembersAdapter) adapter;

                    List<Contact> members = chatMembersAdapter.getMembers();
                    if (position < members.size()) {
                        return;
                    }

                    // The last three rows are the close, bulk delete and exit actions
                    int adapterCount = adapter.getCount();
                    // For example, with 4 members and getCount() of 8, position 4 reaches the
                    // final else, 5 closes, 6 bulk-deletes and 7 exits; positions are compared
                    // with the adapter's count, not the member list.
                    if (position == (adapterCount - 3)) {
                        BusManager.get().post(new ExitChatEvent(ChatClient.DeleteType.CLOSE));
                    } else if (position == (adapterCount - 2)) {
                        BusManager.get().post(new ExitChatEvent(ChatClient.DeleteType.BULK));
                    } else if (position == (adapterCount - 1)) {
                        BusManager.get().post(new ExitChatEvent(ChatClient.DeleteType.EXIT));
                    } else {
                        // The list is disabled for 2000 ms after posting, so repeated taps cannot
                        // post several CreateChatEvents; the Handler runs the re-enable on the
                        // thread that handled the click.
                        listView.setEnabled(false);
                        BusManager.get().post(new CreateChatEvent(chatID, 1, members));
                        new Handler().postDelayed(() -> listView.setEnabled(true), 2000);
                    }
                }
        );
    }

    /**
     * The id is stored even when no request follows, so delete and the action rows use it. Ids of
     * 0 or below skip the request and only hide the loader. A good reply posts DetailChatEvent
     * before InfoChatEvent and then fills media and members, and the loader is hidden whether the
     * reply carries an error or not.
     */
    public void setChatID(int chatID) {
        this.chatID = chatID;
        if (chatID > 0) {
            ChatClient.info(UserManager.get(getContext()).getCurrentUser().getOauthToken(), chatID, new GsonHandler<ChatInfo>(ChatInfo.class) {
                @Override
                public void onGsonResponse(final ChatInfo chat) {
                    // A parsed reply can still carry an error flag; a null flag counts as success.
                    if ((chat.getError() != null) && chat.getError()) {
                        ApiClient.showError(getContext(), chat.getMessage());
                    } else {
                        BusManager.get().post(new DetailChatEvent(chat.getTitle(), chat.getIcon()));
                        BusManager.get().post(new InfoChatEvent(chat.getAdminRights()));
                        setMedia(chat.getFiles());
                        setMembers(chat.getAdminRights(), chat.getMembers());
                    }
                    hideLoader();
                }

                @Override
                public void onResponseFailure(final int statusCode, final byte[] errorBody) {
                    hideLoader();
                    // FORBIDDEN hands control to the callback instead of showing an error.
                    if (statusCode == BaseMessagesActivity.FORBIDDEN) {
                        callback.changeToEmail();
                    } else {
                        ApiClient.showError(getContext(), statusCode);
                    }
                }
            });
        } else {
            hideLoader();
        }
    }

    /**
     * The view starts from the empty state, so an empty list hides a strip left by an earlier
     * call. The grid adapter is replaced only when there is media.
     */
    public void setMedia(List<Message> media) {
        noMedia.setVisibility(View.VISIBLE);
        mediaScroll.setVisibility(View.GONE);
        if (media.size() > 0) {
            noMedia.setVisibility(View.GONE);
            mediaScroll.setVisibility(View.VISIBLE);
            gridAdapter = new MediaGridAdapter(getContext(), media);
            grid.setAdapter(gridAdapter);

            int itemCount = gridAdapter.getCount();
            // One column per item keeps the grid on a single row, and the container is widened to
            // fit it: 5 items give 5 × (300 + 10) = 1550 pixels, which the HorizontalScrollView
            // then scrolls.
            grid.setNumColumns(itemCount);

            ViewGroup.LayoutParams params = mediaContainer.getLayoutParams();
            params.width = itemCount * (GRID_ITEM_SIZE + GRID_ITEM_SPACING);
            mediaContainer.setLayoutParams(params);
        }
    }

    /**
     * The search bar and list stay hidden for an empty member list. The admin flag is stored on
     * the adapter before its items are replaced, and the loader is hidden in both cases.
     */
    public void setMembers(boolean hasAdminRights, List<Contact> members) {
        searchView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        if (members.size() > 0) {
            ((ChatMembersAdapter) adapter).hasAdminRights = hasAdminRights;
            adapter.setItems((List) members);
            searchView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
        }
        loader.setVisibility(View.GONE);
    }

    /**
     * Negative positions are ignored. The member at position is read before the request, and on
     * success the adapter row at that same position is removed. A reply with the error flag shows
     * its message and keeps the row.
     */
    public void delete(final int position) {
        if (position >= 0) {
            Contact contact = (Contact) adapter.getItem(position);
            ChatClient.deleteMember(UserManager.get(getContext()).getCurrentUser().getOauthToken(), chatID, contact.getID(), new GsonHandler<Chat>(Chat.class) {
                @Override
                public void onGsonResponse(final Chat chat) {
                    if ((chat.getError() != null) && chat.getError()) {
                        ApiClient.showError(getContext(), chat.getMessage());
                    } else {
                        ((ChatMembersAdapter) adapter).delete(position);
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
        }
    }

    private void openChat(final Contact contact) {
        ChatClient.exists(UserManager.get(getContext()).getCurrentUser().getOauthToken(), contact.getID(), new GsonHandler<Chat>(Chat.class) {
            @Override
            public void onGsonResponse(final Chat chat) {
                if ((chat.getError() != null) && chat.getError()) {
                    ApiClient.showError(getContext(), chat.getMessage());
                } else {
                    int chatID = chat.getID();
                    BusManager.get().post(new CreateChatEvent(new Chat(chatID, 1), contact));
                    BusManager.get().post(new OkEvent(3));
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
    }
}
