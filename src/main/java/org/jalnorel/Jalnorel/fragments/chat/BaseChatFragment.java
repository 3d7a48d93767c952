/*
 * Gives chat fragments a listener, taken from the host activity on attach, for going back or
 * switching to email.
 */
package org.jalnorel.Jalnorel.fragments.chat;

import android.content.Context;

import org.jalnorel.Jalnorel.fragments.AttachFragment;

public class BaseChatFragment extends AttachFragment {

    protected BaseChatListener callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement BaseChatListener, or this cast throws ClassCastException during
        // attach.
        callback = (BaseChatListener) context;
    }

    public interface BaseChatListener {
        void onBack();
        void changeToEmail();
    }
}
