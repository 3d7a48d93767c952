/*
 * Wires the four views of one note row, by id, into a NotesAdapter.ViewHolder, and clears them
 * again on unbind. The constructor fails through findRequiredViewAsType when a view is absent or
 * of another type. unbind works once, and a second call throws IllegalStateException because the
 * target is already null.
 */
package org.jalnorel.Jalnorel.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class NotesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotesAdapter.ViewHolder target;

  public NotesAdapter$ViewHolder_ViewBinding(NotesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTitle'", TextView.class);
    target.mNote = Utils.findRequiredViewAsType(source, R.id.textViewNote, "field 'mNote'", TextView.class);
    target.mRemove = Utils.findRequiredViewAsType(source, R.id.notes_button_remove, "field 'mRemove'", ImageView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.notes_button_edit, "field 'mEdit'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields is what marks this binding as cleared for the check
    // above.
    this.target = null;

    target.mTitle = null;
    target.mNote = null;
    target.mRemove = null;
    target.mEdit = null;
  }
}
