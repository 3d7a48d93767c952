/*
 * Shows one chat's title, icon and member list, and reacts to bus events for that chat. The chat
 * id comes from the "chat" argument and is passed to ChatInfoView on every resume. InfoChatEvent
 * records whether the user is an admin, which decides whether a long press on a member offers
 * removal. ExitChatEvent asks for confirmation, then calls ChatClient.delete and on success posts
 * DeleteChatEvent and goes back. CreateChatEvent either goes back or opens CreateChatActivity to
 * add members, and navigation back goes through the shared callback.
 */
package org.jalnorel.Jalnorel.fragments.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.Serializable;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseMessagesActivity;
import org.jalnorel.Jalnorel.activities.chat.CreateChatActivity;
import org.jalnorel.Jalnorel.activities.chat.PictureDetailActivity;
import org.jalnorel.Jalnorel.adapters.chat.ChatListAdapter;
import org.jalnorel.Jalnorel.adapters.chat.ChatMembersAdapter;
import org.jalnorel.Jalnorel.bus.events.chat.CreateChatEvent;
import org.jalnorel.Jalnorel.bus.events.chat.DeleteChatEvent;
import org.jalnorel.Jalnorel.bus.events.chat.DetailChatEvent;
import org.jalnorel.Jalnorel.bus.events.chat.ExitChatEvent;
import org.jalnorel.Jalnorel.bus.events.chat.InfoChatEvent;
import org.jalnorel.Jalnorel.bus.events.chat.OpenImage;
import org.jalnorel.Jalnorel.connection.chat.ChatClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.dialogs.ConfirmDialog;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.response.BasicAPIResponse;
import org.jalnorel.Jalnorel.model.response.chat.Chat;
import org.jalnorel.Jalnorel.model.response.chat.Contact;
import org.jalnorel.Jalnorel.views.chat.ChatInfoView;

/**
 * Fragment for chat details
 */
public class ChatInfoFragment extends BaseChatFragment {
    @BindView(R.id.chatInfoContainer)
    public ChatInfoView info;

    @BindView(R.id.chat_icon)
    public TextView chatIcon;

    @BindView(R.id.chat_title)
    public TextView chatTitle;

    /**
     * -1 stands for no chat; it is set in onCreateView and read by onResume and the exit handler.
     */
    private int chatID;

