/*
 * Shows the chat list and, when the layout supplies them, a detail pane and a create button; the
 * code checks detail, createButton, title and icon for null before use. A CreateChatEvent adds or
 * selects a chat in the list, then loads it into the pane or, with no pane and an empty group,
 * opens ChatDetailActivity. The list and detail timers run between onResume and onPause. Context
 * menus on the right icon, the create button, the attach button and list rows start chat creation,
 * show info, delete chats after confirmation, or pick an attachment source.
 */
package org.jalnorel.Jalnorel.fragments.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.chat.ChatDetailActivity;
import org.jalnorel.Jalnorel.activities.chat.ChatInfoActivity;
import org.jalnorel.Jalnorel.activities.chat.CreateChatActivity;
import org.jalnorel.Jalnorel.activities.chat.PictureDetailActivity;
import org.jalnorel.Jalnorel.adapters.chat.ChatListAdapter;
import org.jalnorel.Jalnorel.bus.events.AttachmentAlbumEvent;
import org.jalnorel.Jalnorel.bus.events.AttachmentAttachEvent;
import org.jalnorel.Jalnorel.bus.events.AttachmentCameraEvent;
import org.jalnorel.Jalnorel.bus.events.LeftIconClickedEvent;
import org.jalnorel.Jalnorel.bus.events.OkEvent;
import org.jalnorel.Jalnorel.bus.events.chat.CreateChatEvent;
import org.jalnorel.Jalnorel.bus.events.chat.DeleteChatEvent;
import org.jalnorel.Jalnorel.bus.events.chat.DetailChatEvent;
import org.jalnorel.Jalnorel.bus.events.chat.OpenImage;
import org.jalnorel.Jalnorel.dialogs.ConfirmDialog;
import org.jalnorel.Jalnorel.model.AttachmentSend;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.response.chat.Chat;
import org.jalnorel.Jalnorel.model.response.chat.Contact;
import org.jalnorel.Jalnorel.model.response.chat.Message;
import org.jalnorel.Jalnorel.views.chat.ChatDetailView;
import org.jalnorel.Jalnorel.views.chat.ChatListView;

public class ChatFragment extends BaseChatFragment {

    /**
     * Menu ids 1 and 2 sit beside the literal ids 3 and 4 for new chats and ChatDetailFragment's
     * ids 5 to 8, so all of them must stay distinct.
     */
    public static final int DELETE_FROM_LIST = 1;
    public static final int DELETE_FROM_DETAIL = 2;

    @BindView(R.id.toolbar_right_icon)
    public TextView rightIcon;

    @BindView(R.id.create_button)
    public TextView createButton;

    @BindView(R.id.chat_title)
    public TextView chatTitle;

    @BindView(R.id.chat_icon)
    public TextView chatIcon;

    @BindView(R.id.chatListContainer)
    public ChatListView list;

    @BindView(R.id.chatDetailContainer)
    public ChatDetailView detail;

    /**
     * Taken from the detail pane rather than bound, so it stays null without a pane and the attach
     * menu never appears.
     */
    public Button attachButton;

