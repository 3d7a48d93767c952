/*
 * Shows one message passed in the intent and lets the user reply, reply to all, forward, delete or
 * recycle it. onCreate fills the header from the serialized Message, then requests the detailed
 * message. That response supplies the sender's id and type, the To and Cc lists and any
 * attachments, which the other handlers read later. SetUIEnabledEvents from the bus toggle the
 * progress bar, and a forbidden response switches to chat. The reply and forward handlers build a
 * MessageForward from the displayed text and the stored lists, then open MessageSendActivity.
 */
package org.jalnorel.Jalnorel.activities.messages;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseMessagesActivity;
import org.jalnorel.Jalnorel.activities.TabletAwareActivity;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.connection.MessagesClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.messages.Folder;
import org.jalnorel.Jalnorel.model.messages.Message;
import org.jalnorel.Jalnorel.model.messages.MessageAttachment;
import org.jalnorel.Jalnorel.model.messages.MessageForward;
import org.jalnorel.Jalnorel.model.messages.MessageUser;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.response.messages.GetDetailedMessageResponse;
import org.jalnorel.Jalnorel.utils.StringUtils;
import org.jalnorel.Jalnorel.utils.UrlUtils;

public class MessageDetailsActivity extends TabletAwareActivity {

    public static final String EXTRA_MESSAGE = "extra_message";
    public static final String EXTRA_FOLDER_TYPE = "extra_folder_type";

