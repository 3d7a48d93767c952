/*
 * Puts a ChatFragment in the fragment container and closes the activity when that fragment reports
 * a back action through the listener it implements.
 */
package org.jalnorel.Jalnorel.activities.chat;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseMessagesActivity;
import org.jalnorel.Jalnorel.fragments.chat.BaseChatFragment;
import org.jalnorel.Jalnorel.fragments.chat.ChatFragment;

/**
 * Hosts the chat list in a ChatFragment.
 */
public class ChatActivity extends BaseMessagesActivity implements BaseChatFragment.BaseChatListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        // A fragment that the fragment manager restored after recreation is kept, so a new
        // ChatFragment is added only on a first start.
        Fragment fragment = fm.findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = new ChatFragment();
            fm.beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    /**
     * Called by the chat fragment through BaseChatListener; it ends this activity.
     */
    @Override
    public void onBack() {
        finish();
    }
}
