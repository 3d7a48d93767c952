/*
 * Shows a chat's members from SearchableListAdapter's filtered list, followed by action rows: a
 * single exit row, or, with hasAdminRights, an add row plus close, bulk and exit rows. getCount,
 * getItem and getView agree on that layout, and getItem returns null for action rows. Binding an
 * action row stores its DeleteType in the public deleteType field. Binding a member or add row
 * resets it to null, so the field holds whatever the most recently bound row set.
 */
package org.jalnorel.Jalnorel.adapters.chat;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.connection.chat.ChatClient.DeleteType;
import org.jalnorel.Jalnorel.model.response.chat.Contact;

public class ChatMembersAdapter extends SearchableListAdapter {
    /**
     * Read in getCount; changing it changes the row count, so the view must be notified
     * afterwards.
     */
    public boolean hasAdminRights;
    public DeleteType deleteType;

    public ChatMembersAdapter(Context ctx, List<Object> items) {
        super(ctx, items);
        this.hasAdminRights = false;
        this.deleteType = null;
    }

    /**
     * Returns the full, unfiltered items list, cast to contacts.
     */
    public List<Contact> getMembers() {
        return (List<Contact>) (Object) items;
    }

    @Override
    public int getCount() {
        // With 5 shown members, an admin sees 9 rows (add, close, bulk, exit) and anyone else sees
        // 6 (exit only).
        int add = (hasAdminRights) ? 4 : 1;
        return filteredItems.size() + add;
    }

    /**
     * The action rows after the members hold no contact: null.
     */
    @Override
    public Object getItem(int position) {
        return position < filteredItems.size() ? filteredItems.get(position) : null;
    }

    /**
     * Removes the shown entry from the full list, then the first filtered entry with the same ID.
     */
    public void delete(int position) {
        Object item = getItem(position);
        String id = ((Contact) item).getID();
        items.remove(item);

        for (Contact i : (List<Contact>) (Object) filteredItems) {
            if (i.getID().equals(id)) {
                filteredItems.remove(i);
                break;
            }
        }

        notifyDataSetChanged();
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {
            holder = new ViewHolder();

            view = View.inflate(ctx, R.layout.list_item_chat_member, null);
            holder.icon = view.findViewById(R.id.icon);
            holder.title = view.findViewById(R.id.name);
            holder.isAdmin = view.findViewById(R.id.isAdmin);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (i < filteredItems.size()) {
            Contact item = (Contact) filteredItems.get(i);
            initMember(holder, item);

        } else {
            // Action rows are located from the end. For n members with admin rights, row n is add,
            // n+1 close, n+2 bulk and n+3 exit. Without admin rights the count is n+1, so row n
            // matches offset - 1 and becomes exit.
            int offset = getCount();

            if (i == offset - 3) {
                initDelete(holder, DeleteType.CLOSE);

            } else if (i == offset - 2) {
                initDelete(holder, DeleteType.BULK);

            } else if (i == offset -1) {
                initDelete(holder, DeleteType.EXIT);

            } else {
                initAdd(holder);
            }
        }

        return view;
    }


    private void initMember(final ViewHolder holder, Contact item) {
        setIcon(ctx, holder.icon, item.getIcon(), true);
        // Member rows use 38sp icons and action rows 24sp; each path sets its own size because
        // rows are recycled across both kinds.
        holder.icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 38);

        holder.title.setText(item.getName());

        holder.isAdmin.setVisibility(View.GONE);
        // The admin marker is hidden first and shown only for admins, so recycled rows do not
        // carry it over.
        if (item.getIsAdmin()) holder.isAdmin.setVisibility(View.VISIBLE);
        deleteType = null;
    }

    private void initAdd(final ViewHolder holder) {
        initIcon(holder, R.string.icon_add, R.color.black, R.string.chat_add_users);
        deleteType = null;
    }

    private void initDelete(final ViewHolder holder, DeleteType deleteType) {
        int icon, title;

        // BULK maps to the ban icon and CLOSE to the lock icon; any other type, including EXIT,
        // gets the trash icon. All three are drawn in red.
        if (deleteType == DeleteType.BULK) {
            icon = R.string.icon_ban; title = R.string.chat_bulk;
        } else if (deleteType == DeleteType.CLOSE) {
            icon = R.string.icon_lock; title = R.string.chat_close;
        } else {
            icon = R.string.icon_trash; title = R.string.chat_exit;
        }

        initIcon(holder, icon, R.color.chat_red, title);
        this.deleteType = deleteType;
    }

    /**
     * Fills an action row: icon glyph and color from resources, 24sp icon text, a title string,
     * and a hidden admin marker.
     */
    private void initIcon(ViewHolder holder, int icon, int color, int text) {
        holder.icon.setText(ctx.getString(icon));
        holder.icon.setTextColor(ContextCompat.getColor(ctx, color));
        holder.icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        holder.title.setText(ctx.getString(text));
        holder.isAdmin.setVisibility(View.GONE);
    }

    private static class ViewHolder {
        TextView icon;
        TextView title;
        TextView isAdmin;
    }
}
