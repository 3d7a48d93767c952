/*
 * Connects InterviewsFragment's list and empty-state text to views in the inflated layout, and
 * clears them again on unbind.
 */
package org.jalnorel.Jalnorel.fragments.interviews;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class InterviewsFragment_ViewBinding implements Unbinder {

  private InterviewsFragment target;

  /**
   * Both views are required, so a layout lacking either id fails here instead of leaving a null
   * field.
   */
  public InterviewsFragment_ViewBinding(InterviewsFragment target, View source) {
    this.target = target;

    target.mMessagesListView = Utils.findRequiredViewAsType(source, R.id.messagesListView, "field 'mMessagesListView'", ListView.class);
    target.mNoMessages = Utils.findRequiredViewAsType(source, R.id.messages_text, "field 'mNoMessages'", TextView.class);
  }

  @Override
  public void unbind() {
    InterviewsFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessagesListView = null;
    target.mNoMessages = null;
  }
}
