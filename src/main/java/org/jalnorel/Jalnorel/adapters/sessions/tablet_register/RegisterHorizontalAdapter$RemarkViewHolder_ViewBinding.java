/*
 * Links the remark cell's edit text to mPlainTextET and forwards every text change to the holder's
 * onTextChanged, which clamps the entry and stores it. The same watcher instance is kept so unbind
 * can remove it. unbind then clears the holder field and throws if called again.
 */
package org.jalnorel.Jalnorel.adapters.sessions.tablet_register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class RegisterHorizontalAdapter$RemarkViewHolder_ViewBinding implements Unbinder {
    private RegisterHorizontalAdapter.RemarkViewHolder target;
    private View view7f0a01ef;
    private TextWatcher view7f0a01efTextWatcher;

    public RegisterHorizontalAdapter$RemarkViewHolder_ViewBinding(RegisterHorizontalAdapter.RemarkViewHolder target, View source) {
        this.target = target;
        // This uses the same et_plain_text id as the plain-text cell, since both holders inflate
        // the same layout. Here the view is cast to EditText rather than TextView.
        View view = Utils.findRequiredView(source, R.id.et_plain_text, "field 'mPlainTextET' and method 'onTextChanged'");
        target.mPlainTextET = Utils.castView(view, R.id.et_plain_text, "field 'mPlainTextET'", EditText.class);
        this.view7f0a01ef = view;
        this.view7f0a01efTextWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(this.view7f0a01efTextWatcher);
    }

    public void unbind() {
        RegisterHorizontalAdapter.RemarkViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.mPlainTextET = null;
            ((TextView) this.view7f0a01ef).removeTextChangedListener(this.view7f0a01efTextWatcher);
            // The watcher is removed before its field is nulled; in the other order, the instance
            // to remove would be gone and the listener would stay attached.
            this.view7f0a01efTextWatcher = null;
            this.view7f0a01ef = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
