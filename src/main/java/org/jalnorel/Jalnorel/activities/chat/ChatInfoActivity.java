/*
 * Shows a ChatInfoFragment for the chat whose integer id comes from the intent, forwarded through
 * the fragment's arguments under the same key. The system back key and the fragment's
 * BaseChatListener callback both just finish the activity.
 */
package org.jalnorel.Jalnorel.activities.chat;

import android.os.Bundle;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseMessagesActivity;
import org.jalnorel.Jalnorel.fragments.chat.BaseChatFragment;
import org.jalnorel.Jalnorel.fragments.chat.ChatInfoFragment;

public class ChatInfoActivity extends BaseMessagesActivity implements BaseChatFragment.BaseChatListener {
    public static final String CHAT = "chat";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null){
            // The fragment and its arguments are built on every creation, but after recreation
            // this new instance is never added.
            ChatInfoFragment info = new ChatInfoFragment();
            Bundle bundle = new Bundle();
            // A caller that sent no chat id gives the fragment -1 under CHAT.
            bundle.putInt(CHAT,getIntent().getIntExtra(CHAT,-1));
            info.setArguments(bundle);
            // A recreated activity keeps the fragment the manager restored.
            if (savedInstanceState == null)
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fragment_container, info)
                        .commit();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public void onBack() {
        finish();
    }

}
