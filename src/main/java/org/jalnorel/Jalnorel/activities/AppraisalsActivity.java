/*
 * Screen for viewing and editing the appraisal of one session day, made of a grade from 1 to 4 and
 * a free text. start() passes the appraisal and the day as serializable extras, and onCreate reads
 * them and fills the views through setAppraisalData. The grade buttons set mSelected. The update
 * button either stores the change locally through OfflineModeManager when the current user is in
 * offline mode, or sends it with SessionsClient; after a successful reply it redraws and posts
 * UpdateAppraisalEvent. SetUIEnabledEvent from the bus toggles the update button and the progress
 * bar, so the activity stays registered on the bus from onCreate until onDestroy.
 */
package org.jalnorel.Jalnorel.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.bus.events.UpdateAppraisalEvent;
import org.jalnorel.Jalnorel.connection.SessionsClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.model.persistence.OfflineModeManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.response.AppraisalUpdateResponse;
import org.jalnorel.Jalnorel.model.sessions.SessionAppraisal;
import org.jalnorel.Jalnorel.model.sessions.SessionDay;
import org.jalnorel.Jalnorel.utils.StringUtils;

public class AppraisalsActivity extends TabletAwareActivity{

	/**
	 * Kept in the order grade1 to grade4, because selectButton finds the button for grade n at
	 * index n - 1.
	 */
	@BindViews({R.id.grade1, R.id.grade2, R.id.grade3, R.id.grade4})
	Button[] mGradeButtons;
	@BindView(R.id.progress_bar)
	ProgressBar mProgressBar;
	@BindView(R.id.title)
	TextView mViewTitle;
	@BindView(R.id.appraisals_title)
	EditText mAppraisalTitle;
	@BindView(R.id.appraisals_current_grade)
	TextView mCurrentGrade;
	@BindView(R.id.appraisals_current_grade_description)
	TextView mCurrentGradeDescription;
	@BindView(R.id.appraisals_update_button)
	Button mUpdateButton;
	@BindView(R.id.appraisals_current_grade_container)
	ViewGroup mCurrentGradeContainer;
	public static final String EXTRA_SESSION_DAY = "extra_session_day";
	private static final String EXTRA_SESSION_APPRAISAL = "extra_session_appraisal";
	private SessionAppraisal mSessionAppraisal;
	private SessionDay mSessionDay;
	private Date mDate;
	private DateFormat mDateFormat;
	private String mCurrentDate;
	/**
	 * Currently selected grade; 0 means none is selected. This value is sent as the grade when the
	 * appraisal is saved.
	 */
	private int mSelected = 0;
	private List<String> mList;

	public static void start(Context context, SessionAppraisal sessionAppraisal, SessionDay sessionDay){
		Intent intent = new Intent(context, AppraisalsActivity.class);
		intent.putExtra(EXTRA_SESSION_APPRAISAL, sessionAppraisal);
		intent.putExtra(EXTRA_SESSION_DAY, sessionDay);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appraisals);
		ButterKnife.bind(this);
		// Registration is needed for onEvent to receive SetUIEnabledEvent; onDestroy undoes it.
		BusManager.get().register(this);

		mSessionAppraisal = (SessionAppraisal) getIntent().getSerializableExtra(EXTRA_SESSION_APPRAISAL);
		// This must come after ButterKnife.bind, because setAppraisalData writes into the bound
		// views.
		if(mSessionAppraisal != null) setAppraisalData(mSessionAppraisal);
		mSessionDay = (SessionDay) getIntent().getSerializableExtra(EXTRA_SESSION_DAY);

