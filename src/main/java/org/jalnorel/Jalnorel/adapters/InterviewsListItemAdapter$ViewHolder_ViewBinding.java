/*
 * Binds the name, date and status text views of one interview row into an
 * InterviewsListItemAdapter.ViewHolder by id, and each lookup fails if its id is missing under the
 * row view. unbind nulls the three fields once and throws IllegalStateException if called again.
 */
package org.jalnorel.Jalnorel.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class InterviewsListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InterviewsListItemAdapter.ViewHolder target;

  public InterviewsListItemAdapter$ViewHolder_ViewBinding(
      InterviewsListItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nombre = Utils.findRequiredViewAsType(source, R.id.nombre, "field 'nombre'", TextView.class);
    target.fecha = Utils.findRequiredViewAsType(source, R.id.fecha, "field 'fecha'", TextView.class);
    target.estado = Utils.findRequiredViewAsType(source, R.id.estado, "field 'estado'", TextView.class);
  }

  @Override
  public void unbind() {
    InterviewsListItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nombre = null;
    target.fecha = null;
    target.estado = null;
  }
}
