/*
 * Fills the six TextView fields of an attendance row holder from a row view by resource id, and
 * nulls them again on unbind. Calling unbind a second time throws IllegalStateException. No click
 * handling is set here; the adapter attaches its listeners each time it fills a row.
 */
package org.jalnorel.Jalnorel.fragments.sessions.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class AttendanceAdapter$ViewHolder_ViewBinding implements Unbinder {

	private AttendanceAdapter.ViewHolder target;

	public AttendanceAdapter$ViewHolder_ViewBinding(AttendanceAdapter.ViewHolder target, View source) {
		this.target = target;

		// A missing id, or a view that is not a TextView, makes the lookup throw with the quoted
		// field name.
		target.mStudentNameTextView = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'mStudentNameTextView'", TextView.class);
		target.absenceButton = Utils.findRequiredViewAsType(source, R.id.absence_textView, "field 'absenceButton'", TextView.class);
		target.lateButton = Utils.findRequiredViewAsType(source, R.id.late_textView, "field 'lateButton'", TextView.class);
		target.authorizedButton = Utils.findRequiredViewAsType(source, R.id.button_authorise, "field 'authorizedButton'", TextView.class);
		target.presentButton = Utils.findRequiredViewAsType(source, R.id.present_textView, "field 'presentButton'", TextView.class);
		target.receptionNoticeButton = Utils.findRequiredViewAsType(source, R.id.button_reception_notice, "field 'receptionNoticeButton'", TextView.class);
	}

	@Override
	public void unbind() {
		AttendanceAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mStudentNameTextView = null;
		target.absenceButton = null;
		target.lateButton = null;
		target.authorizedButton = null;
		target.presentButton = null;
		target.receptionNoticeButton = null;
	}
}
