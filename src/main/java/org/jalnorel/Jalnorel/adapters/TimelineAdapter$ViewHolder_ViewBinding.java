/*
 * Fills the lesson name and time TextViews of a TimelineAdapter.ViewHolder from views with
 * matching ids in source, and nulls them on unbind.
 */
package org.jalnorel.Jalnorel.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class TimelineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimelineAdapter.ViewHolder target;

  public TimelineAdapter$ViewHolder_ViewBinding(TimelineAdapter.ViewHolder target, View source) {
    this.target = target;

    target.timelineTextView = Utils.findRequiredViewAsType(source, R.id.timelineTextView, "field 'timelineTextView'", TextView.class);
    // Both lookups are required, so a missing or differently typed view throws here.
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TimelineAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timelineTextView = null;
    target.timeTextView = null;
  }
}
