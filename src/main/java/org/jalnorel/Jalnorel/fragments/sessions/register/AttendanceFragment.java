/*
 * Shows and edits the attendance register of the session held by RegisterManager, along with one
 * attachment for the current session day. Each student's Attendance records become display models.
 * A "dia" session gets whole-day, morning and evening lists, and the spinner swaps between a
 * whole-day adapter and a morning/evening adapter; a "sessio" session gets only the whole-day list
 * and a hidden spinner. The bulk all/none buttons write the same flags into both the display
 * models and the students' Attendance records, then refresh the adapter in use. Camera, gallery
 * and file-picker requests start from bus events; onActivityResult turns their results into base64
 * AttachmentSend rows and also saves them to RegisterManager for the day. A current session must
 * exist before construction, and the bus registration made in onCreate is removed in onDestroy.
 */
package org.jalnorel.Jalnorel.fragments.sessions.register;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nononsenseapps.filepicker.FilePickerActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.SessionsActivities.RegisterActivity;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.AttachmentAlbumEvent;
import org.jalnorel.Jalnorel.bus.events.AttachmentAttachEvent;
import org.jalnorel.Jalnorel.bus.events.AttachmentCameraEvent;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.connection.SessionsClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.dialogs.AttachmentDialog;
import org.jalnorel.Jalnorel.fragments.sessions.adapters.AttendanceAdapter;
import org.jalnorel.Jalnorel.fragments.sessions.adapters.AttendanceMorningEveningAdapter;
import org.jalnorel.Jalnorel.fragments.sessions.adapters.RegisterSpinnerAdapter;
import org.jalnorel.Jalnorel.fragments.sessions.model.AttendanceModel;
import org.jalnorel.Jalnorel.model.AttachmentSend;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.response.DeleteAttachmentResponse;
import org.jalnorel.Jalnorel.model.sessions.Attendance;
import org.jalnorel.Jalnorel.model.sessions.SessionAttachment;
import org.jalnorel.Jalnorel.model.sessions.SessionDay;
import org.jalnorel.Jalnorel.model.sessions.SessionStudent;
import org.jalnorel.Jalnorel.utils.BasicUtils;
import org.jalnorel.Jalnorel.utils.BitmapUtils;
import org.jalnorel.Jalnorel.utils.FileUtils;
import org.jalnorel.Jalnorel.utils.UrlUtils;

