/*
 * Binds MessageSendActivity's container and progress-bar fields to their views, and clears them
 * again on unbind. The one-argument constructor looks the views up in the window's decor view. A
 * second unbind throws, so unbind may run at most once per binding.
 */
package org.jalnorel.Jalnorel.activities.messages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseActivity_ViewBinding;

public class MessageSendActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MessageSendActivity target;

    public MessageSendActivity_ViewBinding(MessageSendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageSendActivity_ViewBinding(MessageSendActivity target, View source) {
        // The base binding handles the fields that MessageSendActivity inherits before this class
        // binds its own.
        super(target, source);

        this.target = target;

        // The string names the field in the error raised when the view is missing or has the wrong
        // type.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mRootView'", ViewGroup.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        MessageSendActivity target = this.target;
        // The target reference doubles as the "still bound" flag, which unbind clears before
        // anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootView = null;
        target.mProgressBar = null;
        // The subclass fields are cleared first, then the base binding clears its own.
        super.unbind();
    }
}
