/*
 * Binds TimetableFragment's views after the parent OfflineModeFragment binding has run. Each field
 * is looked up by id in the inflated layout and the lookup fails if the view is missing or of the
 * wrong type. The toolbar's left icon gets a click listener that calls onLeftIconClick. unbind
 * undoes this in turn: it clears the fields, detaches the click listener, then lets the parent
 * clear its own bindings.
 */
package org.jalnorel.Jalnorel.fragments.timetable;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.fragments.offline.OfflineModeFragment_ViewBinding;

public class TimetableFragment_ViewBinding extends OfflineModeFragment_ViewBinding {
  private TimetableFragment target;

  /**
   * Kept so that unbind can remove the click listener from the left icon view.
   */
  private View view2131363111;

  public TimetableFragment_ViewBinding(final TimetableFragment target, View source) {
    // The parent binds its own fields first, from the same source view.
    super(target, source);

    this.target = target;

    target.mTimeTableListView = Utils.findRequiredViewAsType(source, R.id.timetableListView, "field 'mTimeTableListView'", ListView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.timetableViewPager = Utils.findRequiredViewAsType(source, R.id.timetableViewpager, "field 'timetableViewPager'", ViewPager.class);
    target.leftArrowImageButton = Utils.findRequiredViewAsType(source, R.id.leftArrowImageButton, "field 'leftArrowImageButton'", TextView.class);
    target.rightArrowImageButton = Utils.findRequiredViewAsType(source, R.id.rightArrowImageButton, "field 'rightArrowImageButton'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    view2131363111 = Utils.findRequiredView(source, R.id.toolbar_left_icon, "method 'onLeftIconClick'");
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding one to the
    // fragment.
    view2131363111.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftIconClick();
      }
    });
  }

  @Override
  public void unbind() {
    TimetableFragment target = this.target;
    // A second unbind call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTableListView = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.timetableViewPager = null;
    target.leftArrowImageButton = null;
    target.rightArrowImageButton = null;
    target.lineView = null;

    // Detaching the listener stops later clicks from reaching a fragment whose views were nulled.
    view2131363111.setOnClickListener(null);
    view2131363111 = null;

    // Parent bindings are cleared last, after this class has released its own references.
    super.unbind();
  }
}
