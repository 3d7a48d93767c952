/*
 * Assigns the authorizations ListView and its empty-state text to the fragment at bind time, and
 * throws if either view is missing. unbind clears both fields, and a second unbind throws
 * IllegalStateException because the target is already null.
 */
package org.jalnorel.Jalnorel.fragments.authorizations;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class AuthorizationsFragment_ViewBinding implements Unbinder {
  private AuthorizationsFragment target;

  public AuthorizationsFragment_ViewBinding(AuthorizationsFragment target, View source) {
    this.target = target;

    target.mAuthorizationsListView = Utils.findRequiredViewAsType(source, R.id.authorizationsView, "field 'mAuthorizationsListView'", ListView.class);
    target.mNoAuthorizations = Utils.findRequiredViewAsType(source, R.id.authorizations_text, "field 'mNoAuthorizations'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthorizationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthorizationsListView = null;
    target.mNoAuthorizations = null;
  }
}
