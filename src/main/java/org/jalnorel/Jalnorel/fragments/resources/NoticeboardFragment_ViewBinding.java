/*
 * Binds NoticeboardFragment's subject grid and empty-state text view from the inflated layout,
 * failing if either id is missing. unbind clears both fields and may be called only once.
 */
package org.jalnorel.Jalnorel.fragments.resources;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class NoticeboardFragment_ViewBinding implements Unbinder {
  private NoticeboardFragment target;

  public NoticeboardFragment_ViewBinding(NoticeboardFragment target, View source) {
    this.target = target;

    target.mSubjectsGv = Utils.findRequiredViewAsType(source, R.id.subjects_gv, "field 'mSubjectsGv'", GridView.class);
    target.mNoSubjectsTv = Utils.findRequiredViewAsType(source, R.id.no_subjects_tv, "field 'mNoSubjectsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeboardFragment target = this.target;
    // unbind nulls target below, so reaching this point again means the bindings were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubjectsGv = null;
    target.mNoSubjectsTv = null;
  }
}
