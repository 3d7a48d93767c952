/*
 * Shows one chat's conversation on its own screen. The host passes a Chat and Contact through
 * setChat before the view is created. onCreateView hands them to the ChatDetailView, or leaves
 * through the listener when either is missing. The view's refresh timer runs between onResume and
 * onPause. Context menus on the toolbar button, the attach button and the message list lead to
 * deleting the chat, chat info, an attachment source or deleting one's own message, and each
 * deletion waits for a confirm dialog. The onEvent handlers close the screen, update the title and
 * icon, or open a picture.
 */
package org.jalnorel.Jalnorel.fragments.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseMessagesActivity;
import org.jalnorel.Jalnorel.activities.chat.ChatInfoActivity;
import org.jalnorel.Jalnorel.activities.chat.PictureDetailActivity;
import org.jalnorel.Jalnorel.adapters.chat.ChatListAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.AttachmentAlbumEvent;
import org.jalnorel.Jalnorel.bus.events.AttachmentAttachEvent;
import org.jalnorel.Jalnorel.bus.events.AttachmentCameraEvent;
import org.jalnorel.Jalnorel.bus.events.OkEvent;
import org.jalnorel.Jalnorel.bus.events.chat.DeleteChatEvent;
import org.jalnorel.Jalnorel.bus.events.chat.DetailChatEvent;
import org.jalnorel.Jalnorel.bus.events.chat.OpenImage;
import org.jalnorel.Jalnorel.connection.chat.ChatClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.dialogs.ConfirmDialog;
import org.jalnorel.Jalnorel.model.AttachmentSend;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.response.BasicAPIResponse;
import org.jalnorel.Jalnorel.model.response.chat.Chat;
import org.jalnorel.Jalnorel.model.response.chat.Contact;
import org.jalnorel.Jalnorel.model.response.chat.Message;
import org.jalnorel.Jalnorel.views.chat.ChatDetailView;

public class ChatDetailFragment extends BaseChatFragment {

    /**
     * Context-menu item ids. ChatFragment reuses SEE_DETAILS and the ATTACH_ ids next to its own
     * ids 1 to 4, so these values must stay distinct from those.
     */
    public static final int DELETE = 1;
    public static final int SEE_DETAILS = 8;
    public static final int ATTACH_CAMERA = 5;
    public static final int ATTACH_LIBRARY = 6;
    public static final int ATTACH_DOCUMENT = 7;
    public static final int DELETE_MESSAGE = 9;

    @BindView(R.id.create_button) public TextView createButton;
    @BindView(R.id.chat_title) public TextView chatTitle;
    @BindView(R.id.chat_icon)  public TextView chatIcon;
    @BindView(R.id.chatDetailContainer) public ChatDetailView detail;
    /**
     * Not bound by ButterKnife: onCreateView takes it from the detail view, and
     * onCreateContextMenu tells menus apart by comparing against this reference.
     */
    public Button attachButton;

    private ListView list;
    /**
     * Adapter position of the message whose menu was opened, kept until the confirm dialog runs;
     * it is reset to -1 after the delete.
     */
    private int messageToDelete;

    /**
     * Set through setChat before onCreateView; if this or contact is still null there, the
     * fragment leaves at once.
     */
    Chat chat;

