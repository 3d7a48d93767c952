/*
 * Binds AppraisalsActivity's annotated fields and click handlers to views found under a root view,
 * and clears them again in unbind. Every lookup is a required one, so a missing id or a view of
 * the wrong type fails while binding rather than later. Each view that gets a click listener is
 * also kept in a field of its own, so unbind can remove that listener. Clicks pass through
 * DebouncingOnClickListener before reaching the activity's handler methods.
 */
package org.jalnorel.Jalnorel.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class AppraisalsActivity_ViewBinding implements Unbinder {
	private AppraisalsActivity target;

	/**
	 * Each view field below holds one view that was given a click listener, kept so that unbind
	 * can clear that listener.
	 */
	private View view2131361913;

	private View view2131362346;

	private View view2131362347;

	private View view2131362348;

	private View view2131362349;

	private View view2131361949;

	public AppraisalsActivity_ViewBinding(AppraisalsActivity target) {
		// With no root view given, the lookups search the whole window through its decor view.
		this(target, target.getWindow().getDecorView());
	}

	public AppraisalsActivity_ViewBinding(final AppraisalsActivity target, View source) {
		this.target = target;

		View view;
		target.mViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mViewTitle'", TextView.class);
		target.mAppraisalTitle = Utils.findRequiredViewAsType(source, R.id.appraisals_title, "field 'mAppraisalTitle'", EditText.class);
		target.mCurrentGrade = Utils.findRequiredViewAsType(source, R.id.appraisals_current_grade, "field 'mCurrentGrade'", TextView.class);
		target.mCurrentGradeDescription = Utils.findRequiredViewAsType(source, R.id.appraisals_current_grade_description, "field 'mCurrentGradeDescription'", TextView.class);
		target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
		// The update button is looked up once and used for both the field and the click handler;
		// castView checks that it is a Button.
		view = Utils.findRequiredView(source, R.id.appraisals_update_button, "field 'mUpdateButton' and method 'onAddButtonClick'");
		target.mUpdateButton = Utils.castView(view, R.id.appraisals_update_button, "field 'mUpdateButton'", Button.class);
		view2131361913 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAddButtonClick();
			}
		});
		target.mCurrentGradeContainer = Utils.findRequiredViewAsType(source, R.id.appraisals_current_grade_container, "field 'mCurrentGradeContainer'", ViewGroup.class);
		// Each of the four grade buttons passes the clicked view to onGradeClick, which reads the
		// grade from that view's label.
		view = Utils.findRequiredView(source, R.id.grade1, "method 'onGradeClick'");
		view2131362346 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onGradeClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.grade2, "method 'onGradeClick'");
		view2131362347 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onGradeClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.grade3, "method 'onGradeClick'");
		view2131362348 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onGradeClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.grade4, "method 'onGradeClick'");
		view2131362349 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onGradeClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
		view2131361949 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The grade buttons are also gathered into mGradeButtons in the order grade1 to grade4,
		// the order selectButton relies on.
		target.mGradeButtons = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.grade1, "field 'mGradeButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.grade2, "field 'mGradeButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.grade3, "field 'mGradeButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.grade4, "field 'mGradeButtons'", Button.class));
	}

	@Override
	public void unbind() {
		AppraisalsActivity target = this.target;
		// Unbinding is allowed only once; a second call finds target null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mViewTitle = null;
		target.mAppraisalTitle = null;
		target.mCurrentGrade = null;
		target.mCurrentGradeDescription = null;
		target.mProgressBar = null;
		target.mUpdateButton = null;
		target.mCurrentGradeContainer = null;
		target.mGradeButtons = null;

		// Removing the listeners lets the views no longer call back into the activity after
		// unbinding.
		view2131361913.setOnClickListener(null);
		view2131361913 = null;
		view2131362346.setOnClickListener(null);
		view2131362346 = null;
		view2131362347.setOnClickListener(null);
		view2131362347 = null;
		view2131362348.setOnClickListener(null);
		view2131362348 = null;
		view2131362349.setOnClickListener(null);
		view2131362349 = null;
		view2131361949.setOnClickListener(null);
		view2131361949 = null;
	}
}
