/*
 * Links the two time texts of a from/to cell to their holder fields and sends a debounced tap on
 * either one to the handler that opens the matching time picker. Both views are also kept here so
 * unbind can remove their listeners. unbind then clears the holder fields and throws
 * IllegalStateException on a second call.
 */
package org.jalnorel.Jalnorel.adapters.sessions.tablet_register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class RegisterHorizontalAdapter$FromToViewHolder_ViewBinding implements Unbinder {
    private RegisterHorizontalAdapter.FromToViewHolder target;
    private View view7f0a01ee;
    private View view7f0a01f0;

    public RegisterHorizontalAdapter$FromToViewHolder_ViewBinding(RegisterHorizontalAdapter.FromToViewHolder target, View source) {
        this.target = target;
        // The quoted description names both the field and the click method, so a missing et_from
        // view fails with a message listing both uses.
        View view = Utils.findRequiredView(source, R.id.et_from, "field 'mFromET' and method 'onFromETClick'");
        target.mFromET = Utils.castView(view, R.id.et_from, "field 'mFromET'", TextView.class);
        this.view7f0a01ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onFromETClick();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.et_to, "field 'mToET' and method 'onToClicked'");
        target.mToET = Utils.castView(view2, R.id.et_to, "field 'mToET'", TextView.class);
        this.view7f0a01f0 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onToClicked();
            }
        });
    }

    public void unbind() {
        RegisterHorizontalAdapter.FromToViewHolder target = this.target;
        // Checking target before clearing lets a repeated unbind be reported instead of passing
        // silently.
        if (target != null) {
            this.target = null;
            target.mFromET = null;
            target.mToET = null;
            this.view7f0a01ee.setOnClickListener(null);
            this.view7f0a01ee = null;
            this.view7f0a01f0.setOnClickListener(null);
            this.view7f0a01f0 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
