/*
 * Reuses the contact list screen to build a group: tapping a contact adds it to a horizontal grid
 * of members and disables it in the list, and deleting it from the grid re-enables it. type and
 * chat are static, so their values are shared by every instance and persist until changed; they
 * decide what create does. create checks the name and the member count, then calls createGroup
 * when type is 4. For a chat with a positive ID it instead renames the group and, only once the
 * rename succeeds, sends the member list through updateMembers. Results go out as bus events, and
 * a FORBIDDEN status hands off to callback.changeToEmail.
 */
package org.jalnorel.Jalnorel.views.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseMessagesActivity;
import org.jalnorel.Jalnorel.adapters.chat.ContactListAdapter;
import org.jalnorel.Jalnorel.adapters.chat.GroupGridAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.OkEvent;
import org.jalnorel.Jalnorel.bus.events.chat.CreateChatEvent;
import org.jalnorel.Jalnorel.connection.chat.ChatClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.response.chat.Chat;
import org.jalnorel.Jalnorel.model.response.chat.Contact;

public class ChatCreateGroupView extends ChatCreate1to1View implements GroupGridAdapter.ContactDelegate {

    /**
     * Column width of one grid cell; together with GRID_ITEM_SPACING it sets the container width
     * in updateScroll.
     */
    public static final int GRID_ITEM_WIDTH = 250;
    public static final int GRID_ITEM_SPACING = 5;
    /**
     * Static, so shared by all instances; create compares it with 4.
     */
    private static int type = -1;
    /**
     * The group being edited. It is static, so it outlives a single view, which is why initView
     * clears it.
     */
    private static Chat chat = null;
    private HorizontalScrollView scroll;
    private LinearLayout gridContainer;
    private GridView grid;
    private GroupGridAdapter gridAdapter;
    private EditText groupName;

    public ChatCreateGroupView(Context context) {
        super(context);
    }

    public ChatCreateGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatCreateGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        // Clears any chat left by an earlier instance, so contactsLoaded fills in a title only if
        // setChat is called for this view.
        chat = null;
        // Assigned before delegating to the parent setup, because the views looked up right after
        // it (groupName, groupScroll, groupContainer, group) have to come from this layout.
        layout = R.layout.chat_create;
        super.initView(context, attrs);

        groupName = (EditText) findViewById(R.id.groupName);
        scroll = (HorizontalScrollView) findViewById(R.id.groupScroll);
        gridContainer = (LinearLayout) findViewById(R.id.groupContainer);

        // Load and setup the grid view
        grid = (GridView) findViewById(R.id.group);
        grid.setColumnWidth(GRID_ITEM_WIDTH);
        grid.setHorizontalSpacing(GRID_ITEM_SPACING);

        // Starts empty and is filled from group in contactsLoaded; setting the delegate lets the
        // grid call deleteContact when a member is removed.
        gridAdapter = new GroupGridAdapter(getContext(), new ArrayList<Contact>());
        gridAdapter.setDelegate(this);
        grid.setAdapter(gridAdapter);

