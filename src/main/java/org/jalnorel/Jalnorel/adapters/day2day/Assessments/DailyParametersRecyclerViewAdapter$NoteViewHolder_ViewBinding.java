/*
 * Binds the note holder: the parent constructor sets name and icon, then the note text view is
 * found by id. unbind clears the note before the parent clears its own fields and target.
 */
package org.jalnorel.Jalnorel.adapters.day2day.Assessments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class DailyParametersRecyclerViewAdapter$NoteViewHolder_ViewBinding extends DailyParametersRecyclerViewAdapter$BaseViewHolder_ViewBinding {
  private DailyParametersRecyclerViewAdapter.NoteViewHolder target;

  public DailyParametersRecyclerViewAdapter$NoteViewHolder_ViewBinding(DailyParametersRecyclerViewAdapter.NoteViewHolder target, View source) {
    super(target, source);
    // Kept apart from the parent's private target so unbind can reach the note field.
    this.target = target;

    target.mNote = Utils.findRequiredViewAsType(source, R.id.daily_parameters_note, "field 'mNote'", TextView.class);
  }

  @Override
  public void unbind() {
    DailyParametersRecyclerViewAdapter.NoteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNote = null;

    super.unbind();
  }
}
