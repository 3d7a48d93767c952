/*
 * Base for list adapters that can be narrowed by a search text. It keeps the full item list and a
 * filtered list, and getCount and getItem read only the filtered one, leaving getView to
 * subclasses. setItems replaces both lists and filter rebuilds the filtered one from the full one;
 * each then tells the list to redraw. The static setIcon turns an icon name into a glyph string
 * and, optionally, a text colour for any TextView.
 */
package org.jalnorel.Jalnorel.adapters.chat;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.response.chat.Chat;
import org.jalnorel.Jalnorel.model.response.chat.Contact;

public abstract class SearchableListAdapter extends BaseAdapter {

    protected final Context ctx;
    protected final List<Object> items;
    protected final List<Object> filteredItems;

    public final static String ICON_USERS = "fa-users-class";
    public final static String ICON_BROADCAST = "fa-bullhorn";
    public final static String ICON_TIE = "fa-user-tie";
    public final static String ICON_GRADUATE = "fa-user-graduate";
    public final static String ICON_USER = "fa-user";

    public SearchableListAdapter(Context ctx, List<Object> items) {
        this.ctx = ctx;
        // Both lists belong to the adapter and are filled by copying, so later edits to the
        // caller's list are not seen until setItems runs again.
        this.items = new ArrayList<>();
        this.filteredItems = new ArrayList<>();
        setItems(items);
    }

    /**
     * Replacing the items drops any active search, so the filtered list is a full copy until
     * filter is called again.
     */
    public void setItems(List<Object> items) {
        this.items.clear();
        this.filteredItems.clear();
        this.items.addAll(items);
        filteredItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * When colored is false the text colour is left as it was; the broadcast and users icons keep
     * the starting grey.
     */
    public static void setIcon(Context ctx, TextView textView, String icon, boolean colored) {
        String iconString = ctx.getString(R.string.icon_user);
        int color = R.color.chat_grey;
        switch (icon) {
            case ICON_BROADCAST:
                iconString = ctx.getString(R.string.icon_broadcast);
                break;

            case ICON_TIE:
                iconString = ctx.getString(R.string.icon_tie);
                color = R.color.chat_red;
                break;
            case ICON_GRADUATE:
                iconString = ctx.getString(R.string.icon_graduate);
                color = R.color.chat_yellow;
                break;

            case ICON_USERS:
                iconString = ctx.getString(R.string.icon_users);
                break;

            // Because default sits on the ICON_USER branch, an unknown name such as "fa-star" gets
            // the user glyph in blue. icon must not be null, since a switch on a null String
            // throws NullPointerException.
            default:
            case ICON_USER:
                iconString = ctx.getString(R.string.icon_user);
                color = R.color.chat_blue;
                break;
        }
        textView.setText(iconString);
        if (colored)
            textView.setTextColor(ContextCompat.getColor(ctx, color));
    }

    /**
     * Matching is a case-insensitive substring test in the default locale on both sides, so "PLAN"
     * keeps a chat titled "Weekly planning". Only Chat titles and Contact names are tested, so
     * other objects drop out of a non-empty search, though empty text restores every item.
     * charText must not be null.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        filteredItems.clear();
        if (charText.isEmpty()) {
            filteredItems.addAll(items);
        } else {
            for (Object item : items) {
                if (item instanceof Chat) {
                    Chat chat = (Chat) item;
                    if (chat.getTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                        filteredItems.add(chat);
                    }
                }

                if (item instanceof Contact) {
                    Contact contact = (Contact) item;
                    if (contact.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                        filteredItems.add(contact);
                    }
                }

            }
        }
        notifyDataSetChanged();
    }
}
