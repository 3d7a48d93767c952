/*
 * Builds a management screen with up to four tabs (interviews, reception notices, authorizations,
 * surveys) above a ViewPager. The adapterFragments list is built from SessionManager permissions
 * and treats pager position i as the tab named at index i. Every tab click, arrow click and page
 * change uses that list to pick the page and call the matching underline method. Each underline
 * method first calls checkVisibilityTabs, which chooses which of the two tab rows to show and
 * refreshes the new-survey markers. When all four tabs are granted, surveys moves to the second
 * row and the arrows switch between the rows. With no permission at all, the screen returns to
 * MainIndexActivity.
 */
package org.jalnorel.Jalnorel.fragments.management;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.MainIndexActivity;
import org.jalnorel.Jalnorel.adapters.ManagementPagerAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.LeftIconClickedEvent;
import org.jalnorel.Jalnorel.bus.events.OkEvent;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;

public class ManagementFragment extends Fragment {

    @BindView(R.id.arrow_right)
    TextView rightArrow;
    @BindView(R.id.arrow_left)
    TextView leftArrow;
    @BindView(R.id.management_title)
    TextView mTitle;
    @BindView(R.id.add_icon)
    TextView mAddAction;
    @BindView(R.id.interviews)
    TextView mInterviews;
    @BindView(R.id.line_interviews)
    View mUnderlineInterviews;
    @BindView(R.id.interviews_ll)
    LinearLayout mInterviewsLl;
    @BindView(R.id.receptionNotices)
    TextView mReceptionNotices;
    @BindView(R.id.line_receptionNotices)
    View mUnderlineReceptionNotices;
    @BindView(R.id.receptionNotices_ll)
    LinearLayout mReceptionNoticesLl;
    @BindView(R.id.authorizations)
    TextView mAuthorizations;
    @BindView(R.id.line_authorizations)
    View mUnderlineAuthorizations;
    @BindView(R.id.authorizations_ll)
    LinearLayout mAuthorizationsLl;
    @BindView(R.id.surveys)
    TextView mSurveys;
    @BindView(R.id.line_surveys)
    View mUnderlineSurveys;
    @BindView(R.id.surveys_ll)
    LinearLayout mSurveysLl;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.management_tabs_ll)
    LinearLayout managementTabsLl;
    @BindView(R.id.management_tabs2_ll)
    LinearLayout managementTabs2Ll;

    /**
     * Names of the permitted tabs in the fixed order interviews, receptionNotices, authorizations,
     * surveys, skipping any that are not granted. For example, if only authorizations and surveys
     * are granted the list is ["authorizations","surveys"], so surveys is pager position 1.
     */
    private ArrayList<String> adapterFragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is registered on the bus from onCreate to onDestroy, so it stays subscribed
        // while its view is destroyed and recreated.
        BusManager.get().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_management, container, false);
        ButterKnife.bind(this, view);

        // The list is rebuilt on each view creation, so it reflects the session's current
        // permissions.
        adapterFragments = new ArrayList<>();
        SessionManager helper = SessionManager.get();

        if (helper.isInterviewsPermission()) {
            adapterFragments.add("interviews");
            // In this method only the interviews and reception notices permissions make the add
            // icon visible.
            mAddAction.setVisibility(View.VISIBLE);
        } else {
            mInterviewsLl.setVisibility(View.GONE);
        }
        if (helper.isReceptionNoticesPermission()) {
            adapterFragments.add("receptionNotices");
            mAddAction.setVisibility(View.VISIBLE);
        } else {
            mReceptionNoticesLl.setVisibility(View.GONE);
        }
        if (helper.isAuthorizationsPermission()) {
            adapterFragments.add("authorizations");
        } else {
            mAuthorizationsLl.setVisibility(View.GONE);
        }
        if (helper.isSurveysPermission()) {
            // At this point a size of 3 means the other three tabs are all granted. Surveys
            // therefore becomes the fourth tab and is moved into the second row.
            if (adapterFragments.size() == 3) {
                managementTabsLl.removeView(mSurveysLl);
                managementTabs2Ll.addView(mSurveysLl);
            }
            adapterFragments.add("surveys");
        } else {
            mSurveysLl.setVisibility(View.GONE);
        }

        ManagementPagerAdapter pagerAdapter = new ManagementPagerAdapter(getActivity().getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);

        mTitle.setText(getString(R.string.management).toUpperCase());
        mTitle.setTypeface(null, Typeface.BOLD);

        TextListener listener = new TextListener();
        mInterviews.setOnClickListener(listener);
        mReceptionNotices.setOnClickListener(listener);
        mAuthorizations.setOnClickListener(listener);
        mSurveys.setOnClickListener(listener);
        rightArrow.setOnClickListener(listener);
        leftArrow.setOnClickListener(listener);

        mViewPager.addOnPageChangeListener(listener);
        // The first row is shown to start with. checkVisibilityTabs switches rows later when the
        // selected tab lives in the second row.
        managementTabsLl.setVisibility(View.VISIBLE);
        managementTabs2Ll.setVisibility(View.GONE);
        // The right arrow appears only with four tabs, because only then does a second row exist.
        // It gets an asterisk when there are new surveys, since surveys then sits in the hidden
        // row.
        if (adapterFragments.size() > 3) {
            rightArrow.setVisibility(View.VISIBLE);
            if (helper.getNewSurveysCount() != 0) {
                rightArrow.setText(getResources().getString(R.string.icon_enter) + "*");
            }
        }

        // A "fragment" argument selects that tab's page and underline. A missing or unrecognised
        // name leaves the pager on its first page without calling any underline method.
        if (getArguments() != null && !adapterFragments.isEmpty()) {
            String fragmentName = getArguments().getString("fragment");
            if (fragmentName != null) {
                switch (fragmentName) {
                    case "interviews":
                        mViewPager.setCurrentItem(adapterFragments.indexOf("interviews"));
                        underlineInterviews();
                        break;
                    case "receptionNotices":
                        mViewPager.setCurrentItem(adapterFragments.indexOf("receptionNotices"));
                        underlineReceptionNotices();
                        break;
                    case "authorizations":
                        mViewPager.setCurrentItem(adapterFragments.indexOf("authorizations"));
                        underlineAuthorizations();
                        break;
                    case "surveys":
                        mViewPager.setCurrentItem(adapterFragments.indexOf("surveys"));
                        underlineSurveys();
                        break;
                }
            }
        } else {
            // With no arguments the pager is already at position 0, so only the first permitted
            // tab's underline needs to be set.
            if (!adapterFragments.isEmpty()) {
                switch (adapterFragments.get(0)) {
                    case "interviews":
                        underlineInterviews();
                        break;
                    case "receptionNotices":
                        underlineReceptionNotices();
                        break;
                    case "authorizations":
                        underlineAuthorizations();
                        break;
                    case "surveys":
                        underlineSurveys();
                        break;
                }
            } else {
                Toast.makeText(getContext(), getResources().getString(R.string.action_cannot_perform), Toast.LENGTH_LONG).show();
                Intent mainIndex = new Intent(getActivity(), MainIndexActivity.class);
                mainIndex.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIndex);
                getActivity().finish();
            }
        }

        // The offscreen page limit equals the tab count, so every permitted page stays alive while
        // switching. For example, four tabs give a limit of 4.
        mViewPager.setOffscreenPageLimit(adapterFragments.size());

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusManager.get().unregister(this);
    }

    /**
     * One listener object handles the tab labels, both arrows and the pager's page changes, so
     * clicking and swiping update the underline in the same way.
     */
    private class TextListener implements View.OnClickListener, ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            //Nothing
        }

        @Override
        public void onPageSelected(int position) {
            // The selected position indexes adapterFragments, and cases 0 to 3 cover the largest
            // possible list. For example, position 1 in ["receptionNotices","surveys"] underlines
            // surveys.
            switch (position) {
                case 0:
                    if (adapterFragments.get(0).equals("interviews")) {
                        underlineInterviews();
                    } else if (adapterFragments.get(0).equals("receptionNotices")) {
                        underlineReceptionNotices();
                    } else if (adapterFragments.get(0).equals("authorizations")) {
                        underlineAuthorizations();
                    } else if (adapterFragments.get(0).equals("surveys")) {
                        underlineSurveys();
                    }
                    break;
                case 1:
                    if (adapterFragments.get(1).equals("interviews")) {
                        underlineInterviews();
                    } else if (adapterFragments.get(1).equals("receptionNotices")) {
                        underlineReceptionNotices();
                    } else if (adapterFragments.get(1).equals("authorizations")) {
                        underlineAuthorizations();
                    } else if (adapterFragments.get(1).equals("surveys")) {
                        underlineSurveys();
                    }
                    break;
                case 2:
                    if (adapterFragments.get(2).equals("interviews")) {
                        underlineInterviews();
                    } else if (adapterFragments.get(2).equals("receptionNotices")) {
                        underlineReceptionNotices();
                    } else if (adapterFragments.get(2).equals("authorizations")) {
                        underlineAuthorizations();
                    } else if (adapterFragments.get(2).equals("surveys")) {
                        underlineSurveys();
                    }
                    break;
                case 3:
                    if (adapterFragments.get(3).equals("interviews")) {
                        underlineInterviews();
                    } else if (adapterFragments.get(3).equals("receptionNotices")) {
                        underlineReceptionNotices();
                    } else if (adapterFragments.get(3).equals("authorizations")) {
                        underlineAuthorizations();
                    } else if (adapterFragments.get(3).equals("surveys")) {
                        underlineSurveys();
                    }
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            //Nothing
        }

        /**
         * A tab click finds its page by looking up its name's index. The arrows jump to the fixed
         * positions 3 and 2.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.interviews:
                    mViewPager.setCurrentItem(adapterFragments.indexOf("interviews"));
                    underlineInterviews();
                    break;
                case R.id.receptionNotices:
                    mViewPager.setCurrentItem(adapterFragments.indexOf("receptionNotices"));
                    underlineReceptionNotices();
                    break;
                case R.id.authorizations:
                    mViewPager.setCurrentItem(adapterFragments.indexOf("authorizations"));
                    underlineAuthorizations();
                    break;
                case R.id.surveys:
                    mViewPager.setCurrentItem(adapterFragments.indexOf("surveys"));
                    underlineSurveys();
                    break;
                case R.id.arrow_right:
                    // The right arrow is visible only with four tabs, and then index 3 is always
                    // surveys, the single tab in the second row.
                    String newFragmentRight = adapterFragments.get(3);
                    mViewPager.setCurrentItem(3);

                    switch (newFragmentRight) {
                        case "interviews":
                            underlineInterviews();
                            break;
                        case "receptionNotices":
                            underlineReceptionNotices();
                            break;
                        case "authorizations":
                            underlineAuthorizations();
                            break;
                        case "surveys":
                            underlineSurveys();
                            break;
                    }
                    break;
                case R.id.arrow_left:
                    // With four tabs, index 2 is always authorizations, the last tab in the first
                    // row, so the left arrow returns to the first row.
                    String newFragmentLeft = adapterFragments.get(2);
                    mViewPager.setCurrentItem(2);

                    switch (newFragmentLeft) {
                        case "interviews":
                            underlineInterviews();
                            break;
                        case "receptionNotices":
                            underlineReceptionNotices();
                            break;
                        case "authorizations":
                            underlineAuthorizations();
                            break;
                        case "surveys":
                            underlineSurveys();
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * If the selected tab's container is a child of the first row, that row is shown, together
     * with the right arrow when there are four tabs. Otherwise the second row is shown with the
     * left arrow.
     */
    private void checkVisibilityTabs(View view) {
        if (managementTabsLl.indexOfChild(view) != -1) {
            managementTabsLl.setVisibility(View.VISIBLE);
            if (adapterFragments.size() > 3) {
                leftArrow.setVisibility(View.GONE);
                rightArrow.setVisibility(View.VISIBLE);
            }
            managementTabs2Ll.setVisibility(View.GONE);
        } else {
            managementTabsLl.setVisibility(View.GONE);
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.GONE);
            managementTabs2Ll.setVisibility(View.VISIBLE);
        }
        // Both rows get the larger of their last measured heights as a minimum, so switching rows
        // does not change the strip's height.
        int maxHeight = Math.max(managementTabs2Ll.getMeasuredHeight(), managementTabsLl.getMeasuredHeight());
        managementTabsLl.setMinimumHeight(maxHeight);
        managementTabs2Ll.setMinimumHeight(maxHeight);

        SessionManager helper = SessionManager.get();
        // With new surveys, the label becomes the surveys string followed by the count in
        // parentheses, such as " (2)", and the right arrow gets an asterisk. Otherwise both go
        // back to their plain text.
        if (helper.isSurveysPermission() && helper.getNewSurveysCount() != 0) {
            mSurveys.setText(getResources().getString(R.string.surveys) + " (" + helper.getNewSurveysCount() + ")");
            rightArrow.setText(getResources().getString(R.string.icon_enter) + "*");
        } else {
            rightArrow.setText(R.string.icon_enter);
            mSurveys.setText(R.string.surveys);
        }

    }

    /**
     * The rows are updated first, then only this tab's line is shown. INVISIBLE rather than GONE
     * keeps each hidden line's space, so the tab labels do not shift.
     */
    private void underlineInterviews() {
        checkVisibilityTabs(mInterviewsLl);

        mUnderlineInterviews.setVisibility(View.VISIBLE);
        mUnderlineReceptionNotices.setVisibility(View.INVISIBLE);
        mUnderlineAuthorizations.setVisibility(View.INVISIBLE);
        mUnderlineSurveys.setVisibility(View.INVISIBLE);
    }

    private void underlineReceptionNotices() {
        checkVisibilityTabs(mReceptionNoticesLl);

        mUnderlineInterviews.setVisibility(View.INVISIBLE);
        mUnderlineReceptionNotices.setVisibility(View.VISIBLE);
        mUnderlineAuthorizations.setVisibility(View.INVISIBLE);
        mUnderlineSurveys.setVisibility(View.INVISIBLE);
    }

    private void underlineAuthorizations() {
        checkVisibilityTabs(mAuthorizationsLl);

        mUnderlineInterviews.setVisibility(View.INVISIBLE);
        mUnderlineReceptionNotices.setVisibility(View.INVISIBLE);
        mUnderlineAuthorizations.setVisibility(View.VISIBLE);
        mUnderlineSurveys.setVisibility(View.INVISIBLE);
    }

    private void underlineSurveys() {
        checkVisibilityTabs(mSurveysLl);

        mUnderlineInterviews.setVisibility(View.INVISIBLE);
        mUnderlineReceptionNotices.setVisibility(View.INVISIBLE);
        mUnderlineAuthorizations.setVisibility(View.INVISIBLE);
        mUnderlineSurveys.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.toolbar_left_icon)
    public void onLeftIconClick() {
        // Posts a LeftIconClickedEvent on the bus for its subscribers to handle.
        BusManager.get().post(new LeftIconClickedEvent());
    }

    public void onEvent(OkEvent okEvent) {

    }
}