    Contact contact;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_chat_detail, container, false);
        ButterKnife.bind(this, view);

        // Registering makes a long press open the context menu; onRightIconClick forwards a plain
        // tap to the same menu.
        registerForContextMenu(createButton);

        attachButton = detail.getAttachButton();
        registerForContextMenu(attachButton);

        // The message list lives inside the detail view, so its context menu falls to the final
        // else branch of onCreateContextMenu.
        list = (ListView) detail.findViewById(R.id.chat);
        registerForContextMenu(list);

        if (chat == null || contact == null) {
            callback.onBack();
        } else {
            detail.setChat(chat.getID(), chat.getType(), contact);
            // The detail view reports back and email switches through the same host listener as
            // this fragment.
            detail.callback = callback;
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer runs only while the fragment is resumed. onPause and onDestroy both stop it,
        // and back stops it before leaving.
        detail.startTimer(true);
        detail.update(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        detail.endTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detail.endTimer();
    }

    /**
     * Leaves the screen for any chat deletion whose removeFakes flag is false; events with the
     * flag set are ignored here.
     */
    public void onEvent(DeleteChatEvent event) {
        if (!event.getRemoveFakes()) {
            back(false);
        }
    }

    /**
     * Only an OkEvent with id 3 closes the screen; any other id is ignored.
     */
    public void onEvent(OkEvent event) {
        if (event.getId() == 3) {
            back(false);
        }
    }

    /**
     * getContext returns null once the fragment is detached, so a late event skips the title and
     * icon update instead of using a missing context.
     */
    public void onEvent(DetailChatEvent event) {
        final Context context = getContext();
        if (context != null) {
            chatTitle.setText(event.getName());
            ChatListAdapter.setIcon(context, chatIcon, event.getIcon(), false);
        }
    }

    /**
     * Only images whose getFrom value is 1 open the full-picture screen; others are ignored here.
     */
    public void onEvent(OpenImage event) {
        if (event.getFrom() == 1 ) {
            Intent intent = new Intent(getActivity(), PictureDetailActivity.class);
            intent.putExtra("picture", event.getPicture());
            startActivity(intent);
        }
    }

    @OnClick(R.id.back_button)
    public void onClick(final View view) {
        back(false);
    }

    /**
     * With the flag set, posts a DeleteChatEvent whose flag is true only when the chat ID is not
     * positive. For example, ID 0 posts true and ID 42 posts false. The timer is stopped before
     * the listener leaves the screen.
     */
    public void back(boolean removeDeleteFakes) {
        if (removeDeleteFakes) {
            boolean toRemove = (detail.getChatID() <= 0);
            BusManager.get().post(new DeleteChatEvent(toRemove));
        }

        detail.endTimer();
        callback.onBack();
    }

    /**
     * A tap simulates a long press so the details and delete menu registered in onCreateView
     * opens.
     */
    @OnClick(R.id.create_button)
    public void onRightIconClick() {
        createButton.performLongClick();
    }

    /**
     * Must be called before onCreateView, which reads both values.
     */
    public void setChat(Chat chat, Contact contact) {
        this.chat = chat;
        this.contact = contact;
    }

    @Override
    public void onCreateContextMenu(final ContextMenu menu,
                                    final View view, final ContextMenu.ContextMenuInfo menuInfo) {
        // The items depend on which registered view opened the menu; anything other than the two
        // buttons is treated as the message list.
        if (view == createButton) {
            menu.add(0, SEE_DETAILS, 0, getString(R.string.chat_detail));
            menu.add(0, DELETE, 0, getString(R.string.chat_delete));
        } else if (view == attachButton) {
            menu.add(0, ATTACH_CAMERA, 0, getString(R.string.register_fragment_camera));
            menu.add(0, ATTACH_LIBRARY, 0, getString(R.string.register_fragment_photo_library));
            menu.add(0, ATTACH_DOCUMENT, 0, getString(R.string.attach_document));
        } else {
            // The position is stored because onContextItemSelected only receives the chosen item,
            // not the message.
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            Message message = detail.getAdapter().getItem(info.position);
            // Messages that are not the user's own, are already deleted, or have a non-positive ID
            // get no item, so the menu stays empty for them.
            if (message.isMine() && !message.isDeleted() && message.getID() > 0) {
                messageToDelete = info.position;
                menu.add(0, DELETE_MESSAGE, 0, getString(R.string.chat_delete));
            }
        }
    }

    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case DELETE:
                // Deleting the whole chat runs only after the user confirms in the dialog.
                ConfirmDialog.confirm(getActivity(),
                        getString(R.string.chat_exit),
                        getString(R.string.chat_exit_confirm),
                        getString(R.string.chat_delete),
                        () -> {
                            final int chatID = detail.getChatID();
                            // Only a chat with a positive ID is deleted on the server with the
                            // current user's OAuth token; otherwise the screen just closes with
                            // back(true).
                            if (chatID > 0) {
                                final String oauthToken = UserManager.get(getContext()).getCurrentUser().getOauthToken();

                                ChatClient.delete(oauthToken,
                                        chatID,
                                        new GsonHandler<BasicAPIResponse>(BasicAPIResponse.class) {
                                            @Override
                                            public void onGsonResponse(final BasicAPIResponse response) {
                                                // A null error field counts as success, just like an
                                                // explicit false.
                                                if (response.getError() == null || !response.getError()) {
                                                    back(true);
                                                } else {
                                                    ApiClient.showError(getContext(), response.getMessage());
                                                }
                                            }

                                            @Override
                                            public void onResponseFailure(final int code, final byte[] responseBody) {
                                                // A FORBIDDEN status hands control to the host's
                                                // switch to email; any other failure code is shown
                                                // as an error.
                                                if (code == BaseMessagesActivity.FORBIDDEN) {
                                                    callback.changeToEmail();
                                                } else {
                                                    ApiClient.showError(getContext(), code);
                                                }
                                            }
                                        });
                            } else {
                                back(true);
                            }
                        });
                break;
            case SEE_DETAILS:
                Intent intent = new Intent(getActivity(), ChatInfoActivity.class);
                intent.putExtra("chat", detail.getChatID());
                startActivity(intent);
                break;
            case ATTACH_CAMERA:
                // The attach items call the inherited onEvent overloads directly, with new event
                // objects, instead of posting to the bus.
                onEvent(new AttachmentCameraEvent());
                break;
            case ATTACH_LIBRARY:
                onEvent(new AttachmentAlbumEvent());
                break;
            case ATTACH_DOCUMENT:
                onEvent(new AttachmentAttachEvent());
                break;
            case DELETE_MESSAGE:
                ConfirmDialog.confirm(getActivity(),
                        getString(R.string.chat_delete),
                        getString(R.string.message_delete_confirm),
                        getString(R.string.chat_delete),
                        () -> {
                            // Runs only on confirmation, so messageToDelete still holds the
                            // position saved when the menu opened.
                            detail.delete(messageToDelete);
                            messageToDelete = -1;
                        });
                break;
            default:
                break;
        }
        // Handled items also go to the superclass, and its result is what this method returns.
        return super.onContextItemSelected(item);
    }

    @Override
    protected void updateAttachment(AttachmentSend attachment) {
        super.updateAttachment(attachment);

        if (attachment != null) {
            detail.disableButtons();
            detail.sendMessage(Message.DOCUMENT, "", attachment);
        } else {
            detail.enableButtons();
        }

        mAttachment = null;
    }
}
