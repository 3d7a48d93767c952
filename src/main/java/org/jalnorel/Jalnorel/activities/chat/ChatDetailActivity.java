/*
 * Hosts a ChatDetailFragment in the fragment container and hands it the chat and contact taken
 * from the launching intent. The system back key goes to the fragment rather than closing the
 * screen. The fragment calls onBack through BaseChatListener, and that finishes the activity.
 * Apart from the no-intent path, onBack is the only place the activity closes. detail is assigned
 * on every path that has an intent, both new and recreated, because onBackPressed uses it without
 * a check.
 */
package org.jalnorel.Jalnorel.activities.chat;

import android.os.Bundle;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseMessagesActivity;
import org.jalnorel.Jalnorel.fragments.chat.BaseChatFragment;
import org.jalnorel.Jalnorel.fragments.chat.ChatDetailFragment;
import org.jalnorel.Jalnorel.model.response.chat.Chat;
import org.jalnorel.Jalnorel.model.response.chat.Contact;

public class ChatDetailActivity extends BaseMessagesActivity implements BaseChatFragment.BaseChatListener {
    /**
     * Intent extra keys under which callers put the Parcelable Chat and Contact read in onCreate.
     */
    public static final String CHAT = "chat";
    public static final String CONTACT = "contact";

    private ChatDetailFragment detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null){
            // A recreated activity keeps the fragment the manager restored, which comes back
            // without its chat, so the chat is set again.
            detail = savedInstanceState == null ? new ChatDetailFragment()
                    : (ChatDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            detail.setChat((Chat) getIntent().getParcelableExtra(CHAT), (Contact) getIntent().getParcelableExtra(CONTACT));
            if (savedInstanceState == null)
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fragment_container, detail)
                        .commit();
        } else {
            finish();
        }
    }

    /**
     * Back is passed to the fragment instead of finishing here, so the screen closes only when the
     * fragment answers through onBack.
     */
    @Override
    public void onBackPressed() {
        detail.back(false);
    }

    @Override
    public void onBack() {
        finish();
    }

}
