/*
 * Connects a ChatFragment to its inflated view tree and later disconnects it. The constructor
 * finds each view by id, stores it in the fragment's fields and attaches debouncing click
 * listeners that call the fragment's handlers. It keeps every clickable view in its own field so
 * unbind can remove that listener. The two toolbar icons and the list container must exist or
 * lookup fails; the create button, detail container, title and icon may be absent and then stay
 * null. unbind clears everything once, and a second call throws.
 */
package org.jalnorel.Jalnorel.fragments.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.views.chat.ChatDetailView;
import org.jalnorel.Jalnorel.views.chat.ChatListView;

public class ChatFragment_ViewBinding implements Unbinder {
    private ChatFragment target;

    private View view7f0a0529;

    private View view7f0a016d;

    private View view7f0a0527;

    public ChatFragment_ViewBinding(final ChatFragment target, View source) {
        this.target = target;

        // findRequiredView fails with this description if toolbar_right_icon is missing; the same
        // view supplies both the rightIcon field and the onRightIconClick handler.
        View view = Utils.findRequiredView(source, R.id.toolbar_right_icon, "field 'rightIcon' and method 'onRightIconClick'");
        target.rightIcon = Utils.castView(view, R.id.toolbar_right_icon, "field 'rightIcon'", TextView.class);
        view7f0a0529 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRightIconClick();
            }
        });
        // Plain findViewById returns null on a layout without create_button, so createButton stays
        // null and no listener is attached; view is reassigned inside the call so the check below
        // tests this lookup.
        target.createButton = Utils.castView(view = source.findViewById(R.id.create_button), R.id.create_button, "field 'createButton'", TextView.class);
        if (view != null) {
            view7f0a016d = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onCreateIconClick();
                }
            });
        }
        target.list = Utils.findRequiredViewAsType(source, R.id.chatListContainer, "field 'list'", ChatListView.class);
        // The detail, title and icon fields are optional, so layouts that lack these ids leave
        // them null instead of failing.
        target.detail = Utils.findOptionalViewAsType(source, R.id.chatDetailContainer, "field 'detail'", ChatDetailView.class);
        target.chatTitle = Utils.findOptionalViewAsType(source, R.id.chat_title, "field 'chatTitle'", TextView.class);
        target.chatIcon = Utils.findOptionalViewAsType(source, R.id.chat_icon, "field 'chatIcon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_left_icon, "method 'onLeftIconClick'");
        view7f0a0527 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLeftIconClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChatFragment target = this.target;
        // A null target means unbind already ran, so repeated calls are rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rightIcon = null;
        target.createButton = null;
        target.list = null;
        target.detail = null;
        target.chatTitle = null;
        target.chatIcon = null;

        view7f0a0529.setOnClickListener(null);
        view7f0a0529 = null;
        // This field is only set when the create button was found, which is why its check mirrors
        // the constructor's.
        if (view7f0a016d != null) {
            view7f0a016d.setOnClickListener(null);
            view7f0a016d = null;
        }
        view7f0a0527.setOnClickListener(null);
        view7f0a0527 = null;
    }
}
