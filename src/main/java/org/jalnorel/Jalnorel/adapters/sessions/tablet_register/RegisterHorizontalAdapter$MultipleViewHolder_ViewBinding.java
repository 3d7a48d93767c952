/*
 * Binds the spinner of a multiple-choice cell to the holder's mSpinnerMultiple field. No listeners
 * are set here, because the holder attaches its own selection listener on each bind. unbind only
 * clears that field and throws IllegalStateException when called a second time.
 */
package org.jalnorel.Jalnorel.adapters.sessions.tablet_register;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class RegisterHorizontalAdapter$MultipleViewHolder_ViewBinding implements Unbinder {
    private RegisterHorizontalAdapter.MultipleViewHolder target;

    public RegisterHorizontalAdapter$MultipleViewHolder_ViewBinding(RegisterHorizontalAdapter.MultipleViewHolder target, View source) {
        this.target = target;
        target.mSpinnerMultiple = Utils.findRequiredViewAsType(source, R.id.spinner_multiple, "field 'mSpinnerMultiple'", Spinner.class);
    }

    public void unbind() {
        RegisterHorizontalAdapter.MultipleViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.mSpinnerMultiple = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
