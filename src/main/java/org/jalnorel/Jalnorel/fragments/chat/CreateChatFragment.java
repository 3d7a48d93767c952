/*
 * Sets up the screen for creating a chat, choosing the layout and heading from the "type"
 * argument. Type 3 uses the one-to-one layout; every other value uses the group layout, with type
 * 4 titled as a new group, 5 as adding users, and anything else, 3 included, as one-to-one.
 * Creation itself is left to ChatCreateGroupView. The fragment goes back when a CreateChatEvent or
 * an OkEvent with id 2 arrives, and unregisters from the bus on destroy.
 */
package org.jalnorel.Jalnorel.fragments.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.OkEvent;
import org.jalnorel.Jalnorel.bus.events.chat.CreateChatEvent;
import org.jalnorel.Jalnorel.model.response.chat.Chat;
import org.jalnorel.Jalnorel.views.chat.ChatCreateGroupView;

/**
 * Fragment for creating chats
 */
public class CreateChatFragment extends BaseChatFragment {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.groupListContainer)
    ChatCreateGroupView group;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defaults for missing arguments: with type -1 the group layout is inflated but the
        // switch's default gives the one-to-one title.
        List group = new ArrayList<>();
        Chat chat = null;
        int type = -1;
        if (getArguments() != null) {
            type = getArguments().getInt("type", -1);
            chat = getArguments().getParcelable("chat");
            group = (List) getArguments().getSerializable("group");
        }
        View rootView;
        // The layout has to be chosen before binding because the bound fields come from whichever
        // layout was inflated.
        if (type == 3)
            rootView = inflater.inflate(R.layout.activity_chat_create_1to1, container, false);
        else
            rootView = inflater.inflate(R.layout.activity_chat_create_group, container, false);
        ButterKnife.bind(this, rootView);
        switch (type) {
            case 4:
                title.setText(getString(R.string.chat_new_group).toUpperCase());
                break;
            case 5:
                title.setText(getString(R.string.chat_add_users).toUpperCase());
                break;
            default:
                title.setText(getString(R.string.chat_new_1to1).toUpperCase());
        }
        // group is bound optionally, so it is null on a layout without groupListContainer.
        if (this.group != null) {
            this.group.setType(type);
            this.group.callback = callback;
            // The chat and the member list are passed only when a chat was given; group may still
            // be null if there was no "group" argument.
            if (chat != null) {
                this.group.setChat(chat);
                this.group.setGroup(group);
            }
        }
        return rootView;
    }

    @OnClick(R.id.back_button)
    public void onClick(View v) {
        back();
    }

    @OnClick(R.id.create_button)
    @Optional
    public void onCreate(View v) {
        // The create handler is optional too, and group may be missing.
        if (group != null) {
            group.create();
        }
    }

    /**
     * End fragment
     *
     * @param event Bus event
     */
    public void onEvent(CreateChatEvent event) {
        back();
    }

    /**
     * End fragment
     *
     * @param event Bus event
     */
    public void onEvent(OkEvent event) {
        if (event.getId() == 2)
            back();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no bus event reaches a destroyed fragment.
        BusManager.get().unregister(this);
        super.onDestroy();
    }

    public void back() {
        callback.onBack();
    }
}
