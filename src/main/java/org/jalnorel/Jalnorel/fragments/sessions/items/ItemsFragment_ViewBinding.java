/*
 * Binds the list, the spinners, the lock message, the root view and the save button of an
 * ItemsFragment, and wires the save and back clicks to its saveClick and backClick. The base
 * binding runs first, so the progress bar is bound as well. On unbind, this class clears its own
 * fields and listeners before handing over to the base unbind.
 */
package org.jalnorel.Jalnorel.fragments.sessions.items;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class ItemsFragment_ViewBinding extends BaseItemsFragment_ViewBinding {
  private ItemsFragment target;

  /**
   * The back button view, kept so that unbind can remove its listener.
   */
  private View view2131361949;

  /**
   * The save button view, kept for the same reason.
   */
  private View view2131362886;

  @UiThread
  public ItemsFragment_ViewBinding(final ItemsFragment target, View source) {
    super(target, source);

    // A separate reference typed as ItemsFragment; the base class keeps its own.
    this.target = target;

    target.mAssessmentsStudentsList = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mAssessmentsStudentsList'", ListView.class);
    target.mAssessmentsTermSelector = Utils.findRequiredViewAsType(source, R.id.assessments_term_selector, "field 'mAssessmentsTermSelector'", Spinner.class);
    target.mAssessmentsItemGroupSelector = Utils.findRequiredViewAsType(source, R.id.assessments_item_group_selector, "field 'mAssessmentsItemGroupSelector'", Spinner.class);
    target.mAssessmentsItemSelector = Utils.findRequiredViewAsType(source, R.id.assessments_items_selector, "field 'mAssessmentsItemSelector'", Spinner.class);
    target.mLockedEvaluationTextView = Utils.findRequiredViewAsType(source, R.id.locked_evaluation_text_view, "field 'mLockedEvaluationTextView'", TextView.class);
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    View view;
    // One lookup serves both the save button field and its click handler.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'mSaveButton' and method 'saveClick'");
    target.mSaveButton = Utils.castView(view, R.id.save_button, "field 'mSaveButton'", TextView.class);
    this.view2131362886 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
    // The back button is bound only for its click and gets no field.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backClick'");
    this.view2131361949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ItemsFragment target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAssessmentsStudentsList = null;
    target.mAssessmentsTermSelector = null;
    target.mAssessmentsItemGroupSelector = null;
    target.mAssessmentsItemSelector = null;
    target.mLockedEvaluationTextView = null;
    target.mRootView = null;
    target.mSaveButton = null;

    view2131362886.setOnClickListener(null);
    view2131362886 = null;
    view2131361949.setOnClickListener(null);
    view2131361949 = null;

    // Runs last, so the base clears the progress bar and its own target after this class is done.
    super.unbind();
  }
}
