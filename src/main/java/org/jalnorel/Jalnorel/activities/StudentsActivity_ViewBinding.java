/*
 * Fills StudentsActivity's title, pager, four tab labels, four underline views and progress bar
 * from the layout, and wires the back button to the activity's onClick. The tab labels get their
 * listeners from the activity itself, not here. unbind sets every field to null and detaches the
 * back button's listener. A second unbind throws, because target is cleared on the first call.
 */
package org.jalnorel.Jalnorel.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class StudentsActivity_ViewBinding implements Unbinder {
  private StudentsActivity target;

  private View viewBack;

  public StudentsActivity_ViewBinding(StudentsActivity target) {
    // Searches from the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public StudentsActivity_ViewBinding(final StudentsActivity target, View source) {
    this.target = target;

    target.mViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mViewTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mDailyParameters = Utils.findRequiredViewAsType(source, R.id.daily_parameters, "field 'mDailyParameters'", TextView.class);
    target.mAssessments = Utils.findRequiredViewAsType(source, R.id.assessments, "field 'mAssessments'", TextView.class);
    target.mParameters = Utils.findRequiredViewAsType(source, R.id.parameters, "field 'mParameters'", TextView.class);
    target.mCommunication = Utils.findRequiredViewAsType(source, R.id.communication, "field 'mCommunication'", TextView.class);
    // The underline views are bound as plain View objects, so no cast is involved.
    target.mUnderlineDailyParameters = Utils.findRequiredView(source, R.id.line_daily_parameters, "field 'mUnderlineDailyParameters'");
    target.mUnderlineAssessment = Utils.findRequiredView(source, R.id.line_assessment, "field 'mUnderlineAssessment'");
    target.mUnderlineParameters = Utils.findRequiredView(source, R.id.line_parameters, "field 'mUnderlineParameters'");
    target.mUnderlineCommunication = Utils.findRequiredView(source, R.id.line_communication, "field 'mUnderlineCommunication'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
    viewBack = view;
    // The debouncing listener drops rapid repeat taps, so the activity does not go back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    StudentsActivity target = this.target;
    // Guards against a second unbind, since target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTitle = null;
    target.mViewPager = null;
    target.mDailyParameters = null;
    target.mAssessments = null;
    target.mParameters = null;
    target.mCommunication = null;
    target.mUnderlineDailyParameters = null;
    target.mUnderlineAssessment = null;
    target.mUnderlineParameters = null;
    target.mUnderlineCommunication = null;
    target.mProgressBar = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
