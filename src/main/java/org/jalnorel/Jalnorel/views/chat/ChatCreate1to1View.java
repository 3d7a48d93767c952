/*
 * Shows a searchable contact list and turns a tap on a contact into a request to open a one-to-one
 * chat. Initialization builds the adapter, lets the parent set up the list, then fetches contacts.
 * When they arrive, entries whose ID matches one in group are marked checked and contactsLoaded
 * runs as a hook for subclasses. A tap disables the list and asks ChatClient.exists about the
 * contact: success posts a CreateChatEvent on the bus, while an error flag or failed request
 * re-enables the list. A FORBIDDEN status hands off to callback.changeToEmail.
 */
package org.jalnorel.Jalnorel.views.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseMessagesActivity;
import org.jalnorel.Jalnorel.adapters.chat.ContactListAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.chat.CreateChatEvent;
import org.jalnorel.Jalnorel.connection.chat.ChatClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.fragments.chat.BaseChatFragment;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.response.chat.Chat;
import org.jalnorel.Jalnorel.model.response.chat.Contact;
import org.jalnorel.Jalnorel.model.response.chat.ContactList;

public class ChatCreate1to1View extends SearchableListView {

    /**
     * Contacts to show as already checked; it is read only when the contact response arrives, so
     * setGroup has to be called before then to have any effect.
     */
    protected List<Contact> group = new ArrayList<>();
    /**
     * Both failure handlers call this on a FORBIDDEN status without checking it, so it must be
     * assigned before any request can fail that way.
     */
    public BaseChatFragment.BaseChatListener callback;

    public ChatCreate1to1View(Context context) {
        super(context);
    }

    public ChatCreate1to1View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatCreate1to1View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(final Context context, AttributeSet attrs) {

        // Created before the parent setup and loadContacts, so the contact response, which calls
        // adapter.setItems, finds an adapter already in place.
        adapter = new ContactListAdapter(getContext(), new ArrayList<>());
        super.initView(context, attrs);
        loadContacts();

        listView.setOnItemClickListener((adapterView, view, i, l) -> {

            // The list is locked while the request is in flight so a second tap can't start
            // another chat; it is unlocked again only on an error flag or a failed request.
            showLoader();
            searchView.clearFocus();
            listView.setEnabled(false);

            final Contact contact = (Contact) adapter.getItem(i);
            Toast.makeText(context, String.format(getContext().getString(R.string.chat_creating), contact.getName()), Toast.LENGTH_LONG).show();

            ChatClient.exists(UserManager.get(getContext()).getCurrentUser().getOauthToken(), contact.getID(), new GsonHandler<Chat>(Chat.class) {

                @Override
                public void onGsonResponse(final Chat chat) {
                    // A missing error flag counts as success, just as false does.
                    if (chat.getError() == null || !chat.getError()) {
                         // On success the list stays disabled; the event carries a new Chat built
                         // from the returned ID together with the tapped contact.
                         BusManager.get().post(new CreateChatEvent(new Chat(chat.getID(), 1), contact));
                    } else {
                        ApiClient.showError(getContext(), chat.getMessage());
                        listView.setEnabled(true);
                    }
                    hideLoader();
                }

                @Override
                public void onResponseFailure(int statusCode, byte[] response) {
                    listView.setEnabled(true);
                    hideLoader();
                    if (statusCode == BaseMessagesActivity.FORBIDDEN)
                        callback.changeToEmail();
                    else
                        ApiClient.showError(getContext(), statusCode);
                }
            });


        });
    }

    /**
     * Set group to define the list of pre-selected members
     *
     * @param group
     */
    public void setGroup(List<Contact> group) {
        this.group = group;
    }

    private void loadContacts() {
        ChatClient.contacts(UserManager.get(getContext()).getCurrentUser().getOauthToken(), new TextHandler() {

            @Override
            public void onTextResponse(int statusCode, Header[] headers, byte[] response) {
                // The loader is hidden first, so it goes away whatever the parsing below does.
                hideLoader();
                ContactList list = new ContactList(response);
                List<Contact> items = list.getContacts();
                // pre-select contacts based on the contact in the group
                if (group.size() > 0) {
                    for (Contact item : items) {
                        for (Contact grouped : group) {
                            // A listed contact is checked when its ID equals that of any group
                            // member; break stops at the first match, so duplicate members don't
                            // matter.
                            if (grouped.getID().equals(item.getID())) {
                                item.setIsChecked(true);
                                break;
                            }
                        }
                    }
                }
                // The raw List cast lets the Contact list pass as the adapter's item type; the
                // adapter is attached to the list view only now, after its items are set.
                adapter.setItems((List) items);
                listView.setAdapter(adapter);
                // Runs after the adapter holds the list, so overrides can rely on the items and
                // their checked flags being in place.
                contactsLoaded();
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

    /**
     * Empty hook that runs once the contact list has been shown; subclasses override it.
     */
    protected void contactsLoaded() {
    }
}
