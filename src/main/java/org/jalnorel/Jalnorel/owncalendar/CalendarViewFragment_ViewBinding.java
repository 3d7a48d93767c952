/*
 * Butter Knife binding for CalendarViewFragment. The constructor finds R.id.calendar_view in the
 * inflated view and assigns it to the fragment's field, failing if the view is missing or of
 * another type. unbind clears that field, and calling unbind a second time throws
 * IllegalStateException.
 */
package org.jalnorel.Jalnorel.owncalendar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class CalendarViewFragment_ViewBinding implements Unbinder {
    private CalendarViewFragment target;

    public CalendarViewFragment_ViewBinding(CalendarViewFragment target, View source) {
        this.target = target;

        target.mCalendarViewLayout = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarViewLayout'", CalendarViewLayout.class);
    }

    @Override
    public void unbind() {
        CalendarViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the field, so a repeated unbind fails at the check above.
        this.target = null;

        target.mCalendarViewLayout = null;
    }
}
