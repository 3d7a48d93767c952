/*
 * Adapts permitted users to rows that show only the name. A new row is inflated and bound through
 * ButterKnife once, and later calls reuse it through the holder stored in its tag.
 */
package org.jalnorel.Jalnorel.adapters.messages;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.messages.MessagePermittedUser;

/**
 * Rows of the recipient search, one name per permitted user, in the order of the given list.
 */
public class MessageUsersSearchListAdapter extends ArrayAdapter<MessagePermittedUser> {

    /**
     * The same list given to the super constructor; getView reads names from it by position.
     */
    private final List<MessagePermittedUser> mUsers;

    public MessageUsersSearchListAdapter(Context context, List<MessagePermittedUser> users) {
        super(context, R.layout.list_item_user_selector, users);
        this.mUsers = users;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View myView;

        // Binding runs only for newly inflated rows, since a recycled row already carries its
        // holder.
        if (convertView == null) {
            myView = View.inflate(getContext(), R.layout.list_item_user_selector, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, myView);
            myView.setTag(holder);
        } else {
            myView = convertView;
            holder = (ViewHolder) myView.getTag();
        }

        // Every call rewrites the name, so a recycled row never keeps the previous user's name.
        holder.mUserName.setText(mUsers.get(position).getName());
        return myView;
    }

    static class ViewHolder {
        @BindView(R.id.list_item_user_selector_name)
        TextView mUserName;
    }
}
