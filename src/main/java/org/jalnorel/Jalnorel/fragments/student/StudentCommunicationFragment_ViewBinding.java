/*
 * Assigns StudentCommunicationFragment's sticky list and empty-state text from the inflated view.
 * unbind nulls both and throws IllegalStateException if the binding was already cleared. No click
 * listeners are bound here; the fragment sets its item listener itself once data arrives.
 */
package org.jalnorel.Jalnorel.fragments.student;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class StudentCommunicationFragment_ViewBinding implements Unbinder {
  private StudentCommunicationFragment target;

  public StudentCommunicationFragment_ViewBinding(StudentCommunicationFragment target, View source) {
    this.target = target;

    target.stickyList = Utils.findRequiredViewAsType(source, R.id.comunicationList, "field 'stickyList'", StickyListHeadersListView.class);
    target.nothingToShow = Utils.findRequiredViewAsType(source, R.id.nothingToShow, "field 'nothingToShow'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentCommunicationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stickyList = null;
    target.nothingToShow = null;
  }
}
