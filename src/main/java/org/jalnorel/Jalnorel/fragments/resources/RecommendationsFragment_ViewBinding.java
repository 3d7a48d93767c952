/*
 * Binds RecommendationsFragment's two view fields to views in the inflated layout, and unbind
 * clears them again. findRequiredViewAsType throws if an id is missing or the view has another
 * type.
 */
package org.jalnorel.Jalnorel.fragments.resources;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class RecommendationsFragment_ViewBinding implements Unbinder {
  private RecommendationsFragment target;

  public RecommendationsFragment_ViewBinding(RecommendationsFragment target, View source) {
    this.target = target;

    target.mSubjectsGv = Utils.findRequiredViewAsType(source, R.id.subjects_gv, "field 'mSubjectsGv'", GridView.class);
    target.mNoSubjectsTv = Utils.findRequiredViewAsType(source, R.id.no_subjects_tv, "field 'mNoSubjectsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the check above and throw.
    this.target = null;

    target.mSubjectsGv = null;
    target.mNoSubjectsTv = null;
  }
}
