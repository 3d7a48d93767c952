/*
 * Binds Contact entries from SearchableListAdapter's filtered list into rows with an icon, a name
 * and a check mark that follows each contact's checked flag. selectContact sets that flag on the
 * full items list, and getView reads it back when the row is next bound.
 */
package org.jalnorel.Jalnorel.adapters.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.response.chat.Contact;

public class ContactListAdapter extends SearchableListAdapter {

    public ContactListAdapter(Context ctx, List<Object> items) {
        super(ctx, items);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ContactListAdapter.ViewHolder holder;

        if (view == null) {
            holder = new ContactListAdapter.ViewHolder();

            view = View.inflate(ctx, R.layout.list_item_chat_contact, null);
            holder.icon = view.findViewById(R.id.icon);
            holder.name = view.findViewById(R.id.title);
            holder.iconCheck = view.findViewById(R.id.check);

            view.setTag(holder);

        } else {
            holder = (ContactListAdapter.ViewHolder) view.getTag();
        }

        Contact item = (Contact) filteredItems.get(i);

        setIcon(ctx, holder.icon, item.getIcon(), true);

        holder.name.setText(item.getName());

        // Both branches set visibility, because a recycled row may still show the previous
        // contact's check.
        if (item.getIsChecked()) {
            holder.iconCheck.setVisibility(View.VISIBLE);
        } else {
            holder.iconCheck.setVisibility(View.GONE);
        }

        return view;
    }


    /**
     * Sets the checked flag on the first contact in the full list whose ID matches; unknown IDs
     * change nothing. No notify is made here, so the mark appears on the next bind.
     */
    public void selectContact(String contactID, boolean isChecked) {
        Contact item;

        for (int i = 0; i < items.size(); i++) {
            item = (Contact) items.get(i);

            if (item.getID().equals(contactID)) {
                item.setIsChecked(isChecked);
                break;
            }
        }
    }

    private static class ViewHolder {
        TextView icon;
        TextView name;
        TextView iconCheck;
    }
}
