/*
 * Connects an ItemAdapter.ItemGrade holder to its views: the constructor looks up the grade
 * EditText and the text TextView in the inflated row by id, and unbind later clears both fields
 * and the holder reference.
 */
package org.jalnorel.Jalnorel.adapters.items.tablet_register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class ItemAdapter$ItemGrade_ViewBinding implements Unbinder {
  private ItemAdapter.ItemGrade target;

  public ItemAdapter$ItemGrade_ViewBinding(ItemAdapter.ItemGrade target, View source) {
    this.target = target;

    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", EditText.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemAdapter.ItemGrade target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grade = null;
    target.text = null;
  }
}
