/*
 * Connects an AuthorizationsListItemAdapter.ViewHolder to the row's name, deadline, status and
 * verified TextViews by id on construction; unbind nulls all four fields after dropping the holder
 * reference, so the views are no longer reachable through it.
 */
package org.jalnorel.Jalnorel.adapters.management;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class AuthorizationsListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AuthorizationsListItemAdapter.ViewHolder target;

  public AuthorizationsListItemAdapter$ViewHolder_ViewBinding(
      AuthorizationsListItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.deadline = Utils.findRequiredViewAsType(source, R.id.deadline, "field 'deadline'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.verified = Utils.findRequiredViewAsType(source, R.id.verified, "field 'verified'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthorizationsListItemAdapter.ViewHolder target = this.target;
    // The target is read into a local and cleared before the fields, so calling unbind a second
    // time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.deadline = null;
    target.status = null;
    target.verified = null;
  }
}
