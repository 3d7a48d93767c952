/*
 * Links a recipient search row's holder to its name TextView and undoes that link on unbind.
 */
package org.jalnorel.Jalnorel.adapters.messages;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

/**
 * Sets the name field of a recipient search row holder from its row view.
 */
public class MessageUsersSearchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageUsersSearchListAdapter.ViewHolder target;

  public MessageUsersSearchListAdapter$ViewHolder_ViewBinding(MessageUsersSearchListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or it is not a TextView; the quoted text names
    // the field in that error.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.list_item_user_selector_name, "field 'mUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageUsersSearchListAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserName = null;
  }
}
