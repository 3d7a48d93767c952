/*
 * Binds the single text view of the temporary cell to mTempText; the holder writes the student id
 * and the position into it on bind. No listeners are attached, so unbind only clears that field
 * and throws IllegalStateException when the binding was already cleared.
 */
package org.jalnorel.Jalnorel.adapters.sessions.tablet_register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class RegisterHorizontalAdapter$TemporaryViewHolder_ViewBinding implements Unbinder {
    private RegisterHorizontalAdapter.TemporaryViewHolder target;

    public RegisterHorizontalAdapter$TemporaryViewHolder_ViewBinding(RegisterHorizontalAdapter.TemporaryViewHolder target, View source) {
        this.target = target;
        target.mTempText = Utils.findRequiredViewAsType(source, R.id.temp_text, "field 'mTempText'", TextView.class);
    }

    public void unbind() {
        RegisterHorizontalAdapter.TemporaryViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.mTempText = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
