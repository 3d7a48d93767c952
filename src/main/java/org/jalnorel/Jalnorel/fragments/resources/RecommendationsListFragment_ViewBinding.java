/*
 * Wires RecommendationsListFragment's three view fields and its back button to the inflated
 * layout, and unbind undoes both. The back view is kept in backView so its listener can be
 * detached later.
 */
package org.jalnorel.Jalnorel.fragments.resources;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class RecommendationsListFragment_ViewBinding implements Unbinder {
  private RecommendationsListFragment target;

  private View backView;

  public RecommendationsListFragment_ViewBinding(final RecommendationsListFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecommendationsRv = Utils.findRequiredViewAsType(source, R.id.recommendations_rv, "field 'mRecommendationsRv'", RecyclerView.class);
    target.mNoRecommendationsTv = Utils.findRequiredViewAsType(source, R.id.no_recommendations_tv, "field 'mNoRecommendationsTv'", TextView.class);
    // The lookup message names the bound method, so a missing back view is reported against
    // onBackClick.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // first one, so a rapid double tap calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    RecommendationsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call fail the check above.
    this.target = null;

    target.mTitle = null;
    target.mRecommendationsRv = null;
    target.mNoRecommendationsTv = null;

    // Removing the listener drops its reference to target, so the cleared fragment is no longer
    // reachable through the back view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
