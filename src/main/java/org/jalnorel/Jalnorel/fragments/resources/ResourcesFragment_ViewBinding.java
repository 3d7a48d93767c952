/*
 * Connects ResourcesFragment to its inflated layout: the constructor looks up each view field by
 * id, assigns it on the target, and hooks the toolbar left icon to onLeftIconClick. unbind
 * reverses this once, nulling every field and detaching the click listener; a second call throws.
 */
package org.jalnorel.Jalnorel.fragments.resources;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class ResourcesFragment_ViewBinding implements Unbinder {
  private ResourcesFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View view7f0a0527;

  public ResourcesFragment_ViewBinding(final ResourcesFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has a different type; the quoted
    // text names the field in that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.resources_title, "field 'mTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mNoticeboard = Utils.findRequiredViewAsType(source, R.id.noticeboard, "field 'mNoticeboard'", TextView.class);
    target.mRecommendations = Utils.findRequiredViewAsType(source, R.id.recommendations, "field 'mRecommendations'", TextView.class);
    target.mPublicFolders = Utils.findRequiredViewAsType(source, R.id.public_folders, "field 'mPublicFolders'", TextView.class);
    target.mUnderlineNoticeboard = Utils.findRequiredView(source, R.id.line_noticeboard, "field 'mUnderlineNoticeboard'");
    target.mUnderlineRecommendations = Utils.findRequiredView(source, R.id.line_recommendations, "field 'mUnderlineRecommendations'");
    target.mUnderlinePublicFolders = Utils.findRequiredView(source, R.id.line_public_folders, "field 'mUnderlinePublicFolders'");
    target.mNoticeboardLl = Utils.findRequiredViewAsType(source, R.id.noticeboard_ll, "field 'mNoticeboardLl'", LinearLayout.class);
    target.mRecomendationsLl = Utils.findRequiredViewAsType(source, R.id.recommendations_ll, "field 'mRecomendationsLl'", LinearLayout.class);
    target.mPublicFoldersLl = Utils.findRequiredViewAsType(source, R.id.public_folders_ll, "field 'mPublicFoldersLl'", LinearLayout.class);
    target.resourcesTabsLl = Utils.findRequiredViewAsType(source, R.id.resources_tabs_ll, "field 'resourcesTabsLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_icon, "method 'onLeftIconClick'");
    view7f0a0527 = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap posts one
    // LeftIconClickedEvent rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftIconClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResourcesFragment target = this.target;
    // target is cleared before the fields, so any later unbind stops here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mViewPager = null;
    target.mNoticeboard = null;
    target.mRecommendations = null;
    target.mPublicFolders = null;
    target.mUnderlineNoticeboard = null;
    target.mUnderlineRecommendations = null;
    target.mUnderlinePublicFolders = null;
    target.mNoticeboardLl = null;
    target.mRecomendationsLl = null;
    target.mPublicFoldersLl = null;
    target.resourcesTabsLl = null;

    // Removing the listener drops the view's hold on the anonymous listener, which refers to the
    // fragment.
    view7f0a0527.setOnClickListener(null);
    view7f0a0527 = null;
  }
}
