/*
 * Binds AssessmentsActivity's spinner, date text, list and title fields to required views under a
 * root view, and sends back-button clicks, debounced, to onClick. unbind clears the fields and
 * removes the listener, and it may be called only once.
 */
package org.jalnorel.Jalnorel.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class AssessmentsActivity_ViewBinding implements Unbinder {
	private AssessmentsActivity target;

	/**
	 * Holds the back button so that unbind can remove its click listener.
	 */
	private View view2131361949;

	public AssessmentsActivity_ViewBinding(AssessmentsActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public AssessmentsActivity_ViewBinding(final AssessmentsActivity target, View source) {
		this.target = target;

		View view;
		target.mSpinnerAssessments = Utils.findRequiredViewAsType(source, R.id.assessments_spinner, "field 'mSpinnerAssessments'", Spinner.class);
		target.mDateText = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDateText'", TextView.class);
		target.mAssessmentsList = Utils.findRequiredViewAsType(source, R.id.listViewAssessments, "field 'mAssessmentsList'", ListView.class);
		target.mViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mViewTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
		view2131361949 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		AssessmentsActivity target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mSpinnerAssessments = null;
		target.mDateText = null;
		target.mAssessmentsList = null;
		target.mViewTitle = null;

		view2131361949.setOnClickListener(null);
		view2131361949 = null;
	}
}
