/*
 * Binds DayToDayFragment's toolbar, title, pager, tab and underline views from an inflated layout
 * and forwards clicks on the toolbar's left icon to onLeftIconClick. Every lookup is required, so
 * a missing id or a mismatched type throws during binding. Unbind clears all fields and removes
 * the click listener, and it may run only once.
 */
package org.jalnorel.Jalnorel.fragments.day2day;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class DayToDayFragment_ViewBinding implements Unbinder {
  private DayToDayFragment target;

  /**
   * Kept so that unbind can detach the click listener; no fragment field holds this view.
   */
  private View leftIconView;

  public DayToDayFragment_ViewBinding(final DayToDayFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.daytoday_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mViewTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mAssessments = Utils.findRequiredViewAsType(source, R.id.assessments, "field 'mAssessments'", TextView.class);
    target.mParameters = Utils.findRequiredViewAsType(source, R.id.parameters, "field 'mParameters'", TextView.class);
    target.mDailyParameters = Utils.findRequiredViewAsType(source, R.id.daily_parameters, "field 'mDailyParameters'", TextView.class);
    // The underline bars are bound as plain View with no cast, since the fragment only changes
    // their visibility.
    target.mUnderlineAssessment = Utils.findRequiredView(source, R.id.line_assessment, "field 'mUnderlineAssessment'");
    target.mUnderlineParameters = Utils.findRequiredView(source, R.id.line_parameters, "field 'mUnderlineParameters'");
    target.mUnderlineDailyParameters = Utils.findRequiredView(source, R.id.line_preschool, "field 'mUnderlineDailyParameters'");
    leftIconView = Utils.findRequiredView(source, R.id.toolbar_left_icon, "method 'onLeftIconClick'");
    // The debouncing listener ignores a second tap that arrives before the main thread re-enables
    // clicks, so a fast double tap calls onLeftIconClick once.
    leftIconView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftIconClick();
      }
    });
  }

  @Override
  public void unbind() {
    DayToDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mViewTitle = null;
    target.mViewPager = null;
    target.mAssessments = null;
    target.mParameters = null;
    target.mDailyParameters = null;
    target.mUnderlineAssessment = null;
    target.mUnderlineParameters = null;
    target.mUnderlineDailyParameters = null;

    // Removing the listener stops the icon from calling into a fragment whose fields are already
    // null.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
