/*
 * Connects InterviewFragment to its layout. The constructor looks up six required text views and
 * assigns them to the fragment's fields, then attaches click listeners to five views that forward
 * to the fragment's handlers. Each clickable view is kept in a field so unbind can detach its
 * listener later. unbind clears every field and listener and can run only once per instance.
 */
package org.jalnorel.Jalnorel.fragments.interviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class InterviewFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; the check there uses this to reject a second call.
     */
    private InterviewFragment target;

    /**
     * These views hold click listeners and are kept only so unbind can clear them: the first
     * forwards to onBackClick and the rest to the calendar, clock, tutor and status handlers.
     */
    private View view2131363111;
    private View view2131362357;
    private View view2131362358;
    private View view2131362360;
    private View view2131362359;

    public InterviewFragment_ViewBinding(final InterviewFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType reports an error that includes the given description when the id
        // is absent from the layout, so a renamed layout id fails here at bind time.
        target.alumno = Utils.findRequiredViewAsType(source, R.id.alumno, "field 'alumno'", TextView.class);
        target.tutor = Utils.findRequiredViewAsType(source, R.id.tutor, "field 'tutor'", TextView.class);
        target.estado = Utils.findRequiredViewAsType(source, R.id.estado, "field 'estado'", TextView.class);
        target.asistentes = Utils.findRequiredViewAsType(source, R.id.asistentes, "field 'asistentes'", TextView.class);
        target.resumen = Utils.findRequiredViewAsType(source, R.id.resumen, "field 'resumen'", TextView.class);
        target.acuerdos = Utils.findRequiredViewAsType(source, R.id.acuerdos, "field 'acuerdos'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_left_icon, "method 'onBackClick'");
        view2131363111 = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap does not
        // run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only the back handler receives the clicked view; the icon handlers take no
                // arguments.
                target.onBackClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.grid_inn_cal_buttons, "method 'onCalendarIconClick'");
        view2131362357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCalendarIconClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.grid_inn_clock_buttons, "method 'onClockIconClick'");
        view2131362358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClockIconClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.grid_inn_tut_buttons, "method 'onTutorIconClick'");
        view2131362360 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTutorIconClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.grid_inn_status_buttons, "method 'onStatusIconClick'");
        view2131362359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStatusIconClick();
            }
        });
    }

    @Override
    public void unbind() {
        InterviewFragment target = this.target;
        // Guards against a second unbind, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the view fields lets the views be freed while the fragment object itself lives
        // on.
        target.alumno = null;
        target.tutor = null;
        target.estado = null;
        target.asistentes = null;
        target.resumen = null;
        target.acuerdos = null;

        // Each listener is removed before its reference is dropped, so the view no longer calls
        // into the fragment.
        view2131363111.setOnClickListener(null);
        view2131363111 = null;
        view2131362357.setOnClickListener(null);
        view2131362357 = null;
        view2131362358.setOnClickListener(null);
        view2131362358 = null;
        view2131362360.setOnClickListener(null);
        view2131362360 = null;
        view2131362359.setOnClickListener(null);
        view2131362359 = null;
    }
}
