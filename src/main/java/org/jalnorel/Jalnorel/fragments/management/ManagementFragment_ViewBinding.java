/*
 * Binds the views of a ManagementFragment layout to the fragment's fields and connects the
 * toolbar's left icon to onLeftIconClick, then undoes both in unbind. The constructor looks up
 * each view by id in the source view. Utils.findRequiredView and findRequiredViewAsType fail if an
 * id is missing or, for the typed lookups, if the view has another class. The clicked view is kept
 * so its listener can be removed later. unbind may run only once after construction: it clears the
 * target reference first, so a second call throws IllegalStateException.
 */
package org.jalnorel.Jalnorel.fragments.management;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class ManagementFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here. It is null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private ManagementFragment target;

  /**
   * Held only so unbind can detach the click listener, because the fragment itself has no field
   * for the left icon.
   */
  private View leftIconView;

  public ManagementFragment_ViewBinding(final ManagementFragment target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field in the error raised when the id is absent or the view is
    // not of the requested class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.management_title, "field 'mTitle'", TextView.class);
    target.mAddAction = Utils.findRequiredViewAsType(source, R.id.add_icon, "field 'mAddAction'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mInterviews = Utils.findRequiredViewAsType(source, R.id.interviews, "field 'mInterviews'", TextView.class);
    target.mReceptionNotices = Utils.findRequiredViewAsType(source, R.id.receptionNotices, "field 'mReceptionNotices'", TextView.class);
    target.mAuthorizations = Utils.findRequiredViewAsType(source, R.id.authorizations, "field 'mAuthorizations'", TextView.class);
    target.mSurveys = Utils.findRequiredViewAsType(source, R.id.surveys, "field 'mSurveys'", TextView.class);
    // The underline views are bound as plain View, so their lookups do no class check.
    target.mUnderlineInterviews = Utils.findRequiredView(source, R.id.line_interviews, "field 'mUnderlineInterviews'");
    target.mUnderlineReceptionNotices = Utils.findRequiredView(source, R.id.line_receptionNotices, "field 'mUnderlineReceptionNotices'");
    target.mUnderlineAuthorizations = Utils.findRequiredView(source, R.id.line_authorizations, "field 'mUnderlineAuthorizations'");
    target.mUnderlineSurveys = Utils.findRequiredView(source, R.id.line_surveys, "field 'mUnderlineSurveys'");
    target.mInterviewsLl = Utils.findRequiredViewAsType(source, R.id.interviews_ll, "field 'mInterviewsLl'", LinearLayout.class);
    target.mReceptionNoticesLl = Utils.findRequiredViewAsType(source, R.id.receptionNotices_ll, "field 'mReceptionNoticesLl'", LinearLayout.class);
    target.mAuthorizationsLl = Utils.findRequiredViewAsType(source, R.id.authorizations_ll, "field 'mAuthorizationsLl'", LinearLayout.class);
    target.mSurveysLl = Utils.findRequiredViewAsType(source, R.id.surveys_ll, "field 'mSurveysLl'", LinearLayout.class);
    target.rightArrow = Utils.findRequiredViewAsType(source, R.id.arrow_right, "field 'rightArrow'", TextView.class);
    target.leftArrow = Utils.findRequiredViewAsType(source, R.id.arrow_left, "field 'leftArrow'", TextView.class);
    target.managementTabsLl = Utils.findRequiredViewAsType(source, R.id.management_tabs_ll, "field 'managementTabsLl'", LinearLayout.class);
    target.managementTabs2Ll = Utils.findRequiredViewAsType(source, R.id.management_tabs2_ll, "field 'managementTabs2Ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_icon, "method 'onLeftIconClick'");
    leftIconView = view;
    // DebouncingOnClickListener holds back rapid repeat clicks before forwarding to doClick. The
    // final target parameter is captured, so the listener keeps calling this fragment until it is
    // removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLeftIconClick();
      }
    });
  }

  @Override
  public void unbind() {
    ManagementFragment target = this.target;
    // Reading the field into a local and nulling it before clearing anything makes any later
    // unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mAddAction = null;
    target.mViewPager = null;
    target.mInterviews = null;
    target.mReceptionNotices = null;
    target.mAuthorizations = null;
    target.mSurveys = null;
    target.mUnderlineInterviews = null;
    target.mUnderlineReceptionNotices = null;
    target.mUnderlineAuthorizations = null;
    target.mUnderlineSurveys = null;
    target.mInterviewsLl = null;
    target.mReceptionNoticesLl = null;
    target.mAuthorizationsLl = null;
    target.mSurveysLl = null;
    target.rightArrow = null;
    target.leftArrow = null;
    target.managementTabsLl = null;
    target.managementTabs2Ll = null;

    // Removing the listener drops the anonymous listener's hold on the fragment, so clicks no
    // longer reach onLeftIconClick.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
