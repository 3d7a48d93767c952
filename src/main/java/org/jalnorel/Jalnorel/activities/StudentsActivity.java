/*
 * Shows one student's data as a four-page ViewPager, with four tab labels that each have an
 * underline view marking the selected page. A single TextListener handles both tab clicks and page
 * swipes. Every route goes through the underline methods, which set currentItem and make exactly
 * one underline visible. currentItem is saved in the instance state and applied again in onStart.
 * A SetUIEnabledEvent from the bus switches the progress bar and enables or disables the pager's
 * whole view tree.
 */
package org.jalnorel.Jalnorel.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.adapters.StudentsPagerAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;

public class StudentsActivity extends TabletAwareActivity {

  private static final String CURRENTITEM = "CURRENTITEM";
  public static final String STUDENT_ATTENDANCE_TYPE = "student_attendance_type";

  @BindView(R.id.title)
  TextView mViewTitle;

  @BindView(R.id.viewpager)
  ViewPager mViewPager;

  @BindView(R.id.daily_parameters)
  TextView mDailyParameters;

  @BindView(R.id.assessments)
  TextView mAssessments;

  @BindView(R.id.parameters)
  TextView mParameters;

  @BindView(R.id.communication)
  TextView mCommunication;

  @BindView(R.id.line_daily_parameters)
  View mUnderlineDailyParameters;

  @BindView(R.id.line_assessment)
  View mUnderlineAssessment;

  @BindView(R.id.line_parameters)
  View mUnderlineParameters;

  @BindView(R.id.line_communication)
  View mUnderlineCommunication;

  @BindView(R.id.progress_bar)
  ProgressBar mProgressBar;

  /**
   * Index of the selected page, 0 to 3; the page order is daily parameters, parameters,
   * assessment, communication.
   */
  private int currentItem;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    BusManager.get().register(this);

    // A fresh launch starts on page 0; a recreated activity takes back the page saved in
    // onSaveInstanceState.
    if (savedInstanceState != null) {
      currentItem = savedInstanceState.getInt(CURRENTITEM);
    } else {
      currentItem = 0;
    }

    setContentView(R.layout.activity_students);

    ButterKnife.bind(this);

    Intent i = getIntent();
    // The title comes from the "STUDENT_NAME" extra; if the extra is missing, setText(null) shows
    // an empty title.
    mViewTitle.setText(i.getStringExtra("STUDENT_NAME"));
    mViewTitle.setTypeface(null, Typeface.BOLD);

    StudentsPagerAdapter studentsPagerAdapter = new StudentsPagerAdapter(getSupportFragmentManager());
    mViewPager.setAdapter(studentsPagerAdapter);

    TextListener pageListener = new TextListener();
    mDailyParameters.setOnClickListener(pageListener);
    mAssessments.setOnClickListener(pageListener);
    mParameters.setOnClickListener(pageListener);
    mCommunication.setOnClickListener(pageListener);

    // The same listener also tracks swipes, so the underline follows the page however it was
    // changed.
    mViewPager.addOnPageChangeListener(pageListener);
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    savedInstanceState.putInt(CURRENTITEM, currentItem);
    super.onSaveInstanceState(savedInstanceState);
  }

  @Override
  protected void onStart() {
    super.onStart();

    // Only the underline is applied again here; the pager's page is not set from currentItem. A
    // value outside 0 to 3 leaves the underlines as the layout defined them.
    switch(currentItem) {
      case 0:
        underlineDailyParameters();
        break;
      case 1:
        underlineParameters();
        break;
      case 2:
        underlineAssessment();
        break;
      case 3:
        underlineCommunication();
        break;
      default:
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    BusManager.get().unregister(this);
  }

  /**
   * Each underline method records its page index in currentItem, so the saved state always matches
   * the last underline shown.
   */
  private void underlineDailyParameters() {
    currentItem = 0;
    mUnderlineDailyParameters.setVisibility(View.VISIBLE);
    mUnderlineParameters.setVisibility(View.INVISIBLE);
    mUnderlineCommunication.setVisibility(View.INVISIBLE);
    mUnderlineAssessment.setVisibility(View.INVISIBLE);
  }

  private void underlineParameters() {
    currentItem = 1;
    mUnderlineDailyParameters.setVisibility(View.INVISIBLE);
    mUnderlineParameters.setVisibility(View.VISIBLE);
    mUnderlineAssessment.setVisibility(View.INVISIBLE);
    mUnderlineCommunication.setVisibility(View.INVISIBLE);
  }

  private void underlineAssessment() {
    currentItem = 2;
    mUnderlineDailyParameters.setVisibility(View.INVISIBLE);
    mUnderlineCommunication.setVisibility(View.INVISIBLE);
    mUnderlineAssessment.setVisibility(View.VISIBLE);
    mUnderlineParameters.setVisibility(View.INVISIBLE);
  }

  private void underlineCommunication() {
    currentItem = 3;
    mUnderlineDailyParameters.setVisibility(View.INVISIBLE);
    mUnderlineParameters.setVisibility(View.INVISIBLE);
    mUnderlineAssessment.setVisibility(View.INVISIBLE);
    mUnderlineCommunication.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.back_button)
  public void onClick() {
    onBackPressed();
  }

  private class TextListener implements View.OnClickListener, ViewPager.OnPageChangeListener {

    @Override
    public void onClick(View v) {
      // Labels do not map to pages in screen order: assessments is page 2 and parameters is page
      // 1. The explicit underline call also covers a tap on the page already shown, where
      // onPageSelected does not fire.
      switch (v.getId()) {
        case R.id.daily_parameters:
          mViewPager.setCurrentItem(0);
          underlineDailyParameters();
          break;
        case R.id.assessments:
          mViewPager.setCurrentItem(2);
          underlineAssessment();
          break;
        case R.id.parameters:
          mViewPager.setCurrentItem(1);
          underlineParameters();
          break;
        case R.id.communication:
          mViewPager.setCurrentItem(3);
          underlineCommunication();
          break;
        default:
      }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

      // Uses the same index-to-underline mapping as onStart.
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
        case 3:
          underlineCommunication();
          break;
        default:
      }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
  }

  public void onEvent(SetUIEnabledEvent event) {
    setUIEnabled(event.isEnabled());
  }

  private void setUIEnabled(boolean uiEnabled) {
    // The progress bar is visible exactly while the UI is disabled.
    if (uiEnabled) {
      mProgressBar.setVisibility(View.GONE);
    } else {
      mProgressBar.setVisibility(View.VISIBLE);
    }

    // Only the pager's subtree is switched; the tab labels and the back button stay clickable.
    setViewAndChildrenEnabled(mViewPager, uiEnabled);
  }

  /**
   * Walks the view tree depth first, setting each view and then recursing into each child of a
   * ViewGroup.
   */
  private void setViewAndChildrenEnabled(View view, boolean enabled) {
    // Input fields keep their enabled state
    if (view instanceof EditText) {
      return;
    }

    view.setEnabled(enabled);

    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;

      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View child = viewGroup.getChildAt(i);
        setViewAndChildrenEnabled(child, enabled);
      }
    }
  }
}
