/*
 * Connects TabletItemsFragment to its layout with ButterKnife. The constructor looks up each
 * required view by id and stores it in the fragment's fields. It also gives the save and back
 * buttons debouncing listeners that call saveClick and backClick. unbind clears those fields and
 * listeners and then lets the base binding clear its own. Utils.findRequiredView throws if a view
 * is missing from the layout, so binding fails early rather than leaving a null field.
 */
package org.jalnorel.Jalnorel.fragments.sessions.items.tablet_register;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.fragments.sessions.items.BaseItemsFragment_ViewBinding;

/**
 * Binds the TabletItemsFragment views. The super constructor runs first and binds mProgressBar.
 */
public class TabletItemsFragment_ViewBinding extends BaseItemsFragment_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private TabletItemsFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View view2131361949;

  /**
   * The save button; the field above holds the back button.
   */
  private View view2131362886;

  @UiThread
  public TabletItemsFragment_ViewBinding(final TabletItemsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mAssessmentsTermSelector = Utils.findRequiredViewAsType(source, R.id.assessments_term_selector, "field 'mAssessmentsTermSelector'", Spinner.class);
    target.mAssessmentsItemGroupSelector = Utils.findRequiredViewAsType(source, R.id.assessments_item_group_selector, "field 'mAssessmentsItemGroupSelector'", Spinner.class);
    target.mLockedEvaluationTextView = Utils.findRequiredViewAsType(source, R.id.locked_evaluation_text_view, "field 'mLockedEvaluationTextView'", TextView.class);
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mHeaderRV = Utils.findRequiredViewAsType(source, R.id.recycler_view_header, "field 'mHeaderRV'", RecyclerView.class);
    target.mVerticalRV = Utils.findRequiredViewAsType(source, R.id.recycler_view_vertical, "field 'mVerticalRV'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save_button, "method 'saveClick'");
    this.view2131362886 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes right after another, so a
    // quick double tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backClick'");
    this.view2131361949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that backClick can give it focus.
        target.backClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TabletItemsFragment target = this.target;
    // Unbinding twice is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAssessmentsTermSelector = null;
    target.mAssessmentsItemGroupSelector = null;
    target.mLockedEvaluationTextView = null;
    target.mRootView = null;
    target.mHeaderRV = null;
    target.mVerticalRV = null;

    // The listeners are removed so that the buttons no longer hold the fragment.
    view2131362886.setOnClickListener(null);
    view2131362886 = null;
    view2131361949.setOnClickListener(null);
    view2131361949 = null;

    // The base binding is cleared last, the reverse of the constructor, where it was bound first.
    super.unbind();
  }
}
