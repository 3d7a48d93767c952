/*
 * Binds the sessions fragment's views into its fields by resource id, after the parent binding has
 * bound its own views. It also wires five buttons and the toolbar's left icon to the fragment's
 * click handlers through debounced listeners. The clickable views are kept in this binding's own
 * fields so that unbind can still reach them after the fragment's fields are nulled. Unbind nulls
 * the fragment fields, detaches those listeners and then delegates to the parent. A second unbind
 * throws IllegalStateException.
 */
package org.jalnorel.Jalnorel.fragments.sessions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.fragments.offline.OfflineModeFragment_ViewBinding;

public class SessionsMainFragment_ViewBinding extends OfflineModeFragment_ViewBinding {

	/**
	 * The fragment whose fields are filled; unbind sets this to null, and that null is what marks
	 * the binding as cleared.
	 */
	private SessionsMainFragment target;

	/**
	 * These hold the same views as the fragment's button fields, so unbind can still remove their
	 * listeners after it has nulled the fragment's fields.
	 */
	private View registerButtonView;
	private View appraisalsButtonView;
	private View assesmentsButtonView;
	private View contentsButtonView;
	private View notesButtonView;
	private View leftIconView;

	public SessionsMainFragment_ViewBinding(final SessionsMainFragment target, View source) {
		// The parent constructor runs first, so the views it binds are in place before this
		// constructor fills the rest of the fragment.
		super(target, source);
		this.target = target;

		View view;
		// Each required lookup throws if the id is absent from the source view or has the wrong
		// type; the quoted text names the field in that error.
		target.mSubjectList = Utils.findRequiredViewAsType(source, R.id.session_subject_list, "field 'mSubjectList'", ListView.class);
		target.mNotesNumber = Utils.findRequiredViewAsType(source, R.id.session_notes_number_textView, "field 'mNotesNumber'", TextView.class);
		target.mNotesContainer = Utils.findRequiredViewAsType(source, R.id.session_notes_number_container, "field 'mNotesContainer'", ViewGroup.class);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mDayList = Utils.findRequiredViewAsType(source, R.id.session_main_day_list, "field 'mDayList'", RecyclerView.class);
		target.mView = Utils.findRequiredView(source, R.id.lineView, "field 'mView'");
		target.mRegisterTextView = Utils.findRequiredViewAsType(source, R.id.sessions_register, "field 'mRegisterTextView'", TextView.class);
		// The local view is reused for every clickable view: each one is stored in the fragment
		// field and in this binding's field before its listener is set.
		view = Utils.findRequiredView(source, R.id.sesion_register_button, "field 'mRegisterButton' and method 'registerClick'");
		target.mRegisterButton = view;
		registerButtonView = view;
		// The debouncing listener filters rapid repeated clicks and only then calls doClick, which
		// forwards to the fragment's handler.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.registerClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.sesion_apraisals_button, "field 'mAppraisalsButton' and method 'apraisalsClick'");
		target.mAppraisalsButton = view;
		appraisalsButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.apraisalsClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.sesion_assesments_button, "field 'mAssesmentsButton' and method 'assesmentsClick'");
		target.mAssesmentsButton = view;
		assesmentsButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.assesmentsClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.sesion_contents_button, "field 'mContentsButton' and method 'contentsClick'");
		target.mContentsButton = view;
		contentsButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.contentsClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.sesion_notes_button, "field 'mNotesButton' and method 'notesClick'");
		target.mNotesButton = view;
		notesButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.notesClick();
			}
		});
		target.mButtonContainer = Utils.findRequiredView(source, R.id.sessions_main_button_container, "field 'mButtonContainer'");
		// The left icon has no fragment field and is bound only for its click handler, so unbind
		// clears just its listener.
		view = Utils.findRequiredView(source, R.id.session_toolbar_left_icon, "method 'onLeftIconClick'");
		leftIconView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onLeftIconClick();
			}
		});
	}

	@Override
	public void unbind() {
		SessionsMainFragment target = this.target;
		// Unbinding an already cleared binding throws rather than doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mSubjectList = null;
		target.mNotesNumber = null;
		target.mNotesContainer = null;
		target.mToolbar = null;
		target.mDayList = null;
		target.mView = null;
		target.mRegisterTextView = null;
		target.mRegisterButton = null;
		target.mAppraisalsButton = null;
		target.mAssesmentsButton = null;
		target.mContentsButton = null;
		target.mNotesButton = null;
		target.mButtonContainer = null;

		// Removing each listener stops the view from holding the anonymous listener, which in turn
		// holds the fragment.
		registerButtonView.setOnClickListener(null);
		registerButtonView = null;
		appraisalsButtonView.setOnClickListener(null);
		appraisalsButtonView = null;
		assesmentsButtonView.setOnClickListener(null);
		assesmentsButtonView = null;
		contentsButtonView.setOnClickListener(null);
		contentsButtonView = null;
		notesButtonView.setOnClickListener(null);
		notesButtonView = null;
		leftIconView.setOnClickListener(null);
		leftIconView = null;

		// The parent's unbind runs last, after this class has cleared everything it set.
		super.unbind();
	}
}
