/*
 * Event describing a chat to open or create, built from a contact group, from one contact with a
 * create flag, or from an existing Chat. Whatever a constructor leaves unset keeps its default: an
 * empty group, createChat false and a null contact.
 */
package org.jalnorel.Jalnorel.bus.events.chat;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.model.response.chat.Chat;
import org.jalnorel.Jalnorel.model.response.chat.Contact;

public class CreateChatEvent {

    private List<Contact> group = new ArrayList<>();
    private boolean createChat = false;
    private Chat chat;
    private Contact contact;

    public CreateChatEvent(int year, int type, List<Contact> group) {
        this.chat = new Chat(year, type);
        this.group = group;
    }

    public CreateChatEvent(int year, int type, Contact contact, boolean create) {
        // An empty contact ID keeps the year argument for the new Chat; any other ID builds it
        // with 0 instead.
        if (contact.getID().equals("")) {
            chat = new Chat(year, type);
        } else {
            chat = new Chat(0, type);
        }

        this.contact = contact;
        createChat = create;
    }

    public CreateChatEvent(Chat chat, Contact contact) {
        this.chat = chat;
        this.contact = contact;
        createChat = chat.getID() == 0;
    }

    public Chat getChat() {
        return chat;
    }

    public Contact getContact() {
        return contact;
    }

    public List<Contact> getGroup() {
        return group;
    }

    public boolean getCreateChat() {
        return createChat;
    }
}