    /**
     * Adapter position of the list row whose menu was opened; it is read when the user confirms
     * and reset to -1 after deleting.
     */
    private int chatToDelete;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_chat, container, false);
        ButterKnife.bind(this, view);

        // The menu is registered on the inner list view, so its menuInfo is an
        // AdapterContextMenuInfo for the row.
        final View list = this.list.findViewById(R.id.list);
        registerForContextMenu(list);
        // The list reports to the same host listener that BaseChatFragment took in onAttach.
        this.list.callback = this.callback;

        registerForContextMenu(rightIcon);

        // The create button starts hidden. It appears when an existing chat is selected and hides
        // again in resetDetail.
        if (createButton != null) {
            createButton.setVisibility(View.GONE);
            registerForContextMenu(createButton);
        }

        if (detail != null) {
            attachButton = detail.getAttachButton();
            detail.callback = this.callback;
            registerForContextMenu(attachButton);
        }

        return view;
    }

    @OnClick(R.id.toolbar_left_icon)
    public void onLeftIconClick() {
        // Toolbar left taps are only posted on the bus; this fragment does not handle them itself.
        mBusManager.post(new LeftIconClickedEvent());
    }

    @OnClick(R.id.toolbar_right_icon)
    public void onRightIconClick() {
        // A tap simulates a long press, opening the new one-to-one or group chat menu.
        rightIcon.performLongClick();
    }

    @OnClick(R.id.create_button)
    @Optional
    public void onCreateIconClick() {
        if (createButton != null) {
            createButton.performLongClick();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is re-enabled on every resume; an OkEvent with id 1 re-enables it as well.
        list.enableList();
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        endTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        endTimer();
    }

    /**
     * Starts the list timer and, when a pane exists, the detail timer; endTimer stops both.
     */
    public void startTimer() {
        list.startTimer(true);

        if (detail != null) {
            detail.startTimer(true);
        }
    }

    public void endTimer() {
        if (list != null) {
            list.endTimer();
        }

        if (detail != null) {
            detail.endTimer();
        }
    }

    /**
     * When getCreateChat is true, a new list entry is built from the chat ID and the contact's
     * icon and name. Otherwise the create button is revealed and the existing chat is selected.
     */
    public void onEvent(CreateChatEvent event) {
        final Chat chat = event.getChat();
        final Contact contact = event.getContact();
        if (event.getCreateChat()) {
            list.addChat(new Chat(chat.getID(), contact.getIcon(), contact.getName()));
        } else {
            if (createButton != null) {
                createButton.setVisibility(View.VISIBLE);
            }
            list.selectChat(chat.getID());
        }

        if (detail == null) {
            // Without a pane, only an empty group opens ChatDetailActivity, after stopping the
            // list timer. A non-empty group opens nothing here.
            if (event.getGroup().size() == 0) {
                list.endTimer();
                Intent intent = new Intent(getActivity(), ChatDetailActivity.class);
                intent.putExtra("chat", chat);
                intent.putExtra("contact", contact);
                startActivity(intent);
            }
        } else {
            detail.setChat(chat.getID(), chat.getType(), contact);
        }
    }

    public void onEvent(DeleteChatEvent event) {
        // Reloads the list with the event's removeFakes flag and the current user's token, so a
        // logged-in user is required.
        final User user = UserManager.get(getContext()).getCurrentUser();
        list.updateChats(event.getRemoveFakes(), user.getOauthToken());
    }

    public void onEvent(DetailChatEvent event) {
        updateTitle(event.getName(), event.getIcon());
    }

    public void onEvent(OpenImage event) {
        // Pictures open only when a detail pane exists and getFrom is 1.
        if (detail != null && event.getFrom() == 1 ) {
            Intent intent = new Intent(getActivity(), PictureDetailActivity.class);
            intent.putExtra("picture", event.getPicture());
            startActivity(intent);
        }
    }

    public void onEvent(OkEvent event) {
        // Only id 1 re-enables the list; other OkEvent ids are ignored.
        if (event.getId() == 1) {
            list.enableList();
        }
    }

    public void updateTitle(final String name, final String icon) {
        if (this.chatTitle != null) {
            this.chatTitle.setText(name);
        }

        if (this.chatIcon != null) {
            ChatListAdapter.setIcon(getContext(), this.chatIcon, icon, false);
        }
    }

    @Override
    public void onCreateContextMenu(final ContextMenu menu, final View view, final ContextMenu.ContextMenuInfo menuInfo) {
        // The cast runs for every view, but info is only read in the list branch, where it is a
        // row's menu info.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        if (view == rightIcon) {
            menu.add(0, 3, 0, getString(R.string.chat_new_1to1));
            menu.add(0, 4, 0, getString(R.string.chat_new_group));
        } else if (view == createButton) {
            menu.add(0, ChatDetailFragment.SEE_DETAILS, 0, getString(R.string.chat_detail));
            menu.add(0, DELETE_FROM_DETAIL, 0, getString(R.string.chat_delete));
        } else if (view == attachButton) {
            menu.add(0, ChatDetailFragment.ATTACH_CAMERA, 0, getString(R.string.register_fragment_camera));
            menu.add(0, ChatDetailFragment.ATTACH_LIBRARY, 0, getString(R.string.register_fragment_photo_library));
            menu.add(0, ChatDetailFragment.ATTACH_DOCUMENT, 0, getString(R.string.attach_document));
        } else {
            ChatListAdapter adapter = (ChatListAdapter) list.getAdapter();
            Chat chat = (Chat)adapter.getItem(info.position);

            // The position is saved because the chosen item arrives later in onContextItemSelected
            // without the row.
            chatToDelete = info.position;
            // The label is the chat_delete string, a colon and the chat title, so the user sees
            // which chat is meant.
            menu.add(0, DELETE_FROM_LIST, 0, getString(R.string.chat_delete) + ": " + chat.getTitle());
        }
    }

    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        final int idMenu = item.getItemId();
        switch (idMenu) {
            // 3: new one-to-one chat, 4: new group chat
            case 3:
            case 4:
                Intent intent = new Intent(getActivity(), CreateChatActivity.class);
                // The chosen id, 3 or 4, is passed on as the type extra to CreateChatActivity.
                intent.putExtra("type", idMenu);
                startActivity(intent);
                break;
            case DELETE_FROM_LIST:
                ChatListAdapter adapter = (ChatListAdapter) list.getAdapter();
                // The chat is looked up now only for the dialog title; the lambda deletes by
                // chatToDelete when the user confirms.
                final Chat chat = (Chat)adapter.getItem(chatToDelete);
                ConfirmDialog.confirm(getActivity(),
                        chat.getTitle(),
                        getString(R.string.chat_exit_confirm),
                        getString(R.string.chat_delete),
                        () -> {
                            // The list deletes the row, then the pane is cleared so it no longer
                            // shows the removed chat.
                            list.delete(chatToDelete, true);
                            chatToDelete = -1;
                            resetDetail();
                        });
                break;
            case DELETE_FROM_DETAIL:
                ConfirmDialog.confirm(getActivity(),
                        getString(R.string.chat_delete),
                        getString(R.string.chat_exit_confirm),
                        getString(R.string.chat_delete),
                        () -> {
                            // Deleting from the create button goes through the list's
                            // deleteLastOpened instead of a stored position, then clears the pane.
                            list.deleteLastOpened();
                            resetDetail();
                        });
                break;
            case ChatDetailFragment.ATTACH_CAMERA:
                onEvent(new AttachmentCameraEvent());
                break;
            case ChatDetailFragment.ATTACH_LIBRARY:
                onEvent(new AttachmentAlbumEvent());
                break;
            case ChatDetailFragment.ATTACH_DOCUMENT:
                onEvent(new AttachmentAttachEvent());
                break;
            case ChatDetailFragment.SEE_DETAILS:
                // Chat info needs a pane to supply the chat ID; without one the item does nothing.
                if (detail != null) {
                    intent = new Intent(getActivity(), ChatInfoActivity.class);
                    intent.putExtra("chat", detail.getChatID());
                    startActivity(intent);
                }
                break;
        }

        // The superclass result is returned even for items handled above.
        return super.onContextItemSelected(item);
    }


    /**
     * Does nothing without a pane. Otherwise it resets the pane, blanks the title and icon, and
     * hides the create button until another chat is selected.
     */
    private void resetDetail() {
        if (detail != null) {
            detail.reset();
            if (chatTitle != null) {
                chatTitle.setText("");
            }
            if (chatIcon != null) {
                chatIcon.setText("");
            }

            if (createButton != null) {
                createButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void updateAttachment(AttachmentSend attachment) {
        super.updateAttachment(attachment);

        if (detail != null && attachment != null) {
            detail.disableButtons();
            detail.sendMessage(Message.DOCUMENT, "", attachment);
        } else if (detail != null) {
            detail.enableButtons();
        }

        mAttachment = null;
    }
}
