/*
 * Connects the views of one attendance cell to its holder. The constructor finds six views in the
 * inflated item by id and stores them in the holder's fields. It routes taps on the four status
 * texts and the reception icon to the holder's handler methods. Each tapped view is also kept in a
 * field here, so unbind can detach its listener later. unbind clears the holder's fields and
 * listeners once; a second call throws IllegalStateException, so each construction must be paired
 * with exactly one unbind.
 */
package org.jalnorel.Jalnorel.adapters.sessions.tablet_register;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class RegisterHorizontalAdapter$AttendanceViewHolder_ViewBinding implements Unbinder {
    private RegisterHorizontalAdapter.AttendanceViewHolder target;
    /**
     * Kept only so unbind can remove the click listener set on the present-status text; the other
     * four view fields below follow the same pattern for their own views.
     */
    private View view7f0a0423;
    private View view7f0a0422;
    private View view7f0a041f;
    private View view7f0a0421;
    private View view7f0a00a8;

    public RegisterHorizontalAdapter$AttendanceViewHolder_ViewBinding(RegisterHorizontalAdapter.AttendanceViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws with a message naming the quoted field when the layout
        // lacks the id or the view has another type, so a layout change fails here at bind time
        // rather than later as a null field.
        target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.register_attendance_status_layout, "field 'mStatusLayout'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.register_attendance_present_tv, "field 'mPresentStatusTV' and method 'onPresentStatusClicked'");
        target.mPresentStatusTV = Utils.castView(view, R.id.register_attendance_present_tv, "field 'mPresentStatusTV'", TextView.class);
        this.view7f0a0423 = view;
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // handled, so a fast double tap advances the holder's status once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onPresentStatusClicked();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.register_attendance_late_tv, "field 'mLateStatusTV' and method 'onALateStatusClicked'");
        target.mLateStatusTV = Utils.castView(view2, R.id.register_attendance_late_tv, "field 'mLateStatusTV'", TextView.class);
        this.view7f0a0422 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onALateStatusClicked();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.register_attendance_absent_tv, "field 'mAbsentStatusTV' and method 'onAbsentStatusCLicked'");
        target.mAbsentStatusTV = Utils.castView(view3, R.id.register_attendance_absent_tv, "field 'mAbsentStatusTV'", TextView.class);
        this.view7f0a041f = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onAbsentStatusCLicked();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.register_attendance_justify_tv, "field 'mJustificationTV' and method 'onJustificationClicked'");
        target.mJustificationTV = Utils.castView(view4, R.id.register_attendance_justify_tv, "field 'mJustificationTV'", TextView.class);
        this.view7f0a0421 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onJustificationClicked();
            }
        });
        // The reception icon is bound the same way as the status texts; its handler opens a dialog
        // with the student's notice.
        View view5 = Utils.findRequiredView(source, R.id.blue_icon, "field 'mReceptionNotice' and method 'onReceptionNoticeClick'");
        target.mReceptionNotice = Utils.castView(view5, R.id.blue_icon, "field 'mReceptionNotice'", ImageView.class);
        this.view7f0a00a8 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onReceptionNoticeClick();
            }
        });
    }

    public void unbind() {
        RegisterHorizontalAdapter.AttendanceViewHolder target = this.target;
        // target doubles as the bound flag: it is nulled first, so a repeated unbind finds it null
        // and falls through to the exception below instead of touching views that were already
        // released.
        if (target != null) {
            this.target = null;
            target.mStatusLayout = null;
            target.mPresentStatusTV = null;
            target.mLateStatusTV = null;
            target.mAbsentStatusTV = null;
            target.mJustificationTV = null;
            target.mReceptionNotice = null;
            this.view7f0a0423.setOnClickListener(null);
            this.view7f0a0423 = null;
            this.view7f0a0422.setOnClickListener(null);
            this.view7f0a0422 = null;
            this.view7f0a041f.setOnClickListener(null);
            this.view7f0a041f = null;
            this.view7f0a0421.setOnClickListener(null);
            this.view7f0a0421 = null;
            this.view7f0a00a8.setOnClickListener(null);
            this.view7f0a00a8 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
