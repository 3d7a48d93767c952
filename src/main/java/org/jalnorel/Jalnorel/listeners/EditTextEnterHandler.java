/*
 * Editor-action listener that passes the text field to a callback when the keyboard's done action
 * fires or a raw Enter key goes down.
 */
package org.jalnorel.Jalnorel.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

public class EditTextEnterHandler implements TextView.OnEditorActionListener {

    private final OnEnterClickCallback mCallback;

    public EditTextEnterHandler(OnEnterClickCallback callback){
        this.mCallback = callback;

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            mCallback.onEnterClick((EditText) v);
        }
        // Hardware Enter arrives as IME_NULL on both key down and key up, so filtering to
        // ACTION_DOWN runs the callback once per press.
        if (actionId == EditorInfo.IME_NULL
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            mCallback.onEnterClick((EditText) v);
        }
        return true;
    }

    public interface OnEnterClickCallback {
        void onEnterClick(EditText editText);
    }


}
