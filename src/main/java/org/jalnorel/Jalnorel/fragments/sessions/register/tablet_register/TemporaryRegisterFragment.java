/*
 * Displays and edits a tablet register for the session held by RegisterManager: a horizontal
 * header list over a vertical list of student rows covering attendance, homework, board and
 * per-parameter values. onCreateView binds the views, picks the starting attendance type from the
 * session type, and initData builds the headers, adapters and row models from the shared session
 * object. The bulk-select methods write flags straight into that session's students and mirror
 * them in the vertical adapter. Attachments come from the camera, the gallery or a file picker
 * through bus events and startActivityForResult. onActivityResult encodes the result as base64 and
 * stores it as the current day's attachment, which saveRegister later sends online or stores
 * offline before finishing the activity.
 */
package org.jalnorel.Jalnorel.fragments.sessions.register.tablet_register;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nononsenseapps.filepicker.FilePickerActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.SessionsActivities.RegisterActivity;
import org.jalnorel.Jalnorel.adapters.sessions.tablet_register.RegisterHeaderAdapter;
import org.jalnorel.Jalnorel.adapters.sessions.tablet_register.RegisterVerticalAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.AttachmentAlbumEvent;
import org.jalnorel.Jalnorel.bus.events.AttachmentAttachEvent;
import org.jalnorel.Jalnorel.bus.events.AttachmentCameraEvent;
import org.jalnorel.Jalnorel.bus.events.OfflineRegisterEvent;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.connection.SessionsClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.fragments.sessions.model.MultipleModel;
import org.jalnorel.Jalnorel.model.AttachmentSend;
import org.jalnorel.Jalnorel.model.persistence.OfflineModeManager;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.response.UpdateSessionResponse;
import org.jalnorel.Jalnorel.model.sessions.Attendance;
import org.jalnorel.Jalnorel.model.sessions.Board;
import org.jalnorel.Jalnorel.model.sessions.Homework;
import org.jalnorel.Jalnorel.model.sessions.ParamName;
import org.jalnorel.Jalnorel.model.sessions.ParameterQuantifier;
import org.jalnorel.Jalnorel.model.sessions.RegisterModel;
import org.jalnorel.Jalnorel.model.sessions.SessionObject;
import org.jalnorel.Jalnorel.model.sessions.SessionParam;
import org.jalnorel.Jalnorel.model.sessions.SessionStudent;
import org.jalnorel.Jalnorel.utils.AttendanceTypeUtil;
import org.jalnorel.Jalnorel.utils.BasicUtils;
import org.jalnorel.Jalnorel.utils.BitmapUtils;
import org.jalnorel.Jalnorel.utils.FileUtils;
import org.jalnorel.Jalnorel.utils.RegisterStatusUtils;

/**
 * The fragment registers itself on the bus for its whole lifetime so its onEvent handlers can
 * receive attachment events. It reads and mutates RegisterManager's current session object
 * directly rather than keeping a copy.
 */
public class TemporaryRegisterFragment extends Fragment {

    @BindView(R.id.back_button)
    TextView mBackIV;
    @BindView(R.id.save_button)
    TextView mSaveIV;

    @BindView(R.id.recycler_view_header)
    RecyclerView mHorizontalHeaderRV;

    @BindView(R.id.recycler_view_vertical)
    RecyclerView mVerticalRV;

    @BindView(R.id.title)
    TextView mViewTitle;
    @BindView(R.id.addAttachment)
    TextView mAddAtachement;

    @BindView(R.id.horizontalScrollLL)
    LinearLayout horizontalScrollLL;

    @BindView(R.id.parentHorizontalScrollLL)
    HorizontalScrollView parentHorizontalScrollLL;

    private String sessionType;
    /**
     * The three request codes are distinct so onActivityResult can tell which source a result came
     * from.
     */
    private static final int CAPTURE_IMAGE = 9001;
    private static final int GET_IMAGE = 9002;
    private static final int FILE_SELECT_CODE = 9003;
    /**
     * Holds the captured photo's absolute path prefixed with "file:", set by createImageFile. It
     * is also saved to preferences so the path survives this instance being recreated while the
     * camera app is open.
     */
    private String mCurrentPhotoPath;

