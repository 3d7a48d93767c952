/*
 * Connects ConsergeriaFragment to its layout: the constructor looks up two views by id, checks
 * their types and stores them in the fragment's fields. unbind clears those fields and drops the
 * reference to the fragment.
 */
package org.jalnorel.Jalnorel.fragments.consegeria;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class ConsergeriaFragment_ViewBinding implements Unbinder {
  private ConsergeriaFragment target;

  public ConsergeriaFragment_ViewBinding(ConsergeriaFragment target, View source) {
    this.target = target;

    target.mMessagesListView = Utils.findRequiredViewAsType(source, R.id.messagesListView, "field 'mMessagesListView'", ListView.class);
    target.mNoMessages = Utils.findRequiredViewAsType(source, R.id.messages_text, "field 'mNoMessages'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsergeriaFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessagesListView = null;
    target.mNoMessages = null;
  }
}
