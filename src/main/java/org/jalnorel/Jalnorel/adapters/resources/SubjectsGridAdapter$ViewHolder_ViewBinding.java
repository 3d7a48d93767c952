/*
 * Binds the subject-name view of a SubjectsGridAdapter cell into its holder by id and clears it on
 * unbind; a second unbind throws because the target is already null.
 */
package org.jalnorel.Jalnorel.adapters.resources;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.components.AutoResizeTextView;

public class SubjectsGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubjectsGridAdapter.ViewHolder target;

  public SubjectsGridAdapter$ViewHolder_ViewBinding(SubjectsGridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mSubjectNameTv = Utils.findRequiredViewAsType(source, R.id.noticeboard_subject_name_tv, "field 'mSubjectNameTv'", AutoResizeTextView.class);
  }

  @Override
  public void unbind() {
    SubjectsGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind hit the check above.
    this.target = null;

    target.mSubjectNameTv = null;
  }
}
