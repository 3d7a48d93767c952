/*
 * Binds the four text views of a session-contents row into SessionContentsAdapter.ViewHolder and
 * releases them again. The constructor looks each view up by id in the row and fails if one is
 * absent or is not a TextView; unbind then clears the holder's fields.
 */
package org.jalnorel.Jalnorel.adapters.sessions;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class SessionContentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SessionContentsAdapter.ViewHolder target;

  @UiThread
  public SessionContentsAdapter$ViewHolder_ViewBinding(SessionContentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.session_contents_list_item_title, "field 'title'", TextView.class);
    target.link = Utils.findRequiredViewAsType(source, R.id.session_contents_list_item_link, "field 'link'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.session_contents_list_item_description, "field 'description'", TextView.class);
    target.firstLetter = Utils.findRequiredViewAsType(source, R.id.session_contents_list_item_first_letter, "field 'firstLetter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SessionContentsAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.link = null;
    target.description = null;
    target.firstLetter = null;
  }
}
