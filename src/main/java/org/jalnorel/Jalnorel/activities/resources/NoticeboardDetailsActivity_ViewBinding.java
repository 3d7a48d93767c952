/*
 * Wires a NoticeboardDetailsActivity to its layout. The constructor looks up each required view by
 * id, casts it and stores it in the activity's fields. It also hooks the toolbar menu view and the
 * back view to the activity's onMenuClicked and onBackClicked handlers. The one-argument
 * constructor searches from the window's decor view. unbind undoes this once: it nulls every field
 * it set, detaches both click listeners and drops its own references, so a second call throws
 * IllegalStateException.
 */
package org.jalnorel.Jalnorel.activities.resources;

import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class NoticeboardDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already released.
   */
  private NoticeboardDetailsActivity target;

  /**
   * Holds the toolbar menu view so that unbind can remove its click listener.
   */
  private View view7f0a03ab;

  /**
   * Holds the back view, which is kept only so that unbind can remove its click listener.
   */
  private View view7f0a009c;

  public NoticeboardDetailsActivity_ViewBinding(NoticeboardDetailsActivity target) {
    // Searches the whole window, so this works only after the activity's content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeboardDetailsActivity_ViewBinding(final NoticeboardDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mNoticeboardToolbar = Utils.findRequiredViewAsType(source, R.id.noticeboard_toolbar, "field 'mNoticeboardToolbar'", RelativeLayout.class);
    target.mUnitName = Utils.findRequiredViewAsType(source, R.id.noticeboard_unit_name, "field 'mUnitName'", TextView.class);
    // Looked up once as a plain View so the same instance is both cast into mToolbarMenu and given
    // the click listener. The description names both the field and the method for the error thrown
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.noticeboard_toolbar_menu, "field 'mToolbarMenu' and method 'onMenuClicked'");
    target.mToolbarMenu = Utils.castView(view, R.id.noticeboard_toolbar_menu, "field 'mToolbarMenu'", TextView.class);
    view7f0a03ab = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still being
    // handled, so a quick double tap calls onMenuClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.noticeboard_scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mFilesGv = Utils.findRequiredViewAsType(source, R.id.noticeboard_files_gv, "field 'mFilesGv'", GridView.class);
    target.mLinksGv = Utils.findRequiredViewAsType(source, R.id.noticeboard_links_gv, "field 'mLinksGv'", GridView.class);
    target.mSchoolResourcesGv = Utils.findRequiredViewAsType(source, R.id.noticeboard_school_resources_gv, "field 'mSchoolResourcesGv'", GridView.class);
    target.mFilesTv = Utils.findRequiredViewAsType(source, R.id.noticeboard_files_tv, "field 'mFilesTv'", TextView.class);
    target.mLinksTv = Utils.findRequiredViewAsType(source, R.id.noticeboard_links_tv, "field 'mLinksTv'", TextView.class);
    target.mSchoolResourcesTv = Utils.findRequiredViewAsType(source, R.id.noticeboard_school_resources_tv, "field 'mSchoolResourcesTv'", TextView.class);
    target.mFilesLine = Utils.findRequiredView(source, R.id.noticeboard_files_line, "field 'mFilesLine'");
    target.mLinksLine = Utils.findRequiredView(source, R.id.noticeboard_links_line, "field 'mLinksLine'");
    target.mSchoolResourcesLine = Utils.findRequiredView(source, R.id.noticeboard_school_resources_line, "field 'mSchoolResourcesLine'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoticeboardUnitsRv = Utils.findRequiredViewAsType(source, R.id.noticeboard_units_rv, "field 'mNoticeboardUnitsRv'", RecyclerView.class);
    target.mNoUnitsTv = Utils.findRequiredViewAsType(source, R.id.no_units_tv, "field 'mNoUnitsTv'", TextView.class);
    // No activity field holds the back view; it is looked up only to attach onBackClicked.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    view7f0a009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NoticeboardDetailsActivity target = this.target;
    // Stops a second unbind from running against a target that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoticeboardToolbar = null;
    target.mUnitName = null;
    target.mToolbarMenu = null;
    target.mTitle = null;
    target.mScrollView = null;
    target.mFilesGv = null;
    target.mLinksGv = null;
    target.mSchoolResourcesGv = null;
    target.mFilesTv = null;
    target.mLinksTv = null;
    target.mSchoolResourcesTv = null;
    target.mFilesLine = null;
    target.mLinksLine = null;
    target.mSchoolResourcesLine = null;
    target.mProgressBar = null;
    target.mNoticeboardUnitsRv = null;
    target.mNoUnitsTv = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, each of which
    // references the activity.
    view7f0a03ab.setOnClickListener(null);
    view7f0a03ab = null;
    view7f0a009c.setOnClickListener(null);
    view7f0a009c = null;
  }
}
