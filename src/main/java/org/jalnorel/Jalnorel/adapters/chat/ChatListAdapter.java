/*
 * Binds Chat summaries from SearchableListAdapter's filtered list into rows with icon, title, last
 * message, time and an unread badge. Edits work on the full items list. removeFake and
 * updateWithFake rebuild that list and hand it to the parent's setItems, while addChat inserts
 * into both items and filteredItems itself. selectChat and delete find chats by integer ID.
 */
package org.jalnorel.Jalnorel.adapters.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.response.chat.Chat;

public class ChatListAdapter extends SearchableListAdapter {

    public ChatListAdapter(Context ctx, List<Object> items) {
        super(ctx, items);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {
            holder = new ViewHolder();

            view = View.inflate(ctx, R.layout.list_item_chat_list, null);
            holder.icon = view.findViewById(R.id.icon);
            holder.title = view.findViewById(R.id.title);
            holder.message = view.findViewById(R.id.message);
            holder.time = view.findViewById(R.id.time);
            holder.badge = view.findViewById(R.id.badge);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        Chat item = (Chat) filteredItems.get(i);

        setIcon(ctx, holder.icon, item.getIcon(), true);
        holder.title.setText(item.getTitle());
        holder.message.setText(item.getMessage());
        holder.time.setText(item.getTime());


        // The badge is hidden first on every bind so a recycled row does not keep a stale badge.
        // It is shown only for an unread count above zero.
        holder.badge.setVisibility(View.INVISIBLE);
        holder.badge.setText(String.valueOf(item.getUnread()));

        if (item.getUnread() > 0) {
            holder.badge.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Keeps chats with a positive ID plus the one at fakePosition, whatever its ID. Example: IDs
     * [0, 5, 0] with fakePosition 2 keep the entries at indexes 1 and 2.
     */
    public void removeFake(int fakePosition) {
        List<Object> toRemove = new ArrayList<>();

        for (int i = 0; i < this.items.size(); i++) {
            Chat item = (Chat) this.items.get(i);
            if (i == fakePosition || item.getID() > 0) toRemove.add(item);
        }

        super.setItems(toRemove);
    }

    /**
     * Keeps only chats whose ID is exactly 0 and appends newItems after them. Example: current IDs
     * [0, 5, 7] with newItems [5, 8] become [0, 5, 8].
     */
    public void updateWithFake(List<Chat> newItems) {
        List<Object> toRemove = new ArrayList<>();

        for (int i = 0; i < this.items.size(); i++) {
            Chat item = (Chat) this.items.get(i);
            if (item.getID() == 0) toRemove.add(item);
        }

        toRemove.addAll(newItems);
        super.setItems(toRemove);
    }

    /**
     * Inserted at index 0 in both lists, so the new chat appears on top even while a filter is
     * active.
     */
    public void addChat(Chat chat) {
        items.add(0, chat);
        filteredItems.add(0, chat);
        notifyDataSetChanged();
    }

    /**
     * Searches the full items list, so the index returned is a position there and may differ from
     * the shown position when a filter is active.
     */
    public int selectChat(int chatID) {
        int index = -1;

        for (int i = 0; i < items.size(); i++) {
            Chat item = (Chat) items.get(i);

            if (item.getID() == chatID) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * Removes the shown entry from the full list, then the first filtered entry with the same ID.
     */
    public void delete(int position) {
        // position is a shown position, so getItem reads the filtered entry. The full list then
        // removes that same object.
        Object item = getItem(position);
        int id = ((Chat) item).getID();
        items.remove(item);

        // The double cast is needed because filteredItems is typed as a list of Object.
        for (Chat i : (List<Chat>) (Object) filteredItems) {
            if (i.getID() == id) {
                filteredItems.remove(i);
                break;
            }
        }

        notifyDataSetChanged();
    }

    private static class ViewHolder {
        TextView icon;
        TextView title;
        TextView message;
        TextView time;
        TextView badge;
    }
}
