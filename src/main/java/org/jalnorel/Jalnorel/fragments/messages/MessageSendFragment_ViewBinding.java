/*
 * Connects a MessageSendFragment to its inflated layout. The constructor looks up each required
 * view under source, stores it in the fragment's fields, and attaches click listeners that forward
 * taps to the fragment's handler methods. Every view that gets a listener is also kept in one of
 * this class's own fields, so unbind can detach that listener later. unbind works only once: it
 * nulls the fragment's view fields and removes the listeners, and a second call throws
 * IllegalStateException.
 */
package org.jalnorel.Jalnorel.fragments.messages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class MessageSendFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MessageSendFragment target;

  /**
   * Views that receive click listeners are held here only so unbind can clear their listeners;
   * each holds the same view the constructor found for one id.
   */
  private View view7f0b0194;

  private View view7f0b0191;

  private View view7f0b0190;

  private View view7f0b0411;

  private View view7f0b00dc;

  private View view7f0b03b4;

  /**
   * Field lookups and listener setup run in one pass, so every field and handler is in place
   * before the constructor returns.
   */
  public MessageSendFragment_ViewBinding(final MessageSendFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is absent from
    // source or the view is of another type, so a layout mismatch fails at bind time and does not
    // show up later as a null field.
    target.mToContainer = Utils.findRequiredViewAsType(source, R.id.messages_send_to_container, "field 'mToContainer'", ViewGroup.class);
    target.mCcContainer = Utils.findRequiredViewAsType(source, R.id.messages_send_cc_container, "field 'mCcContainer'", ViewGroup.class);
    target.mBccContainer = Utils.findRequiredViewAsType(source, R.id.messages_send_bcc_container, "field 'mBccContainer'", ViewGroup.class);
    target.mSubjectEditText = Utils.findRequiredViewAsType(source, R.id.messages_send_subject_edit_text, "field 'mSubjectEditText'", EditText.class);
    target.mContentEditText = Utils.findRequiredViewAsType(source, R.id.messages_send_content_edit_text, "field 'mContentEditText'", EditText.class);
    target.mAttachmentContainer = Utils.findRequiredViewAsType(source, R.id.messages_attachment_container, "field 'mAttachmentContainer'", ViewGroup.class);
    // For the three recipient views, one lookup serves both a fragment field and a click listener,
    // which is why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.messages_send_to_edit_text, "field 'sendToButton' and method 'onToEditTextClick'");
    target.sendToButton = Utils.castView(view, R.id.messages_send_to_edit_text, "field 'sendToButton'", ImageView.class);
    view7f0b0194 = view;
    // The debouncing listener forwards the click, including the clicked view, to the fragment, and
    // drops extra clicks that arrive before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToEditTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.messages_send_cc_edit_text, "field 'sendCCButton' and method 'onCcEditTextClick'");
    target.sendCCButton = Utils.castView(view, R.id.messages_send_cc_edit_text, "field 'sendCCButton'", ImageView.class);
    view7f0b0191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCcEditTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.messages_send_bcc_edit_text, "field 'sendBCCButton' and method 'onBccEditTextClick'");
    target.sendBCCButton = Utils.castView(view, R.id.messages_send_bcc_edit_text, "field 'sendBCCButton'", ImageView.class);
    view7f0b0190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBccEditTextClick(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // The send, back and attachment views have no fragment field; they are kept here only so their
    // listeners can be cleared.
    view = Utils.findRequiredView(source, R.id.toolbar_send, "method 'onSendClick'");
    view7f0b0411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onSendClick and onBackClick take no arguments, so the clicked view is not passed on.
        target.onSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClick'");
    view7f0b00dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_attachment, "method 'onAttachmentIconClick'");
    view7f0b03b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachmentIconClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing the field lets the method go on nulling the
    // fragment's fields after this binding is marked cleared.
    MessageSendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the view hierarchy.
    target.mToContainer = null;
    target.mCcContainer = null;
    target.mBccContainer = null;
    target.mSubjectEditText = null;
    target.mContentEditText = null;
    target.mAttachmentContainer = null;
    target.sendToButton = null;
    target.sendCCButton = null;
    target.sendBCCButton = null;
    target.mProgressBar = null;

    // Each listener is removed before the reference is dropped, so the views no longer call back
    // into the fragment.
    view7f0b0194.setOnClickListener(null);
    view7f0b0194 = null;
    view7f0b0191.setOnClickListener(null);
    view7f0b0191 = null;
    view7f0b0190.setOnClickListener(null);
    view7f0b0190 = null;
    view7f0b0411.setOnClickListener(null);
    view7f0b0411 = null;
    view7f0b00dc.setOnClickListener(null);
    view7f0b00dc = null;
    view7f0b03b4.setOnClickListener(null);
    view7f0b03b4 = null;
  }
}
