/*
 * Shows the message list fragment and posts an OnResumeEvent on the shared bus each time the
 * activity resumes. No content view is set here, so the fragment_container that the add
 * transaction targets must already exist by the time the transaction commits.
 */
package org.jalnorel.Jalnorel.activities.messages;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseMessagesActivity;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.OnResumeEvent;
import org.jalnorel.Jalnorel.fragments.messages.BaseMessageFragment;
import org.jalnorel.Jalnorel.fragments.messages.MessagesFragment;

public class MessagesActivity extends BaseMessagesActivity implements BaseMessageFragment.BaseMessageListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.fragment_container);
        // The fragment is created only on first launch; after recreation the restored fragment is
        // reused.
        if (fragment == null) {
            fragment = new MessagesFragment();
            fm.beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bus subscribers are told on every return to the foreground, including the first start.
        BusManager.get().post(new OnResumeEvent());
    }
}