    private BusManager mBusManager;
    /**
     * Preference keys under which createImageFile stores the photo path and the name prefix, read
     * back in onActivityResult.
     */
    private static final String ATTENDANCE_SHARED_CURRENT_PHOTO_PATH = "shared_current_photo_path";
    private  static final String ATTENDANCE_SHARED_CURRENT_PHOTO_NAME = "shared_current_photo_name";
    private List<AttachmentSend> mAttachments = new ArrayList<>();

    /**
     * Maps each student id to one MultipleModel per session parameter, in the order of the
     * session's parameter names. It is filled in initData.
     */
    private Map<Integer,ArrayList<MultipleModel>> data;

    /**
     * The attendance type whose entries the rows show and the bulk selections write. onCreateView
     * sets it first, and the attendance-type dialog can change it.
     */
    private int mAttendancetype;

    private RegisterHeaderAdapter mHeaderAdapter;
    private RegisterVerticalAdapter mVerticalAdapter;
    private List<String> headerList;
    private List<Integer> headerType;
    private List<RegisterModel> attendanceList;
    private List<ParameterQuantifier> quantifiers;
    /**
     * Collects the header RecyclerView so it can be handed to the vertical adapter together with
     * the rows.
     */
    private List<RecyclerView> mRecyclerViewList;

    private HashMap<String, ArrayList<SessionParam>> mSessionsParamData;

    /**
     * Leaves the register without saving anything.
     */
    @OnClick(R.id.back_button)
    public void onBackClick() {
        getActivity().finish();
    }

    @OnClick(R.id.addAttachment)
    public void onAddAttachmentClick(View view) {
        RegisterActivity activity = (RegisterActivity) getActivity();
        if (activity != null) {
            activity.askStoragePermission();
        }
    }

    /**
     * Offers camera or photo library. Each choice posts a bus event that this registered fragment
     * handles in the matching onEvent method, which launches the picker.
     */
    public void showAttachmentDialog() {
        if(RegisterManager.get().getCurrentSessionObject() == null) {
            getActivity().finish();
        }
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getContext());