        // Replaces the one-to-one listener set by the parent, so a tap adds the contact to the
        // grid and disables it in the list instead of starting a chat.
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            final Contact contact = (Contact) adapter.getItem(i);
            gridAdapter.add(contact);
            updateScroll(true);
            selectContact(contact.getID(), true);
        });
    }

    public void setType(int type) {
        ChatCreateGroupView.type = type;
    }

    public void setChat(Chat chat) {
        ChatCreateGroupView.chat = chat;
    }

    @Override
    protected void contactsLoaded() {
        // Runs after the parent has checked the group members in the list, then shows the same
        // members in the grid and resizes it.
        if (chat != null)
            groupName.setText(chat.getTitle());
        gridAdapter.setGroup(group);
        updateScroll(true);
    }

    /**
     * Disable or re-enable contact selected  or removed from the grid view
     *
     * @param ID
     * @param disable
     */
    public void selectContact(String ID, boolean disable) {
        // The filter is cleared so the selection reaches the full list rather than only the rows
        // matching the search; afterwards the typed query is applied again.
        filter("");
        ContactListAdapter adapter = (ContactListAdapter) this.adapter;
        adapter.selectContact(ID, disable);
        filter(searchView.getQuery().toString());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteContact(Contact contact) {
        gridAdapter.delete(contact);
        updateScroll(true);
        selectContact(contact.getID(), false);
    }

    public void create() {
        final String name = groupName.getText().toString();
        // Validation comes before any request: an empty name or an empty grid only shows an error,
        // and the loader is not shown.
        if (name.equals("")) {
            ApiClient.showError(getContext(), getContext().getString(R.string.chat_group_name_error));
        } else if (gridAdapter.getCount() == 0) {
            ApiClient.showError(getContext(), getContext().getString(R.string.chat_group_contacts_error));
        } else {
            showLoader();
            final String token = UserManager.get(getContext()).getCurrentUser().getOauthToken();
            // With type 4 a new group is created from the grid members; any other type edits chat,
            // and only when it holds a positive ID.
            if (type == 4) {

                ChatClient.createGroup(token, name, gridAdapter.getItems(), new GsonHandler<Chat>(Chat.class) {

                    @Override
                    public void onGsonResponse(Chat chat) {
                        hideLoader();
                        if (chat.getError() == null || !chat.getError()) {
                            // Inside this callback chat is the response parameter, not the static
                            // field; its ID identifies the newly created group in the posted
                            // event.
                            int ID = chat.getID();
                            BusManager.get().post(new CreateChatEvent(ID, 2, new Contact(), false));
                        } else {
                            ApiClient.showError(getContext(), chat.getMessage());
                        }
                    }

                    @Override
                    public void onResponseFailure(int statusCode, byte[] response) {
                        hideLoader();
                        if (statusCode == BaseMessagesActivity.FORBIDDEN)
                            callback.changeToEmail();
                        else
                            ApiClient.showError(getContext(), statusCode);
                    }
                });
            } else if (chat != null && chat.getID() > 0) {

                // The rename comes first; the loader stays visible through the member update,
                // which is started only if the rename reports no error.
                ChatClient.updateGroupName(token, chat.getID(), name, new GsonHandler<Chat>(Chat.class) {

                    @Override
                    public void onGsonResponse(Chat chat) {
                        if (chat.getError() == null || !chat.getError())
                            updateMembers(token);
                        else {
                            hideLoader();
                            ApiClient.showError(getContext(), chat.getMessage());
                        }
                    }

                    @Override
                    public void onResponseFailure(int statusCode, byte[] response) {
                        hideLoader();
                        if (statusCode == BaseMessagesActivity.FORBIDDEN)
                            callback.changeToEmail();
                        else
                            ApiClient.showError(getContext(), statusCode);
                    }
                });
            }
        }
    }

    private void updateMembers(final String token) {

        // Here chat is the static group being edited, read at call time; the callback parameter
        // below shadows it.
        ChatClient.updateGroupMembers(token, chat.getID(), gridAdapter.getItems(), new GsonHandler<Chat>(Chat.class) {

            @Override
            public void onGsonResponse(Chat chat) {
                hideLoader();
                if (chat.getError() == null || !chat.getError()) {
                    BusManager.get().post(new OkEvent(2));
                } else {
                    ApiClient.showError(getContext(), chat.getMessage());
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] response) {
                hideLoader();
                if (statusCode == BaseMessagesActivity.FORBIDDEN)
                    callback.changeToEmail();
                else
                    ApiClient.showError(getContext(), statusCode);
            }
        });
    }

    private void updateScroll(boolean scrollToTheEnd) {

        // The scroller is hidden when the grid is empty and shown otherwise. Each member gets its
        // own column so all of them sit in one row, and the container is widened to fit them: 3
        // members give 3 columns and a width of 3 × (250 + 5) = 765 pixels. That width can exceed
        // the screen, which is what lets the HorizontalScrollView scroll.
        if (gridAdapter.getCount() == 0)
            scroll.setVisibility(View.GONE);
        else
            scroll.setVisibility(View.VISIBLE);
        // Make sure the scroll view takes all the space needed to render the elements, so the user
        // can scroll along it easily
        final int columns = gridAdapter.getCount();
        grid.setNumColumns(columns);

        ViewGroup.LayoutParams params = gridContainer.getLayoutParams();
        params.width = columns * (GRID_ITEM_WIDTH + GRID_ITEM_SPACING);
        gridContainer.setLayoutParams(params);

        if (scrollToTheEnd) {
            // Every caller passes true, so after each change the view jumps to the right end of
            // the row.
            scroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
        }
    }


}