    @BindView(R.id.back)
    TextView mBackIV;
    @BindView(R.id.delete)
    TextView mDeleteIV;
    @BindView(R.id.recycle)
    TextView mRecycleTV;
    @BindView(R.id.reply)
    TextView mReplyIV;
    @BindView(R.id.forward)
    TextView mForwardIV;
    @BindView(R.id.user_picture)
    TextView mUserPictureIV;
    @BindView(R.id.user_name)
    TextView mUserNameTV;
    @BindView(R.id.subject)
    TextView mSubjectTV;
    @BindView(R.id.date)
    TextView mDateTV;
    @BindView(R.id.email_content)
    TextView mEmailContentTV;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.messages_cc_content_tv)
    TextView mCcContent;
    @BindView(R.id.messages_to_content_tv)
    TextView mToContent;
    @BindView(R.id.messages_attachment_container)
    ViewGroup mAttachmentContainer;

    private BusManager mBusManager;
    /**
     * Sender id and type come only from the detailed response, while mFromName comes from the
     * intent's message. Until the response arrives, these hold 0 and null.
     */
    private int mFromId;
    private String mFromName;
    private String mFromType;
    /**
     * Set only when the response lists at least one attachment; otherwise it stays null.
     */
    private List<MessageAttachment> mAttachments;
    private Message mMessage;
    private String mType;
    /**
     * Null until the detailed response arrives; toggleContent and the reply-all handler both check
     * for that.
     */
    private List<MessageUser> mCcList;
    private List<MessageUser> mToList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        // Registering makes onEvent receive SetUIEnabledEvents; onDestroy unregisters.
        mBusManager = BusManager.get();
        mBusManager.register(this);

        Intent intent = getIntent();
        mMessage = (Message) intent.getSerializableExtra(EXTRA_MESSAGE);
        // Without the extra, the header views keep whatever text the layout gives them.
        if (mMessage != null) {
            mFromName = mMessage.getFromUser();
            mUserNameTV.setText(mMessage.getFromUser());
            mSubjectTV.setText(mMessage.getSubject());
            mDateTV.setText(mMessage.getCreationDate());
            mEmailContentTV.setText(mMessage.getMessageContent());
        }

        mType = intent.getStringExtra(EXTRA_FOLDER_TYPE);
        // delete and recycle are only offered for folder type 2
        if (Folder.getFolderTypeName(2).equals(mType)) {
            mDeleteIV.setVisibility(View.VISIBLE);
            mRecycleTV.setVisibility(View.VISIBLE);
        }

        // The message id is sent as a string, together with the folder type name read from the
        // intent.
        MessagesClient.getDetailedMessages(getApplicationContext(), "" + mMessage.getMessageId(), mType, new TextHandler() {
            @Override
            public void onTextResponse(int statusCode, Header[] headers, byte[] responseBody) {
                BusManager.get().post(new SetUIEnabledEvent(true));
                // Escaped characters in the raw body are replaced before
                // GetDetailedMessageResponse parses it.
                String response = StringUtils.replaceEscapedCharacters(new String(responseBody));
                GetDetailedMessageResponse getDetailedMessageResponse = new GetDetailedMessageResponse(response);
                mFromId = getDetailedMessageResponse.getFromId();
                mFromType = getDetailedMessageResponse.getFromType();

                mCcList = getDetailedMessageResponse.getCc();
                setRecipientsContent(mCcContent, mCcList);
                // A false tag marks the list as collapsed, which is the state toggleContent reads
                // on the first tap.
                mCcContent.setTag(false);

                mToList = getDetailedMessageResponse.getTo();
                setRecipientsContent(mToContent, mToList);
                mToContent.setTag(false);

                // When the list is empty, no rows are added and mAttachments stays null.
                if (!getDetailedMessageResponse.getAttachments().isEmpty()) {
                    mAttachments = getDetailedMessageResponse.getAttachments();
                    fillAttachmentContainer(mAttachments);
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                // A forbidden status sends the user to the chat screen instead of going through
                // ApiClient.showError.
                if (statusCode == BaseMessagesActivity.FORBIDDEN) {
                    changeToChat();
                } else {
                    ApiClient.showError(MessageDetailsActivity.this, statusCode);
                }
            }

        });
    }

    /**
     * Inflates one row per attachment. Passing false for attachToRoot takes layout params from the
     * container while leaving placement to the explicit addView below.
     */
    private void fillAttachmentContainer(List<MessageAttachment> attachments) {
        for (final MessageAttachment attachment : attachments) {
            View view = LayoutInflater.from(this).inflate(R.layout.detail_item_attachment, mAttachmentContainer, false);
            TextView textView = view.findViewById(R.id.messages_detail_attachment_text);
            textView.setText(attachment.getName());
            view.setTag(attachment);
            // Tapping a row opens the attachment's URL, resolved through UrlUtils.getUrl, with
            // whichever app handles ACTION_VIEW for it.
            view.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(UrlUtils.getUrl(getApplicationContext(), attachment.getUrl())));
                startActivity(intent);
            });

            mAttachmentContainer.addView(view);
        }
    }

    /**
     * Builds the collapsed line: the first two names joined by a comma, plus the show-more string
     * when there are more. For Ann, Bob, Cy the text is "Ann, Bob" followed by the show-more
     * string, while an empty list gives empty text.
     */
    private void setRecipientsContent(TextView recipientsView, List<MessageUser> recipients) {
        StringBuilder ccContent = new StringBuilder();
        if (recipients.size() > 0) {
            ccContent.append(recipients.get(0).getName());
            if (recipients.size() > 1) {
                ccContent.append(", ");
                ccContent.append(recipients.get(1).getName());
                if (recipients.size() > 2) {
                    ccContent.append(getString(R.string.messages_recipients_show_more));
                }
            }
        }

        recipientsView.setText(ccContent.toString());
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops the bus from delivering events to an activity that is
        // being destroyed.
        mBusManager.unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.recycle)
    public void onRecycleClick() {
        // On success the activity finishes; on failure, only a forbidden status is acted on.
        MessagesClient.recycleMessage(this, mMessage, new TextHandler() {
            @Override
            public void onTextResponse(int statusCode, Header[] headers, byte[] responseBody) {
                BusManager.get().post(new SetUIEnabledEvent(true));
                String response = new String(responseBody);
                finish();
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                if (statusCode == BaseMessagesActivity.FORBIDDEN) {
                    changeToChat();
                }
            }
        });
    }

    @OnClick(R.id.delete)
    public void onDeleteClick() {
        // Unlike recycle, delete also sends the folder type, and any failure other than forbidden
        // is shown through ApiClient.showError.
        MessagesClient.deleteMessage(this, mMessage, mType, new TextHandler() {

            @Override
            public void onTextResponse(int statusCode, Header[] headers, byte[] responseBody) {
                BusManager.get().post(new SetUIEnabledEvent(true));
                String response = new String(responseBody);
                finish();
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                if (statusCode == BaseMessagesActivity.FORBIDDEN) {
                    changeToChat();
                } else {
                    ApiClient.showError(MessageDetailsActivity.this, statusCode);
                }
            }
        });
    }

    /**
     * Enabled means loading is over, so the bar is hidden. INVISIBLE is used rather than GONE, so
     * the bar keeps its space in the layout.
     */
    public void onEvent(SetUIEnabledEvent event) {
        if (event.isEnabled()) {
            mProgressBar.setVisibility(View.INVISIBLE);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.messages_cc_content_tv)
    public void onCcContentClick(View view) {
        toggleContent(mCcContent, mCcList);
    }

    @OnClick(R.id.messages_to_content_tv)
    public void onToContentClick(View view) {
        toggleContent(mToContent, mToList);
    }

    /**
     * Switches a recipients line between the collapsed form from setRecipientsContent and the full
     * list, keeping the current state in the view's tag.
     */
    private void toggleContent(TextView recipientsView, List<MessageUser> recipients) {
        // Before the message's details arrive there is no list yet. With two or fewer names the
        // collapsed form already shows everything.
        if (recipients == null || recipients.size() <= 2)
            return; // can't extend and 2 or less recipients already shown

        Boolean expanded = (Boolean) recipientsView.getTag();
        // A missing tag counts as collapsed. The flipped value is stored before the text changes,
        // so the next tap reverses this one.
        expanded = expanded != null && expanded;
        recipientsView.setTag(!expanded);

        if (!expanded) {

            StringBuilder toContent = new StringBuilder();
            // Every name except the last gets a trailing separator, so Ann, Bob, Cy becomes "Ann,
            // Bob, Cy" with no comma at the end.
            for (int i = 0; i<recipients.size() - 1; i ++) {
                toContent.append(recipients.get(i).getName());
                toContent.append(", ");
            }
            toContent.append(recipients.get(recipients.size() - 1).getName());
            recipientsView.setText(toContent.toString());
        } else {
            setRecipientsContent(recipientsView, recipients);
        }
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        onBackPressed();
    }

    @OnClick(R.id.forward)
    public void onForwardClick(View view) {
        // A forward starts with empty To and Cc lists, and no last message id is set on it.
        MessageForward messageForward = new MessageForward();
        messageForward.setBody(mEmailContentTV.getText().toString());
        messageForward.setSubject(getString(R.string.message_forward_rv_prefix) + mSubjectTV.getText().toString());
        messageForward.setCcUsers(new ArrayList<>());
        messageForward.setToUsers(new ArrayList<>());
        MessageSendActivity.start(this, messageForward);
    }

    @OnClick(R.id.reply)
    public void onReplyClick(View view) {
        MessageForward messageForward = new MessageForward();
        messageForward.setBody(mEmailContentTV.getText().toString());
        messageForward.setSubject(getString(R.string.message_reply_re_prefix) + mSubjectTV.getText().toString());
        messageForward.setCcUsers(new ArrayList<>());
        // Links the draft to this message. The only recipient is the sender, built from mFromId
        // and mFromType from the detailed response and from mFromName taken from the intent.
        messageForward.setLastMessageId(mMessage.getMessageId());

        List<MessageUser> users = new ArrayList<>();
        MessageUser user = new MessageUser();
        user.setId(mFromId);
        user.setName(mFromName);
        user.setType(mFromType);
        users.add(user);

        messageForward.setToUsers(users);
        MessageSendActivity.start(this, messageForward);
    }

    @OnClick(R.id.reply_all)
    public void onReplyAllClick(View view) {
        MessageForward messageForward = new MessageForward();
        messageForward.setBody(mEmailContentTV.getText().toString());
        messageForward.setSubject(getString(R.string.message_reply_re_prefix) + mSubjectTV.getText().toString());
        messageForward.setLastMessageId(mMessage.getMessageId());

        List<MessageUser> users = new ArrayList<>();
        MessageUser user = new MessageUser();
        user.setId(mFromId);
        user.setName(mFromName);
        user.setType(mFromType);

        users.add(user);

        ArrayList<MessageUser> to_users = (ArrayList<MessageUser>) this.mToList;
        if (to_users != null) {

            // Removes the current user, matched by id, from mToList itself, so the stored list and
            // later reply-all taps no longer include that entry. Breaking right after the removal
            // ends the for-each before its iterator would see the modified list.
            for (MessageUser u : to_users) {
                if (u.getId() == UserManager.get(this).getCurrentUser().getUserId()) {
                    to_users.remove(u);
                    break;
                }
            }
        }
        // Recipients end up as the sender first, then the remaining To users, while Cc is copied
        // as received. Both fall back to empty lists when the detailed response has not arrived.
        users.addAll(to_users != null ? to_users : new ArrayList<MessageUser>());

        List<MessageUser> cc_users = this.mCcList;
        messageForward.setCcUsers(cc_users != null ? cc_users : new ArrayList<MessageUser>());
        messageForward.setToUsers(users);

        MessageSendActivity.start(this, messageForward);
    }

    /**
     * Delegates to BaseMessagesActivity, with this activity as the context for the switch.
     */
    private void changeToChat() {
        BaseMessagesActivity.changeToChat(this);
    }
}
