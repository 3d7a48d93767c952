/*
 * Wires the name, image, badge and count views of one section tile into a
 * SectionsGridAdapter.ViewHolder, and clears them on unbind. Each lookup fails if the view is
 * absent or of the wrong type. A second unbind throws IllegalStateException.
 */
package org.jalnorel.Jalnorel.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.views.util.RoundedLayout;

public class SectionsGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SectionsGridAdapter.ViewHolder target;

  public SectionsGridAdapter$ViewHolder_ViewBinding(SectionsGridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mSectionName = Utils.findRequiredViewAsType(source, R.id.textViewBase, "field 'mSectionName'", TextView.class);
    // The imageBase view is looked up as a TextView, so the layout must declare it as a TextView
    // or a subclass, or binding fails.
    target.mSectionImage = Utils.findRequiredViewAsType(source, R.id.imageBase, "field 'mSectionImage'", TextView.class);
    // The badge is a RoundedLayout container, not a plain view.
    target.mBadgeView = Utils.findRequiredViewAsType(source, R.id.badge, "field 'mBadgeView'", RoundedLayout.class);
    target.mSectionCount = Utils.findRequiredViewAsType(source, R.id.base_button_count, "field 'mSectionCount'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionsGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the exception above.
    this.target = null;

    target.mSectionName = null;
    target.mSectionImage = null;
    target.mBadgeView = null;
    target.mSectionCount = null;
  }
}
