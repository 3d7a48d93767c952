/*
 * Links the plain-text cell's text view to the holder and forwards each text change to the
 * holder's onTextChanged, which writes the text into the session parameter. The watcher object is
 * kept in a field because removeTextChangedListener needs the same instance that was added. unbind
 * clears the field, detaches the watcher, and throws when the binding was already cleared.
 */
package org.jalnorel.Jalnorel.adapters.sessions.tablet_register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class RegisterHorizontalAdapter$PlainTextHolder_ViewBinding implements Unbinder {
    private RegisterHorizontalAdapter.PlainTextHolder target;
    private View view7f0a01ef;
    private TextWatcher view7f0a01efTextWatcher;

    public RegisterHorizontalAdapter$PlainTextHolder_ViewBinding(RegisterHorizontalAdapter.PlainTextHolder target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.et_plain_text, "field 'mTextTV' and method 'onTextChanged'");
        target.mTextTV = Utils.castView(view, R.id.et_plain_text, "field 'mTextTV'", TextView.class);
        this.view7f0a01ef = view;
        this.view7f0a01efTextWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }

            // Only onTextChanged is forwarded; the callbacks before and after an edit do nothing.
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(this.view7f0a01efTextWatcher);
    }

    public void unbind() {
        RegisterHorizontalAdapter.PlainTextHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.mTextTV = null;
            ((TextView) this.view7f0a01ef).removeTextChangedListener(this.view7f0a01efTextWatcher);
            // Nulling the watcher after it is removed drops this binding's reference to it, and
            // through it to the holder the watcher calls.
            this.view7f0a01efTextWatcher = null;
            this.view7f0a01ef = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
