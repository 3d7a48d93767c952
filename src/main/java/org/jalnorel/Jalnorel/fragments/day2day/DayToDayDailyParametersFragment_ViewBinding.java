/*
 * Looks up each view that DayToDayDailyParametersFragment needs in an inflated layout and stores
 * it in the fragment's fields, then clears those fields again on unbind. The constructor must run
 * against a view tree that contains every listed id. Each lookup is required and throws an
 * exception naming the field when the view is absent or of another type. Calling unbind ends the
 * binding and may happen only once, since a second call throws.
 */
package org.jalnorel.Jalnorel.fragments.day2day;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class DayToDayDailyParametersFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the binding as already released.
   */
  private DayToDayDailyParametersFragment target;

  public DayToDayDailyParametersFragment_ViewBinding(DayToDayDailyParametersFragment target, View source) {
    this.target = target;

    // Each lookup casts to the stated class, so the layout view behind an id must be that class or
    // a subclass; the quoted string only feeds the error message.
    target.timetableViewPager = Utils.findRequiredViewAsType(source, R.id.timetableViewpager, "field 'timetableViewPager'", ViewPager.class);
    target.mLessonSpinner = Utils.findRequiredViewAsType(source, R.id.daily_parameters_lesson_spinner, "field 'mLessonSpinner'", Spinner.class);
    // The two arrow fields are cast to TextView, so the layout entries with these ids must be a
    // TextView or a subclass of it.
    target.mLeftArrowImageButton = Utils.findRequiredViewAsType(source, R.id.leftArrowImageButton, "field 'mLeftArrowImageButton'", TextView.class);
    target.mRightArrowImageButton = Utils.findRequiredViewAsType(source, R.id.rightArrowImageButton, "field 'mRightArrowImageButton'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.daily_parameters_scroll, "field 'mScrollView'", ScrollView.class);
    target.mNoLessonsInfo = Utils.findRequiredViewAsType(source, R.id.daily_parameters_no_lessons_info, "field 'mNoLessonsInfo'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.daily_parameters_image, "field 'mImage'", ImageView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.daily_parameters_description, "field 'mDescription'", TextView.class);
    target.mLinkContainer = Utils.findRequiredViewAsType(source, R.id.daily_parameters_link_container, "field 'mLinkContainer'", LinearLayout.class);
    target.mLink = Utils.findRequiredViewAsType(source, R.id.daily_parameters_link, "field 'mLink'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.daily_parameters_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mFirstAttendanceValue = Utils.findRequiredViewAsType(source, R.id.daily_parameters_first_attendance_value, "field 'mFirstAttendanceValue'", TextView.class);
    target.mFirstAttendanceName = Utils.findRequiredViewAsType(source, R.id.daily_parameters_first_attendance_name, "field 'mFirstAttendanceName'", TextView.class);
    target.mFirstAttendanceContainer = Utils.findRequiredViewAsType(source, R.id.daily_parameters_first_attendance_container, "field 'mFirstAttendanceContainer'", LinearLayout.class);
    target.mSecondAttendanceContainer = Utils.findRequiredViewAsType(source, R.id.daily_parameters_second_attendance_container, "field 'mSecondAttendanceContainer'", LinearLayout.class);
    target.mSecondAttendanceValue = Utils.findRequiredViewAsType(source, R.id.daily_parameters_second_attendance_value, "field 'mSecondAttendanceValue'", TextView.class);
    target.mSecondAttendanceName = Utils.findRequiredViewAsType(source, R.id.daily_parameters_second_attendance_name, "field 'mSecondAttendanceName'", TextView.class);
    // mLinkImage takes its view from the id noticeboard_grid_icon rather than a daily_parameters
    // id, and it too is cast to TextView.
    target.mLinkImage = Utils.findRequiredViewAsType(source, R.id.noticeboard_grid_icon, "field 'mLinkImage'", TextView.class);
  }

  @Override
  public void unbind() {
    DayToDayDailyParametersFragment target = this.target;
    // Copying target to a local and nulling the field before the clearing makes a second unbind
    // fail fast with this exception instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the old view tree be collected while the fragment itself
    // lives on; the fields stay null until a new binding assigns them again.
    target.timetableViewPager = null;
    target.mLessonSpinner = null;
    target.mLeftArrowImageButton = null;
    target.mRightArrowImageButton = null;
    target.mScrollView = null;
    target.mNoLessonsInfo = null;
    target.mImage = null;
    target.mDescription = null;
    target.mLinkContainer = null;
    target.mLink = null;
    target.mRecyclerView = null;
    target.mFirstAttendanceValue = null;
    target.mFirstAttendanceName = null;
    target.mFirstAttendanceContainer = null;
    target.mSecondAttendanceContainer = null;
    target.mSecondAttendanceValue = null;
    target.mSecondAttendanceName = null;
    target.mLinkImage = null;
  }
}
