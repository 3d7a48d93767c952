/*
 * Binds a MessagesListFragment's message list and its no-messages text view from the inflated
 * layout, throwing if either id is missing or of another type. unbind nulls both fields once and
 * throws IllegalStateException if called again.
 */
package org.jalnorel.Jalnorel.fragments.messages;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class MessagesListFragment_ViewBinding implements Unbinder {
  private MessagesListFragment target;

  public MessagesListFragment_ViewBinding(MessagesListFragment target, View source) {
    this.target = target;

    target.mMessagesListView = Utils.findRequiredViewAsType(source, R.id.messagesListView, "field 'mMessagesListView'", ListView.class);
    target.mNoMessages = Utils.findRequiredViewAsType(source, R.id.messages_text, "field 'mNoMessages'", TextView.class);
  }

  @Override
  public void unbind() {
    MessagesListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessagesListView = null;
    target.mNoMessages = null;
  }
}
