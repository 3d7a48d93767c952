/*
 * Backs a list of student rows in which each row has morning and evening toggles for absence,
 * late, present and justified. Each tap keeps three things in step: the row's AttendanceModel, the
 * selected state of the caller's header all/none TextViews, and Attendance records on the matching
 * SessionStudent. getView restores a recycled row from the models, then installs click listeners.
 * Each listener toggles buttons, updates the model, recounts totals through setButtonsSelection
 * and writes a type 2 record (morning) or type 3 record (evening), while clearAllDayAttendance
 * keeps a type 4 record in line. Morning and evening lists are read at the same position, so they
 * must be index-aligned.
 */
package org.jalnorel.Jalnorel.fragments.sessions.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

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

public class AttendanceMorningEveningAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Row source for getCount and getItem, so its size sets the row count; dataEvening must have
     * at least as many entries because getView reads both lists at the same position.
     */
    private final ArrayList<AttendanceModel> dataMorning;
    private final ArrayList<AttendanceModel> dataEvening;
    private final LayoutInflater inflater;
    /**
     * Header toggles owned by the caller; this adapter only sets their selected state from counts
     * over the whole lists and attaches no listeners to them.
     */
    private final TextView absenceAllMorning;
    private final TextView absenceNoneMorning;
    private final TextView lateAllMorning;
    private final TextView lateNoneEvening;
    private final TextView absenceAllEvening;
    private final TextView absenceNoneEvening;
    private final TextView lateAllEvening;
    private final TextView lateNoneMorning;
    /**
     * Students of the current session, searched by id on every tap; the listeners and the
     * constructor write Attendance records onto these objects.
     */
    private final ArrayList<SessionStudent> mStudentData;
    /**
     * Fixed for the adapter's lifetime: when false, getView hides both present buttons in every
     * row.
     */
    private final boolean mShowPresent;
    private final TextView presentAllMorning;
    private final TextView presentNoneMorning;
    private final TextView presentAllEvening;
    private final TextView presentNoneEvening;

    /**
     * Stores the views and lists and loads the session students. When both showPresent and
     * markAllDayAsPresent are true, it also pre-marks as present each row whose student has no
     * chosen attendance yet and which shows neither absence nor late. unchangedMorningData is read
     * at the same index as the edited rows, so it must be aligned with them and at least as long.
     */
    public AttendanceMorningEveningAdapter(Context context,
                                           ArrayList<AttendanceModel> unchangedMorningData,
                                           ArrayList<AttendanceModel> dataMorning,
                                           ArrayList<AttendanceModel> dataEvening,
                                           TextView absenceAllMorning, TextView absenceNoneMorning,
                                           TextView lateAllMorning, TextView lateNoneMorning,
                                           TextView absenceAllEvening, TextView absenceNoneEvening,
                                           TextView lateAllEvening, TextView lateNoneEvening,
                                           TextView presentAllMorning, TextView presentNoneMorning,
                                           TextView presentAllEvening, TextView presentNoneEvening,
                                           boolean showPresent, boolean markAllDayAsPresent) {

        mContext = context;
        this.absenceAllMorning = absenceAllMorning;
        this.absenceNoneMorning = absenceNoneMorning;
        this.lateAllMorning = lateAllMorning;
        this.lateNoneEvening = lateNoneEvening;
        this.absenceAllEvening = absenceAllEvening;
        this.absenceNoneEvening = absenceNoneEvening;
        this.lateAllEvening = lateAllEvening;
        this.lateNoneMorning = lateNoneMorning;
        this.dataMorning = dataMorning;
        this.dataEvening = dataEvening;
        this.presentAllMorning = presentAllMorning;
        this.presentNoneMorning = presentNoneMorning;
        this.presentAllEvening = presentAllEvening;
        this.presentNoneEvening = presentNoneEvening;
        mShowPresent = showPresent;
        inflater = LayoutInflater.from(mContext);
        mStudentData = RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents();

        // If either flag is false, pre-marking is skipped and the rows keep whatever state their
        // models already carry.
        if (!showPresent || !markAllDayAsPresent) {
            return;
        }

        for (int i = 0; i < dataMorning.size(); i++) {
            AttendanceModel onPresentDayAttendanceModel = dataMorning.get(i);

            // Every student is scanned for each row, so the cost is rows times students.
            for (SessionStudent student : mStudentData) {
                if (student.getId() == onPresentDayAttendanceModel.getStudentId()) {

                    //If not selected attendance, check in
                    if (!student.isAttendanceSelected()) {
                        if (!onPresentDayAttendanceModel.ismAbsense() &&
                                !onPresentDayAttendanceModel.ismLates()) {

                            // Both the edited row and the unchanged row at index i must be free of
                            // late and absence before present is forced. For example, a clean
                            // edited row whose unchanged row is late stays unmarked.
                            AttendanceModel sourceAttendanceModel = unchangedMorningData.get(i);

                            if (!sourceAttendanceModel.ismLates() && !sourceAttendanceModel.ismAbsense()) {
                                onPresentDayAttendanceModel.setmPresent(true);
                                // Every flag on the record from getOrAddAttendance(2) is written
                                // explicitly, so an earlier late, absence or justified value on it
                                // does not survive.
                                Attendance attendance = student.getOrAddAttendance(2);
                                attendance.setId(onPresentDayAttendanceModel.getStudentId() + "");
                                attendance.setType(2);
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

        // This mirrors the morning loop, but uses type 3 records and updates the evening rows.
        for (int i = 0; i < dataEvening.size(); i++) {
            AttendanceModel onPresentDayAttendanceModel = dataEvening.get(i);

            for (SessionStudent student : mStudentData) {
                if (student.getId() == onPresentDayAttendanceModel.getStudentId()) {

                    //If not selected attendance, check in
                    if (!student.isAttendanceSelected()) {
                        if (!onPresentDayAttendanceModel.ismAbsense() &&
                                !onPresentDayAttendanceModel.ismLates()) {

                            AttendanceModel sourceAttendanceModel = unchangedMorningData.get(i);

                            if (!sourceAttendanceModel.ismLates() && !sourceAttendanceModel.ismAbsense()) {
                                onPresentDayAttendanceModel.setmPresent(true);
                                Attendance attendance = student.getOrAddAttendance(3);
                                attendance.setId(onPresentDayAttendanceModel.getStudentId() + "");
                                attendance.setType(3);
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
        // The row count follows the morning list only; getView then reads dataEvening at the same
        // position.
        return dataMorning.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the morning model; the evening model for the same row is reachable only through
        // dataEvening.
        return dataMorning.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Rows are recycled. A new row is inflated and its ViewHolder stored as the tag only when
        // convertView is null; otherwise the holder from the tag is reused, so everything below
        // must fully reset the row.
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_morning_evening_attendance, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Present buttons are hidden and the late buttons take the present selector background.
        // Nothing here makes them visible again, which holds because mShowPresent does not change
        // for this adapter.
        if (!mShowPresent) {
            holder.presentMorningButton.setVisibility(View.GONE);
            holder.lateMorningButton.setBackgroundResource(R.drawable.selector_button_present);

            holder.presentEveningButton.setVisibility(View.GONE);
            holder.lateEveningButton.setBackgroundResource(R.drawable.selector_button_present);
        }

        // Without the justify permission from SessionManager, both justified buttons are hidden;
        // their listeners below are still attached.
        if (!SessionManager.get().ismJustifyAttendancePermission()) {
            holder.authorizedMorningButton.setVisibility(View.GONE);
            holder.authorizedEveningButton.setVisibility(View.GONE);
        }

        // The lambdas below capture these two models, so the listeners installed on a recycled row
        // replace the old ones and act on the current position's models.
        final AttendanceModel model = dataMorning.get(position);
        final AttendanceModel modelEvening = dataEvening.get(position);

        final ViewHolder mHolder = holder;

        // Button state comes only from the models, so a recycled row shows no leftover selection;
        // the header toggles are then recomputed from the whole lists.
        setStudentSelection(mHolder, model, modelEvening);
        setButtonsSelection();

        // Tapping absence first resets the student's type 4 record, then toggles absence and
        // always clears justified. Selecting absence also clears late and present, while
        // deselecting it leaves them as they were. Example: with present on, one tap gives absence
        // on and late, present and justified off; a second tap turns all four off.
        mHolder.absenceMorningButton.setOnClickListener(view -> {

            clearAllDayAttendance(model.getStudentId(), false,
                    null, null);

            mHolder.absenceMorningButton.setSelected(!mHolder.absenceMorningButton.isSelected());
            model.setmAbsense(mHolder.absenceMorningButton.isSelected());
            mHolder.authorizedMorningButton.setSelected(false);
            model.setmAuthorized(false);
            if (mHolder.absenceMorningButton.isSelected()) {
                mHolder.lateMorningButton.setSelected(false);
                mHolder.presentMorningButton.setSelected(false);
                model.setmLates(mHolder.lateMorningButton.isSelected());
                model.setmPresent(mHolder.presentMorningButton.isSelected());
            }

            setButtonsSelection();
            List<Attendance> attendances = null;
            // The matching student is flagged as having a chosen attendance, and the constructor's
            // pre-marking skips any student with that flag. The row's id must match a student,
            // otherwise attendances stays null and the loop below throws.
            for (SessionStudent student : mStudentData) {
                if (student.getId() == model.getStudentId()) {
                    student.setAttendanceSelected(true);
                    attendances = student.getAttendances();
                }
            }
            // If several type 2 records exist, the last one in the list is the one updated.
            Attendance morningAttendance = null;
            for (Attendance attendance : attendances) {
                if (attendance.getType() == 2) {
                    morningAttendance = attendance;
                }
            }

            // With no morning record yet, one is created with the student id as a string and
            // appended to the student's list.
            if (morningAttendance == null) {
                morningAttendance = new Attendance();
                morningAttendance.setType(2);
                morningAttendance.setId(model.getStudentId() + "");
                attendances.add(morningAttendance);
            }

            // The record is written from the four button states rather than from the model, so it
            // matches exactly what the row shows.
            morningAttendance.setAbsent(mHolder.absenceMorningButton.isSelected());
            morningAttendance.setDelayed(mHolder.lateMorningButton.isSelected());
            morningAttendance.setJustified(mHolder.authorizedMorningButton.isSelected());
            morningAttendance.setPresent(mHolder.presentMorningButton.isSelected());
        });

        // Follows the absence handler with the roles swapped: late toggles, justified clears, and
        // selecting late clears absence and present. The toggle reads view, which is the late
        // button itself.
        mHolder.lateMorningButton.setOnClickListener(view -> {
            clearAllDayAttendance(model.getStudentId(), false,
                    null, null);

            mHolder.lateMorningButton.setSelected(!view.isSelected());
            model.setmLates(mHolder.lateMorningButton.isSelected());
            mHolder.authorizedMorningButton.setSelected(false);
            model.setmAuthorized(false);
            if (mHolder.lateMorningButton.isSelected()) {
                mHolder.absenceMorningButton.setSelected(false);
                mHolder.presentMorningButton.setSelected(false);
                model.setmAbsense(mHolder.absenceMorningButton.isSelected());
                model.setmPresent(mHolder.presentMorningButton.isSelected());
            }

            setButtonsSelection();
            List<Attendance> attendances = null;
            for (SessionStudent student : mStudentData) {
                if (student.getId() == model.getStudentId()) {
                    student.setAttendanceSelected(true);
                    attendances = student.getAttendances();
                }
            }
            Attendance morningAttendance = null;
            for (Attendance attendance : attendances) {
                if (attendance.getType() == 2) {
                    morningAttendance = attendance;
                }
            }

            if (morningAttendance == null) {
                morningAttendance = new Attendance();
                morningAttendance.setType(2);
                morningAttendance.setId(model.getStudentId() + "");
                attendances.add(morningAttendance);
            }

            morningAttendance.setAbsent(mHolder.absenceMorningButton.isSelected());
            morningAttendance.setDelayed(mHolder.lateMorningButton.isSelected());
            morningAttendance.setJustified(mHolder.authorizedMorningButton.isSelected());
            morningAttendance.setPresent(mHolder.presentMorningButton.isSelected());
        });

        // Unlike absence and late, present does not reset the all-day record first. It updates the
        // morning record, then calls clearAllDayAttendance with markAsPresent true, which creates
        // the type 4 record if it is missing and marks it present only when both present buttons
        // in the row are selected.
        mHolder.presentMorningButton.setOnClickListener(view -> {
            mHolder.presentMorningButton.setSelected(!mHolder.presentMorningButton.isSelected());
            model.setmPresent(mHolder.presentMorningButton.isSelected());

            mHolder.authorizedMorningButton.setSelected(false);
            model.setmAuthorized(false);
            if (mHolder.presentMorningButton.isSelected()) {
                mHolder.lateMorningButton.setSelected(false);
                mHolder.absenceMorningButton.setSelected(false);
                model.setmLates(mHolder.lateMorningButton.isSelected());
                model.setmAbsense(mHolder.absenceMorningButton.isSelected());
            }

            setButtonsSelection();

            Attendance morningAttendance = null;
            List<Attendance> attendances = null;
            for (SessionStudent student : mStudentData) {
                if (student.getId() == model.getStudentId()) {
                    student.setAttendanceSelected(true);
                    attendances = student.getAttendances();
                }
            }
            for (Attendance attendance : attendances) {
                if (attendance.getType() == 2) {
                    morningAttendance = attendance;
                }
            }

            if (morningAttendance == null) {
                morningAttendance = new Attendance();
                morningAttendance.setType(2);
                morningAttendance.setId(model.getStudentId() + "");
                attendances.add(morningAttendance);
            }

            morningAttendance.setAbsent(mHolder.absenceMorningButton.isSelected());
            morningAttendance.setDelayed(mHolder.lateMorningButton.isSelected());
            morningAttendance.setJustified(mHolder.authorizedMorningButton.isSelected());
            morningAttendance.setPresent(mHolder.presentMorningButton.isSelected());

            // Runs after the morning record is written. Example: with evening present already on,
            // turning morning present on makes all-day present true; turning it off again makes
            // all-day present false.
            clearAllDayAttendance(model.getStudentId(), true,
                    mHolder.presentMorningButton.isSelected(),
                    mHolder.presentEveningButton.isSelected());
        });

        // Justified toggles only when the row already has absence, late or present; otherwise the
        // button stays as it is, but the all-day reset before it and the record write after it
        // still run.
        mHolder.authorizedMorningButton.setOnClickListener(view -> {
            clearAllDayAttendance(model.getStudentId(), false,
                    null, null);

            if (model.ismAbsense() || model.ismLates() || model.ismPresent()) {
                mHolder.authorizedMorningButton.setSelected(!mHolder.authorizedMorningButton.isSelected());
                model.setmAuthorized(mHolder.authorizedMorningButton.isSelected());
            }
            Attendance morningAttendance = null;
            List<Attendance> attendances = null;
            for (SessionStudent student : mStudentData) {
                if (student.getId() == model.getStudentId()) {
                    student.setAttendanceSelected(true);
                    attendances = student.getAttendances();
                }
            }

            for (Attendance attendance : attendances) {
                if (attendance.getType() == 2) {
                    morningAttendance = attendance;
                }
            }

            if (morningAttendance == null) {
                morningAttendance = new Attendance();
                morningAttendance.setType(2);
                morningAttendance.setId(model.getStudentId() + "");
                attendances.add(morningAttendance);
            }

            morningAttendance.setAbsent(mHolder.absenceMorningButton.isSelected());
            morningAttendance.setDelayed(mHolder.lateMorningButton.isSelected());
            morningAttendance.setJustified(mHolder.authorizedMorningButton.isSelected());
            morningAttendance.setPresent(mHolder.presentMorningButton.isSelected());
        });

        // Evening counterpart of the morning absence handler: it edits modelEvening and the
        // evening buttons, then writes a type 3 record from them.
        mHolder.absenceEveningButton.setOnClickListener(view -> {
            clearAllDayAttendance(modelEvening.getStudentId(), false,
                    null, null);

            mHolder.absenceEveningButton.setSelected(!mHolder.absenceEveningButton.isSelected());
            modelEvening.setmAbsense(mHolder.absenceEveningButton.isSelected());
            mHolder.authorizedEveningButton.setSelected(false);
            modelEvening.setmAuthorized(false);
            if (mHolder.absenceEveningButton.isSelected()) {
                mHolder.lateEveningButton.setSelected(false);
                mHolder.presentEveningButton.setSelected(false);
                modelEvening.setmLates(mHolder.lateEveningButton.isSelected());
                modelEvening.setmPresent(mHolder.presentEveningButton.isSelected());
            }

            setButtonsSelection();
            List<Attendance> attendances = null;
            for (SessionStudent student : mStudentData) {
                if (student.getId() == model.getStudentId()) {
                    student.setAttendanceSelected(true);
                    attendances = student.getAttendances();
                }
            }
            Attendance morningAttendance = null;
            for (Attendance attendance : attendances) {
                if (attendance.getType() == 3) {
                    morningAttendance = attendance;
                }
            }

            if (morningAttendance == null) {
                morningAttendance = new Attendance();
                morningAttendance.setType(3);
                morningAttendance.setId(modelEvening.getStudentId() + "");
                attendances.add(morningAttendance);
            }

            morningAttendance.setAbsent(mHolder.absenceEveningButton.isSelected());
            morningAttendance.setDelayed(mHolder.lateEveningButton.isSelected());
            morningAttendance.setJustified(mHolder.authorizedEveningButton.isSelected());
            morningAttendance.setPresent(mHolder.presentEveningButton.isSelected());
        });

        // Evening counterpart of the morning late handler, writing the type 3 record from the
        // evening buttons.
        mHolder.lateEveningButton.setOnClickListener(view -> {
            clearAllDayAttendance(modelEvening.getStudentId(), false,
                    null, null);

            mHolder.lateEveningButton.setSelected(!view.isSelected());
            modelEvening.setmLates(mHolder.lateEveningButton.isSelected());
            mHolder.authorizedEveningButton.setSelected(false);
            modelEvening.setmAuthorized(false);
            if (mHolder.lateEveningButton.isSelected()) {
                mHolder.absenceEveningButton.setSelected(false);
                mHolder.presentEveningButton.setSelected(false);
                modelEvening.setmAbsense(mHolder.absenceEveningButton.isSelected());
                modelEvening.setmPresent(mHolder.presentEveningButton.isSelected());
            }

            setButtonsSelection();
            List<Attendance> attendances = null;
            for (SessionStudent student : mStudentData) {
                if (student.getId() == model.getStudentId()) {
                    student.setAttendanceSelected(true);
                    attendances = student.getAttendances();
                }
            }
            Attendance morningAttendance = null;
            for (Attendance attendance : attendances) {
                if (attendance.getType() == 3) {
                    morningAttendance = attendance;
                }
            }

            if (morningAttendance == null) {
                morningAttendance = new Attendance();
                morningAttendance.setType(3);
                morningAttendance.setId(modelEvening.getStudentId() + "");
                attendances.add(morningAttendance);
            }

            morningAttendance.setAbsent(mHolder.absenceEveningButton.isSelected());
            morningAttendance.setDelayed(mHolder.lateEveningButton.isSelected());
            morningAttendance.setJustified(mHolder.authorizedEveningButton.isSelected());
            morningAttendance.setPresent(mHolder.presentEveningButton.isSelected());
        });

        // Evening counterpart of morning present: it updates the type 3 record, then recomputes
        // the all-day record from both present buttons. Example: morning present off and evening
        // present on gives all-day present false.
        mHolder.presentEveningButton.setOnClickListener(view -> {
            mHolder.presentEveningButton.setSelected(!view.isSelected());
            modelEvening.setmPresent(mHolder.presentEveningButton.isSelected());
            mHolder.authorizedEveningButton.setSelected(false);
            modelEvening.setmAuthorized(false);
            if (mHolder.presentEveningButton.isSelected()) {
                mHolder.absenceEveningButton.setSelected(false);
                mHolder.lateEveningButton.setSelected(false);
                modelEvening.setmAbsense(mHolder.absenceEveningButton.isSelected());
                modelEvening.setmLates(mHolder.lateEveningButton.isSelected());
            }

            setButtonsSelection();
            Attendance morningAttendance = null;
            List<Attendance> attendances = null;
            for (SessionStudent student : mStudentData) {
                if (student.getId() == modelEvening.getStudentId()) {
                    student.setAttendanceSelected(true);
                    attendances = student.getAttendances();
                }
            }
            for (Attendance attendance : attendances) {
                if (attendance.getType() == 3) {
                    morningAttendance = attendance;
                }
            }

            if (morningAttendance == null) {
                morningAttendance = new Attendance();
                morningAttendance.setType(3);
                morningAttendance.setId(modelEvening.getStudentId() + "");
                attendances.add(morningAttendance);
            }

            morningAttendance.setAbsent(mHolder.absenceEveningButton.isSelected());
            morningAttendance.setDelayed(mHolder.lateEveningButton.isSelected());
            morningAttendance.setJustified(mHolder.authorizedEveningButton.isSelected());
            morningAttendance.setPresent(mHolder.presentEveningButton.isSelected());

            clearAllDayAttendance(modelEvening.getStudentId(), true,
                    mHolder.presentMorningButton.isSelected(),
                    mHolder.presentEveningButton.isSelected());
        });

        // Toggles evening justified only when the evening model has absence, late or present, then
        // rewrites the type 3 record from the evening buttons.
        mHolder.authorizedEveningButton.setOnClickListener(view -> {
            clearAllDayAttendance(model.getStudentId(), false,
                    null, null);

            if (modelEvening.ismAbsense() || modelEvening.ismLates() || modelEvening.ismPresent()) {
                mHolder.authorizedEveningButton.setSelected(!mHolder.authorizedEveningButton.isSelected());
                modelEvening.setmAuthorized(mHolder.authorizedEveningButton.isSelected());
            }
            Attendance morningAttendance = null;
            List<Attendance> attendances = null;
            for (SessionStudent student : mStudentData) {
                if (student.getId() == model.getStudentId()) {
                    student.setAttendanceSelected(true);
                    attendances = student.getAttendances();
                }
            }

            for (Attendance attendance : attendances) {
                if (attendance.getType() == 3) {
                    morningAttendance = attendance;
                }
            }

            if (morningAttendance == null) {
                morningAttendance = new Attendance();
                morningAttendance.setType(3);
                morningAttendance.setId(modelEvening.getStudentId() + "");
                attendances.add(morningAttendance);
            }

            morningAttendance.setAbsent(mHolder.absenceEveningButton.isSelected());
            morningAttendance.setDelayed(mHolder.lateEveningButton.isSelected());
            morningAttendance.setJustified(mHolder.authorizedEveningButton.isSelected());
            morningAttendance.setPresent(mHolder.presentEveningButton.isSelected());
        });

        // The same view is returned whether it was freshly inflated or recycled.
        return convertView;
    }

    /**
     * Copies the name and all eight flags from the two models onto the row, setting each button
     * explicitly so a recycled row never keeps another student's state.
     */
    private void setStudentSelection(AttendanceMorningEveningAdapter.ViewHolder mHolder,
                                     AttendanceModel model,
                                     AttendanceModel modelEvening) {
        mHolder.mStudentNameTextView.setText(model.getmStudentName());
        mHolder.absenceMorningButton.setSelected(model.ismAbsense());
        mHolder.absenceEveningButton.setSelected(modelEvening.ismAbsense());
        mHolder.lateMorningButton.setSelected(model.ismLates());
        mHolder.lateEveningButton.setSelected(modelEvening.ismLates());
        mHolder.authorizedMorningButton.setSelected(model.ismAuthorized());
        mHolder.authorizedEveningButton.setSelected(modelEvening.ismAuthorized());
        mHolder.presentMorningButton.setSelected(model.ismPresent());
        mHolder.presentEveningButton.setSelected(modelEvening.ismPresent());
    }

    /**
     * With markAsPresent false, all four flags on every existing type 4 record of the student are
     * reset and no record is created; the Boolean arguments go unused, so callers pass null.
     */
    private void clearAllDayAttendance(int id, boolean markAsPresent, Boolean presentMorning, Boolean presentEvening) {
        // Resets the all-day attendance; when marking as present, creates it if missing
        // and sets it present only if both morning and evening are present
        if (!markAsPresent) {
            for (SessionStudent student : mStudentData) {
                if (student.getId() == id) {
                    for (Attendance attendance : student.getAttendances()) {
                        if (attendance.getType() == 4) {
                            attendance.setAbsent(false);
                            attendance.setJustified(false);
                            attendance.setDelayed(false);
                            attendance.setPresent(false);
                        }
                    }
                }
            }
        } else {
            // With markAsPresent true, both Booleans are unboxed at the && below, so they must be
            // non-null; the present handlers pass the two isSelected results.
            for (SessionStudent student : mStudentData) {
                if (student.getId() == id) {
                    boolean allDayExists = false;
                    for (Attendance attendance : student.getAttendances()) {
                        if (attendance.getType() == 4) {
                            allDayExists = true;
                        }
                    }

                    // A cleared type 4 record is added so the loop below always has a record to
                    // update.
                    if (!allDayExists) {
                        Attendance allDayAttendance = new Attendance();
                        allDayAttendance.setType(4);
                        allDayAttendance.setId(id + "");
                        allDayAttendance.setPresent(false);
                        allDayAttendance.setAbsent(false);
                        allDayAttendance.setDelayed(false);
                        allDayAttendance.setJustified(false);
                        student.getAttendances().add(allDayAttendance);
                    }

                    for (Attendance attendance : student.getAttendances()) {
                        if (attendance.getType() == 4) {
                            attendance.setAbsent(false);
                            attendance.setJustified(false);
                            attendance.setDelayed(false);
                            // Example: morning true and evening false gives present false, and
                            // only true with true gives present true. In this branch absence, late
                            // and justified are always cleared.
                            attendance.setPresent(presentMorning && presentEvening);
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts absence, late and present across all rows for each half, then sets each all/none
     * pair. A count of zero selects none, a count equal to the list size selects all, and anything
     * in between clears both. Example with 4 rows: 0 absences selects none, 4 selects all, 2
     * selects neither. An empty list counts 0 and selects none, because the zero test comes before
     * the size test.
     */
    private void setButtonsSelection() {
        // Morning
        int absenceCount = 0;
        int lateCount = 0;
        int presentCount = 0;

        // A row adds to more than one counter if its model has several flags set.
        for (AttendanceModel model : dataMorning) {
            if (model.ismAbsense()) {
                absenceCount++;
            }
            if (model.ismLates()) {
                lateCount++;
            }
            if (model.ismPresent()) {
                presentCount++;
            }
        }

        // Evening
        int absenceCountE = 0;
        int lateCountE = 0;
        int presentCountE = 0;

        for (AttendanceModel model : dataEvening) {
            if (model.ismAbsense()) {
                absenceCountE++;
            }
            if (model.ismLates()) {
                lateCountE++;
            }
            if (model.ismPresent()) {
                presentCountE++;
            }
        }

        if (absenceCount == 0) {
            absenceAllMorning.setSelected(false);
            absenceNoneMorning.setSelected(true);
        } else if (absenceCount == dataMorning.size()) {
            absenceAllMorning.setSelected(true);
            absenceNoneMorning.setSelected(false);
        } else {
            absenceAllMorning.setSelected(false);
            absenceNoneMorning.setSelected(false);
        }

        if (lateCount == 0) {
            lateAllMorning.setSelected(false);
            lateNoneMorning.setSelected(true);
        } else if (lateCount == dataMorning.size()) {
            lateAllMorning.setSelected(true);
            lateNoneMorning.setSelected(false);
        } else {
            lateAllMorning.setSelected(false);
            lateNoneMorning.setSelected(false);
        }

        if (presentCount == 0) {
            presentAllMorning.setSelected(false);
            presentNoneMorning.setSelected(true);
        } else if (presentCount == dataMorning.size()) {
            presentAllMorning.setSelected(true);
            presentNoneMorning.setSelected(false);
        } else {
            presentAllMorning.setSelected(false);
            presentNoneMorning.setSelected(false);
        }

        // Evening pairs compare against the size of dataEvening, which may differ from the morning
        // row count.
        if (absenceCountE == 0) {
            absenceAllEvening.setSelected(false);
            absenceNoneEvening.setSelected(true);
        } else if (absenceCountE == dataEvening.size()) {
            absenceAllEvening.setSelected(true);
            absenceNoneEvening.setSelected(false);
        } else {
            absenceAllEvening.setSelected(false);
            absenceNoneEvening.setSelected(false);
        }

        if (presentCountE == 0) {
            presentAllEvening.setSelected(false);
            presentNoneEvening.setSelected(true);
        } else if (presentCountE == dataEvening.size()) {
            presentAllEvening.setSelected(true);
            presentNoneEvening.setSelected(false);
        } else {
            presentAllEvening.setSelected(false);
            presentNoneEvening.setSelected(false);
        }

        if (lateCountE == 0) {
            lateAllEvening.setSelected(false);
            lateNoneEvening.setSelected(true);
        } else if (lateCountE == dataEvening.size()) {
            lateAllEvening.setSelected(true);
            lateNoneEvening.setSelected(false);
        } else {
            lateAllEvening.setSelected(false);
            lateNoneEvening.setSelected(false);
        }
    }

    /**
     * Holds the nine views of one row. ButterKnife fills the annotated fields from the row view,
     * and getView stores the holder in the row's tag so recycled rows skip the lookups.
     */
    public static class ViewHolder {
        @BindView(R.id.student_name)
        TextView mStudentNameTextView;

        @BindView(R.id.absence_Morning_textView)
        TextView absenceMorningButton;

        @BindView(R.id.late_Morning_textView)
        TextView lateMorningButton;

        @BindView(R.id.button_authorise_Morning)
        TextView authorizedMorningButton;

        @BindView(R.id.absence__Evening_textView)
        TextView absenceEveningButton;

        @BindView(R.id.late_Evening_textView)
        TextView lateEveningButton;

        @BindView(R.id.button_authorise_Evening)
        TextView authorizedEveningButton;

        @BindView(R.id.present_Morning_textView)
        TextView presentMorningButton;

        @BindView(R.id.present_Evening_textView)
        TextView presentEveningButton;


        /**
         * Binding happens once per inflated row, so a missing id in the layout fails here rather
         * than later in a listener.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
