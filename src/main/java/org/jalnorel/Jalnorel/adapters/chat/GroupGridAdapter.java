/*
 * Backs a grid of Contact entries held in a caller-supplied list, each cell showing an icon, a
 * name and a delete control. Tapping delete removes nothing here: it forwards the contact to the
 * ContactDelegate, which may then call delete. setGroup and add append to the list, delete removes
 * from it, and each of them notifies the view.
 */
package org.jalnorel.Jalnorel.adapters.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.response.chat.Contact;

public class GroupGridAdapter extends BaseAdapter {

    private final Context ctx;
    /**
     * The caller's list object itself, so changes made here are visible to the caller and the
     * other way round.
     */
    private final List<Contact> group;
    /**
     * Receives delete taps; it must be set through setDelegate before the first tap reaches the
     * listener.
     */
    private GroupGridAdapter.ContactDelegate delegate;

    public interface ContactDelegate {
        void deleteContact(Contact contact);
    }

    public GroupGridAdapter(Context context, List<Contact> group) {
        this.ctx = context;
        this.group = group;
    }

    public void setDelegate(GroupGridAdapter.ContactDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getCount() {
        return group.size();
    }

    @Override
    public Contact getItem(int i) {
        return group.get(i);
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public List<Contact> getItems() {
        return group;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Appends the contacts to whatever is already held; it does not clear the list first.
     */
    public void setGroup(List<Contact> contacts) {
        this.group.addAll(contacts);
        notifyDataSetChanged();
    }

    public void add(Contact contact) {
        group.add(contact);
        notifyDataSetChanged();
    }

    /**
     * List.remove(Object) drops only the first entry equal to contact, by Contact's equals.
     */
    public void delete(Contact contact) {
        group.remove(contact);
        notifyDataSetChanged();
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        GroupGridAdapter.ViewHolder holder;

        if (view == null) {
            holder = new GroupGridAdapter.ViewHolder();

            view = View.inflate(ctx, R.layout.list_item_chat_group_member, null);
            holder.icon = view.findViewById(R.id.icon);
            holder.name = view.findViewById(R.id.name);
            holder.delete = view.findViewById(R.id.deleteContainer);

            view.setTag(holder);

        } else {
            holder = (GroupGridAdapter.ViewHolder) view.getTag();
        }

        final Contact item = group.get(i);

        // Uses the static setIcon reached through ChatListAdapter, since this class does not
        // extend the searchable base.
        ChatListAdapter.setIcon(ctx, holder.icon, item.getIcon(), true);

        holder.name.setText(item.getName());
        // The listener is replaced on every bind so that a recycled cell reports the contact it
        // currently shows.
        holder.delete.setOnClickListener((v) -> delegate.deleteContact(item));

        return view;
    }

    private static class ViewHolder {
        TextView icon;
        TextView name;
        FrameLayout delete;
    }
}