        View title = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_title_bar, null);

        TextView tvTitle = (TextView) title.findViewById(R.id.tv_title);
        TextView tvSubtitle = (TextView) title.findViewById(R.id.tv_subtitle);

        tvTitle.setText(R.string.register_fragment_choose_attachment);
        tvSubtitle.setText(getString(R.string.tegister_fragment_select_source));

        builderSingle.setCustomTitle(title);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.select_dialog_item);
        arrayAdapter.add(getString(R.string.register_fragment_camera));
        arrayAdapter.add(getString(R.string.register_fragment_photo_library));

        builderSingle.setAdapter(arrayAdapter, (dialog, which) -> {
            // Item positions follow the adapter order above: index 0 is the camera entry and index
            // 1 is the photo library entry.
            if (which == 0) {
                mBusManager.post(new AttachmentCameraEvent());
                dialog.dismiss();
            } else if (which == 1) {
                mBusManager.post(new AttachmentAlbumEvent());
                dialog.dismiss();
            } else {
                dialog.dismiss();
            }
        });
        builderSingle.setNegativeButton(getString(R.string.messages_dialog_cancel), (dialog, which) -> dialog.dismiss());
        builderSingle.show();

    }

    @OnClick(R.id.save_button)
    public void onSaveClick() {
        // Moving focus to the title first takes focus away from whichever view holds it before the
        // register is read and sent.
        mViewTitle.requestFocusFromTouch();
        saveRegister(this);
    }

    /**
     * Saves the current session of RegisterManager, for the phone register too.
     */
    public static void saveRegister(Fragment fragment) {
        // The online or offline branch follows the current user's offline mode. Both branches use
        // the same current session day and session object from RegisterManager.
        if (!UserManager.get(fragment.getActivity()).getCurrentUser().isOfflineMode()) {
            // Sends the current day's attachment (possibly none), the session day and the session
            // object in one update request.
            SessionsClient.updateSession(fragment.getActivity(),
                    RegisterManager.get().getCurrentAttachment(RegisterManager.get().getCurrentSessionDay()),
                    RegisterManager.get().getCurrentSessionDay(), RegisterManager.get().getCurrentSessionObject(),
                    new GsonHandler<UpdateSessionResponse>(UpdateSessionResponse.class) {
                        @Override
                        public void onGsonResponse(UpdateSessionResponse response) {
                            // A null response leaves the screen open with no message. Only a
                            // parsed response marks the register for saving and stores the
                            // server's session id on the day.
                            if (response != null) {
                                RegisterManager.get().shouldSave(true);
                                RegisterManager.get().getCurrentSessionDay().setSessionId(response.getSessionId());
                                BusManager.get().post(new SetUIEnabledEvent(true));
                                // The callback may arrive after the fragment has detached, so the
                                // toast and finish happen only while an activity is still
                                // attached.
                                if (fragment.getActivity() != null) {
                                    Toast.makeText(fragment.getContext(), R.string.register_save_data, Toast.LENGTH_LONG).show();
                                    fragment.getActivity().finish();
                                }
                            }
                        }

                        @Override
                        public void onResponseFailure(int statusCode, byte[] responseBody) {
                            // Failures only show an error for the HTTP status; the activity stays
                            // open so the user can retry.
                            ApiClient.showError(fragment.getActivity(), statusCode);
                        }
                    });
        } else {
            // The event marks the shown session (this same object) registered before it is stored.
            BusManager.get().post(new OfflineRegisterEvent());
            // The session object is persisted for its day through OfflineModeManager, and the
            // activity closes without any network call.
            OfflineModeManager.get().updateSessionObject(fragment.getActivity(), RegisterManager.get().getCurrentSessionDay(), RegisterManager.get().getCurrentSessionObject());
            fragment.getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBusManager = BusManager.get();
        // Paired with unregister in onDestroy, so events are delivered only between these two
        // callbacks.
        mBusManager.register(this);
    }

    @Override
    public void onDestroy() {
        mBusManager.unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_attendance_layout, container, false);

        ButterKnife.bind(this, view);
        // The attachment button is always shown on this register.
        mAddAtachement.setVisibility(View.VISIBLE);
        // Headers start from the fixed resource strings. initHeadersList then appends one header
        // per session parameter, so the list is mutable rather than the fixed-size Arrays.asList
        // view.
        headerList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.register_type_selection_list)));
        headerType = new ArrayList<>();
        mRecyclerViewList = new ArrayList<>();
        attendanceList = new ArrayList<>();

        data = new HashMap<>();

        // The starting attendance type depends only on the session list's type string. Sessions of
        // type "sessio" use 1, and any other type uses 4, which is also the value the attendance
        // dialog assigns to its all-day choice.
        sessionType = RegisterManager.get().getCurrentSessionObject().getSessionList().getType();
        if (sessionType.equals("sessio")){
            mAttendancetype = 1;
        } else {
            mAttendancetype = 4;
        }

        // Runs after the lists above are created, because initData fills them and also creates the
        // adapters.
        initData();

        return view;
    }

    private void initData() {
        SessionObject sessionObject = RegisterManager.get().getCurrentSessionObject();
        if(sessionObject == null) {
            getActivity().finish();
        }
        // Builds the headers and adapters before the row models are added to attendanceList.
        initHeadersList(sessionObject);

        mSessionsParamData = sessionObject.getSessionList().getSessionParams();  //students params

        quantifiers = RegisterManager.get().getCurrentSessionObject().getSessionList().getParameterQuantifiers();
        // Rows are built only when the session has parameter names. With null parameter names,
        // attendanceList and data stay empty and the table shows no students.
        if (sessionObject != null && sessionObject.getSessionList().getParamNames() != null) {

            for (SessionStudent student : sessionObject.getSessionList().getStudents()) {
                attendanceList.add(createRegisterModelForStudentSession(student, mAttendancetype));

                ArrayList<MultipleModel> multipleModels = new ArrayList<>();
                String studentName = student.getName();
                int studentId = student.getId();

                // One MultipleModel is added per parameter name, in the same order as the
                // parameter headers. For example, with parameters A and B and a stored value only
                // for A, the list is [value of A, null].
                for(ParamName paramName : sessionObject.getSessionList().getParamNames()) {
                    // The id-keyed map is rebuilt for every parameter of every student; getParams
                    // returns an empty map when the parameter has no stored values.
                    HashMap<Integer, SessionParam> sessionParamHashMap = getParams(paramName.getParamName());

                    if(sessionParamHashMap.containsKey(studentId)){
                        SessionParam sessionParam = sessionParamHashMap.get(studentId);
                        multipleModels.add(new MultipleModel(studentName, quantifiers, studentId, sessionParam.getParameterValue()));
                    } else {
                        multipleModels.add(new MultipleModel(studentName, quantifiers, studentId, null));
                    }
                }

                // Keyed by student id, so a repeated id replaces the earlier student's parameter
                // list.
                data.put(studentId, multipleModels);
            }
        }
    }

    private void initHeadersList(SessionObject sessionObject ) {

        // Three fixed header types come first. Each parameter then adds one parsed type, appended
        // in the same order as its name is added to headerList.
        headerType.add(6);
        headerType.add(7);
        headerType.add(8);

        if (sessionObject != null && sessionObject.getSessionList().getParamNames() != null) {
            for (ParamName paramName : sessionObject.getSessionList().getParamNames()) {
                headerList.add(paramName.getParamName());
                // The parameter type string must be a decimal integer; anything else makes
                // parseInt throw NumberFormatException and stops building the view.
                headerType.add(Integer.parseInt(paramName.getParamType()));
            }
        }
        // Called after the parameter headers are appended, so widths in setAdapter are computed
        // from the full header count.
        setAdapter();
    }

    private void setAdapter() {

        // densityDpi divided by 160 gives the dp-to-pixel factor. At 320 dpi the factor is 2.0, so
        // the name column is 200 × 2 = 400 px.
        float density = getActivity().getResources().getDisplayMetrics().densityDpi;
        float densityDPI = density /160;
        int firstWidth = (int) (200 * (densityDPI));
        // Every header gets 300 dp of width. For example, with 5 headers at factor 2.0 the width
        // is 100 × 2 × 15 = 3000 px, used for the scroll content, the header list and the rows.
        int threeWidth = (int) (100 * (densityDPI) * (headerList.size()*3));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(threeWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        horizontalScrollLL.setLayoutParams(params);

        LinearLayout.LayoutParams topMarginParam = new LinearLayout.LayoutParams(threeWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The left margin equal to the name column width shifts the headers so they line up with
        // the value columns of the rows below.
        topMarginParam.setMargins(firstWidth,0,0,0);
        mHorizontalHeaderRV.setLayoutParams(topMarginParam);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(threeWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        mVerticalRV.setLayoutParams(params2);

        mHeaderAdapter = new RegisterHeaderAdapter(getContext(), headerList, this, headerType);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mHorizontalHeaderRV.setLayoutManager(manager);
        mHorizontalHeaderRV.setAdapter(mHeaderAdapter);
        mRecyclerViewList.add(mHorizontalHeaderRV);

        // The vertical adapter gets the same header types, header names and current attendance
        // type as the header adapter, plus the list holding the header RecyclerView.
        mVerticalAdapter = new RegisterVerticalAdapter(getContext(), attendanceList, mRecyclerViewList, headerType, headerList, mAttendancetype);
        manager = new LinearLayoutManager(getContext());
        mVerticalRV.setLayoutManager(manager);
        mVerticalRV.setAdapter(mVerticalAdapter);

        // After one second on the main thread's handler, the horizontal scroll is reset to the far
        // left once the widened layout has been laid out.
        new Handler().postDelayed(() -> {
            parentHorizontalScrollLL.setScrollX(0);
        }, 1000);
    }

    /**
     * Lets the user pick which attendance type the rows show; it has no effect for "sessio"
     * sessions.
     */
    public void onAttendanceTextClicked() {

        final SessionObject sessionObject = RegisterManager.get().getCurrentSessionObject();
        if(sessionObject == null) {
            getActivity().finish();
        }
        // Session registers don't choose the attendance type
        if (sessionType.equals("sessio")){
            return;
        }
        final AlertDialog.Builder builderSingle = new AlertDialog.Builder(getContext());

        View title = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_title_bar, null);

        TextView tvSubtitle = (TextView) title.findViewById(R.id.tv_subtitle);

        // The subtitle names the attendance type currently shown, resolved from mAttendancetype.
        tvSubtitle.setText(getString(R.string.register_fragment_dialog_cur_type) + ": "
                + AttendanceTypeUtil.getSelectedType(getContext(), mAttendancetype));

        builderSingle.setCustomTitle(title);

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.select_dialog_item);
        arrayAdapter.add(getString(R.string.session_type_all_day));
        arrayAdapter.add(getString(R.string.session_type_morning));
        arrayAdapter.add(getString(R.string.session_type_afternoon));

        // Dismissing the dialog without choosing leaves the type and rows unchanged. A choice maps
        // all day to 4, morning to 2, and any other index (afternoon) to 3.
        builderSingle.setAdapter(arrayAdapter, (dialog, which) -> {
            attendanceList.clear();
            if (which == 0) {
                mAttendancetype = 4;
            } else if (which == 1) {
                mAttendancetype = 2;
            } else {
                mAttendancetype = 3;
            }

            // Rows are rebuilt from the students' stored attendances for the new type, so marks
            // already made for that type appear and marks for other types are kept but hidden.
            for (SessionStudent student : sessionObject.getSessionList().getStudents()) {
                attendanceList.add(createRegisterModelForStudentSession(student, mAttendancetype));
            }
            mVerticalAdapter.changeAttendances(attendanceList, mAttendancetype);
        });
        builderSingle.show();
    }

    /**
     * Writes the chosen status for the current attendance type into every student, then updates
     * the adapter's rows. A type other than PRESENT, LATE or ABSENT leaves all three flags false,
     * which clears the marks.
     */
    public void selectAllAttendance(final RegisterStatusUtils.AttendanceStatusType type, boolean justified) {
        SessionObject sessionObject = RegisterManager.get().getCurrentSessionObject();
        boolean present = false;
        boolean delayed = false;
        boolean absent = false;

        if (type == RegisterStatusUtils.AttendanceStatusType.PRESENT) {
            present = true;
        } else if (type == RegisterStatusUtils.AttendanceStatusType.LATE) {
            delayed = true;
        } else if (type == RegisterStatusUtils.AttendanceStatusType.ABSENT) {
            absent = true;
        }
        for (SessionStudent student : sessionObject.getSessionList().getStudents()) {
            List<Attendance> attendances = student.getAttendances();
            Attendance attendance = null;
            // Students whose attendance list is null are skipped in the model, although the
            // adapter still updates their rows.
            if (student.getAttendances() != null) {
                // If several entries share the current type, the last one is the one updated.
                for (Attendance att : attendances) {
                    if (att.getType() == mAttendancetype) {
                        attendance = att;
                    }
                }

                // A student with no entry of the current type gets a new one appended, so after
                // this call every student with a non-null list has an entry for that type.
                if (attendance == null) {
                    attendance = new Attendance();
                    attendance.setType(mAttendancetype);
                    attendances.add(attendance);
                }
                attendance.setAbsent(absent);
                // Justified is written alongside the status, so selecting all with justified false
                // also clears existing justifications.
                attendance.setJustified(justified);
                attendance.setDelayed(delayed);
                attendance.setPresent(present);
            }
        }
        mVerticalAdapter.selectAllAttendance(type, justified);
    }

    /**
     * Updates the adapter first, then sets exactly one homework flag per student, or none when the
     * type matches no branch. Students without a Homework object are left unchanged.
     */
    public void selectAllHomework(final RegisterStatusUtils.HomeworkStatusType type) {
        mVerticalAdapter.selectAllHomework(type);
        Homework homework;
        boolean done = false;
        boolean notDone = false;
        boolean notAsked = false;

        if (type == RegisterStatusUtils.HomeworkStatusType.DONE) {
            done = true;
        } else if (type == RegisterStatusUtils.HomeworkStatusType.NOT_DONE) {
            notDone = true;
        } else if (type == RegisterStatusUtils.HomeworkStatusType.NOT_COLLECTED) {
            // NOT_COLLECTED is stored as the notAsked flag; getHomeworkStatusForStudent reads it
            // back the same way.
            notAsked = true;
        }
        for (SessionStudent student : RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents()) {
            homework = student.getHomework();
            if (homework != null) {
                homework.setDone(done);
                homework.setNotDone(notDone);
                homework.setNotAsked(notAsked);
            }
        }
    }

    /**
     * Sets the asked or notAsked board flag on each student that has a Board object. Any other
     * type clears both flags.
     */
    public void selectAllBoard(final RegisterStatusUtils.BoardStatusType type) {
        mVerticalAdapter.selectAllBoard(type);
        Board board;
        boolean asked = false;
        boolean notAsked = false;

        if (type == RegisterStatusUtils.BoardStatusType.GOES_UP) {
            asked = true;
        } else if (type == RegisterStatusUtils.BoardStatusType.NOT_GOES_UP) {
            notAsked = true;
        }
        for (SessionStudent student : RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents()) {
            board = student.getBoard();
            if (board != null) {
                board.setAsked(asked);
                board.setNotAsked(notAsked);
            }
        }
    }

    /**
     * Builds one row from the student's stored flags for the given attendance type.
     */
    private RegisterModel createRegisterModelForStudentSession(
            final SessionStudent student, final int attendanceType) {
        RegisterStatusUtils.AttendanceStatusType attendanceStatus = getAttendanceStatusForStudent(student, attendanceType);
        RegisterStatusUtils.HomeworkStatusType homeworkType = getHomeworkStatusForStudent(student);
        RegisterStatusUtils.BoardStatusType boardType = getBoardStatusForStudent(student);
        boolean justified = false;
        // If several entries share the type, the justified flag comes from the last of them.
        if (student.getAttendances() != null) {
            for (Attendance att : student.getAttendances()) {
                if (att.getType() == attendanceType) {
                    justified = att.isJustified();
                }
            }
        }

        return new RegisterModel(
                student.getName(),
                student.getId(),
                attendanceStatus,
                homeworkType,
                boardType,
                justified
        );
    }

    /**
     * Decides the status from the first attendance entry of the given type, in the order present,
     * late, absent. For example, an entry with both present and absent set reads as PRESENT. A
     * missing list or no matching entry gives NONE.
     */
    private RegisterStatusUtils.AttendanceStatusType getAttendanceStatusForStudent(final SessionStudent student,
                                                                                   final int attendanceType) {
        if (student.getAttendances() != null) {
            for (Attendance att : student.getAttendances()) {
                if (att.getType() == attendanceType) {
                    if (att.isPresent()) {
                        return RegisterStatusUtils.AttendanceStatusType.PRESENT;
                    } else if (att.isDelayed()) {
                        return RegisterStatusUtils.AttendanceStatusType.LATE;
                    } else if (att.isAbsent()) {
                        return RegisterStatusUtils.AttendanceStatusType.ABSENT;
                    }else {
                        return RegisterStatusUtils.AttendanceStatusType.NONE;
                    }
                }
            }
        }
        return RegisterStatusUtils.AttendanceStatusType.NONE;
    }

    /**
     * Precedence is done, then not collected (notAsked), then not done. A missing Homework object
     * or one with no flag set gives NONE.
     */
    private RegisterStatusUtils.HomeworkStatusType getHomeworkStatusForStudent(final SessionStudent student) {
        RegisterStatusUtils.HomeworkStatusType type = RegisterStatusUtils.HomeworkStatusType.NONE;
        if (student.getHomework() != null) {
            if (student.getHomework().isDone()) {
                return RegisterStatusUtils.HomeworkStatusType.DONE;
            } else if (student.getHomework().isNotAsked()) {
                return RegisterStatusUtils.HomeworkStatusType.NOT_COLLECTED;
            } else if (student.getHomework().isNotDone()) {
                return RegisterStatusUtils.HomeworkStatusType.NOT_DONE;
            }
        }
        return type;
    }

    /**
     * notAsked is checked before asked, so a board with both flags set reads as NOT_GOES_UP. A
     * missing Board object gives NONE.
     */
    private RegisterStatusUtils.BoardStatusType getBoardStatusForStudent(final SessionStudent student) {
        RegisterStatusUtils.BoardStatusType type = RegisterStatusUtils.BoardStatusType.NONE;
        if (student.getBoard() != null) {
            if (student.getBoard().isNotAsked()) {
                return RegisterStatusUtils.BoardStatusType.NOT_GOES_UP;
            } else if (student.getBoard().isAsked()) {
                return RegisterStatusUtils.BoardStatusType.GOES_UP;
            }
        }
        return type;
    }

    /**
     * Indexes the stored values of one parameter by student id. If a student has two entries, the
     * later one wins, and an unknown parameter name yields an empty map.
     */
    private HashMap<Integer, SessionParam> getParams(String paramName) {
        HashMap<Integer, SessionParam> sessionParamList = new HashMap<>();
        if (mSessionsParamData.containsKey(paramName)) {
            for (SessionParam sessionParam : mSessionsParamData.get(paramName)) {
                sessionParamList.put(sessionParam.getStudentId(), sessionParam);
            }
        }
        return sessionParamList;
    }

    /**
     * Returns true without checking when SessionManager's present configuration is off. Otherwise
     * it requires every student to have at least one attendance entry with any of the four flags
     * set.
     */
    private boolean isAllAttendanceSelected() {
        if(!SessionManager.get().isPresentConfig()) {
            return true;
        } else {
            // Counts the students with at least one attendance mark set
            int studentsWithAttendances = 0;
            for (SessionStudent sessionStudent : RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents()) {
                // Ensures a student with several marked entries is counted once. For example, 3
                // students of whom 2 are marked gives 2 ≠ 3, so the result is false.
                boolean added = false;
                for (Attendance attendance : sessionStudent.getAttendances()) {
                    if (!added && (attendance.isAbsent() || attendance.isDelayed() || attendance.isPresent() || attendance.isJustified())) {
                        studentsWithAttendances = studentsWithAttendances + 1;
                        added = true;
                    }
                }
            }
            return studentsWithAttendances == RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents().size();
        }
    }

    public void onEvent(AttachmentCameraEvent event) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera intent is started only if some installed app can handle image capture;
        // otherwise nothing happens.
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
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
                // The photo is written into the temp file through a content URI. The authority
                // string must match a FileProvider declared for the app, or getUriForFile throws.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(),
                        getActivity().getApplicationContext().getPackageName() + ".org.jalnorel.Jalnorel.provider", photoFile));
                startActivityForResult(takePictureIntent, CAPTURE_IMAGE);
            }
        }
    }

    public void onEvent(AttachmentAlbumEvent event) {
        // Opens a picker over external images. onActivityResult receives the chosen item's content
        // URI under GET_IMAGE.
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhoto, GET_IMAGE);
    }

    public void onEvent(AttachmentAttachEvent event) {
        // Configures the picker for exactly one existing file, with no folder creation, starting
        // at the root of external storage.
        Intent i = new Intent(getActivity(), FilePickerActivity.class);

        i.putExtra(FilePickerActivity.EXTRA_ALLOW_MULTIPLE, false);
        i.putExtra(FilePickerActivity.EXTRA_ALLOW_CREATE_DIR, false);
        i.putExtra(FilePickerActivity.EXTRA_MODE, FilePickerActivity.MODE_FILE);

        // Configure initial directory by specifying a String.
        i.putExtra(FilePickerActivity.EXTRA_START_PATH, Environment.getExternalStorageDirectory().getPath());

        startActivityForResult(i, FILE_SELECT_CODE);
    }

    /**
     * createTempFile inserts generated characters between the timestamp prefix and ".jpg", so the
     * real file name is longer than imageFileName. Only the prefix is saved as the name.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp;
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        mCurrentPhotoPath = "file:" + image.getAbsolutePath();

        // Both values are stored with apply(), so they can be recovered in onActivityResult if
        // this fragment instance is recreated while the camera app is open.
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                .putString(ATTENDANCE_SHARED_CURRENT_PHOTO_PATH, mCurrentPhotoPath).putString(ATTENDANCE_SHARED_CURRENT_PHOTO_NAME, imageFileName).apply();

        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The session manager is reinitialised for every result, including cancelled ones, before
        // the result code is checked.
        SessionManager.get().initSession(getActivity(), false);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAPTURE_IMAGE) {
                // A null field means this instance did not create the file, so the path saved by
                // createImageFile is used. The saved value is then cleared so it is used only
                // once.
                if (mCurrentPhotoPath == null) {
                    mCurrentPhotoPath = PreferenceManager
                            .getDefaultSharedPreferences(getActivity())
                            .getString(ATTENDANCE_SHARED_CURRENT_PHOTO_PATH, "");
                    PreferenceManager
                            .getDefaultSharedPreferences(getActivity())
                            .edit().putString(ATTENDANCE_SHARED_CURRENT_PHOTO_PATH, null).apply();
                }
                // Strips the five-character "file:" prefix. For example,
                // "file:/sdcard/Pictures/JPEG_x.jpg" becomes "/sdcard/Pictures/JPEG_x.jpg", which
                // both the decoder and the orientation lookup need.
                String filePath = mCurrentPhotoPath.substring(5, mCurrentPhotoPath.length());
                Bitmap decodedBitmap = BitmapFactory.decodeFile(filePath);
                Bitmap bitmap = BitmapUtils.getScaledBitmap(decodedBitmap);
                int rotation = BasicUtils.getBitmapOrientation(filePath);
                Bitmap bmRotated = BasicUtils.rotateBitmap(bitmap, rotation);
                String encodedString = BitmapUtils.encodeToBase64(bmRotated);

                // The capture file is deleted only after it has been decoded and its orientation
                // read, because both steps read from the file.
                new File(mCurrentPhotoPath.substring(5, mCurrentPhotoPath.length())).delete();

                AttachmentSend attach = new AttachmentSend();
                String base64 = "data:image/jpeg;base64," + encodedString;
                // The attachment name is the stored timestamp prefix plus ".jpg", with "blank"
                // used if no name was saved.
                String path = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).getString(ATTENDANCE_SHARED_CURRENT_PHOTO_NAME, "blank");
                attach.setName(path + ".jpg");
                attach.setBase64(base64);
                attach.setFileSize("" + BitmapUtils.getBitmapSize(bmRotated));

                if (mAttachments == null) {
                    mAttachments = new ArrayList<>();
                }
                mAttachments.add(attach);
                // The newest attachment becomes the current day's attachment that saveRegister
                // sends, while mAttachments keeps every one added in this instance.
                RegisterManager.get().setCurrentAttachment(RegisterManager.get().getCurrentSessionDay(), attach);

            } else if (requestCode == GET_IMAGE) {
                Uri selectedImage = data.getData();
                // The DATA column gives a file system path, used for the orientation lookup and
                // the attachment name. The bitmap itself is loaded through the content URI.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = getActivity().getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String filePath = cursor.getString(columnIndex);
                cursor.close();
                Bitmap photo = null;
                try {
                    photo = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImage);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photo != null) {
                    Bitmap bitmap = BitmapUtils.getScaledBitmap(photo);
                    int rotation = BasicUtils.getBitmapOrientation(filePath);
                    Bitmap bmRotated = BasicUtils.rotateBitmap(bitmap, rotation);
                    String encodedString = BitmapUtils.encodeToBase64(bmRotated);
                    AttachmentSend attach = new AttachmentSend();
                    String base64 = "data:image/jpeg;base64," + encodedString;

                    // Keeps only the last path segment as the name, so "/sdcard/DCIM/a.jpg"
                    // becomes "a.jpg". A null path or a path without a slash gives an empty name.
                    if (filePath != null && filePath.contains("/")) {
                        filePath = filePath.substring(filePath.lastIndexOf('/') + 1);
                    } else {
                        filePath = "";
                    }
                    attach.setName(filePath);
                    attach.setBase64(base64);
                    attach.setFileSize("" + BitmapUtils.getBitmapSize(bmRotated));

                    if (mAttachments == null) {
                        mAttachments = new ArrayList<>();
                    }
                    mAttachments.add(attach);
                    RegisterManager.get().setCurrentAttachment(RegisterManager.get().getCurrentSessionDay(), attach);
                } else {
                    Toast.makeText(getActivity(), R.string.messages_adding_photo_failed, Toast.LENGTH_LONG).show();
                }
            } else if (requestCode == FILE_SELECT_CODE) {
                    Uri uri = data.getData();
                    // The name is taken from the URI path's last segment, while the size and bytes
                    // come from the file at the full path.
                    String theFilePath = uri.getPath();
                    // Keep only the file name
                     int lastIndex = theFilePath.lastIndexOf('/');
                     theFilePath = lastIndex > -1 ? theFilePath.substring(lastIndex + 1) : theFilePath;
                    File file = new File(uri.getPath());
                    long length = file.length();
                    // The file's contents are encoded and wrapped in the same data-URI prefix used
                    // for the photos. The size is the byte length of the file on disk.
                    String base64 = FileUtils.toBase64(file);
                    AttachmentSend attachment = new AttachmentSend();
                    String base64Str = "data:image/jpeg;base64," + base64;
                    attachment.setName(theFilePath);
                    attachment.setBase64(base64Str);
                    attachment.setFileSize("" + length);

                    if (mAttachments == null) {
                        mAttachments = new ArrayList<>();
                    }
                    mAttachments.add(attachment);
                    RegisterManager.get().setCurrentAttachment(RegisterManager.get().getCurrentSessionDay(), attachment);
                }
            }
        }
}