public class AttendanceFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    public static final String EXTRA_STUDENT_DATA = "EXTRA_STUDENT_DATA";
    @BindView(R.id.spinner_attendance)
     Spinner mAttendanceSpinner;
    @BindView(R.id.list_attendance)
     ListView mAttendanceList;
    /**
     * The six evening buttons are hidden at spinner position 0 and shown at position 1 by
     * onItemSelected. Their handlers only change type 3 and type 4 records.
     */
    @BindView(R.id.absence_all_evening_textView)
     TextView absenceAllEvening;
    @BindView(R.id.absence_none_evening_textView)
     TextView absenceNoneEvening;
    @BindView(R.id.late_all_evening_textView)
     TextView lateAllEvening;
    @BindView(R.id.late_none_evening_textView)
     TextView lateNoneEvening;
    @BindView(R.id.presente_none_evening_textView)
     TextView presentNoneEvening;
    @BindView(R.id.present_all_evening_textView)
     TextView presentAllEvening;
    /**
     * These six whole-day/morning buttons are handed to both adapters. Their click handlers act on
     * the whole-day list at spinner position 0 and on the morning list at position 1.
     */
    @BindView(R.id.present_all_textView)
     TextView presentAll;
    @BindView(R.id.present_none_textView)
     TextView presentNone;
    @BindView(R.id.late_all_textView)
     TextView lateAll;
    @BindView(R.id.late_none_textView)
     TextView lateNone;
    @BindView(R.id.absence_all_textView)
     TextView absenceAll;
    @BindView(R.id.absence_none_textView)
     TextView absenceNone;
    /**
     * onActivityResult hides this button once the container holds a row, and the cancel handlers
     * of the rows show it again.
     */
    @BindView(R.id.addAttachment)
     TextView addAttachment;
    /**
     * Holds one inflated row per attachment. Each row's tag is the AttachmentSend or
     * SessionAttachment it shows, and the list version of updateAttachments compares against these
     * tags to skip duplicates.
     */
    @BindView(R.id.attachment_container)
     ViewGroup mAttachmentContainer;
    /**
     * setPresentVisibility hides this container when the present option is off.
     */
    @BindView(R.id.present_container)
     LinearLayout mPresentContainer;

    /**
     * Students of the current session, read in onCreateView. The bulk handlers edit the Attendance
     * lists reached through these objects, and getAllDayDataToDisplay rebuilds the display models
     * from them.
     */
    private ArrayList<SessionStudent> mStudentsData;
    /**
     * Display models in the order of mStudentsData, one per student, so the same index names the
     * same student in all three lists. getAllDayDataToDisplay replaces these lists with new ones;
     * the morning and evening lists are filled only for "dia" sessions.
     */
    private ArrayList<AttendanceModel> dataAllDay = new ArrayList<>();
    private ArrayList<AttendanceModel> dataMorning = new ArrayList<>();
    private ArrayList<AttendanceModel> dataEvening = new ArrayList<>();

    /**
     * Read once in the constructor. "dia" and "sessio" are the two values acted on here; any other
     * value leaves the list without an adapter.
     */
    private String sessionType;
    /**
     * Built in onCreateView and again each time the spinner moves to position 0.
     */
    private AttendanceAdapter mAdapter;
    /**
     * Exists only after onItemSelected has handled position 1; the morning branches and the
     * evening handlers notify it.
     */
    private AttendanceMorningEveningAdapter mMorningEveningAdapter;
    /**
     * Attachments picked on this device that have not been sent. onActivityResult appends to this
     * list, and a row's cancel button removes its entry.
     */
    private List<AttachmentSend> mAttachments = new ArrayList<>();

    private BusManager mBusManager;

    /**
     * Copied from SessionManager's present config and passed to both adapters; when false, the
     * present buttons are hidden.
     */
    private boolean mShowPresent = false;
    /**
     * Registered state of the session list, passed unchanged to both adapters.
     */
    private boolean mAlreadyRegistered = false;

    /**
     * Request codes that let onActivityResult tell the camera, gallery and file-picker results
     * apart.
     */
    private static final int CAPTURE_IMAGE = 9001;
    private static final int GET_IMAGE = 9002;
    private static final int FILE_SELECT_CODE = 9003;

    /**
     * Holds "file:" followed by the photo's absolute path, so substring(5) in onActivityResult
     * yields the plain path. It is also saved under the preference key below, and the saved value
     * is read back when the field is null on return, as in a new fragment instance.
     */
    private String mCurrentPhotoPath;
    private static final String ATTENDANCE_SHARED_CURRENT_PHOTO_PATH = "shared_current_photo_path";
    private static final String ATTENDANCE_SHARED_CURRENT_PHOTO_NAME = "shared_current_photo_name";

    /**
     * Reads the session type and registered flag from the current session list. With no current
     * session object the process ends through System.exit(0), because onCreate and onCreateView
     * dereference that object without checks.
     */
    public AttendanceFragment() {
        if (RegisterManager.get().getCurrentSessionObject() == null) {
            System.exit(0);
        } else {
            sessionType = RegisterManager.get().getCurrentSessionObject().getSessionList().getType();
            mAlreadyRegistered = RegisterManager.get().getCurrentSessionObject().getSessionList().isRegistered();
        }

        // mShowPresent stays false when SessionManager.get() returns null.
        if (SessionManager.get() != null) {
            mShowPresent = SessionManager.get().isPresentConfig();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // This registration lets the onEvent methods below receive the camera, album and file
        // attachment events; onDestroy undoes it.
        mBusManager = BusManager.get();
        mBusManager.register(this);

            // Clears the selection flag of every student of the current session each time the
            // fragment is created.
            for (SessionStudent student : RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents()) {
                student.setAttendanceSelected(false);
            }


    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps bus events from reaching a fragment that is
        // being torn down.
        mBusManager.unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_register_attendance, container, false);
        ButterKnife.bind(this, view);

        // A saved server attachment for the day takes precedence and is drawn with a cancel button
        // that deletes it on the server. Only when there is none is the day's pending
        // AttachmentSend restored into mAttachments, which the next call draws with a local cancel
        // button.
        SessionDay currentSessionDay = RegisterManager.get().getCurrentSessionDay();
        if (RegisterManager.get().getSessionAttachment(currentSessionDay) != null) {
            updateAttachments(RegisterManager.get().getSessionAttachment(currentSessionDay));
        } else if (RegisterManager.get().getCurrentAttachment(currentSessionDay) != null) {
            mAttachments.add(RegisterManager.get().getCurrentAttachment(currentSessionDay));
        }

        // Runs in both cases. An empty list adds nothing, and an entry equal to an existing row's
        // tag is not drawn twice.
        updateAttachments(mAttachments);

        addAttachment.setText(R.string.register_activity_attachment);
        if (mAttachmentContainer.getChildCount() != 0) {
            addAttachment.setVisibility(View.GONE);
        } else {
            addAttachment.setVisibility(View.VISIBLE);
        }

        // Attaching counts as disabled when the session list's flag is null or the string "false";
        // any other value makes the add button visible.
        if (RegisterManager.get().getCurrentSessionObject().getSessionList().getEnableAttachFile() == null ||
                RegisterManager.get().getCurrentSessionObject().getSessionList().getEnableAttachFile().equals("false")) {
            addAttachment.setVisibility(View.GONE);
        } else {
            addAttachment.setVisibility(View.VISIBLE);
        }

        setPresentVisibility();

        mStudentsData = RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents();

        // With students present, a "dia" session shows the spinner and starts on the whole-day
        // adapter. A null or empty student list sets no adapter at all, and the spinner gets no
        // items below.
        if (mStudentsData != null && mStudentsData.size() != 0 && sessionType != null && sessionType.equals("dia")) {

            mAttendanceSpinner.setVisibility(View.VISIBLE);

            getAllDayDataToDisplay();

            mAdapter = new AttendanceAdapter(getActivity(),
                    dataAllDay,
                    dataMorning,
                    dataEvening,
                    absenceAll,
                    absenceNone,
                    lateAll,
                    lateNone,
                    presentAll,
                    presentNone,
                    mShowPresent,
                    mAlreadyRegistered);
            mAttendanceList.setAdapter(mAdapter);

        } else if (mStudentsData != null && mStudentsData.size() != 0 && sessionType != null && sessionType.equals("sessio")) {

            mAttendanceSpinner.setVisibility(View.GONE);

            getAllDayDataToDisplay();

            mAdapter = new AttendanceAdapter(getActivity(),
                    dataAllDay,
                    dataMorning,
                    dataEvening,
                    absenceAll,
                    absenceNone,
                    lateAll,
                    lateNone,
                    presentAll,
                    presentNone,
                    mShowPresent,
                    mAlreadyRegistered);
            mAttendanceList.setAdapter(mAdapter);
        }

        // The spinner gets its items and listener for both session types. A hidden spinner stays
        // at position 0, so in a "sessio" session the handlers that check the spinner take their
        // whole-day branch. Without this adapter getSelectedItemPosition returns INVALID_POSITION,
        // and those handlers change nothing.
        if (mStudentsData != null && mStudentsData.size() != 0) {
            // onItemSelected and the bulk handlers act only on positions 0 (whole day) and 1
            // (morning and evening); any further entry in this array would select nothing.
            final String[] timeList = getResources().getStringArray(R.array.register_time_of_day_list);

            RegisterSpinnerAdapter helperAdapter = new RegisterSpinnerAdapter(getActivity(), timeList);
            mAttendanceSpinner.setAdapter(helperAdapter);
            mAttendanceSpinner.setOnItemSelectedListener(this);
        }

        return view;
    }

    /**
     * Only hides the present container and never shows it again, so the layout's own visibility
     * applies when the option is on.
     */
    private void setPresentVisibility() {
        if (!mShowPresent) {
            mPresentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The host is cast to RegisterActivity, so this fragment must run inside that activity or the
     * cast throws ClassCastException. The click itself only starts the storage permission request.
     */
    @OnClick(R.id.addAttachment)
    public void onAddAttachmentClick(View view) {
        RegisterActivity activity = (RegisterActivity) getActivity();
        if (activity != null) {
            activity.askStoragePermission();
        }
    }

    /**
     * The dialog is shown with the child fragment manager, so it belongs to this fragment rather
     * than to the activity.
     */
    public void showAttachmentDialog() {
        AttachmentDialog dialog = new AttachmentDialog();
        dialog.show(getChildFragmentManager(), "AttachmentDialog");
    }

    // Attendance types: 1 session, 2 morning, 3 evening, 4 whole day
    private void getAllDayDataToDisplay() {

        ArrayList<AttendanceModel> newAllDay = new ArrayList<>();
        ArrayList<AttendanceModel> newMorning = new ArrayList<>();
        ArrayList<AttendanceModel> newEvening = new ArrayList<>();


        if (sessionType != null && sessionType.equals("dia")) {

            // Each of the three lists gets one entry per student, whether or not a record of that
            // type exists.
            for (SessionStudent student : mStudentsData) {

                Attendance attendanceMorn = null;
                Attendance attendanceEve = null;
                Attendance attendanceAllDay = null;

                // getAttendances() must not return null here, since isEmpty() is called on it
                // directly.
                if (!student.getAttendances().isEmpty()) {

                    List<Attendance> attendancesToSort = student.getAttendances();

                    // When several records share a type, the last one wins. For records [type 2
                    // absent, type 3 present], the morning model is absent, the evening model is
                    // present, and the whole-day model has all flags false.
                    for (Attendance record : attendancesToSort) {
                        if (record.getType() == 4) {
                            String a = "a";
                            Log.e(a, a);
                            attendanceAllDay = record;
                        }
                        if (record.getType() == 2) {
                            attendanceMorn = record;
                            continue;
                        }
                        if (record.getType() == 3) {
                            attendanceEve = record;
                            continue;
                        }
                    }

                    // without attendances, morning and evening records are created empty
                }else{
                    attendanceMorn = new Attendance();
                    attendanceMorn.setType(2);
                    attendanceEve = new Attendance();
                    attendanceEve.setType(3);
                }

                // Without a type 4 record, the whole-day model has all four flags false but still
                // carries the student's name, id and reception notice.
                if (attendanceAllDay != null && attendanceAllDay.getType() == 4) {
                    newAllDay.add(new AttendanceModel(attendanceAllDay.isAbsent(),
                            attendanceAllDay.isDelayed(),
                            attendanceAllDay.isPresent(),
                            attendanceAllDay.isJustified(),
                            student.getName(),
                            student.getId(),
                            student.getReceptionNotice()));
                } else {
                    newAllDay.add(new AttendanceModel(false,
                            false,
                            false,
                            false,
                            student.getName(), student.getId(),
                            student.getReceptionNotice()));
                }



                // A type 2 record supplies the morning flags; without one, the morning model gets
                // four false flags.
                if (attendanceMorn != null && attendanceMorn.getType() == 2) {
                    newMorning.add(new AttendanceModel(attendanceMorn.isAbsent(),
                            attendanceMorn.isDelayed(),
                            attendanceMorn.isPresent(),
                            attendanceMorn.isJustified(),
                            student.getName(),
                            student.getId(),
                            student.getReceptionNotice()));
                } else {
                    newMorning.add(new AttendanceModel(false,
                            false,
                            false,
                            false,
                            student.getName(), student.getId(),
                            student.getReceptionNotice()));
                }


                // The evening model follows the same rule with the type 3 record.
                if (attendanceEve != null && attendanceEve.getType() == 3) {
                    newEvening.add(new AttendanceModel(attendanceEve.isAbsent(),
                            attendanceEve.isDelayed(),
                            attendanceEve.isPresent(),
                            attendanceEve.isJustified(),
                            student.getName(),
                            student.getId(),
                            student.getReceptionNotice()));
                } else {
                    newEvening.add(new AttendanceModel(false,
                            false,
                            false,
                            false,
                            student.getName(), student.getId(),
                            student.getReceptionNotice()));
                }
            }

            // The fields are replaced only after every student has been processed, so an exception
            // part way through leaves the old lists in place.
            dataAllDay = newAllDay;
            Log.d("A", "A");
            dataMorning = newMorning;
            dataEvening = newEvening;

        } else if (sessionType != null && sessionType.equals("sessio")) {



            // For "sessio" only dataAllDay is rebuilt; the morning and evening lists are left as
            // they were.
            for (SessionStudent student : mStudentsData) {

                if (!student.getAttendances().isEmpty()) {

                    Attendance attendanceAllDay = null;
                    Attendance morn = null;

                    List<Attendance> attendancesToSort = student.getAttendances();

                    // One model is added per student, from the last session (type 1) record.
                    for (Attendance record : attendancesToSort) {
                        if (record.getType() == 1) {
                            morn = record;
                        }
                    }

                        // A student whose records hold no type 1 entry still gets an all-false
                        // model, so the list keeps one entry per student.
                        if (morn != null && morn.getType() == 1) {
                            attendanceAllDay = morn;
                            newAllDay.add(new AttendanceModel(attendanceAllDay.isAbsent(),
                                    attendanceAllDay.isDelayed(),
                                    attendanceAllDay.isPresent(),
                                    attendanceAllDay.isJustified(),
                                    student.getName(),
                                    student.getId(),
                                    student.getReceptionNotice()));

                        } else {
                            newAllDay.add(new AttendanceModel(false,
                                    false,
                                    false,
                                    false,
                                    student.getName(),
                                    student.getId(),
                                    student.getReceptionNotice()));
                        }
                }else {

                    // This record is never added to the student's list. It only supplies the
                    // default flag values of a new Attendance for the model.
                    Attendance attendanceAllDay = new Attendance();
                    attendanceAllDay.setType(1);
                    newAllDay.add(new AttendanceModel(attendanceAllDay.isAbsent(),
                            attendanceAllDay.isDelayed(),
                            attendanceAllDay.isPresent(),
                            attendanceAllDay.isJustified(),
                            student.getName(),
                            student.getId(),
                            student.getReceptionNotice()));
                }

            }
            dataAllDay = newAllDay;
        }
    }

    /**
     * Sets every student absent for the whole day (position 0) or for the morning (position 1);
     * other positions do nothing. The models and the records are written separately with matching
     * flags: mAbsense with absent, mLates with delayed, mAuthorized with justified, mPresent with
     * present.
     */
    @OnClick(R.id.absence_all_textView)
    void absenceAllOnClick() {



        if (mAttendanceSpinner.getSelectedItemPosition() == 0) {
            for (AttendanceModel model : dataAllDay) {
                model.setmAbsense(true);
                model.setmLates(false);
                model.setmAuthorized(false);
                model.setmPresent(false);
            }

            // At position 0 the type 4 or type 1 record is the target, and every other record has
            // all four flags cleared. For records [type 4 present, type 2 late], type 4 ends
            // absent only and type 2 ends with no flag set.
            for (SessionStudent student : mStudentsData) {
                Attendance attendance = null;
                List<Attendance> attendances = student.getAttendances();

                for (Attendance a : attendances) {
                    if (a.getType() == 4 || a.getType() == 1) {
                        attendance = a;
                    } else {
                        a.setDelayed(false);
                        a.setJustified(false);
                        a.setAbsent(false);
                        a.setPresent(false);
                    }
                }

                // A student with no type 4 or type 1 record gets a new one, type 1 for "sessio"
                // and 4 otherwise, with the student id as its id. It is added to the list so the
                // change is kept with the student.
                if (attendance == null) {
                    attendance = new Attendance();
                    if(sessionType.equals("sessio")) {
                        attendance.setType(1);
                    }else{
                        attendance.setType(4);
                    }
                    attendance.setId("" + student.getId());
                    attendances.add(attendance);
                }

                attendance.setAbsent(true);
                attendance.setDelayed(false);
                attendance.setJustified(false);
                attendance.setPresent(false);
            }

            // Only mAdapter is refreshed here, because it was built over dataAllDay, the list
            // edited above.
            mAdapter.notifyDataSetChanged();

        } else if (mAttendanceSpinner.getSelectedItemPosition() == 1) {
            for (AttendanceModel model : dataMorning) {
                model.setmAbsense(true);
                model.setmLates(false);
                model.setmAuthorized(false);
                model.setmPresent(false);
            }


            // At position 1 the type 2 record is the target and is created when missing; every
            // record of another type has all four flags cleared.
            for (SessionStudent student : mStudentsData) {
                Attendance attendance = null;
                List<Attendance> attendances = student.getAttendances();

                for (Attendance a : attendances) {
                    if (a.getType() == 2) {
                        attendance = a;
                    }else{
                        a.setDelayed(false);
                        a.setJustified(false);
                        a.setAbsent(false);
                        a.setPresent(false);
                    }
                }

                if (attendance == null) {
                    attendance = new Attendance();
                    attendance.setType(2);
                    attendance.setId("" + student.getId());
                    attendances.add(attendance);
                }

                attendance.setAbsent(true);
                attendance.setDelayed(false);
                attendance.setJustified(false);
                attendance.setPresent(false);
            }

            // onItemSelected creates this adapter when position 1 is chosen.
            mMorningEveningAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes absence from all students. Justified is cleared only where absence was set, so a
     * justification on lateness or presence survives. A record that is absent and justified ends
     * with neither flag; a record that is late and justified keeps both.
     */
    @OnClick(R.id.absence_none_textView)
    void absenceNoneOnClick() {



        if (mAttendanceSpinner.getSelectedItemPosition() == 0) {
            for (AttendanceModel model : dataAllDay) {
                if (model.ismAbsense()) {
                    model.setmAuthorized(false);
                }
                model.setmAbsense(false);
            }

            // At position 0 the rule applies to the type 4 or type 1 record and to every other
            // record as well. A missing whole-day record is created with the type chosen by
            // sessionType.
            for (SessionStudent student : mStudentsData) {
                Attendance attendance = null;
                List<Attendance> attendances = student.getAttendances();

                for (Attendance a : attendances) {
                    if (a.getType() == 4 || a.getType() == 1) {
                        attendance = a;
                    }else{
                        if (a.isAbsent()) {
                            a.setJustified(false);
                        }
                        a.setAbsent(false);
                    }
                }

                if (attendance == null) {
                    attendance = new Attendance();
                    attendance.setType(sessionType.equals("sessio") ? 1 : 4);
                    attendance.setId("" + student.getId());
                    attendances.add(attendance);
                }

                if (attendance.isAbsent()) {
                    attendance.setJustified(false);
                }
                attendance.setAbsent(false);
                mAdapter.notifyDataSetChanged();
            }

            mAdapter.notifyDataSetChanged();

        } else if (mAttendanceSpinner.getSelectedItemPosition() == 1){
            for (AttendanceModel model : dataMorning) {
                if (model.ismAbsense()) {
                    model.setmAuthorized(false);
                }
                model.setmAbsense(false);
            }


            // At position 1 only the type 2 record changes; other records are left alone.
            for (SessionStudent student : mStudentsData) {
                Attendance attendance = null;
                List<Attendance> attendances = student.getAttendances();

                for (Attendance a : attendances) {
                    if (a.getType() == 2) {
                        attendance = a;
                    }
                }

                if (attendance == null) {
                    attendance = new Attendance();
                    attendance.setType(2);
                    attendance.setId("" + student.getId());
                    attendances.add(attendance);
                }

                if (attendance.isAbsent()) {
                    attendance.setJustified(false);
                }
                attendance.setAbsent(false);
            }

            mMorningEveningAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks every student late: delayed is set, and absent, justified and present are cleared.
     */
    @OnClick(R.id.late_all_textView)
    void lateAllOnClick() {

        if (mAttendanceSpinner.getSelectedItemPosition() == 0) {
            for (AttendanceModel model : dataAllDay) {
                model.setmLates(true);
                model.setmAbsense(false);
                model.setmAuthorized(false);
                model.setmPresent(false);
            }


            // At position 0 this works like the absence handler: the type 4 or type 1 record gets
            // the flags, and every other record is cleared.
            for (SessionStudent student : mStudentsData) {
                Attendance attendance = null;
                List<Attendance> attendances = student.getAttendances();

                for (Attendance a : attendances) {
                    if (a.getType() == 4 || a.getType() == 1) {
                        attendance = a;
                    }else{
                        a.setDelayed(false);
                        a.setJustified(false);
                        a.setAbsent(false);
                        a.setPresent(false);
                    }
                }

                if (attendance == null) {
                    attendance = new Attendance();
                    if(sessionType.equals("sessio")) {
                        attendance.setType(1);
                    }else{
                        attendance.setType(4);
                    }
                    attendance.setId("" + student.getId());
                    attendances.add(attendance);
                }

                attendance.setAbsent(false);
                attendance.setDelayed(true);
                attendance.setJustified(false);
                attendance.setPresent(false);
            }

            mAdapter.notifyDataSetChanged();

        } else if (mAttendanceSpinner.getSelectedItemPosition() == 1) {
            for (AttendanceModel model : dataMorning) {
                model.setmLates(true);
                model.setmAbsense(false);
                model.setmAuthorized(false);
                model.setmPresent(false);
            }

            // At position 1 the type 2 record gets the flags and only type 4 records are cleared,
            // so a type 3 evening record keeps its state.
            for (SessionStudent student : mStudentsData) {
                Attendance attendance = null;
                List<Attendance> attendances = student.getAttendances();

                for (Attendance a : attendances) {
                    if (a.getType() == 2) {
                        attendance = a;
                    }else{
                        if(a.getType() == 4) {
                            a.setDelayed(false);
                            a.setJustified(false);
                            a.setAbsent(false);
                            a.setPresent(false);
                        }
                    }
                }

                if (attendance == null) {
                    attendance = new Attendance();
                    attendance.setType(2);
                    attendance.setId("" + student.getId());
                    attendances.add(attendance);
                }

                attendance.setAbsent(false);
                attendance.setDelayed(true);
                attendance.setJustified(false);
                attendance.setPresent(false);

            }

            mMorningEveningAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes lateness, clearing justified only where the student was late, the same rule the
     * absence-none handler uses for absence.
     */
    @OnClick(R.id.late_none_textView)
    void lateNoneOnClick() {

        if (mAttendanceSpinner.getSelectedItemPosition() == 0) {
            for (AttendanceModel model : dataAllDay) {
                if (model.ismLates()) {
                    model.setmAuthorized(false);
                }
                model.setmLates(false);
            }

            // At position 0 every record loses lateness; at position 1 below, only the type 2
            // record does.
            for (SessionStudent student : mStudentsData) {
                Attendance attendance = null;
                List<Attendance> attendances = student.getAttendances();

                for (Attendance a : attendances) {
                    if(a.getType() == 4 || a.getType() == 1){
                        attendance = a;
                    }else {
                        if (a.isDelayed()) {
                            a.setJustified(false);
                        }
                        a.setDelayed(false);
                    }
                }

                if (attendance == null) {
                    attendance = new Attendance();
                    attendance.setType(sessionType.equals("sessio") ? 1 : 4);
                    attendance.setId("" + student.getId());
                    attendances.add(attendance);
                }

                if (attendance.isDelayed()) {
                    attendance.setJustified(false);
                }
                attendance.setDelayed(false);
            }

            mAdapter.notifyDataSetChanged();
        } else if (mAttendanceSpinner.getSelectedItemPosition() == 1){
            for (AttendanceModel model : dataMorning) {
                if (model.ismLates()) {
                    model.setmAuthorized(false);
                }
                model.setmLates(false);
            }
            for (SessionStudent student : mStudentsData) {
                Attendance attendance = null;
                List<Attendance> attendances = student.getAttendances();

                for (Attendance a : attendances) {
                    if(a.getType() == 2){
                        attendance = a;
                    }
                }

                if (attendance == null) {
                    attendance = new Attendance();
                    attendance.setType(2);
                    attendance.setId("" + student.getId());
                    attendances.add(attendance);
                }

                if (attendance.isDelayed()) {
                    attendance.setJustified(false);
                }
                attendance.setDelayed(false);
            }

            mMorningEveningAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Marks every student present. At position 0 the type 4 or type 1 record becomes present, and
     * on a "dia" day the morning and evening records follow.
     */
    @OnClick(R.id.present_all_textView)
    void presentAllOnClick() {

        if (mAttendanceSpinner.getSelectedItemPosition() == 0) {
            for (AttendanceModel model : dataAllDay) {
                model.setmLates(false);
                model.setmAbsense(false);
                model.setmAuthorized(false);
                model.setmPresent(true);
            }

            for (SessionStudent student : mStudentsData) {
                Attendance attendance = null;
                List<Attendance> attendances = student.getAttendances();

                boolean existEve = false;
                boolean existMorn = false;
                // These flags record whether type 3 and type 2 records already exist, so a click
                // adds at most one of each.
                for (Attendance record : attendances) {
                    if (record.getType() == 3) {
                        existEve = true;
                    }else{
                        if(record.getType() == 2){
                            existMorn = true;
                        }
                    }
                }
                // Marking the whole day present also marks both halves present. On a "dia" day,
                // missing morning (2) and evening (3) records are created first so the loop below
                // can set them.
                if(!existEve && !sessionType.equals("sessio")){
                    Attendance attendanceRecord = new Attendance();
                    attendanceRecord.setType(3);
                    attendanceRecord.setId(Integer.toString(student.getId()));
                    attendanceRecord.setPresent(false);
                    attendanceRecord.setAbsent(false);
                    attendanceRecord.setDelayed(false);
                    attendanceRecord.setJustified(false);
                    attendances.add(attendanceRecord);
                }

                if(!existMorn && !sessionType.equals("sessio")){
                    Attendance attendanceRecord = new Attendance();
                    attendanceRecord.setType(2);
                    attendanceRecord.setId(Integer.toString(student.getId()));
                    attendanceRecord.setPresent(false);
                    attendanceRecord.setAbsent(false);
                    attendanceRecord.setDelayed(false);
                    attendanceRecord.setJustified(false);
                    attendances.add(attendanceRecord);
                }

                // Types 2 and 3 become present with the whole day. Any other record is cleared of
                // all four flags.
                for (Attendance a : attendances) {
                    if (a.getType() == 4 || a.getType() == 1) {
                        attendance = a;
                    }else{
                        if (a.getType() == 2 || a.getType() == 3) {
                            a.setDelayed(false);
                            a.setJustified(false);
                            a.setAbsent(false);
                            a.setPresent(true);
                        }else{
                            a.setDelayed(false);
                            a.setJustified(false);
                            a.setAbsent(false);
                            a.setPresent(false);
                        }
                    }
                }

                if (attendance == null) {
                    attendance = new Attendance();
                    attendance.setType(sessionType.equals("sessio") ? 1 : 4);
                    attendance.setId("" + student.getId());
                    attendances.add(attendance);
                }

                // For a "dia" student with only [type 4 absent], a type 3 and a type 2 record are
                // added and both end present, and type 4 ends present with the other flags
                // cleared.
                attendance.setAbsent(false);
                attendance.setDelayed(false);
                attendance.setJustified(false);
                attendance.setPresent(true);
            }

            mAdapter.notifyDataSetChanged();

        } else if (mAttendanceSpinner.getSelectedItemPosition() == 1) {
            for (AttendanceModel model : dataMorning) {
                model.setmLates(false);
                model.setmAbsense(false);
                model.setmAuthorized(false);
                model.setmPresent(true);
            }

            for (SessionStudent student : mStudentsData) {
                // hasEvening is set when a type 4 record exists. Without one, an empty type 4
                // record is added so the loop below can update the whole day.
                boolean hasEvening = false;
                Attendance attendance = null;
                List<Attendance> attendances = student.getAttendances();

                for (Attendance record : attendances) {
                    if (record.getType() == 4) {
                        hasEvening = true;
                    }
                }

                if(!hasEvening) {

                    Attendance attendanceRecord = new Attendance();
                    int type = 4;
                    attendanceRecord.setType(type);
                    attendanceRecord.setId("" + student.getId());
                    attendanceRecord.setPresent(false);
                    attendanceRecord.setAbsent(false);
                    attendanceRecord.setDelayed(false);
                    attendanceRecord.setJustified(false);
                    attendances.add(attendanceRecord);
                }

                // With the evening record present, type 4 ends present with the other flags
                // cleared. With no evening record, or one that is not present, type 4 ends with
                // all four flags false.
                boolean dayPresent = false;
                for (Attendance attendanceRecord : attendances) {
                    if (attendanceRecord.getType() == 3) {
                        dayPresent = attendanceRecord.isPresent();
                        break;
                    }
                }

                for (Attendance a : attendances) {
                    if (a.getType() == 2) {
                        attendance = a;
                    } else {
                        if (a.getType() == 4) {
                            a.setDelayed(false);
                            a.setJustified(false);
                            a.setAbsent(false);
                            a.setPresent(dayPresent);
                        }
                    }
                }

                if (attendance == null) {
                    attendance = new Attendance();
                    attendance.setType(2);
                    attendance.setId("" + student.getId());
                    attendances.add(attendance);
                }

                attendance.setAbsent(false);
                attendance.setDelayed(false);
                attendance.setJustified(false);
                attendance.setPresent(true);
            }

            mMorningEveningAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes presence. At position 0, types 2 and 3 lose only the present flag; the target record
     * and any other type also lose justified when they were present.
     */
    @OnClick(R.id.present_none_textView)
    void presentNoneOnClick() {

        if (mAttendanceSpinner.getSelectedItemPosition() == 0){
            for (AttendanceModel model : dataAllDay) {
                if (model.ismPresent()) {
                    model.setmAuthorized(false);
                }
                model.setmPresent(false);
            }

            for (SessionStudent student : mStudentsData) {
                Attendance attendance = null;
                List<Attendance> attendances = student.getAttendances();

                for (Attendance a : attendances) {
                    if(a.getType() == 4 || a.getType() == 1){
                        attendance = a;
                    }else {
                        if(a.getType() == 2 || a.getType() == 3) {
                            a.setPresent(false);
                        }else{
                            if (a.isPresent()) {
                                a.setJustified(false);
                            }
                            a.setPresent(false);
                        }
                    }
                }

                if (attendance == null) {
                    attendance = new Attendance();
                    attendance.setType(sessionType.equals("sessio") ? 1 : 4);
                    attendance.setId("" + student.getId());
                    attendances.add(attendance);
                }

                if(attendance.isPresent()) {
                    attendance.setJustified(false);
                }
                attendance.setPresent(false);
            }

            mAdapter.notifyDataSetChanged();
        } else if (mAttendanceSpinner.getSelectedItemPosition() == 1) {
            for (AttendanceModel model : dataMorning) {
                if (model.ismPresent()) {
                    model.setmAuthorized(false);
                }
                model.setmPresent(false);
            }

            // At position 1 the type 2 record loses presence, and justified too when it was
            // present. Any type 4 record loses present but keeps its justified flag.
            for (SessionStudent student : mStudentsData) {
                Attendance attendance = null;
                List<Attendance> attendances = student.getAttendances();

                for (Attendance a : attendances) {
                    if (a.getType() == 2) {
                        attendance = a;
                    }else{
                        if(a.getType() == 4) {
                            a.setPresent(false);
                        }
                    }
                }

                if (attendance == null) {
                    attendance = new Attendance();
                    attendance.setType(2);
                    attendance.setId("" + student.getId());
                    attendances.add(attendance);
                }

                if (attendance.isPresent()) {
                    attendance.setJustified(false);
                }
                attendance.setPresent(false);
            }

            mMorningEveningAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The evening handlers mirror the morning branch with type 3 in place of type 2 and do not
     * check the spinner. Their buttons are shown only at position 1, where mMorningEveningAdapter
     * exists.
     */
    @OnClick(R.id.absence_all_evening_textView)
    public void absenceAllEveningOnClick() {
        for (AttendanceModel model : dataEvening) {
            model.setmAbsense(true);
            model.setmLates(false);
            model.setmAuthorized(false);
            model.setmPresent(false);
        }

        for (SessionStudent student : mStudentsData) {
            Attendance attendance = null;
            List<Attendance> attendances = student.getAttendances();

            String a = "a";
            Log.d(a,a);

            // The type 3 record gets the flags, type 4 records are cleared, and a type 2 morning
            // record is left as it is.
            for (Attendance A : attendances) {
                Log.d("A.getType", ""+A.getType());
                if (A.getType() == 3) {
                    attendance = A;
                }else{
                    if(A.getType() == 4){
                        A.setDelayed(false);
                        A.setJustified(false);
                        A.setAbsent(false);
                        A.setPresent(false);
                    }
                }
            }

            // A missing evening record is created with type 3 and the student id, then added so
            // the flags are kept.
            if (attendance == null) {
                attendance = new Attendance();
                attendance.setType(3);
                attendance.setId("" + student.getId());
                attendances.add(attendance);
            }

            attendance.setAbsent(true);
            attendance.setDelayed(false);
            attendance.setJustified(false);
            attendance.setPresent(false);
        }

        mMorningEveningAdapter.notifyDataSetChanged();
    }

    /**
     * Only the type 3 record changes, and justified is cleared where the student was absent in the
     * evening.
     */
    @OnClick(R.id.absence_none_evening_textView)
    public void absenceNoneEveningOnClick() {
        for (AttendanceModel model : dataEvening) {
            if (model.ismAbsense()) {
                model.setmAuthorized(false);
            }
            model.setmAbsense(false);
        }

        for (SessionStudent student : mStudentsData) {
            Attendance attendance = null;
            List<Attendance> attendances = student.getAttendances();

            for (Attendance a : attendances) {
                if (a.getType() == 3) {
                    attendance = a;
                }
            }

            if (attendance == null) {
                attendance = new Attendance();
                attendance.setType(3);
                attendance.setId("" + student.getId());
                attendances.add(attendance);
            }

            if (attendance.isAbsent()) {
                attendance.setJustified(false);
            }
            attendance.setAbsent(false);
        }

        mMorningEveningAdapter.notifyDataSetChanged();
    }

    /**
     * Marks every evening late; type 4 records have all four flags cleared.
     */
    @OnClick(R.id.late_all_evening_textView)
    public void lateAllEveningOnClick() {
        for (AttendanceModel model : dataEvening) {
            model.setmLates(true);
            model.setmAbsense(false);
            model.setmAuthorized(false);
            model.setmPresent(false);
        }

        for (SessionStudent student : mStudentsData) {
            Attendance attendance = null;
            List<Attendance> attendances = student.getAttendances();

            for (Attendance a : attendances) {
                if (a.getType() == 3) {
                    attendance = a;
                }else{
                    if(a.getType() == 4){
                        a.setDelayed(false);
                        a.setJustified(false);
                        a.setAbsent(false);
                        a.setPresent(false);
                    }
                }
            }

            if (attendance == null) {
                attendance = new Attendance();
                attendance.setType(3);
                attendance.setId("" + student.getId());
                attendances.add(attendance);
            }

            attendance.setAbsent(false);
            attendance.setDelayed(true);
            attendance.setJustified(false);
            attendance.setPresent(false);
        }

        mMorningEveningAdapter.notifyDataSetChanged();
    }

    /**
     * Removes evening lateness, clearing justified only for students who were late in the evening.
     */
    @OnClick(R.id.late_none_evening_textView)
    public void lateNoneEveningOnClick() {
        for (AttendanceModel model : dataEvening) {
            if (model.ismLates()) {
                model.setmAuthorized(false);
            }
            model.setmLates(false);
        }

        for (SessionStudent student : mStudentsData) {
            Attendance attendance = null;
            List<Attendance> attendances = student.getAttendances();

            for (Attendance a : attendances) {
                if (a.getType() == 3) {
                    attendance = a;
                }
            }

            if (attendance == null) {
                attendance = new Attendance();
                attendance.setType(3);
                attendance.setId("" + student.getId());
                attendances.add(attendance);
            }

            if (attendance.isDelayed()) {
                attendance.setJustified(false);
            }
            attendance.setDelayed(false);
        }

        mMorningEveningAdapter.notifyDataSetChanged();
    }

    /**
     * Marks every evening present. The whole-day record then takes the morning's present flag, so
     * it is present only when the morning is.
     */
    @OnClick(R.id.present_all_evening_textView)
    public void presentAllEveningOnClick() {
        for (AttendanceModel model : dataEvening) {
            model.setmLates(false);
            model.setmAbsense(false);
            model.setmAuthorized(false);
            model.setmPresent(true);
        }

        for (SessionStudent student : mStudentsData) {
            boolean hasEvening = false;
            Attendance attendance = null;
            List<Attendance> attendances = student.getAttendances();

            for (Attendance record : attendances) {
                if (record.getType() == 4) {
                    hasEvening = true;
                }
            }

            // As in the morning handler, a missing type 4 record is added first so the whole day
            // can be updated.
            if(!hasEvening) {
                Attendance attendanceRecord = new Attendance();
                int type = 4;
                attendanceRecord.setType(type);
                attendanceRecord.setId("" + student.getId());
                attendanceRecord.setPresent(false);
                attendanceRecord.setAbsent(false);
                attendanceRecord.setDelayed(false);
                attendanceRecord.setJustified(false);
                attendances.add(attendanceRecord);
            }

            // With the first type 2 record present, type 4 ends present. With no morning record,
            // or one that is not present, type 4 ends with all four flags false.
            boolean morningPresent = false;
            for (Attendance attendanceRecord : attendances) {
                if (attendanceRecord.getType() == 2) {
                    morningPresent = attendanceRecord.isPresent();
                    break;
                }
            }

            for (Attendance a : attendances) {
                if (a.getType() == 3) {
                    attendance = a;
                } else {
                    if (a.getType() == 4) {
                        a.setDelayed(false);
                        a.setJustified(false);
                        a.setAbsent(false);
                        a.setPresent(morningPresent);
                    }
                }
            }

            if (attendance == null) {
                attendance = new Attendance();
                attendance.setType(3);
                attendance.setId("" + student.getId());
                attendances.add(attendance);
            }

            attendance.setAbsent(false);
            attendance.setDelayed(false);
            attendance.setJustified(false);
            attendance.setPresent(true);
        }

        mMorningEveningAdapter.notifyDataSetChanged();
    }

    /**
     * Removes evening presence; type 4 records lose present but keep justified.
     */
    @OnClick(R.id.presente_none_evening_textView)
    public void presentNoneEveningOnClick() {
        for (AttendanceModel model : dataEvening) {
            if (model.ismPresent()) {
                model.setmAuthorized(false);
            }
            model.setmPresent(false);
        }

        for (SessionStudent student : mStudentsData) {
            Attendance attendance = null;
            List<Attendance> attendances = student.getAttendances();

            // Justified on type 4 records is left untouched; only the type 3 record has justified
            // cleared, and only when it was present.
            for (Attendance a : attendances) {
                if (a.getType() == 3) {
                    attendance = a;
                } else {
                    if (a.getType() == 4) {
                        a.setPresent(false);
                    }
                }
            }

            if (attendance == null) {
                attendance = new Attendance();
                attendance.setType(3);
                attendance.setId("" + student.getId());
                attendances.add(attendance);
            }

            if (attendance.isPresent()) {
                attendance.setJustified(false);
            }
            attendance.setPresent(false);
        }

        mMorningEveningAdapter.notifyDataSetChanged();
    }

    /**
     * Each switch rebuilds the display lists from the students' records and builds a new adapter
     * over them, so edits already written to the records show up in the other view.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 hides the evening buttons and shows the whole-day list.
        if (position == 0) {

            absenceAllEvening.setVisibility(View.GONE);
            absenceNoneEvening.setVisibility(View.GONE);
            lateAllEvening.setVisibility(View.GONE);
            lateNoneEvening.setVisibility(View.GONE);
            presentAllEvening.setVisibility(View.GONE);
            presentNoneEvening.setVisibility(View.GONE);

            getAllDayDataToDisplay();

            mAdapter = new AttendanceAdapter(getActivity(),
                    dataAllDay, dataMorning,
                    dataEvening,
                    absenceAll,
                    absenceNone,
                    lateAll,
                    lateNone,
                    presentAll,
                    presentNone,
                    mShowPresent,
                    mAlreadyRegistered);
            mAttendanceList.setAdapter(mAdapter);

        } else if (position == 1) {

            // Position 1 shows the evening buttons and gives the morning/evening adapter the lists
            // of both halves and every bulk button.
            absenceAllEvening.setVisibility(View.VISIBLE);
            absenceNoneEvening.setVisibility(View.VISIBLE);
            lateAllEvening.setVisibility(View.VISIBLE);
            lateNoneEvening.setVisibility(View.VISIBLE);
            presentAllEvening.setVisibility(View.VISIBLE);
            presentNoneEvening.setVisibility(View.VISIBLE);

            getAllDayDataToDisplay();

            mMorningEveningAdapter = new AttendanceMorningEveningAdapter(getActivity(),
                    dataAllDay,
                    dataMorning,
                    dataEvening,
                    absenceAll,
                    absenceNone,
                    lateAll,
                    lateNone,
                    absenceAllEvening,
                    absenceNoneEvening,
                    lateAllEvening,
                    lateNoneEvening,
                    presentAll,
                    presentNone,
                    presentAllEvening,
                    presentNoneEvening,
                    mShowPresent,
                    mAlreadyRegistered);
            mAttendanceList.setAdapter(mMorningEveningAdapter);

        }
    }

    /**
     * When nothing is selected, the list shown last stays in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Adds a row for each pending attachment that is not already shown, comparing each entry with
     * the current rows' tags by equals. Calling it again with the same list adds nothing new.
     */
    private void updateAttachments(List<AttachmentSend> attachments) {
        if (attachments != null && !attachments.isEmpty()) {
            for (final AttachmentSend attachment : attachments) {
                boolean alreadyAdded = false;

                for (int i = 0; i < mAttachmentContainer.getChildCount(); i++) {
                    View child = mAttachmentContainer.getChildAt(i);
                    if (attachment.equals(child.getTag())) {
                        alreadyAdded = true;
                        break;
                    }
                }

                if (!alreadyAdded) {
                    // Inflated without a parent; addView below attaches it to the container.
                    final View view = LayoutInflater.from(getActivity()).inflate(R.layout.detail_item_attachment, null, false);
                    view.setTag(attachment);

                    TextView text = (TextView) view.findViewById(R.id.messages_detail_attachment_text);
                    text.setText(attachment.getName());
                    TextView cancel = (TextView) view.findViewById(R.id.messages_detail_attachment_cancel);
                    cancel.setVisibility(View.VISIBLE);
                    // The cancel button removes the entry from mAttachments and the container and
                    // clears the day's current attachment in RegisterManager, so a later
                    // onCreateView does not restore it.
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAttachments.remove(attachment);
                            mAttachmentContainer.removeView(view);
                            RegisterManager.get().setCurrentAttachment(RegisterManager.get().getCurrentSessionDay(), null);
                            addAttachment.setVisibility(View.VISIBLE);
                        }
                    });

                    mAttachmentContainer.addView(view);
                }
            }
        }
    }

    /**
     * Draws a server-side attachment only when the container is empty. At most one such row
     * appears, and none appears if a pending row is already shown.
     */
    private void updateAttachments(final SessionAttachment attachment) {
        if (attachment != null && mAttachmentContainer.getChildCount() == 0) {
            final View view = LayoutInflater.from(getActivity()).inflate(R.layout.detail_item_attachment, null, false);
            view.setTag(attachment);

            TextView text = (TextView) view.findViewById(R.id.messages_detail_attachment_text);
            text.setText(attachment.getName());

            // Tapping the row opens the session URL that UrlUtils builds for the attachment, in
            // whichever app handles ACTION_VIEW.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentBrowser = new Intent(Intent.ACTION_VIEW);
                    intentBrowser.setData(Uri.parse(UrlUtils.getSessionUrl(getActivity(), RegisterManager.get().getCurrentSessionObject(), attachment, RegisterManager.get().getCurrentSessionDay().getSessionId())));
                    getContext().startActivity(intentBrowser);
                }
            });

            TextView cancel = (TextView) view.findViewById(R.id.messages_detail_attachment_cancel);
            cancel.setVisibility(View.VISIBLE);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The UI is disabled before the delete request. The request deletes the
                    // attachment stored in RegisterManager for the day, not the object captured
                    // here. Only a response with isDeleted() true clears that stored attachment
                    // and removes the row.
                    BusManager.get().post(new SetUIEnabledEvent(false));
                    SessionsClient.deleteAttachment(getActivity(), RegisterManager.get().getCurrentSessionDay(), RegisterManager.get().getCurrentSessionObject(), RegisterManager.get().getSessionAttachment(RegisterManager.get().getCurrentSessionDay()), new GsonHandler<DeleteAttachmentResponse>(DeleteAttachmentResponse.class) {
                        @Override
                        public void onGsonResponse(DeleteAttachmentResponse response) {
                            if (response != null) {
                                if (response.isDeleted()) {
                                    RegisterManager.get().setSessionAttachment(RegisterManager.get().getCurrentSessionDay(), null);
                                    mAttachmentContainer.removeView(view);
                                    addAttachment.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onResponseFailure(int statusCode, byte[] errorResponse) {
                            // On failure the row stays, and ApiClient shows the error for the
                            // status code.
                            ApiClient.showError(getActivity(), statusCode);
                        }
                    });
                }
            });

            mAttachmentContainer.addView(view);
        }
    }

    /**
     * On AttachmentCameraEvent, starts the camera with a FileProvider URI for a new file as
     * EXTRA_OUTPUT. The authority is the package name plus a fixed suffix; it must match a
     * provider declared for the app, or getUriForFile throws IllegalArgumentException.
     */
    public void onEvent(AttachmentCameraEvent event) {
        Intent cameraActivity = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an app that handles image capture nothing happens; when the file cannot be
        // created a message says so.
        if (cameraActivity.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
                Toast.makeText(getActivity(), R.string.messages_adding_photo_failed, Toast.LENGTH_LONG).show();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The camera writes into the file itself, and onActivityResult later reads it back
                // by the path saved in createImageFile.
                cameraActivity.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(),
                        getActivity().getApplicationContext().getPackageName() + ".org.jalnorel.Jalnorel.provider", photoFile));
                startActivityForResult(cameraActivity, CAPTURE_IMAGE);
            }
        }
    }

    /**
     * On AttachmentAlbumEvent, opens the gallery picker over external images; the chosen URI
     * returns with GET_IMAGE.
     */
    public void onEvent(AttachmentAlbumEvent event) {
        Intent photoActivity = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoActivity, GET_IMAGE);
    }

    /**
     * On AttachmentAttachEvent, opens the file picker for a single file with directory creation
     * off, starting at the external storage root; the result returns with FILE_SELECT_CODE.
     */
    public void onEvent(AttachmentAttachEvent event) {
        Intent intent = new Intent(getActivity(), FilePickerActivity.class);
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
        intent.putExtra("nononsense.intent.ALLOW_CREATE_DIR", false);
        intent.putExtra("nononsense.intent.MODE", 0);
        intent.putExtra("nononsense.intent.START_PATH", Environment.getExternalStorageDirectory().getPath());
        startActivityForResult(intent, FILE_SELECT_CODE);
    }

    /**
     * Creates an empty file in the public Pictures directory. createTempFile puts generated
     * characters between the "JPEG_" plus timestamp prefix and ".jpg", so the saved name, which is
     * only the prefix, differs from the real file name. Both the "file:" path and that name are
     * saved to shared preferences before the camera runs.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp;
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        mCurrentPhotoPath = "file:" + image.getAbsolutePath();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        preferences
                .edit()
                .putString(ATTENDANCE_SHARED_CURRENT_PHOTO_PATH, mCurrentPhotoPath)
                .putString(ATTENDANCE_SHARED_CURRENT_PHOTO_NAME, imageFileName)
                .apply();

        return image;
    }

    /**
     * Re-initialises SessionManager for every result before the result code is checked; cancelled
     * or failed results end right after.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SessionManager.get().initSession(getActivity(), false);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAPTURE_IMAGE) {

                // A null field means the path was not set on this instance, so the saved path is
                // read back and its preference entry cleared.
                if (mCurrentPhotoPath == null) {
                    mCurrentPhotoPath = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(ATTENDANCE_SHARED_CURRENT_PHOTO_PATH, "");
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString(ATTENDANCE_SHARED_CURRENT_PHOTO_PATH, null).apply();
                }

                // substring(5) drops the five characters of "file:".
                String photoPath = mCurrentPhotoPath.substring(5);

                Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                // The orientation is read from the file before the file is deleted below. The
                // bitmap is then scaled and rotated by it before base64 encoding.
                int orientation = BasicUtils.getBitmapOrientation(photoPath);
                bitmap = BitmapUtils.getScaledBitmap(bitmap);

                bitmap = BasicUtils.rotateBitmap(bitmap, orientation);

                String base64 = BitmapUtils.encodeToBase64(bitmap);

                // The captured file is deleted once its data is encoded, so the attachment carries
                // only the base64 data.
                File cacheFile = new File(mCurrentPhotoPath.substring(5));
                cacheFile.delete();
                AttachmentSend newAttachment = new AttachmentSend();
                // The name is the saved prefix plus ".jpg", or "blank.jpg" when no name was saved.
                newAttachment.setName(PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).getString(ATTENDANCE_SHARED_CURRENT_PHOTO_NAME, "blank") + ".jpg");
                // The base64 string is sent as a data URI.
                newAttachment.setBase64("data:image/jpeg;base64," + base64);
                newAttachment.setFileSize("" + BitmapUtils.getBitmapSize(bitmap));

                // mAttachments starts as an empty list; this check only covers the field having
                // been set to null.
                if (mAttachments == null) {
                    mAttachments = new ArrayList<>();
                }
                mAttachments.add(newAttachment);
                updateAttachments(mAttachments);

                // Storing the attachment for the day lets onCreateView restore it as a pending row
                // when the view is built again.
                RegisterManager.get().setCurrentAttachment(RegisterManager.get().getCurrentSessionDay(), newAttachment);
                // The add button stays hidden while the container holds any row.
                if (mAttachmentContainer.getChildCount() != 0) {
                    addAttachment.setVisibility(View.GONE);
                } else {
                    addAttachment.setVisibility(View.VISIBLE);
                }

            } else if (requestCode == GET_IMAGE) {

                // Let's read picked image data - its URI
                Uri pickedImage = data.getData();

                // Let's read picked image path using content resolver
                String[] filePath = {MediaStore.Images.Media.DATA};
                // The MediaStore DATA column gives a filesystem path used for the orientation and
                // the name; the bitmap itself is read through the content URI.
                Cursor cursor = getActivity().getContentResolver().query(pickedImage, filePath, null, null, null);
                cursor.moveToFirst();
                String imagePath = cursor.getString(cursor.getColumnIndex(filePath[0]));
                cursor.close();

                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), pickedImage);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // When decoding fails, a message is shown and nothing is added.
                if (bitmap == null) {
                    Toast.makeText(getActivity(), R.string.messages_adding_photo_failed, Toast.LENGTH_LONG).show();
                    return;
                }

                int orientation = BasicUtils.getBitmapOrientation(imagePath);
                bitmap = BitmapUtils.getScaledBitmap(bitmap);
                bitmap = BasicUtils.rotateBitmap(bitmap, orientation);

                String base64 = BitmapUtils.encodeToBase64(bitmap);

                AttachmentSend newAttachment = new AttachmentSend();
                // The name is the text after the last slash, so "/sdcard/DCIM/IMG_7.jpg" gives
                // "IMG_7.jpg"; a null path or one without a slash gives an empty name.
                newAttachment.setName(imagePath != null && imagePath.contains("/") ? imagePath.substring(imagePath.lastIndexOf('/') + 1) : "");
                newAttachment.setBase64("data:image/jpeg;base64," + base64);
                newAttachment.setFileSize("" + BitmapUtils.getBitmapSize(bitmap));

                if (mAttachments == null) {
                    mAttachments = new ArrayList<>();
                }
                mAttachments.add(newAttachment);
                updateAttachments(mAttachments);

                RegisterManager.get().setCurrentAttachment(RegisterManager.get().getCurrentSessionDay(), newAttachment);
                if (mAttachmentContainer.getChildCount() != 0) {
                    addAttachment.setVisibility(View.GONE);
                } else {
                    addAttachment.setVisibility(View.VISIBLE);
                }

            } else if (requestCode == FILE_SELECT_CODE) {
                // The picker's URI path is used directly as a file path. The name is the part
                // after the last slash, or the whole path when there is none, and the size is the
                // file's length in bytes.
                String path = data.getData().getPath();
                String fileName = path.contains("/") ? path.substring(path.lastIndexOf('/') + 1) : path;
                File file = new File(path);
                long fileSize = file.length();

                String base64 = FileUtils.toBase64(file);
                AttachmentSend newAttachment = new AttachmentSend();
                newAttachment.setName(fileName);
                newAttachment.setBase64("data:image/jpeg;base64," + base64);
                newAttachment.setFileSize("" + fileSize);

                if (mAttachments == null) {
                    mAttachments = new ArrayList<>();
                }
                mAttachments.add(newAttachment);
                updateAttachments(mAttachments);

                // As with photos, the file attachment is saved for the day, and the add button is
                // hidden once a row exists.
                RegisterManager.get().setCurrentAttachment(RegisterManager.get().getCurrentSessionDay(), newAttachment);
                if (mAttachmentContainer.getChildCount() != 0) {
                    addAttachment.setVisibility(View.GONE);
                } else {
                    addAttachment.setVisibility(View.VISIBLE);
                }

            }
        }
    }
}
