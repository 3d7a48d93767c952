/*
 * Assigns the ListView with id list_text_lliure from the given view to TextLliureFragment's list
 * field, and nulls that field when unbind is called.
 */
package org.jalnorel.Jalnorel.fragments.sessions.register;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class TextLliureFragment_ViewBinding implements Unbinder {
  private TextLliureFragment target;

  public TextLliureFragment_ViewBinding(TextLliureFragment target, View source) {
    this.target = target;

    target.mTextLliureList = Utils.findRequiredViewAsType(source, R.id.list_text_lliure, "field 'mTextLliureList'", ListView.class);
  }

  @Override
  public void unbind() {
    TextLliureFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextLliureList = null;
  }
}
