/*
 * Binds ChatInfoFragment's title, icon and info container, which must all be present, and sends
 * back_button clicks through a debouncing listener to onClick. The button is kept in view7f0a009d
 * so unbind can remove its listener. unbind then clears the three fields and throws if called a
 * second time.
 */
package org.jalnorel.Jalnorel.fragments.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.views.chat.ChatInfoView;

public class ChatInfoFragment_ViewBinding implements Unbinder {
    private ChatInfoFragment target;

    private View view7f0a009d;

    public ChatInfoFragment_ViewBinding(final ChatInfoFragment target, View source) {
        this.target = target;

        View view;
        target.chatTitle = Utils.findRequiredViewAsType(source, R.id.chat_title, "field 'chatTitle'", TextView.class);
        target.chatIcon = Utils.findRequiredViewAsType(source, R.id.chat_icon, "field 'chatIcon'", TextView.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.chatInfoContainer, "field 'info'", ChatInfoView.class);
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
        view7f0a009d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, matching onClick's View parameter.
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChatInfoFragment target = this.target;
        // A null target shows the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatTitle = null;
        target.chatIcon = null;
        target.info = null;

        view7f0a009d.setOnClickListener(null);
        view7f0a009d = null;
    }
}
