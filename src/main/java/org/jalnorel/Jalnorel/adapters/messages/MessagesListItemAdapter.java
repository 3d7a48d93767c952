/*
 * Fills the rows of a message list from a list of Message objects, reusing each row's ViewHolder
 * through the view tag. getView sets the row's colour and labels from the message's type and read
 * flag. It then attaches one ButtonsListener for that position to both the arrow button and the
 * whole row. Either tap opens MessageDetailsActivity with the message and the folder type name
 * derived from the page number given at construction.
 */
package org.jalnorel.Jalnorel.adapters.messages;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.messages.MessageDetailsActivity;
import org.jalnorel.Jalnorel.model.messages.Folder;
import org.jalnorel.Jalnorel.model.messages.Message;

public class MessagesListItemAdapter extends ArrayAdapter<Message> {

    public static final String NAME_KEY = "name";
    public static final String SUBJECT_KEY = "subject";
    public static final String DATE_KEY = "date";
    public static final String ATTACHMENTS_KEY = "attach";
    public static final String CONTENT_KEY = "content";
    public static final String USER_TYPE_KEY = "user_type";

    private final Context mContext;
    private final List<Message> mMessages;
    /**
     * Page index passed to Folder.getFolderTypeName when a row is opened; it is fixed for the
     * adapter's lifetime.
     */
    private final int mPage;

    public MessagesListItemAdapter(Context context, List<Message> messages, int page) {
        super(context, R.layout.list_item_messages, messages);
        mContext = context;
        mMessages = messages;
        mPage = page;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // Resolves the theme's themeColorPrimaryDark into typedValue.data, which becomes the text
        // colour of rows that are not greyed out.
        TypedValue typedValue = new TypedValue();
        getContext().getTheme()
                .resolveAttribute(R.attr.themeColorPrimaryDark, typedValue, true);

        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = View.inflate(getContext(), R.layout.list_item_messages, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        Message message = mMessages.get(i);
        // Type "1" messages that are already read and every type "2" message get grey text; all
        // other messages, including an unread type "1", get the theme colour. Both branches set
        // both views, so a recycled row never keeps an earlier colour.
        if ((message.getMessageType().equals("1") &&
                message.isRead()) || message.getMessageType().equals("2")) {
            holder.nameTextView.setTextColor(
                    ContextCompat.getColor(mContext, R.color.darker_grey));
            holder.emailTextView.setTextColor(
                    ContextCompat.getColor(mContext, R.color.darker_grey));
        } else {
            holder.nameTextView.setTextColor(typedValue.data);
            holder.emailTextView.setTextColor(typedValue.data);
        }
        // Type "1" rows show the sender and all other types show the recipient.
        if(message.getMessageType().equals("1")){
            holder.nameTextView.setText(message.getFromUser());
        } else {
            holder.nameTextView.setText(message.getRecipientName());
        }
        // When the subject is empty, the second line shows the message body instead.
        if (!message.getSubject().equals("")) {
            holder.emailTextView.setText(message.getSubject());
        } else {
            holder.emailTextView.setText(message.getMessageContent());
        }


        // A new listener is made on each bind so that the position it captures matches the item
        // now shown in a recycled row.
        ButtonsListener listener = new ButtonsListener(i);
        holder.rightArrowImageButton.setOnClickListener(listener);
        view.setOnClickListener(listener);
        return view;
    }


    private class ButtonsListener implements View.OnClickListener {

        final int position;

        ButtonsListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Looks up the message at tap time by the position fixed at bind time, rather than
            // holding the Message itself.
            Message message = mMessages.get(position);
            Intent intent = new Intent(getContext(), MessageDetailsActivity.class);
            intent.putExtra("extra_message", message);
            intent.putExtra("extra_folder_type", Folder.getFolderTypeName(mPage));
            getContext().startActivity(intent);
        }
    }


    static class ViewHolder {

        @BindView(R.id.user_picture)
        TextView userPicture;

        @BindView(R.id.name)
        TextView nameTextView;

        @BindView(R.id.email)
        TextView emailTextView;

        @BindView(R.id.rightArrowImageButton)
        ImageButton rightArrowImageButton;


        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

}
