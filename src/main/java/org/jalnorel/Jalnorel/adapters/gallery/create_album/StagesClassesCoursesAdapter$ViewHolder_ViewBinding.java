/*
 * Connects a StagesClassesCoursesAdapter.ViewHolder to its row. The constructor assigns the name
 * and check-button text views and sets a click listener on the option layout that calls the
 * holder's onCheckButtonClicked. unbind clears the fields, removes that listener and drops the
 * layout reference, and it throws if it runs a second time.
 */
package org.jalnorel.Jalnorel.adapters.gallery.create_album;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class StagesClassesCoursesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StagesClassesCoursesAdapter.ViewHolder target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View optionLayoutView;

  public StagesClassesCoursesAdapter$ViewHolder_ViewBinding(final StagesClassesCoursesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.option_name, "field 'mNameTV'", TextView.class);
    target.mButtonIV = Utils.findRequiredViewAsType(source, R.id.option_check_button, "field 'mButtonIV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.option_layout, "method 'onCheckButtonClicked'");
    optionLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until its pending re-enable has run on the
    // main thread, so a quick double tap toggles the row only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCheckButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StagesClassesCoursesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
    target.mButtonIV = null;

    optionLayoutView.setOnClickListener(null);
    optionLayoutView = null;
  }
}
