/*
 * Connects the views of one board cell to its holder. The constructor finds five views by id,
 * assigns them to the holder's fields, and sets debounced click handlers on the not-goes-up
 * layout, the remark icon, the note text and the goes-up text. The goes-up text is looked up only
 * to receive a tap and is never stored in the holder. unbind nulls the holder fields, detaches
 * those four listeners, and throws IllegalStateException if it is called twice.
 */
package org.jalnorel.Jalnorel.adapters.sessions.tablet_register;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class RegisterHorizontalAdapter$BoardViewHolder_ViewBinding implements Unbinder {
    private RegisterHorizontalAdapter.BoardViewHolder target;
    private View view7f0a0428;
    private View view7f0a0429;
    private View view7f0a031f;
    private View view7f0a0426;

    public RegisterHorizontalAdapter$BoardViewHolder_ViewBinding(RegisterHorizontalAdapter.BoardViewHolder target, View source) {
        this.target = target;
        target.mBoardStatusLayout = Utils.findRequiredViewAsType(source, R.id.register_board_status_layout, "field 'mBoardStatusLayout'", LinearLayout.class);
        // mGoesUpStatus gets a field but no listener here; the goes-up tap is wired to a separate
        // text view bound further down.
        target.mGoesUpStatus = Utils.findRequiredViewAsType(source, R.id.register_board_goes_up, "field 'mGoesUpStatus'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.register_board_not_goes_up, "field 'mNotGoesUpStatus' and method 'onNotGoesUpStatusClicked'");
        target.mNotGoesUpStatus = Utils.castView(view, R.id.register_board_not_goes_up, "field 'mNotGoesUpStatus'", LinearLayout.class);
        this.view7f0a0428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onNotGoesUpStatusClicked();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.register_board_remark_iv, "field 'mRemarkIV' and method 'onRemarkIconClicked'");
        target.mRemarkIV = Utils.castView(view2, R.id.register_board_remark_iv, "field 'mRemarkIV'", ImageView.class);
        this.view7f0a0429 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onRemarkIconClicked();
            }
        });
        // Whatever view carries this id in the board layout is cast to TextView and becomes
        // mRemarkET; a tap on it opens the holder's note dialog.
        View view3 = Utils.findRequiredView(source, R.id.messages_send_subject_edit_text, "field 'mRemarkET' and method 'onRemarkETClicked'");
        target.mRemarkET = Utils.castView(view3, R.id.messages_send_subject_edit_text, "field 'mRemarkET'", TextView.class);
        this.view7f0a031f = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onRemarkETClicked();
            }
        });
        // Bound only for its click, so this view has no holder field, and unbind reaches it solely
        // through view7f0a0426.
        View view4 = Utils.findRequiredView(source, R.id.register_board_goes_up_text_view, "method 'onGoesUpStatusClicked'");
        this.view7f0a0426 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onGoesUpStatusClicked();
            }
        });
    }

    public void unbind() {
        RegisterHorizontalAdapter.BoardViewHolder target = this.target;
        // Nulling target first marks the binding as cleared. Each stored view then loses its
        // listener, so it no longer calls into the released holder.
        if (target != null) {
            this.target = null;
            target.mBoardStatusLayout = null;
            target.mGoesUpStatus = null;
            target.mNotGoesUpStatus = null;
            target.mRemarkIV = null;
            target.mRemarkET = null;
            this.view7f0a0428.setOnClickListener(null);
            this.view7f0a0428 = null;
            this.view7f0a0429.setOnClickListener(null);
            this.view7f0a0429 = null;
            this.view7f0a031f.setOnClickListener(null);
            this.view7f0a031f = null;
            this.view7f0a0426.setOnClickListener(null);
            this.view7f0a0426 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
