/*
 * Binds the activity's progress bar field to its view by id when constructed and nulls it on
 * unbind. unbind works only once and throws IllegalStateException if called again.
 */
package org.jalnorel.Jalnorel.activities.resources;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class RecommendationsDetailsActivity_ViewBinding implements Unbinder {
  private RecommendationsDetailsActivity target;

  public RecommendationsDetailsActivity_ViewBinding(RecommendationsDetailsActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendationsDetailsActivity_ViewBinding(RecommendationsDetailsActivity target,
      View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RecommendationsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
  }
}
