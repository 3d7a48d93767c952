/*
 * Connects CreateAlbumStep4Fragment to its inflated layout. The constructor looks up the loader
 * and the three check-mark views, stores them in the fragment's fields, and attaches click
 * listeners to the three row layouts that call the fragment's handlers. Each clickable view is
 * kept in a field so that unbind can detach its listener. unbind clears target first, so a second
 * call throws IllegalStateException.
 */
package org.jalnorel.Jalnorel.fragments.gallery.create_album;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class CreateAlbumStep4Fragment_ViewBinding implements Unbinder {
  private CreateAlbumStep4Fragment target;

  private View view2131362996;

  private View view2131362154;

  private View view2131362127;

  public CreateAlbumStep4Fragment_ViewBinding(final CreateAlbumStep4Fragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail if an id is missing from source. The quoted text names the field or
    // method in that error.
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", ProgressBar.class);
    target.mStagesCheckedIV = Utils.findRequiredViewAsType(source, R.id.stages_checked_image_view, "field 'mStagesCheckedIV'", TextView.class);
    target.mCoursesCheckedIV = Utils.findRequiredViewAsType(source, R.id.courses_checked_image_view, "field 'mCoursesCheckedIV'", TextView.class);
    target.mClassesCheckedIV = Utils.findRequiredViewAsType(source, R.id.classes_checked_image_view, "field 'mClassesCheckedIV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stages_layout, "method 'onStagesArrowClicked'");
    view2131362996 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on a row
    // does not start the chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStagesArrowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.courses_layout, "method 'onCoursesArrowClicked'");
    view2131362154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoursesArrowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.classes_layout, "method 'mClassesArrowClicked'");
    view2131362127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClassesArrowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreateAlbumStep4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoader = null;
    target.mStagesCheckedIV = null;
    target.mCoursesCheckedIV = null;
    target.mClassesCheckedIV = null;

    // Removing the listeners leaves the views no longer holding anonymous listeners that reference
    // the old target.
    view2131362996.setOnClickListener(null);
    view2131362996 = null;
    view2131362154.setOnClickListener(null);
    view2131362154 = null;
    view2131362127.setOnClickListener(null);
    view2131362127 = null;
  }
}
