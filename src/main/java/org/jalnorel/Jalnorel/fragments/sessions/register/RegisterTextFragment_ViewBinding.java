/*
 * Connects RegisterTextFragment's list field to the ListView with id list_text_lliure in the given
 * view, and empties that field again when unbind is called.
 */
package org.jalnorel.Jalnorel.fragments.sessions.register;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class RegisterTextFragment_ViewBinding implements Unbinder {
  private RegisterTextFragment target;

  public RegisterTextFragment_ViewBinding(RegisterTextFragment target, View source) {
    this.target = target;

    target.mTextLliureList = Utils.findRequiredViewAsType(source, R.id.list_text_lliure, "field 'mTextLliureList'", ListView.class);
  }

  @Override
  public void unbind() {
    RegisterTextFragment target = this.target;
    // Each binding unbinds once; target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextLliureList = null;
  }
}