    /**
     * Stays false until an InfoChatEvent arrives, so until then the member context menu adds no
     * items.
     */
    private boolean adminRights = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_chat_info, container, false);
        ButterKnife.bind(this, rootView);
        // Reset first so that a missing arguments bundle and a missing "chat" key both give -1.
        chatID = -1;
        if (getArguments() != null)
            chatID = getArguments().getInt("chat", -1);
        // The menu is registered on the list inside ChatInfoView, so long presses on member rows
        // reach onCreateContextMenu.
        registerForContextMenu(info.findViewById(R.id.list));
        info.callback = callback;
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The id is passed again on each resume, including returns from activities started by this
        // fragment.
        info.setChatID(chatID);
    }

    /**
     * Store admin rights
     *
     * @param event Bus event
     */
    public void onEvent(InfoChatEvent event) {
        adminRights = event.getAdminRights();
    }

    /**
     * Update chat name/icon
     *
     * @param event Bus event
     */
    public void onEvent(DetailChatEvent event) {
        Context context = getContext();
        // getContext is null once the fragment is detached, and then the update is skipped.
        if (context != null) {
            chatTitle.setText(event.getName());
            ChatListAdapter.setIcon(context, chatIcon, event.getIcon(), false);
        }
    }

    /**
     * Modify group members
     *
     * @param event Bus event
     */
    public void onEvent(CreateChatEvent event) {
        // An empty group means there is nobody to add, so the fragment just goes back; otherwise
        // type 5 is the value CreateChatFragment treats as the add-users screen.
        if (event.getGroup().size() == 0) {
            back();
        } else {
            Bundle bundle = new Bundle();
            // The list is cast to Serializable to fit in the Bundle, so its runtime class must be
            // serializable.
            bundle.putSerializable("group", (Serializable) event.getGroup());
            Chat chat = event.getChat();
            // The chat carries the title currently on screen, last set by a DetailChatEvent.
            chat.setTitle(chatTitle.getText().toString());
            Intent extras = new Intent(getActivity(), CreateChatActivity.class);
            extras.putExtra("type", 5);
            extras.putExtra("chat", chat);
            extras.putExtra("group", bundle);
            startActivity(extras);
        }
    }

    /**
     * Delete/leave/close chat
     *
     * @param event Bus event
     */
    public void onEvent(ExitChatEvent event) {
        // Events are ignored unless a real id (greater than 0) was given; -1 from missing
        // arguments does nothing.
        if (chatID > 0) {
            final ChatClient.DeleteType type = event.getType();
            String title, message;
            // BULK and CLOSE get their own texts and every other type uses the exit texts; the
            // title also labels the confirm button.
            if (type == ChatClient.DeleteType.BULK) {
                title = getString(R.string.chat_bulk);
                message = getString(R.string.chat_bulk_confirm);
            } else if (type == ChatClient.DeleteType.CLOSE) {
                title = getString(R.string.chat_close);
                message = getString(R.string.chat_close_confirm);
            } else {
                title = getString(R.string.chat_exit);
                message = getString(R.string.chat_exit_confirm);
            }
            ConfirmDialog.confirm(getActivity(), title, message, title, () -> {
                // The token is read when the user confirms, not when the event arrives.
                String oauth = UserManager.get(getContext()).getCurrentUser().getOauthToken();
                ChatClient.delete(type, oauth, chatID, new GsonHandler<BasicAPIResponse>(BasicAPIResponse.class) {
                    @Override
                    public void onGsonResponse(BasicAPIResponse response) {
                        // getError is checked for null first, so a null or false error flag counts
                        // as success.
                        if (response.getError() != null && response.getError())
                            ApiClient.showError(ChatInfoFragment.this.getContext(), response.getMessage());
                        else {
                            // DeleteChatEvent is posted before going back, so listeners hear of it
                            // while this fragment is still attached.
                            ChatInfoFragment.this.mBusManager.post(new DeleteChatEvent(false));
                            ChatInfoFragment.this.back();
                        }
                    }

                    @Override
                    public void onResponseFailure(int statusCode, byte[] responseBody) {
                        // A FORBIDDEN status switches to the email flow through the callback; any
                        // other status code is shown as an error.
                        if (statusCode == BaseMessagesActivity.FORBIDDEN)
                            ChatInfoFragment.this.callback.changeToEmail();
                        else
                            ApiClient.showError(ChatInfoFragment.this.getContext(), statusCode);
                    }
                });
            });
        }
    }

    /**
     * Open big picture in a separated activity
     *
     * @param event Bus event
     */
    public void onEvent(OpenImage event) {
        // Only images whose source is 2 are opened here; other sources are left to other
        // listeners.
        if (event.getFrom() == 2) {
            Intent extras = new Intent(getActivity(), PictureDetailActivity.class);
            extras.putExtra("picture", event.getPicture());
            startActivity(extras);
        }
    }


    @OnClick(R.id.back_button)
    public void onClick(View view) {
        back();
    }

    public void back() {
        callback.onBack();
    }

    /**
     * Adapter position saved when the menu is built and read again when the deletion is confirmed;
     * set to -1 after deleting.
     */
    private int contactToDelete;

    /**
     * Menu item id checked in onContextItemSelected.
     */
    public static final int DELETE = 1;

    /**
     * Generate context menu for admins
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo info) {
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) info;
        ChatMembersAdapter adapter = (ChatMembersAdapter) this.info.getAdapter();
        Contact contact = (Contact) adapter.getItem(menuInfo.position);
        // Only admins get the item, and only for members who are not admins themselves; otherwise
        // the menu stays empty.
        if (contact != null && adminRights && !contact.getIsAdmin()) {
            contactToDelete = menuInfo.position;
            menu.add(Menu.NONE, DELETE, Menu.NONE, getString(R.string.chat_delete) + ": " + contact.getName());
        }
    }

    /**
     * Callback click on context menu
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The lambda reads contactToDelete when the user confirms, so it uses the position saved
        // by the last menu built.
        if (item.getItemId() == DELETE) {
            ChatMembersAdapter adapter = (ChatMembersAdapter) info.getAdapter();
            Contact contact = (Contact) adapter.getItem(contactToDelete);
            ConfirmDialog.confirm(getActivity(), contact.getName(), getString(R.string.member_delete_confirm), getString(R.string.chat_delete), () -> {
                info.delete(contactToDelete);
                contactToDelete = -1;
            });
        }
        return super.onContextItemSelected(item);
    }

}
