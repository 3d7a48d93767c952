/*
 * Binds the title text, circle view and time text of a timeline row into
 * SessionsDaysTimelineListAdapter.ViewHolder, and clears them on unbind. Lookups fail at once if
 * an id is missing or, for the two text fields, the view is not a TextView; the circle is taken as
 * a plain View.
 */
package org.jalnorel.Jalnorel.adapters.sessions;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class SessionsDaysTimelineListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SessionsDaysTimelineListAdapter.ViewHolder target;

  @UiThread
  public SessionsDaysTimelineListAdapter$ViewHolder_ViewBinding(
      SessionsDaysTimelineListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.timelineTextView, "field 'title'", TextView.class);
    target.circle = Utils.findRequiredView(source, R.id.list_item_timeline_circle, "field 'circle'");
    target.time = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SessionsDaysTimelineListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.circle = null;
    target.time = null;
  }
}
