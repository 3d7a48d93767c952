/*
 * Looks up the four child views of a message list row by id and stores them into the fields of
 * MessagesListItemAdapter.ViewHolder; Utils.findRequiredViewAsType throws if a view is absent or
 * of another type, and unbind later nulls the same fields.
 */
package org.jalnorel.Jalnorel.adapters.messages;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class MessagesListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessagesListItemAdapter.ViewHolder target;

  public MessagesListItemAdapter$ViewHolder_ViewBinding(MessagesListItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.userPicture = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'userPicture'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTextView'", TextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailTextView'", TextView.class);
    target.rightArrowImageButton = Utils.findRequiredViewAsType(source, R.id.rightArrowImageButton, "field 'rightArrowImageButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    MessagesListItemAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call clears target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.userPicture = null;
    target.nameTextView = null;
    target.emailTextView = null;
    target.rightArrowImageButton = null;
  }
}
