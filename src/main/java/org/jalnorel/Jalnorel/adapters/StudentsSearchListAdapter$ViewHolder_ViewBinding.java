/*
 * Looks up the name, class and arrow views of one search result row by id in source and stores
 * them in a StudentsSearchListAdapter.ViewHolder. unbind nulls them and can run once.
 */
package org.jalnorel.Jalnorel.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class StudentsSearchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentsSearchListAdapter.ViewHolder target;

  public StudentsSearchListAdapter$ViewHolder_ViewBinding(StudentsSearchListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mStudentName = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'mStudentName'", TextView.class);
    target.mStudentClass = Utils.findRequiredViewAsType(source, R.id.student_class, "field 'mStudentClass'", TextView.class);
    // The arrow is looked up as an ImageView, and the lookup throws if the view with this id is
    // not one.
    target.mGoButton = Utils.findRequiredViewAsType(source, R.id.rightArrowImageButton, "field 'mGoButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudentsSearchListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind throw.
    this.target = null;

    target.mStudentName = null;
    target.mStudentClass = null;
    target.mGoButton = null;
  }
}
