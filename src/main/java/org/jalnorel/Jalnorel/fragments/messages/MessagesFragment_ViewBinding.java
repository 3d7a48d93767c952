/*
 * Wires a MessagesFragment to its layout. The constructor finds each required view under source
 * and assigns it to the fragment's fields. It also attaches debouncing click listeners to the left
 * toolbar icon and the add icon, which call onLeftIconClick and onSendClick. Those two views are
 * kept only in this class, so unbind can remove their listeners. unbind works once: it clears the
 * fragment's fields and the listeners, and a second call throws IllegalStateException.
 */
package org.jalnorel.Jalnorel.fragments.messages;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class MessagesFragment_ViewBinding implements Unbinder {
  private MessagesFragment target;

  private View view7f0b0413;

  private View view7f0b0277;

  public MessagesFragment_ViewBinding(final MessagesFragment target, View source) {
    this.target = target;

    View view;
    target.mMessagesViewpager = Utils.findRequiredViewAsType(source, R.id.messagesViewpager, "field 'mMessagesViewpager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mReceivedButton = Utils.findRequiredViewAsType(source, R.id.received_button, "field 'mReceivedButton'", Button.class);
    target.mSendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'mSendButton'", Button.class);
    target.mRemovedButton = Utils.findRequiredViewAsType(source, R.id.removed_button, "field 'mRemovedButton'", Button.class);
    // The underline views are used only as plain View, so they are looked up without a type cast.
    target.mUnderlineReceived = Utils.findRequiredView(source, R.id.line_received, "field 'mUnderlineReceived'");
    target.mUnderlineSend = Utils.findRequiredView(source, R.id.line_send, "field 'mUnderlineSend'");
    target.mUnderlineRemoved = Utils.findRequiredView(source, R.id.line_removed, "field 'mUnderlineRemoved'");
    target.mSearchViewEditText = Utils.findRequiredViewAsType(source, R.id.searchViewEditText, "field 'mSearchViewEditText'", EditText.class);
    // Both handlers take no arguments, so the clicked view is not passed to the fragment, and
    // extra clicks arriving before the first is handled are dropped.
    view = Utils.findRequiredView(source, R.id.toolbar_left_icon, "method 'onLeftIconClick'");
    view7f0b0413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_icon, "method 'onSendClick'");
    view7f0b0277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes any later unbind call fail at the null check.
    MessagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessagesViewpager = null;
    target.mToolbar = null;
    target.mReceivedButton = null;
    target.mSendButton = null;
    target.mRemovedButton = null;
    target.mUnderlineReceived = null;
    target.mUnderlineSend = null;
    target.mUnderlineRemoved = null;
    target.mSearchViewEditText = null;

    // Listeners are removed before the view references are dropped, so the icons stop calling into
    // the fragment.
    view7f0b0413.setOnClickListener(null);
    view7f0b0413 = null;
    view7f0b0277.setOnClickListener(null);
    view7f0b0277 = null;
  }
}
