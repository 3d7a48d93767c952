/*
 * Hosts a single message-sending fragment built from a MessageForward carried in the launch
 * Intent. start() stores the forward under a private key, and onCreate reads it back from the same
 * key. The fragment is added only when the container is empty, so a recreated activity keeps the
 * fragment the manager restored. Back presses pop the fragment back stack before the activity
 * closes.
 */
package org.jalnorel.Jalnorel.activities.messages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseMessagesActivity;
import org.jalnorel.Jalnorel.fragments.messages.BaseMessageFragment;
import org.jalnorel.Jalnorel.fragments.messages.MessageSendFragment;
import org.jalnorel.Jalnorel.model.messages.MessageForward;

public class MessageSendActivity extends BaseMessagesActivity implements BaseMessageFragment.BaseMessageListener {
    /**
     * Shared by start() and onCreate; both must use this key or onCreate reads null.
     */
    private static final String EXTRA_MESSAGE_FORWARD = "extra_message_forward";

    @BindView(R.id.fragment_container)
    ViewGroup mRootView;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * The forward is stored as a Serializable extra, matching the getSerializableExtra read in
     * onCreate.
     */
    public static void start(Context context, MessageForward messageForward) {
        Intent intent = new Intent(context, MessageSendActivity.class);
        intent.putExtra(EXTRA_MESSAGE_FORWARD, messageForward);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        // Null when the activity is launched without going through start(); it is passed to the
        // fragment unchanged.
        MessageForward args = (MessageForward) getIntent().getSerializableExtra(EXTRA_MESSAGE_FORWARD);
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.fragment_container);
        // After a configuration change the manager has already restored the fragment into the
        // container; adding another here would stack two copies.
        if (fragment == null) {
            fragment = MessageSendFragment.newInstance(args);
            fm.beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    /**
     * Back leaves the recipient search first, then the message, rather than the app.
     */
    @Override
    public void onBackPressed() {
        // popBackStackImmediate returns false only when nothing is on the back stack, and only
        // then is the activity finished.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            finish();
        }
    }
}
