/*
 * Links the homework cell's five views to the holder. It routes debounced taps on the not-done and
 * not-collected layouts, the remark icon and the done text to the holder's status and remark
 * handlers. The done text is bound only for its click, while mHomeworkStatusLayput and mDoneStatus
 * get fields but no listener from here. unbind clears every holder field, removes the four
 * listeners it stored, and throws if the binding was already cleared.
 */
package org.jalnorel.Jalnorel.adapters.sessions.tablet_register;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class RegisterHorizontalAdapter$HomeworkViewHolder_ViewBinding implements Unbinder {
    private RegisterHorizontalAdapter.HomeworkViewHolder target;
    private View view7f0a0256;
    private View view7f0a0254;
    private View view7f0a0258;
    private View view7f0a0251;

    public RegisterHorizontalAdapter$HomeworkViewHolder_ViewBinding(RegisterHorizontalAdapter.HomeworkViewHolder target, View source) {
        this.target = target;
        // The status layout gets no listener here; the holder itself attaches a one-shot click to
        // it when the status is empty and removes it again.
        target.mHomeworkStatusLayput = Utils.findRequiredViewAsType(source, R.id.homework_status_layout, "field 'mHomeworkStatusLayput'", LinearLayout.class);
        target.mDoneStatus = Utils.findRequiredViewAsType(source, R.id.homework_done_layout, "field 'mDoneStatus'", LinearLayout.class);
        // A tap on the not-done layout moves the holder to its next status. Together with the
        // not-collected layout and the done text below, these listeners drive the cycle done, not
        // done, not collected, none.
        View view = Utils.findRequiredView(source, R.id.homework_not_done_layout, "field 'mNotDoneStatus' and method 'onNotDoneStatusClicked'");
        target.mNotDoneStatus = Utils.castView(view, R.id.homework_not_done_layout, "field 'mNotDoneStatus'", LinearLayout.class);
        this.view7f0a0256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onNotDoneStatusClicked();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.homework_not_collected_layout, "field 'mNotCollectedStatus' and method 'onNotCollectedStatusClicked'");
        target.mNotCollectedStatus = Utils.castView(view2, R.id.homework_not_collected_layout, "field 'mNotCollectedStatus'", LinearLayout.class);
        this.view7f0a0254 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onNotCollectedStatusClicked();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.homework_remark_image_view, "field 'mRemarkIV' and method 'onRemarkClicked'");
        target.mRemarkIV = Utils.castView(view3, R.id.homework_remark_image_view, "field 'mRemarkIV'", ImageView.class);
        this.view7f0a0258 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onRemarkClicked();
            }
        });
        // Only the click is needed from this view, so it is kept in view7f0a0251 and in no holder
        // field.
        View view4 = Utils.findRequiredView(source, R.id.homework_done_text_view, "method 'onDoneStatusClicked'");
        this.view7f0a0251 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onDoneStatusClicked();
            }
        });
    }

    public void unbind() {
        RegisterHorizontalAdapter.HomeworkViewHolder target = this.target;
        // The holder's fields are nulled before the listeners are dropped, and both steps run only
        // once because target guards them.
        if (target != null) {
            this.target = null;
            target.mHomeworkStatusLayput = null;
            target.mDoneStatus = null;
            target.mNotDoneStatus = null;
            target.mNotCollectedStatus = null;
            target.mRemarkIV = null;
            this.view7f0a0256.setOnClickListener(null);
            this.view7f0a0256 = null;
            this.view7f0a0254.setOnClickListener(null);
            this.view7f0a0254 = null;
            this.view7f0a0258.setOnClickListener(null);
            this.view7f0a0258 = null;
            this.view7f0a0251.setOnClickListener(null);
            this.view7f0a0251 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
