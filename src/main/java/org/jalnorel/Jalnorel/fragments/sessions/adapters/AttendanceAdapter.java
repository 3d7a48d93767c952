/*
 * Shows one row per student with absence, late, present and authorized toggles. Each toggle is
 * kept in step with the row's AttendanceModel and with the Attendance entries of the matching
 * SessionStudent in the current session held by RegisterManager. The constructor picks the
 * attendance type from the session type and may pre-mark students present. getView binds each row
 * and installs listeners that update the model, the student's entry of that type, and the caller's
 * all/none summary views through setButtonsSelection. Absence, late and authorized clicks reset
 * the student's type 3 and type 2 entries; a present click creates those entries if missing and
 * copies the present state into them.
 */
package org.jalnorel.Jalnorel.fragments.sessions.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.fragments.sessions.model.AttendanceModel;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.sessions.Attendance;
import org.jalnorel.Jalnorel.model.sessions.SessionStudent;

public class AttendanceAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	/**
	 * Row models in display order; getItem reads from this list and setButtonsSelection counts
	 * flags over it.
	 */
	private final ArrayList<AttendanceModel> data;
	/**
	 * Summary views owned by the caller: setButtonsSelection selects All when every row has the
	 * mark, None when no row has it, and neither otherwise.
	 */
	private final TextView absenceAll;
	private final TextView absenceNone;
	private final TextView lateAll;
	private final TextView lateNone;
	private final TextView presentAll;
	private final TextView presentNone;
	/**
	 * When false, the present button is hidden in every row.
	 */
	private final boolean mShowPresent;
	private final boolean mAlreadyRegistered;
	private final Context mContext;
	/**
	 * The current session's students, read once; every listener writes attendance entries into the
	 * lists these students return.
	 */
	private final ArrayList<SessionStudent> mStudentData;
	/**
	 * The type of each row's own attendance entry, 4 or 1, fixed for the adapter's lifetime.
	 */
	private final int mAttendanceNumber;
	/**
	 * Shared by all listeners and reassigned from the clicked student just before use, so it holds
	 * the list of the row clicked last.
	 */
	private List<Attendance> attendanceList;

	public AttendanceAdapter(final Context context,
							 final ArrayList<AttendanceModel> data,
							 final ArrayList<AttendanceModel> absenceList,
							 final ArrayList<AttendanceModel> lateList,
							 final TextView absenceAll,
							 final TextView absenceNone,
							 final TextView lateAll,
							 final TextView lateNone,
							 final TextView presentAll,
							 final TextView presentNone,
							 final boolean showPresent,
							 final boolean alreadyRegistered) {
		mContext = context;
		inflater = LayoutInflater.from(context);
		this.data = data;
		this.absenceAll = absenceAll;
		this.absenceNone = absenceNone;
		this.lateAll = lateAll;
		this.lateNone = lateNone;
		this.presentAll = presentAll;
		this.presentNone = presentNone;
		this.mShowPresent = showPresent;
		mAlreadyRegistered = alreadyRegistered;

		// The session object is fetched from RegisterManager here and again for the type check
		// below.
		mStudentData = RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents();
		// whole-day sessions use attendance type 4, single sessions type 1
		if ("dia".equals(RegisterManager.get().getCurrentSessionObject().getSessionList().getType())) {
			mAttendanceNumber = 4;
		} else {
			mAttendanceNumber = 1;
		}
		// When the session is already registered and the present column is shown, each student the
		// user has not yet edited gets a present entry of the session's type. This only happens if
		// the model has no absence or late mark.
		if (mShowPresent && alreadyRegistered) {
			for (int i = 0; i < data.size(); i++) {
				final AttendanceModel model = data.get(i);
				// Rows are matched to students by id; every student sharing the row's id is
				// updated.
				for (final SessionStudent studentData : mStudentData) {
					if (studentData.getId() == model.getStudentId()) {
						if (!studentData.isAttendanceSelected()) {
							if (!model.ismAbsense() && !model.ismLates()
									&& !model.ismAbsense() && !model.ismLates()
									&& !model.ismAbsense() && !model.ismLates()
									&& !model.ismAbsense()) {
								model.setmPresent(true);
								// Whatever entry comes back is overwritten so that it reads
								// present only, with no absence, delay or justification.
								Attendance attendance = studentData.getOrAddAttendance(mAttendanceNumber);
								// The entry id is the student id as text; for example, student 42
								// gives "42".
								attendance.setId(model.getStudentId() + "");
								attendance.setType(mAttendanceNumber);
								attendance.setAbsent(false);
								attendance.setDelayed(false);
								attendance.setPresent(true);
								attendance.setJustified(false);
							}
						}
					}
				}
			}
		}
	}


	@Override
	public int getCount() {
		// A null list shows zero rows.
		if (data == null) {
			return 0;
		}
		return data.size();
	}

	@Override
	public Object getItem(int i) {
		return data.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position serves as the id, so ids follow list order rather than students.
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		final ViewHolder holder;

		// Recycled rows reuse the holder stored in the view's tag, so the lookups by id run only
		// when a row is inflated.
		if (view == null) {
			view = inflater.inflate(R.layout.adapter_attendance, viewGroup, false);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		final AttendanceModel item = (AttendanceModel) getItem(position);

		// mShowPresent is fixed per adapter, so every row gets the same treatment and recycled
		// rows need no reset.
		if (!mShowPresent) {
			holder.presentButton.setVisibility(View.GONE);
			holder.lateButton.setBackgroundResource(R.drawable.selector_button_present);
		}

		// The permission is read again on each bind, so the authorized button hides as soon as the
		// session manager reports no permission.
		if (!SessionManager.get().ismJustifyAttendancePermission()) {
			holder.authorizedButton.setVisibility(View.GONE);
		}

		// Model state is pushed to the buttons before the listeners are replaced, so a recycled
		// row always acts on its current item.
		setStudentSelection(holder, item);
		setButtonsSelection();
		final ViewHolder holderRef = holder;
		// Example: tapping absence on a late row resets types 3 and 2, turns absence on, clears
		// late and present in the buttons and the model, and writes absent=true, delayed=false
		// into the entry of type mAttendanceNumber.
		holder.absenceButton.setOnClickListener(view1 -> {
			final int studentId = item.getStudentId();
			clearMorningAndEveningAttendance(studentId, false, null);
			holderRef.absenceButton.setSelected(!holderRef.absenceButton.isSelected());
			item.setmAbsense(holderRef.absenceButton.isSelected());


			// Authorized only stays set while the row keeps a mark; removing the absence drops it.
			if (!item.ismAbsense()) {
				holderRef.authorizedButton.setSelected(false);
				item.setmAuthorized(false);
			}


			if (holderRef.absenceButton.isSelected()) {
				holderRef.lateButton.setSelected(false);
				holderRef.presentButton.setSelected(false);
				item.setmLates(holderRef.lateButton.isSelected());
				item.setmPresent(holderRef.presentButton.isSelected());
			}


			setButtonsSelection();
			// The selected flag is what the constructor checks, so a later adapter for this
			// session will not re-mark this student present.
			for (SessionStudent s : mStudentData) {
				if (s.getId() == item.getStudentId()) {
					s.setAttendanceSelected(true);
					attendanceList = s.getAttendances();
				}
			}

			Attendance att = null;
			// If several entries share the type, the last one in the list wins.
			for (Attendance attendance : attendanceList) {
				if (attendance.getType() == mAttendanceNumber) {
					att = attendance;
				}
			}
			// When the student has no entry of this type, a new one is appended so the click is
			// always recorded.
			if (att == null) {
				att = new Attendance();
				att.setType(mAttendanceNumber);
				att.setId(item.getStudentId() + "");
				attendanceList.add(att);
			}

			// The entry copies all four buttons, not just the one clicked, so it matches what the
			// row shows.
			att.setAbsent(holderRef.absenceButton.isSelected());
			att.setDelayed(holderRef.lateButton.isSelected());
			att.setJustified(holderRef.authorizedButton.isSelected());
			att.setPresent(holderRef.presentButton.isSelected());
		});

		// The notice button appears only for a non-empty notice; INVISIBLE keeps its space so rows
		// stay aligned.
		if (item.getmReceptionNotice() != null && !item.getmReceptionNotice().isEmpty()) {
			holder.receptionNoticeButton.setVisibility(View.VISIBLE);
			holder.receptionNoticeButton.setOnClickListener(view1 -> {
				// show() is called before findViewById because the dialog's message view exists
				// only once the dialog is shown.
				AlertDialog dialog = new AlertDialog.Builder(mContext)
						.setMessage(item.getmReceptionNotice())
						.setPositiveButton(
								mContext.getString(R.string.dialog_ok), (dialog1, which) -> dialog1.dismiss())
						.show();
				TextView message = dialog.findViewById(android.R.id.message);
				if (message != null) {
					message.setGravity(Gravity.CENTER);
				}
				dialog.show();
			});
		} else {
			holder.receptionNoticeButton.setVisibility(View.INVISIBLE);
		}

		// Unlike the other toggles, present resets types 3 and 2 only after its own entry is
		// written, and it creates them when missing.
		holder.presentButton.setOnClickListener(view12 -> {
			holderRef.presentButton.setSelected(!holderRef.presentButton.isSelected());
			item.setmPresent(holderRef.presentButton.isSelected());

			if (!item.ismPresent()) {
				holderRef.authorizedButton.setSelected(false);
				item.setmAuthorized(false);
			}

			if (holderRef.presentButton.isSelected()) {
				holderRef.lateButton.setSelected(false);
				holderRef.absenceButton.setSelected(false);
				item.setmLates(holderRef.lateButton.isSelected());
				item.setmAbsense(holderRef.absenceButton.isSelected());
			}
			setButtonsSelection();
			for (SessionStudent s : mStudentData) {
				if (s.getId() == item.getStudentId()) {
					s.setAttendanceSelected(true);
					attendanceList = s.getAttendances();
				}
			}

			Attendance att = null;
			for (Attendance attendance : attendanceList) {
				if (attendance.getType() == mAttendanceNumber) {
					att = attendance;
				}
			}
			if (att == null) {
				att = new Attendance();
				att.setType(mAttendanceNumber);
				att.setId(item.getStudentId() + "");
				attendanceList.add(att);
			}

			att.setAbsent(holderRef.absenceButton.isSelected());
			att.setDelayed(holderRef.lateButton.isSelected());
			att.setJustified(holderRef.authorizedButton.isSelected());
			att.setPresent(holderRef.presentButton.isSelected());
			// Example: turning present on leaves the type 3 and type 2 entries present=true with
			// every other flag false; turning it off sets them all false.
			clearMorningAndEveningAttendance(item.getStudentId(), true, holderRef.presentButton.isSelected());
		});

		holder.lateButton.setOnClickListener(button -> {

			final int studentId = item.getStudentId();
			clearMorningAndEveningAttendance(studentId, false, null);
			// button is the late button itself, so this toggles its own state.
			holderRef.lateButton.setSelected(!button.isSelected());
			item.setmLates(holderRef.lateButton.isSelected());

			if (!item.ismLates()) {
				holderRef.authorizedButton.setSelected(false);
				item.setmAuthorized(false);
			}

			if (holderRef.lateButton.isSelected()) {
				holderRef.absenceButton.setSelected(false);
				holderRef.presentButton.setSelected(false);
				item.setmAbsense(holderRef.absenceButton.isSelected());
				item.setmPresent(holderRef.presentButton.isSelected());
			}
			setButtonsSelection();
			for (SessionStudent s : mStudentData) {
				if (s.getId() == item.getStudentId()) {
					s.setAttendanceSelected(true);
					attendanceList = s.getAttendances();
				}
			}

			Attendance att = null;
			for (Attendance attendance : attendanceList) {
				if (attendance.getType() == mAttendanceNumber) {
					att = attendance;
				}
			}
			if (att == null) {
				att = new Attendance();
				att.setType(mAttendanceNumber);
				att.setId(item.getStudentId() + "");
				attendanceList.add(att);
			}

			att.setAbsent(holderRef.absenceButton.isSelected());
			att.setDelayed(holderRef.lateButton.isSelected());
			att.setJustified(holderRef.authorizedButton.isSelected());
			att.setPresent(holderRef.presentButton.isSelected());
		});

		//--- listener para el botón de autorizado
		holder.authorizedButton.setOnClickListener(view14 -> {
			final int studentId = item.getStudentId();
			clearMorningAndEveningAttendance(studentId, false, null);
			// Authorized toggles only when the model has absence, late or present set; otherwise
			// the click still resets types 3 and 2 and rewrites the entry with the buttons
			// unchanged.
			if (item.ismAbsense() || item.ismLates() || item.ismPresent()) {
				holderRef.authorizedButton.setSelected(!holderRef.authorizedButton.isSelected());
				item.setmAuthorized(holderRef.authorizedButton.isSelected());
			}

			// setButtonsSelection is not called here because the summary counts ignore the
			// authorized flag.
			for (SessionStudent s : mStudentData) {
				if (s.getId() == item.getStudentId()) {
					s.setAttendanceSelected(true);
					attendanceList = s.getAttendances();
				}
			}

			Attendance att = null;
			for (Attendance attendance : attendanceList) {
				if (attendance.getType() == mAttendanceNumber) {
					att = attendance;
				}
			}
			if (att == null) {
				att = new Attendance();
				att.setType(mAttendanceNumber);
				att.setId(item.getStudentId() + "");
				attendanceList.add(att);
			}

			att.setAbsent(holderRef.absenceButton.isSelected());
			att.setDelayed(holderRef.lateButton.isSelected());
			att.setJustified(holderRef.authorizedButton.isSelected());
			att.setPresent(holderRef.presentButton.isSelected());
		});
		return view;
	}

	/**
	 * Holds one row's views; the adapter stores it in the row's tag so recycled rows skip the
	 * lookups.
	 */
	public static class ViewHolder {

		@BindView(R.id.student_name)
		TextView mStudentNameTextView;
		@BindView(R.id.absence_textView)
		TextView absenceButton;
		@BindView(R.id.late_textView)
		TextView lateButton;
		@BindView(R.id.button_authorise)
		TextView authorizedButton;
		@BindView(R.id.present_textView)
		TextView presentButton;
		@BindView(R.id.button_reception_notice)
		TextView receptionNoticeButton;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Copies the model's name and four flags onto the row's views.
	 */
	private void setStudentSelection(ViewHolder holder, AttendanceModel data) {
		holder.mStudentNameTextView.setText(data.getmStudentName());
		holder.absenceButton.setSelected(data.ismAbsense());
		holder.lateButton.setSelected(data.ismLates());
		holder.authorizedButton.setSelected(data.ismAuthorized());
		holder.presentButton.setSelected(data.ismPresent());
	}

	/**
	 * Example: with 3 rows of which 2 are absent and none are late, both absence views are
	 * deselected and lateNone is selected. Empty data gives zero counts, so None is selected in
	 * each column.
	 */
	private void setButtonsSelection() {
		int absenceCount = 0;
		int lateCount = 0;
		int presentCount = 0;
		// The three flags are counted independently, so one row can count in more than one column.
		for (AttendanceModel item : data) {
			if (item.ismAbsense()) {
				absenceCount++;
			}
			if (item.ismLates()) {
				lateCount++;
			}
			if (item.ismPresent()) {
				presentCount++;
			}
		}


		if (absenceCount == 0) {
			absenceAll.setSelected(false);
			absenceNone.setSelected(true);
		} else if (absenceCount == data.size()) {
			absenceAll.setSelected(true);
			absenceNone.setSelected(false);
		} else {
			absenceAll.setSelected(false);
			absenceNone.setSelected(false);
		}

		if (lateCount == 0) {
			lateAll.setSelected(false);
			lateNone.setSelected(true);
		} else if (lateCount == data.size()) {
			lateAll.setSelected(true);
			lateNone.setSelected(false);
		} else {
			lateAll.setSelected(false);
			lateNone.setSelected(false);
		}

		if (presentCount == 0) {
			presentAll.setSelected(false);
			presentNone.setSelected(true);
		} else if (presentCount == data.size()) {
			presentAll.setSelected(true);
			presentNone.setSelected(false);
		} else {
			presentAll.setSelected(false);
			presentNone.setSelected(false);
		}
	}

	// Resets the attendance entries of types 3 and 2 for the student; when addIfNotExist is set,
	// missing entries are created first and their present flag is set to isPresent.
	private void clearMorningAndEveningAttendance(int studentId, boolean addIfNotExist, Boolean isPresent) {
		// This branch only resets entries that already exist; a student without type 3 or 2
		// entries is left unchanged.
		if (!addIfNotExist) {
			for (SessionStudent s : mStudentData) {
				if (s.getId() == studentId) {
					for (Attendance attendance : s.getAttendances()) {
						if (attendance.getType() == 3 || attendance.getType() == 2) {
							attendance.setAbsent(false);
							attendance.setJustified(false);
							attendance.setDelayed(false);
							attendance.setPresent(false);
						}
					}
				}

			}
		} else {
			for (SessionStudent s : mStudentData) {
				if (s.getId() == studentId) {
					// These flags record whether a type 3 and a type 2 entry already exist, so
					// each missing one is added once before the reset below.
					boolean mAttendanceMExist = false;
					boolean mAttendanceTExist = false;
					for (Attendance attendance : s.getAttendances()) {
						if (attendance.getType() == 3) {
							mAttendanceMExist = true;
						} else if (attendance.getType() == 2) {
							mAttendanceTExist = true;
						}
					}
					if (!mAttendanceMExist) {
						Attendance m = new Attendance();
						m.setType(3);
						m.setId(Integer.toString(studentId));
						m.setPresent(false);
						m.setAbsent(false);
						m.setDelayed(false);
						m.setJustified(false);
						s.getAttendances().add(m);
					}
					if (!mAttendanceTExist) {
						Attendance t = new Attendance();
						t.setType(2);
						t.setId(Integer.toString(studentId));
						t.setPresent(false);
						t.setAbsent(false);
						t.setDelayed(false);
						t.setJustified(false);
						s.getAttendances().add(t);
					}

					for (Attendance attendance : s.getAttendances()) {
						if (attendance.getType() == 3 || attendance.getType() == 2) {
							attendance.setAbsent(false);
							attendance.setJustified(false);
							attendance.setDelayed(false);
							// isPresent is unboxed here; the only call that reaches this branch
							// comes from the present listener and passes that button's selected
							// state.
							attendance.setPresent(isPresent);
						}
					}
				}
			}
		}

	}
}
