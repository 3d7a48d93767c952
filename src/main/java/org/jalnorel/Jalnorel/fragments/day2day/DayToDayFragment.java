/*
 * Shows a three-page ViewPager with a text tab and an underline bar for each page, and keeps the
 * visible underline in step with the current page. Views are bound in onCreateView and unbound in
 * onDestroyView, while registration on the shared event bus spans onCreate to onDestroy. One
 * TextListener instance serves two roles: as the tabs' click handler it moves the pager, and as
 * the pager's page-change listener it moves the underline. Fragment arguments can open the pager
 * on a page other than the first.
 */
package org.jalnorel.Jalnorel.fragments.day2day;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.adapters.day2day.Assessments.DayToDayPagerAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.LeftIconClickedEvent;
import org.jalnorel.Jalnorel.bus.events.OkEvent;

public class DayToDayFragment extends Fragment {

    @BindView(R.id.daytoday_toolbar) Toolbar mToolbar;
    @BindView(R.id.title) TextView mViewTitle;

    @BindView(R.id.viewpager) ViewPager mViewPager;

    @BindView(R.id.assessments) TextView mAssessments;
    @BindView(R.id.parameters) TextView mParameters;
    @BindView(R.id.daily_parameters) TextView mDailyParameters;

    @BindView(R.id.line_assessment) View mUnderlineAssessment;
    @BindView(R.id.line_parameters) View mUnderlineParameters;
    @BindView(R.id.line_preschool) View mUnderlineDailyParameters;

    private Unbinder mUnbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with unregister in onDestroy, so the bus drops its reference to
        // this fragment once it is destroyed.
        BusManager.get().register(this);
    }

    @Override
    public void onDestroy() {
        BusManager.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset matter because the binding's unbind throws if it is called
        // twice.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_daytoday, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);

        // The pager starts on position 0, the daily parameters page, so that underline is shown
        // before any page-change event arrives.
        underlineDailyParameters();

        DayToDayPagerAdapter adapter = new DayToDayPagerAdapter(getChildFragmentManager(), getContext());
        mViewPager.setAdapter(adapter);
        // With a limit of 2, pages up to two positions away from the current one stay created, so
        // from any of positions 0 to 2 the other two are kept alive while swiping.
        mViewPager.setOffscreenPageLimit(2);

        mViewTitle.setText(R.string.day_to_day_title);
        mViewTitle.setTypeface(null, Typeface.BOLD);

        TextListener listener = new TextListener();
        mAssessments.setOnClickListener(listener);
        mParameters.setOnClickListener(listener);
        mDailyParameters.setOnClickListener(listener);

        // The listener is attached before the redirects below, so a setCurrentItem that changes
        // the page also reaches onPageSelected and moves the underline.
        mViewPager.addOnPageChangeListener(listener);

        // If both flags are true, the second check runs last and leaves the pager on position 1.
        if (getArguments() != null && getArguments().getBoolean("redirectToGradesArgument", false)) {
            mViewPager.setCurrentItem(2);
        }
        if (getArguments() != null && getArguments().getBoolean("redirectToParametersArgument", false)) {
            mViewPager.setCurrentItem(1);
        }
        return rootView;
    }

    private void underlineAssessment() {
        mUnderlineAssessment.setVisibility(View.VISIBLE);
        mUnderlineParameters.setVisibility(View.INVISIBLE);
        mUnderlineDailyParameters.setVisibility(View.INVISIBLE);
    }

    private void underlineParameters() {
        mUnderlineAssessment.setVisibility(View.INVISIBLE);
        mUnderlineParameters.setVisibility(View.VISIBLE);
        mUnderlineDailyParameters.setVisibility(View.INVISIBLE);
    }

    private void underlineDailyParameters() {
        mUnderlineAssessment.setVisibility(View.INVISIBLE);
        mUnderlineParameters.setVisibility(View.INVISIBLE);
        mUnderlineDailyParameters.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.toolbar_left_icon)
    public void onLeftIconClick() {
        BusManager.get().post(new LeftIconClickedEvent());
    }

    private class TextListener implements View.OnClickListener, ViewPager.OnPageChangeListener {

        @Override
        public void onClick(View v) {
            // Tab positions are 0 for daily parameters, 1 for parameters and 2 for assessments.
            // Setting the underline here as well covers a click on the tab already showing, where
            // setCurrentItem causes no page change and onPageSelected does not fire.
            switch (v.getId()) {
                case R.id.daily_parameters:
                    mViewPager.setCurrentItem(0);
                    underlineDailyParameters();
                    break;
                case R.id.parameters:
                    mViewPager.setCurrentItem(1);
                    underlineParameters();
                    break;
                case R.id.assessments:
                    mViewPager.setCurrentItem(2);
                    underlineAssessment();
                    break;
            }
        }


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Uses the same position mapping as onClick; swipes reach the underline only through
            // this path.
            switch (position) {
                case 0:
                    underlineDailyParameters();
                    break;
                case 1:
                    underlineParameters();
                    break;
                case 2:
                    underlineAssessment();
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    public void onEvent(OkEvent event) {

    }
}
