/*
 * Binds the five text views of one message row into a
 * ConsergeriaMessagesListItemAdapter.ViewHolder by id. Each lookup fails if its id is absent under
 * the row view. unbind clears those fields and can be called once; a second call throws
 * IllegalStateException.
 */
package org.jalnorel.Jalnorel.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class ConsergeriaMessagesListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsergeriaMessagesListItemAdapter.ViewHolder target;

  public ConsergeriaMessagesListItemAdapter$ViewHolder_ViewBinding(
      ConsergeriaMessagesListItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.fecha = Utils.findRequiredViewAsType(source, R.id.fecha, "field 'fecha'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.obs = Utils.findRequiredViewAsType(source, R.id.obs, "field 'obs'", TextView.class);
    // The field named status is bound to the view whose id is estado.
    target.status = Utils.findRequiredViewAsType(source, R.id.estado, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsergeriaMessagesListItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fecha = null;
    target.type = null;
    target.reason = null;
    target.obs = null;
    target.status = null;
  }
}
