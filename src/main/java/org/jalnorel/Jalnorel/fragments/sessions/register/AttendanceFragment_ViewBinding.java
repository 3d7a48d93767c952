/*
 * Binds the attendance fragment to its inflated layout. The constructor looks up each required
 * view and stores it in the fragment's fields. It then attaches click listeners that forward to
 * the matching bulk present, late or absence handler, or to the attachment handler. The clicked
 * views are also kept here, so unbind() can null the fragment's fields and detach every listener.
 * unbind() may run only once per binding.
 */
package org.jalnorel.Jalnorel.fragments.sessions.register;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

/**
 * Wires the attendance fragment's fields and its bulk and attachment clicks to views under the
 * given root; unbind() undoes every assignment made here.
 */
public class AttendanceFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind() so that the same fragment's fields can be cleared; null afterwards marks
   * the binding as spent.
   */
  private AttendanceFragment target;
  /**
   * Each of these views is kept only so unbind() can remove the click listener set on it; the
   * fragment's own fields are nulled separately.
   */
  private View view2131361813;
  private View view2131361815;
  private View view2131362441;
  private View view2131362443;
  private View view2131362801;
  private View view2131362796;
  private View view2131362797;
  private View view2131362799;
  private View view2131362442;
  private View view2131362444;
  private View view2131361814;
  private View view2131361816;
  private View view2131361879;

  /**
   * Runs all lookups against source, which must be the layout holding every id below. A required
   * id that is absent makes the lookup throw, so the binding is never left half made.
   */
  public AttendanceFragment_ViewBinding(final AttendanceFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw view is looked up once, cast into the fragment's
    // field, stored in its own field here, and given its listener.
    View view;
    target.mAttendanceSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_attendance, "field 'mAttendanceSpinner'", Spinner.class);
    target.mAttendanceList = Utils.findRequiredViewAsType(source, R.id.list_attendance, "field 'mAttendanceList'", ListView.class);
    // The view is looked up untyped first because the same instance needs both a typed cast for
    // the field and a stored reference for unbinding.
    view = Utils.findRequiredView(source, R.id.absence_all_evening_textView, "field 'absenceAllEvening' and method 'absenceAllEveningOnClick'");
    target.absenceAllEvening = Utils.castView(view, R.id.absence_all_evening_textView, "field 'absenceAllEvening'", TextView.class);
    view2131361813 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a bulk action is not applied twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards to the fragment with no argument, since the handler does not need the clicked
        // view.
        target.absenceAllEveningOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.absence_none_evening_textView, "field 'absenceNoneEvening' and method 'absenceNoneEveningOnClick'");
    target.absenceNoneEvening = Utils.castView(view, R.id.absence_none_evening_textView, "field 'absenceNoneEvening'", TextView.class);
    view2131361815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.absenceNoneEveningOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.late_all_evening_textView, "field 'lateAllEvening' and method 'lateAllEveningOnClick'");
    target.lateAllEvening = Utils.castView(view, R.id.late_all_evening_textView, "field 'lateAllEvening'", TextView.class);
    view2131362441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lateAllEveningOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.late_none_evening_textView, "field 'lateNoneEvening' and method 'lateNoneEveningOnClick'");
    target.lateNoneEvening = Utils.castView(view, R.id.late_none_evening_textView, "field 'lateNoneEvening'", TextView.class);
    view2131362443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lateNoneEveningOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.presente_none_evening_textView, "field 'presentNoneEvening' and method 'presentNoneEveningOnClick'");
    target.presentNoneEvening = Utils.castView(view, R.id.presente_none_evening_textView, "field 'presentNoneEvening'", TextView.class);
    view2131362801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.presentNoneEveningOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.present_all_evening_textView, "field 'presentAllEvening' and method 'presentAllEveningOnClick'");
    target.presentAllEvening = Utils.castView(view, R.id.present_all_evening_textView, "field 'presentAllEvening'", TextView.class);
    view2131362796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.presentAllEveningOnClick();
      }
    });
    // The six evening entries above and the six entries from here on follow the same pattern, each
    // bound to a separate view id and a separate handler.
    view = Utils.findRequiredView(source, R.id.present_all_textView, "field 'presentAll' and method 'presentAllOnClick'");
    target.presentAll = Utils.castView(view, R.id.present_all_textView, "field 'presentAll'", TextView.class);
    view2131362797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.presentAllOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.present_none_textView, "field 'presentNone' and method 'presentNoneOnClick'");
    target.presentNone = Utils.castView(view, R.id.present_none_textView, "field 'presentNone'", TextView.class);
    view2131362799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.presentNoneOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.late_all_textView, "field 'lateAll' and method 'lateAllOnClick'");
    target.lateAll = Utils.castView(view, R.id.late_all_textView, "field 'lateAll'", TextView.class);
    view2131362442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lateAllOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.late_none_textView, "field 'lateNone' and method 'lateNoneOnClick'");
    target.lateNone = Utils.castView(view, R.id.late_none_textView, "field 'lateNone'", TextView.class);
    view2131362444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lateNoneOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.absence_all_textView, "field 'absenceAll' and method 'absenceAllOnClick'");
    target.absenceAll = Utils.castView(view, R.id.absence_all_textView, "field 'absenceAll'", TextView.class);
    view2131361814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.absenceAllOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.absence_none_textView, "field 'absenceNone' and method 'absenceNoneOnClick'");
    target.absenceNone = Utils.castView(view, R.id.absence_none_textView, "field 'absenceNone'", TextView.class);
    view2131361816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.absenceNoneOnClick();
      }
    });
    // The attachment view is wired like the bulk actions, but its handler is the only one here
    // that takes an argument.
    view = Utils.findRequiredView(source, R.id.addAttachment, "field 'addAttachment' and method 'onAddAttachmentClick'");
    target.addAttachment = Utils.castView(view, R.id.addAttachment, "field 'addAttachment'", TextView.class);
    view2131361879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes p0, the clicked view, because onAddAttachmentClick takes the view as its
        // parameter.
        target.onAddAttachmentClick(p0);
      }
    });
    // The two containers are bound as fields only, with no listener, so no view is stored for them
    // here.
    target.mAttachmentContainer = Utils.findRequiredViewAsType(source, R.id.attachment_container, "field 'mAttachmentContainer'", ViewGroup.class);
    target.mPresentContainer = Utils.findRequiredViewAsType(source, R.id.present_container, "field 'mPresentContainer'", LinearLayout.class);
  }

  /**
   * Releases the fragment's view references and the listeners that point back at the fragment, so
   * neither outlives the layout.
   */
  @Override
  public void unbind() {
    AttendanceFragment target = this.target;
    // A second call finds target already null and throws, which makes a double unbind fail loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so even if a later step throws, this binding cannot be reused.
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added there must be added
    // here too, or the fragment keeps holding a dead view.
    target.mAttendanceSpinner = null;
    target.mAttendanceList = null;
    target.absenceAllEvening = null;
    target.absenceNoneEvening = null;
    target.lateAllEvening = null;
    target.lateNoneEvening = null;
    target.presentNoneEvening = null;
    target.presentAllEvening = null;
    target.presentAll = null;
    target.presentNone = null;
    target.lateAll = null;
    target.lateNone = null;
    target.absenceAll = null;
    target.absenceNone = null;
    target.addAttachment = null;
    target.mAttachmentContainer = null;
    target.mPresentContainer = null;

    // Removing each listener drops the anonymous class that captured target; nulling the stored
    // view then releases the view itself.
    view2131361813.setOnClickListener(null);
    view2131361813 = null;
    view2131361815.setOnClickListener(null);
    view2131361815 = null;
    view2131362441.setOnClickListener(null);
    view2131362441 = null;
    view2131362443.setOnClickListener(null);
    view2131362443 = null;
    view2131362801.setOnClickListener(null);
    view2131362801 = null;
    view2131362796.setOnClickListener(null);
    view2131362796 = null;
    view2131362797.setOnClickListener(null);
    view2131362797 = null;
    view2131362799.setOnClickListener(null);
    view2131362799 = null;
    view2131362442.setOnClickListener(null);
    view2131362442 = null;
    view2131362444.setOnClickListener(null);
    view2131362444 = null;
    view2131361814.setOnClickListener(null);
    view2131361814 = null;
    view2131361816.setOnClickListener(null);
    view2131361816 = null;
    view2131361879.setOnClickListener(null);
    view2131361879 = null;
  }
}
