/*
 * Shows an assessments screen: a title, the date and time at creation formatted as "dd.MM.yyyy,
 * HH:mm", a spinner filled from the assessments_selection_list string array, and a list that
 * AssessmentsAdapter fills from the register_type_selection_list string array. The activity
 * listens for spinner selections itself. The back button closes the screen as the system back
 * action would.
 */
package org.jalnorel.Jalnorel.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.adapters.AssessmentsAdapter;

public class AssessmentsActivity extends TabletAwareActivity implements AdapterView.OnItemSelectedListener {

	@BindView(R.id.assessments_spinner)
	Spinner mSpinnerAssessments;
	@BindView(R.id.date)
	TextView mDateText;
	@BindView(R.id.listViewAssessments)
	ListView mAssessmentsList;
	@BindView(R.id.title)
	TextView mViewTitle;
	private DateFormat mDateFormat;
	private String mCurrentDate;
	private Date mDate;
	private Calendar mCalendar;
	private AssessmentsAdapter mAdapter;
	private String[] example;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assessments);
		ButterKnife.bind(this);
		mViewTitle.setText(R.string.assessments);
		mDate = new Date();
		mCalendar = Calendar.getInstance();
		mDateFormat = new SimpleDateFormat("dd.MM.yyyy, HH:mm");
		// The date is formatted once, when the screen is created, and is not refreshed while it
		// stays open.
		mCurrentDate = mDateFormat.format(mDate);
		mDateText.setText(mCurrentDate);
		// The closed spinner uses spinner_align_text for its item, while the open list uses the
		// platform's standard dropdown item layout.
		ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(this, R.array.assessments_selection_list, R.layout.spinner_align_text);
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinnerAssessments.setAdapter(spinnerAdapter);
		mSpinnerAssessments.setOnItemSelectedListener(this);

		example = getResources().getStringArray(R.array.register_type_selection_list);
		mAdapter = new AssessmentsAdapter(AssessmentsActivity.this, example);
		mAssessmentsList.setAdapter(mAdapter);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		mSpinnerAssessments.getSelectedItemPosition();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@OnClick(R.id.back_button)
	public void onClick(View button) {
		onBackPressed();
	}
}