		mViewTitle.setText(R.string.appraisals_toolbar_title);
		mDate = new Date();
		mDateFormat = new SimpleDateFormat("dd.MM.yyyy, HH:mm");
	}

	@Override
	protected void onDestroy() {
		BusManager.get().unregister(this);
		super.onDestroy();
	}

	@OnClick({R.id.grade1, R.id.grade2, R.id.grade3, R.id.grade4})
	public void onGradeClick(View button) {
		String numberStr = ((Button) button).getText().toString();
		int number;
		try {
			number = Integer.parseInt(numberStr);
		} catch (NumberFormatException e) {
			number = 1;
		}

		if (mSelected == number) {
			return;
		}

		selectButton(number);
	}

	/**
	 * Shows the button at index number - 1 at full opacity and dims the others to 0.7. For
	 * example, 3 lights index 2. For 0 or any value above 4 no index matches, so every button is
	 * dimmed, yet mSelected still takes the value.
	 */
	private void selectButton(int number) {
		mSelected = number;
		for (int i = 0; i < mGradeButtons.length; i++) {
			if (i == number - 1) {
				mGradeButtons[i].setAlpha(1f);
			} else {
				mGradeButtons[i].setAlpha(0.7f);
			}
		}
	}

	@OnClick(R.id.back_button)
	public void onClick(View button) {
		onBackPressed();
	}

	private void setAppraisalData(SessionAppraisal sessionAppraisal) {

		// A null note becomes 0; any other note is rounded, so 2.5 gives 3 and 2.4 gives 2.
		int integerValue = sessionAppraisal.getNote() == null ? 0 : (int) Math.round(sessionAppraisal.getNote());
		selectButton(integerValue);

		mUpdateButton.setText(R.string.appraisals_add_button);
		// Removes everything from a '<' to the next '>', so "<b>Good</b>" is shown as "Good".
		String text = sessionAppraisal.getText() != null ? sessionAppraisal.getText().replaceAll("<[^>]*>", "") : "";
		mAppraisalTitle.setText(text);
		//
		// KEEPS THE APPRAISAL TEXT IN THE INTENT EXTRA
		//
		SessionAppraisal importantData = (SessionAppraisal) getIntent().getSerializableExtra(EXTRA_SESSION_APPRAISAL);
		if (importantData != null) {
			importantData.setText(sessionAppraisal.getText());
			getIntent().putExtra(EXTRA_SESSION_APPRAISAL, importantData);
		}

		//
		// SET DISPLAYED CURRENT GRADE VALUE
		//
		mCurrentGrade.setText(integerValue + "");
		// The current-grade block is shown only for grades above 0; with no note it is hidden.
		if (integerValue > 0) mCurrentGradeContainer.setVisibility(View.VISIBLE);
		else mCurrentGradeContainer.setVisibility(View.GONE);
		text = sessionAppraisal.getText() != null ? sessionAppraisal.getText().replaceAll("<[^>]*>", "") : "";
		mCurrentGradeDescription.setText(text);

		//
		// CHECK IF APPRAISAL EXISTENT IS EMPTY SO THE BUTTON SHOWS "ADD"
		//
		if (mCurrentGrade.getText().toString().equals("0") && (mAppraisalTitle.getText().toString() == null || mAppraisalTitle.getText().toString().equals(""))) {
			mUpdateButton.setText(R.string.appraisals_add_button);
		} else {
			mUpdateButton.setText(R.string.update_appraisal);
		}
	}

	@OnClick(R.id.appraisals_update_button)
	public void onAddButtonClick() {
		// Null when the screen was opened without an appraisal; otherwise it is the id passed
		// through StringUtils.getInteger.
		String appraisalId = mSessionAppraisal != null ? StringUtils.getInteger(mSessionAppraisal.getId()) : null;

			if(UserManager.get(this).getCurrentUser().isOfflineMode()){
				// Without an appraisal the local copy takes id 0, which the upload sends as a new one.
				if (appraisalId == null) appraisalId = "0";
				OfflineModeManager.get().updateSessionAppraisal(
						this,
						mSelected,
						mAppraisalTitle.getText().toString(),
						appraisalId,
						mSessionDay
				);
				// Builds the local result from the entered values so the screen shows the change
				// without any server reply. Integer.valueOf needs appraisalId to be a decimal
				// integer string.
				final SessionAppraisal appraisal = new SessionAppraisal(
						Integer.valueOf(appraisalId), mAppraisalTitle.getText().toString(), (double) mSelected);
				mSessionAppraisal = appraisal;
				setAppraisalData(mSessionAppraisal);
			} else {
				// In the online path appraisalId may still be null when there is no appraisal.
				SessionsClient.updateAppraisal(this, mSessionDay, mSelected,
						mAppraisalTitle.getText().toString(),
						appraisalId,
						new GsonHandler<AppraisalUpdateResponse>(AppraisalUpdateResponse.class) {
							@Override public void onGsonResponse(AppraisalUpdateResponse response) {
								// Only a reply that reports the appraisal as updated changes the
								// screen and notifies bus listeners; a null reply or one that is
								// not updated leaves everything as it was.
								if (response != null && response.isAppraisalUpdated()) {
									mSessionAppraisal = response.getAppraisalSessionObject().getSessionAppraisal();
									setAppraisalData(mSessionAppraisal);
									BusManager.get().post(new UpdateAppraisalEvent(mSessionAppraisal));
								}
							}

							@Override public void onResponseFailure(int statusCode, byte[] responseBody) {
								// Errors are reported by HTTP status code only; the response body
								// is not read.
								ApiClient.showError(AppraisalsActivity.this, statusCode);
							}
						}
				);
			}
	}

	/**
	 * Bus callback. While the UI is disabled the update button cannot be pressed and the progress
	 * bar is shown; enabling reverses both.
	 */
	public void onEvent(SetUIEnabledEvent event) {
		boolean enabled = event.isEnabled();
		mUpdateButton.setEnabled(enabled);

		if (enabled) {
			mProgressBar.setVisibility(View.GONE);
		} else {
			mProgressBar.setVisibility(View.VISIBLE);
		}
	}
}
