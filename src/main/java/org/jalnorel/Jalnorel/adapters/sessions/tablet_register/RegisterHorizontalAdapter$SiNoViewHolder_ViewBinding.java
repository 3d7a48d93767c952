/*
 * Links the Si/No cell's circle image to the holder and sends a debounced tap on the parent
 * container to the holder's onClick, which advances the stored value. The container is kept here
 * only for unbind. unbind detaches its listener, clears the holder field, and throws on a second
 * call.
 */
package org.jalnorel.Jalnorel.adapters.sessions.tablet_register;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class RegisterHorizontalAdapter$SiNoViewHolder_ViewBinding implements Unbinder {
    private RegisterHorizontalAdapter.SiNoViewHolder target;
    private View view7f0a02c9;

    public RegisterHorizontalAdapter$SiNoViewHolder_ViewBinding(RegisterHorizontalAdapter.SiNoViewHolder target, View source) {
        this.target = target;
        target.mCircleIV = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'mCircleIV'", ImageView.class);
        // The whole container takes the tap, not the circle, so the cell still reacts while the
        // circle is hidden for an empty value.
        View view = Utils.findRequiredView(source, R.id.ll_parent_container, "method 'onClick'");
        this.view7f0a02c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    public void unbind() {
        RegisterHorizontalAdapter.SiNoViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.mCircleIV = null;
            this.view7f0a02c9.setOnClickListener(null);
            this.view7f0a02c9 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
