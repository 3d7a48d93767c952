/*
 * Hands every message fragment a listener taken from its host context on attach, so subclasses can
 * ask the host to switch to chat.
 */
package org.jalnorel.Jalnorel.fragments.messages;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Base message fragment class
 */
public class BaseMessageFragment extends Fragment {

    protected BaseMessageListener callback;

    @Override
    public void onAttach( Context context ) {
        super.onAttach( context );
        // The cast throws ClassCastException if the host context does not implement
        // BaseMessageListener.
        callback = (BaseMessageListener) context;
    }

    public interface BaseMessageListener {
        void changeToChat();
    }
}
