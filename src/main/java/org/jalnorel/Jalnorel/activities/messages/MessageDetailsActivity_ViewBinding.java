/*
 * Connects MessageDetailsActivity's annotated fields and click handlers to its views. The
 * constructor looks up each id under the source view and stores the cast view in the activity
 * field. For clickable ids, it also keeps the view in its own field and sets a listener that calls
 * the matching handler; unbind reverses both steps. ButterKnife.bind(this) in the activity's
 * onCreate runs after setContentView, which the one-argument constructor needs because it searches
 * the window's decor view.
 */
package org.jalnorel.Jalnorel.activities.messages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

/**
 * The View fields exist only so unbind can remove the listeners again. The reply_all view has such
 * a field but no matching activity field.
 */
public class MessageDetailsActivity_ViewBinding implements Unbinder {
    private MessageDetailsActivity target;
    private View backView;
    private View deleteView;
    private View recycleView;
    private View replyView;
    private View forwardView;
    private View ccContentView;
    private View toContentView;
    private View replyAllView;

    /**
     * Searches from the window's decor view, so the content view must already be set or the
     * required lookups fail.
     */
    public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageDetailsActivity_ViewBinding(final MessageDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error Utils raises when the id
        // is absent from the layout. castView then checks that the found view is a TextView.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBackIV' and method 'onClick'");
        target.mBackIV = Utils.castView(view, R.id.back, "field 'mBackIV'", TextView.class);
        backView = view;
        // The debouncing listener ignores a click that arrives right after another one, so a
        // double tap on delete or reply runs its handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete, "field 'mDeleteIV' and method 'onDeleteClick'");
        target.mDeleteIV = Utils.castView(view, R.id.delete, "field 'mDeleteIV'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.recycle, "field 'mRecycleTV' and method 'onRecycleClick'");
        target.mRecycleTV = Utils.castView(view, R.id.recycle, "field 'mRecycleTV'", TextView.class);
        recycleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecycleClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.reply, "field 'mReplyIV' and method 'onReplyClick'");
        target.mReplyIV = Utils.castView(view, R.id.reply, "field 'mReplyIV'", TextView.class);
        replyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReplyClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forward, "field 'mForwardIV' and method 'onForwardClick'");
        target.mForwardIV = Utils.castView(view, R.id.forward, "field 'mForwardIV'", TextView.class);
        forwardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForwardClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in one call and need no stored
        // reference.
        target.mUserPictureIV = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'mUserPictureIV'", TextView.class);
        target.mUserNameTV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserNameTV'", TextView.class);
        target.mSubjectTV = Utils.findRequiredViewAsType(source, R.id.subject, "field 'mSubjectTV'", TextView.class);
        target.mDateTV = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDateTV'", TextView.class);
        target.mEmailContentTV = Utils.findRequiredViewAsType(source, R.id.email_content, "field 'mEmailContentTV'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.messages_cc_content_tv, "field 'mCcContent' and method 'onCcContentClick'");
        target.mCcContent = Utils.castView(view, R.id.messages_cc_content_tv, "field 'mCcContent'", TextView.class);
        ccContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCcContentClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.messages_to_content_tv, "field 'mToContent' and method 'onToContentClick'");
        target.mToContent = Utils.castView(view, R.id.messages_to_content_tv, "field 'mToContent'", TextView.class);
        toContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToContentClick(p0);
            }
        });
        target.mAttachmentContainer = Utils.findRequiredViewAsType(source, R.id.messages_attachment_container, "field 'mAttachmentContainer'", ViewGroup.class);
        // reply_all is bound only for its click; no field of the activity holds it.
        view = Utils.findRequiredView(source, R.id.reply_all, "method 'onReplyAllClick'");
        replyAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReplyAllClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MessageDetailsActivity target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views from the activity.
        target.mBackIV = null;
        target.mDeleteIV = null;
        target.mRecycleTV = null;
        target.mReplyIV = null;
        target.mForwardIV = null;
        target.mUserPictureIV = null;
        target.mUserNameTV = null;
        target.mSubjectTV = null;
        target.mDateTV = null;
        target.mEmailContentTV = null;
        target.mProgressBar = null;
        target.mCcContent = null;
        target.mToContent = null;
        target.mAttachmentContainer = null;

        // Removing the listeners drops the references that the anonymous listeners hold from each
        // view back to the activity.
        backView.setOnClickListener(null);
        backView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        recycleView.setOnClickListener(null);
        recycleView = null;
        replyView.setOnClickListener(null);
        replyView = null;
        forwardView.setOnClickListener(null);
        forwardView = null;
        ccContentView.setOnClickListener(null);
        ccContentView = null;
        toContentView.setOnClickListener(null);
        toContentView = null;
        replyAllView.setOnClickListener(null);
        replyAllView = null;
    }
}
