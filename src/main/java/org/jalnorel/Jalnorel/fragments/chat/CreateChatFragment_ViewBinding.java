/*
 * Binds CreateChatFragment's required title and optional group view, and sets click handlers for
 * back_button, which must exist, and create_button, which may not. Each clickable view is stored
 * so unbind can detach its listener. A missing create button leaves view7f0a016d null and unbind
 * then skips it. A second unbind throws.
 */
package org.jalnorel.Jalnorel.fragments.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.views.chat.ChatCreateGroupView;

public class CreateChatFragment_ViewBinding implements Unbinder {
    private CreateChatFragment target;

    private View view7f0a009d;

    private View view7f0a016d;

    public CreateChatFragment_ViewBinding(final CreateChatFragment target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Null when the layout lacks groupListContainer; the fragment checks for this before using
        // it.
        target.group = Utils.findOptionalViewAsType(source, R.id.groupListContainer, "field 'group'", ChatCreateGroupView.class);
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
        view7f0a009d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain lookup with no failure when create_button is absent; only a found button gets a
        // listener.
        view = source.findViewById(R.id.create_button);
        if (view != null) {
            view7f0a016d = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onCreate(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        CreateChatFragment target = this.target;
        // A null target means unbind already ran, so repeated calls are rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.group = null;

        view7f0a009d.setOnClickListener(null);
        view7f0a009d = null;
        if (view7f0a016d != null) {
            view7f0a016d.setOnClickListener(null);
            view7f0a016d = null;
        }
    }
}
