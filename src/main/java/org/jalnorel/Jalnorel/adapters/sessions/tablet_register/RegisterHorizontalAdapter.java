/*
 * Shows one student's register row as a horizontal list of cells, one per entry of mViewsType,
 * with the matching parameter name at the same index in mViewNames. onCreateViewHolder picks a
 * holder by view type, and every holder works on the shared session object held by
 * RegisterManager. Generic cells (Si/No, remark, plain text, multiple choice, from/to) read and
 * write per-name parameter lists through getSessionParam and createNewSessionParam. The
 * attendance, homework and board cells edit the student's own records and the status fields of the
 * RegisterModel. From/to cells hand picked times to a TimeListener, which rebuilds the stored
 * value from both texts.
 */
package org.jalnorel.Jalnorel.adapters.sessions.tablet_register;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.fragments.sessions.adapters.MultipleSpinnerAdapter;
import org.jalnorel.Jalnorel.fragments.sessions.register.RegisterMultipleHour;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.sessions.Attendance;
import org.jalnorel.Jalnorel.model.sessions.Board;
import org.jalnorel.Jalnorel.model.sessions.Homework;
import org.jalnorel.Jalnorel.model.sessions.ParamName;
import org.jalnorel.Jalnorel.model.sessions.ParameterQuantifier;
import org.jalnorel.Jalnorel.model.sessions.RegisterModel;
import org.jalnorel.Jalnorel.model.sessions.SessionParam;
import org.jalnorel.Jalnorel.model.sessions.SessionStudent;
import org.jalnorel.Jalnorel.utils.RegisterStatusUtils;

public class RegisterHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These view-type codes are returned by getItemViewType straight from mViewsType.
     * onCreateViewHolder switches on the same literal numbers, so a value changed here must also
     * be changed there.
     */
    public static final int ATTENDANCE_VIEW_TYPE = 6;
    public static final int BOARD_VIEW_TYPE = 8;
    public static final int FROM_TO_VIEW_TYPE = 5;
    public static final int HOMEWORK_VIEW_TYPE = 7;
    public static final int ITEM_GRADE = 9;
    public static final int MULTIPLE_VIEW_TYPE = 4;
    public static final int REMARK_TEXT_VIEW_TYPE = 3;
    public static final int SI_NO_VIEW_TYPE = 2;
    public static final int TEXT_VIEW_TYPE = 1;
    /**
     * Static, so one flag serves every remark cell of every adapter instance. It is raised just
     * before a clamped value is written back, and lowered by the text change that this write
     * causes.
     */
    private static boolean sBlockET = false;
    /**
     * The attendance type this adapter edits: setJustification and setAttendance touch only the
     * student's Attendance entries whose type equals this value.
     */
    private final int mAttendanceType;
    private final Callback mCallback;
    private final Context mContext;
    private final RegisterModel mModel;
    /**
     * Parameter names by position; each is read alongside mViewsType at the same index.
     */
    private final List<String> mViewNames;
    private final List<Integer> mViewsType;
    /**
     * Starts as an empty list and is replaced by every selectCurrentParamQuantifiers call, so it
     * holds the list for the parameter looked up most recently, across all multiple-choice cells
     * of this adapter.
     */
    private List<ParameterQuantifier> quantifiers;
    /**
     * Found in the constructor by student id. It stays null if the session has no student with
     * that id, and the remark dialogs read its name for their titles.
     */
    private SessionStudent mSessionStudent;
    /**
     * Raised when a chosen time is moved up to 08:00, and lowered again at the start of every
     * pick, so an earlier pick does not round a later one. Both pickers of this adapter share it.
     */
    private boolean mTest = false;
    /**
     * Stored as the interface type, so the from/to cells only call createTimePicker and never
     * build the dialog themselves.
     */
    private final RegisterMultipleHour.TimePicker timePicker;

    /**
     * Implemented by the caller. The remark cell calls it on an editor action, passing the student
     * id and its layout position, and returns its result as whether that action was handled.
     */
    public interface Callback {
        boolean focusNextEditText(int studentId, int position);
    }

    /**
     * The current session object in RegisterManager must already be set, since the constructor
     * reads its student list at once.
     */
    public RegisterHorizontalAdapter(Context context, RegisterModel model, List<Integer> viewsType, List<String> viewNames, int attendanceType, Callback callback) {
        this.mContext = context;
        this.mModel = model;
        this.mViewsType = viewsType;
        this.mViewNames = viewNames;
        this.mCallback = callback;
        this.quantifiers = new ArrayList<>();
        this.mAttendanceType = attendanceType;
        // A linear scan over the session's students. The loop does not stop at a match, so if ids
        // repeat, the last matching student is kept.
        for (SessionStudent student : RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents()) {
            if (student.getId() == this.mModel.getStudentId()) {
                this.mSessionStudent = student;
            }
        }
        // The lambda shows the dialog at once and returns nothing, so the chosen time reaches the
        // adapter only through the listener passed in.
        this.timePicker = (pickerContext, listener, hour, minute, is24HourView) -> new TimePickerDialog(pickerContext, listener, hour, minute, is24HourView).show();
    }

    /**
     * Type 1 and any unknown code fall to the default branch and get a PlainTextHolder. The remark
     * and plain-text cells inflate the same layout and differ only in the holder that drives it.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.mContext);
        switch (viewType) {
            case 2:
                return new SiNoViewHolder(inflater.inflate(R.layout.list_item_register_true_false, parent, false));
            case 3:
                return new RemarkViewHolder(inflater.inflate(R.layout.list_item_register_plain_text, parent, false));
            case 4:
                return new MultipleViewHolder(inflater.inflate(R.layout.list_item_register_multiple_choice, parent, false));
            case 5:
                return new FromToViewHolder(inflater.inflate(R.layout.list_item_register_text_from_to, parent, false));
            case 6:
                return new AttendanceViewHolder(inflater.inflate(R.layout.list_item_register_attendance, parent, false));
            case 7:
                return new HomeworkViewHolder(inflater.inflate(R.layout.list_item_register_homework, parent, false));
            case 8:
                return new BoardViewHolder(inflater.inflate(R.layout.list_item_register_board, parent, false));
            default:
                return new PlainTextHolder(inflater.inflate(R.layout.list_item_register_plain_text, parent, false));
        }
    }

    /**
     * Dispatches on the holder class. Attendance, homework and board holders find their student
     * through mModel and ignore position; the others need position to look up their parameter name
     * in mViewNames.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TemporaryViewHolder) {
            ((TemporaryViewHolder) holder).bind(position);
        } else if (holder instanceof AttendanceViewHolder) {
            ((AttendanceViewHolder) holder).bind();
        } else if (holder instanceof HomeworkViewHolder) {
            ((HomeworkViewHolder) holder).bind();
        } else if (holder instanceof BoardViewHolder) {
            ((BoardViewHolder) holder).bind();
        } else if (holder instanceof SiNoViewHolder) {
            ((SiNoViewHolder) holder).bind(position);
        } else if (holder instanceof MultipleViewHolder) {
            ((MultipleViewHolder) holder).bind(position);
        } else if (holder instanceof FromToViewHolder) {
            ((FromToViewHolder) holder).bind(position);
        } else if (holder instanceof RemarkViewHolder) {
            ((RemarkViewHolder) holder).bind(position);
        } else if (holder instanceof PlainTextHolder) {
            ((PlainTextHolder) holder).bind(position);
        }
    }

    public int getItemCount() {
        return this.mViewsType.size();
    }

    public int getItemViewType(int position) {
        return this.mViewsType.get(position).intValue();
    }

    /**
     * Returns this student's entry from the list stored under paramName in the session's params
     * map: the first entry whose student id matches. Returns null when the name is absent or the
     * student has no entry in that list.
     */
    private SessionParam getSessionParam(String paramName) {
        HashMap<String, ArrayList<SessionParam>> hashMap = RegisterManager.get().getCurrentSessionObject().getSessionList().getSessionParams();
        if (hashMap.containsKey(paramName)) {
            Iterator<SessionParam> it = hashMap.get(paramName).iterator();
            while (it.hasNext()) {
                SessionParam param = it.next();
                if (param.getStudentId() == this.mModel.getStudentId()) {
                    return param;
                }
            }
        }
        return null;
    }

    /**
     * Builds a param for this student and appends it to the list already stored under paramName.
     * When the map has no such key, nothing is added and the value is not kept in the session.
     */
    private void createNewSessionParam(String paramName, String paramValue) {
        SessionParam sessionParam = new SessionParam();
        sessionParam.setParameterValue(paramValue);
        sessionParam.setStudentId(this.mModel.getStudentId());
        HashMap<String, ArrayList<SessionParam>> hashMap = RegisterManager.get().getCurrentSessionObject().getSessionList().getSessionParams();
        if (hashMap.containsKey(paramName)) {
            ArrayList<SessionParam> sessionParams = hashMap.get(paramName);
            sessionParam.setStudentId(sessionParam.getStudentId());
            sessionParams.add(sessionParam);
        }
    }

    class TemporaryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.temp_text)
        TextView mTempText;

        public TemporaryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Writes the student id and the position as two numbers; for example, student 42 at
         * position 3 reads "42 3".
         */
        void bind(int position) {
            this.mTempText.setText(String.format("%1$d %2$d", Integer.valueOf(RegisterHorizontalAdapter.this.mModel.getStudentId()), Integer.valueOf(position)));
        }
    }

    class SiNoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_circle)
        ImageView mCircleIV;

        SiNoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A missing param hides the circle here. setView then runs with the empty string and
         * reaches the same result through its own empty check.
         */
        void bind(int position) {
            String paramName = RegisterHorizontalAdapter.this.mViewNames.get(position);
            SessionParam param = RegisterHorizontalAdapter.this.getSessionParam(paramName);
            String value = "";
            if (param == null) {
                this.mCircleIV.setVisibility(8);
            } else {
                value = param.getParameterValue();
            }
            setView(value);
        }

        // Cycles the value "Si" -> "No" -> "" on each click
        @OnClick(2131362505)
        public void onClick() {
            // The position is read at click time, because the holder may have been bound to
            // another cell since bind ran.
            String paramName = RegisterHorizontalAdapter.this.mViewNames.get(getAdapterPosition());
            SessionParam sessionParam = RegisterHorizontalAdapter.this.getSessionParam(paramName);
            // The first tap on a cell with no stored param creates it as "Si". A stored value
            // other than "Si" or "No" also becomes "Si", since value keeps this default.
            String value = "Si";
            if (sessionParam == null) {
                RegisterHorizontalAdapter.this.createNewSessionParam(paramName, value);
            } else {
                if (sessionParam.getParameterValue().equals("Si")) {
                    value = "No";
                } else if (sessionParam.getParameterValue().equals("No")) {
                    value = "";
                }
                sessionParam.setParameterValue(value);
            }
            setView(value);
        }

        /**
         * The circle is made visible first, so a holder reused from an empty cell shows it again.
         * Then a null or empty value hides it, "Si" gets the green circle, and any other value
         * gets the red one.
         */
        void setView(String value) {
            this.mCircleIV.setVisibility(0);
            if (value == null || value.equals("")) {
                this.mCircleIV.setVisibility(8);
            } else if (value.equals("Si")) {
                this.mCircleIV.setBackground(ResourcesCompat.getDrawable(RegisterHorizontalAdapter.this.mContext.getResources(), R.drawable.green_circle, null));
            } else {
                this.mCircleIV.setBackground(ResourcesCompat.getDrawable(RegisterHorizontalAdapter.this.mContext.getResources(), R.drawable.red_circle, null));
            }
        }
    }

    class RemarkViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.et_plain_text)
        EditText mPlainTextET;

        RemarkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The keyboard settings and the editor action listener are reapplied on every bind, so
         * they hold for a reused holder too. The listener reads the layout position only when the
         * action fires, so it reports where the cell sits at that moment.
         */
        void bind(int position) {
            String paramName = RegisterHorizontalAdapter.this.mViewNames.get(position);
            SessionParam sessionParam = RegisterHorizontalAdapter.this.getSessionParam(paramName);
            this.mPlainTextET.setImeOptions(5);
            this.mPlainTextET.setSingleLine(true);
            this.mPlainTextET.setInputType(2);
            this.mPlainTextET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    // The callback's result is returned directly; when it reports false, the
                    // editor is told the action was not handled.
                    return RegisterHorizontalAdapter.this.mCallback.focusNextEditText(RegisterHorizontalAdapter.this.mModel.getStudentId(), RemarkViewHolder.this.getLayoutPosition());
                }
            });
            // A new empty SessionParam yields no stored value for the check below; it is not added
            // to the session.
            if (sessionParam == null) {
                sessionParam = new SessionParam();
            }
            String str = sessionParam.getParameterValue();
            // An empty value clears the text, so a reused holder does not keep the previous cell's
            // entry, and shows the remarks hint instead.
            if (str == null || str.equals("")) {
                this.mPlainTextET.setText("");
                this.mPlainTextET.setHint(R.string.register_remarks);
            } else {
                this.mPlainTextET.setText(str);
            }
        }

        // Keeps the entered grade within 1..10; the flag skips the callback caused by the corrected text
        @OnTextChanged(2131362287)
        void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only changes made while the field has focus are stored, so text set on an unfocused
            // field, as bind normally does, is not written back.
            if (this.mPlainTextET.hasFocus()) {
                if (!RegisterHorizontalAdapter.sBlockET) {
                    String paramName = RegisterHorizontalAdapter.this.mViewNames.get(getAdapterPosition());
                    SessionParam sessionParam = RegisterHorizontalAdapter.this.getSessionParam(paramName);
                    // Empty text becomes null, which is stored below as an empty string so the
                    // parameter is cleared.
                    Integer value = (s.toString() == null || s.toString().equals("")) ? null : Integer.valueOf(Integer.parseInt(s.toString()));
                    if (value != null) {
                        // Example: typing 15 gives value 10, raises sBlockET and writes "10". The
                        // text change caused by that write sees the flag, lowers it and stores
                        // nothing, so 10 is stored once, below, by this call.
                        if (value.intValue() > 10) {
                            value = 10;
                            RegisterHorizontalAdapter.sBlockET = true;
                            this.mPlainTextET.setText("10");
                        }
                        // Values below 1, such as 0, are raised to 1 the same way. The two checks
                        // never both fire, because a value clamped to 10 is not below 1.
                        if (value.intValue() < 1) {
                            RegisterHorizontalAdapter.sBlockET = true;
                            value = 1;
                            this.mPlainTextET.setText("1");
                        }
                        EditText editText = this.mPlainTextET;
                        // The cursor is moved to the end after every numeric change, so a clamped
                        // rewrite does not leave it at the start of the text.
                        editText.setSelection(editText.getText().length());
                    }
                    // The stored text is the clamped number, e.g. "10", or an empty string when
                    // there is no value.
                    if (sessionParam == null) {
                        RegisterHorizontalAdapter.this.createNewSessionParam(paramName, value == null ? "" : "" + value);
                    } else {
                        sessionParam.setParameterValue(value == null ? "" : "" + value);
                    }
                } else {
                    // This branch runs for the change produced by the clamping setText; lowering
                    // the flag lets the user's next edit through.
                    RegisterHorizontalAdapter.sBlockET = false;
                }
            }
        }
    }

    class PlainTextHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.et_plain_text)
        TextView mTextTV;

        PlainTextHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Text is set only for a non-empty value; for an empty or missing value, the view keeps
         * whatever it showed last.
         */
        void bind(int position) {
            SessionParam sessionParam = RegisterHorizontalAdapter.this.getSessionParam(RegisterHorizontalAdapter.this.mViewNames.get(position));
            if (sessionParam == null) {
                sessionParam = new SessionParam();
            }
            String value = sessionParam.getParameterValue();
            if (value != null && !value.equals("")) {
                this.mTextTV.setText(value);
            }
        }

        @OnTextChanged(2131362287)
        void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each change made while the field has focus stores the whole current text, with no
            // parsing or limits. Because the param is fetched on every change, the first edit
            // creates it and later edits update that entry.
            if (this.mTextTV.hasFocus()) {
                String paramName = RegisterHorizontalAdapter.this.mViewNames.get(getAdapterPosition());
                SessionParam sessionParam = RegisterHorizontalAdapter.this.getSessionParam(paramName);
                if (sessionParam == null) {
                    RegisterHorizontalAdapter.this.createNewSessionParam(paramName, s.toString());
                } else {
                    sessionParam.setParameterValue(s.toString());
                }
            }
        }
    }

    class MultipleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.spinner_multiple)
        Spinner mSpinnerMultiple;

        MultipleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * selectCurrentParamQuantifiers must run before the spinner adapter is built, because the
         * adapter is given the shared quantifiers field, which this call loads for this parameter.
         */
        void bind(int position) {
            String paramName = RegisterHorizontalAdapter.this.mViewNames.get(position);
            selectCurrentParamQuantifiers(paramName);
            MultipleSpinnerAdapter adapter = new MultipleSpinnerAdapter(RegisterHorizontalAdapter.this.mContext, RegisterHorizontalAdapter.this.quantifiers);
            this.mSpinnerMultiple.setAdapter(adapter);
            SessionParam sessionParam = RegisterHorizontalAdapter.this.getSessionParam(paramName);
            if (sessionParam == null) {
                sessionParam = new SessionParam();
            }
            // fParam is a final reference for the listener below. When no param was stored, it is
            // the new SessionParam from above, which is not in the session, so writing to it
            // changes nothing there.
            SessionParam fParam = sessionParam;
            // The listener is set before setSelection at the end of bind, so any selection event
            // the spinner raises for that call is handled here as well.
            this.mSpinnerMultiple.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The first spinner entry is the empty choice
                    int quantifierIndex = position - 1;
                    // When the session has no list under paramName, the selection is not stored
                    // anywhere in the session.
                    HashMap<String, ArrayList<SessionParam>> hashMap = RegisterManager.get().getCurrentSessionObject().getSessionList().getSessionParams();
                    if (hashMap.containsKey(paramName)) {
                        ArrayList<SessionParam> sessionParams = hashMap.get(paramName);
                        SessionParam padParam = null;
                        Iterator<SessionParam> it = sessionParams.iterator();
                        // The scan keeps going after a match, so the last entry for this student
                        // is the one updated, whereas getSessionParam returns the first.
                        while (it.hasNext()) {
                            SessionParam param = it.next();
                            if (param.getStudentId() == RegisterHorizontalAdapter.this.mModel.getStudentId()) {
                                padParam = param;
                            }
                        }
                        if (padParam == null) {
                            SessionParam newParam = new SessionParam();
                            newParam.setStudentId(RegisterHorizontalAdapter.this.mModel.getStudentId());
                            // Example: spinner position 0 gives index -1 and a null value;
                            // position 3 gives the id of the quantifier at index 2.
                            newParam.setParameterValue(MultipleViewHolder.this.getParamForPosition(quantifierIndex, paramName));
                            sessionParams.add(newParam);
                        } else {
                            padParam.setParameterValue(MultipleViewHolder.this.getParamForPosition(quantifierIndex, paramName));
                        }
                        fParam.setParameterValue(MultipleViewHolder.this.getParamForPosition(quantifierIndex, paramName));
                    }
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // The stored value is matched to a quantifier id ignoring case. With quantifiers a, B,
            // c, a stored "b" gives selected 1 and spinner position 2. No match selects position
            // 0, the empty entry.
            boolean found = false;
            int selected = 0;
            if (sessionParam.getParameterValue() != null) {
                for (int i = 0; i < RegisterHorizontalAdapter.this.quantifiers.size(); i++) {
                    if (sessionParam.getParameterValue().equalsIgnoreCase(RegisterHorizontalAdapter.this.quantifiers.get(i).getId())) {
                        found = true;
                        selected = i;
                    }
                }
            }
            this.mSpinnerMultiple.setSelection(found ? selected + 1 : selected);
        }

        /**
         * Maps a quantifier index to its id, with -1 meaning no choice. It reloads the shared list
         * first, since another cell may have replaced it after this one was bound.
         */
        String getParamForPosition(int position, String paramName) {
            if (position == -1) {
                return null;
            }
            selectCurrentParamQuantifiers(paramName);
            return RegisterHorizontalAdapter.this.quantifiers.get(position).getId();
        }

        /**
         * Resolves the parameter name to its id through the first matching ParamName, then
         * collects that id's quantifiers (SessionList.getParameterQuantifiers).
         */
        private void selectCurrentParamQuantifiers(String paramName) {
            Iterator<ParamName> it = RegisterManager.get().getCurrentSessionObject().getSessionList().getParamNames().iterator();
            // If no ParamName matches, paramId stays empty and the quantifier lookup runs with
            // that empty id.
            String paramId = "";
            while (it.hasNext()) {
                ParamName pn = it.next();
                if (pn.getParamName().equals(paramName)) {
                    paramId = pn.getParamId();
                    break;
                }
            }
            RegisterHorizontalAdapter.this.quantifiers = RegisterManager.get().getCurrentSessionObject().getSessionList().getParameterQuantifiers(paramId);
        }
    }

    class HomeworkViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.homework_done_layout)
        LinearLayout mDoneStatus;
        @BindView(R.id.homework_status_layout)
        LinearLayout mHomeworkStatusLayput;
        @BindView(R.id.homework_not_collected_layout)
        LinearLayout mNotCollectedStatus;
        @BindView(R.id.homework_not_done_layout)
        LinearLayout mNotDoneStatus;
        @BindView(R.id.homework_remark_image_view)
        ImageView mRemarkIV;
        /**
         * Set in bind from the student that matches mModel. It stays null until then, and
         * setHomework writes nothing while it is null.
         */
        private Homework mHomework = null;

        HomeworkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setStatus already runs in the constructor, before bind has found mHomework. The
            // status views therefore match the model straight away, while setHomework does not yet
            // write anything.
            setStatus();
        }

        void bind() {
            List<SessionStudent> students = RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents();
            for (int i = 0; i < students.size(); i++) {
                if (students.get(i).getId() == RegisterHorizontalAdapter.this.mModel.getStudentId()) {
                    // Stops at the first student with the model's id and keeps that student's
                    // Homework object, so later edits change it in place.
                    this.mHomework = students.get(i).getHomework();
                    break;
                }
            }
            setStatus();
            setRemarkIcon();
        }

        private void setStatus() {
            // Each branch shows only the view for the model's status, hides the other two, and
            // then copies the status into the Homework flags. For NONE, all three views are hidden
            // and the empty layout gets its one-time tap.
            switch (RegisterHorizontalAdapter.this.mModel.getHomeworkStatus()) {
                case DONE:
                    this.mDoneStatus.setVisibility(0);
                    this.mNotDoneStatus.setVisibility(8);
                    this.mNotCollectedStatus.setVisibility(8);
                    setHomework(true, false, false);
                    return;
                case NOT_DONE:
                    this.mDoneStatus.setVisibility(8);
                    this.mNotCollectedStatus.setVisibility(8);
                    this.mNotDoneStatus.setVisibility(0);
                    setHomework(false, true, false);
                    return;
                case NOT_COLLECTED:
                    this.mNotDoneStatus.setVisibility(8);
                    this.mDoneStatus.setVisibility(8);
                    this.mNotCollectedStatus.setVisibility(0);
                    setHomework(false, false, true);
                    return;
                case NONE:
                    this.mDoneStatus.setVisibility(8);
                    this.mNotDoneStatus.setVisibility(8);
                    this.mNotCollectedStatus.setVisibility(8);
                    setEmptyStatusClicked();
                    setHomework(false, false, false);
                    return;
                default:
                    return;
            }
        }

        /**
         * The listener removes itself after one tap, so a tap on the empty layout sets DONE once;
         * later changes go through the status views' own handlers.
         */
        private void setEmptyStatusClicked() {
            this.mHomeworkStatusLayput.setOnClickListener(v -> {
                RegisterHorizontalAdapter.this.mModel.setHomeworkStatus(RegisterStatusUtils.HomeworkStatusType.DONE);
                setStatus();
                this.mHomeworkStatusLayput.setOnClickListener(null);
            });
        }

        /**
         * The handlers advance the status in a cycle: done goes to not done, not done to not
         * collected, not collected to none, and a tap on the empty layout gives done again.
         */
        @OnClick(2131362385)
        void onDoneStatusClicked() {
            RegisterHorizontalAdapter.this.mModel.setHomeworkStatus(RegisterStatusUtils.HomeworkStatusType.NOT_DONE);
            setStatus();
        }

        @OnClick(2131362390)
        void onNotDoneStatusClicked() {
            RegisterHorizontalAdapter.this.mModel.setHomeworkStatus(RegisterStatusUtils.HomeworkStatusType.NOT_COLLECTED);
            setStatus();
        }

        @OnClick(2131362388)
        void onNotCollectedStatusClicked() {
            RegisterHorizontalAdapter.this.mModel.setHomeworkStatus(RegisterStatusUtils.HomeworkStatusType.NONE);
            setStatus();
        }

        @OnClick(2131362392)
        void onRemarkClicked() {
            // Shows the observations, or a fixed no-remark text when they are empty, with one
            // button that opens the edit dialog and one that closes this dialog.
            AlertDialog.Builder mRemarkDialog = new AlertDialog.Builder(RegisterHorizontalAdapter.this.mContext);
            mRemarkDialog.setTitle(RegisterHorizontalAdapter.this.mSessionStudent.getName());
            if (this.mHomework.getObservations() == null || this.mHomework.getObservations().equals("")) {
                mRemarkDialog.setMessage(RegisterHorizontalAdapter.this.mContext.getString(R.string.no_remark));
            } else {
                mRemarkDialog.setMessage(this.mHomework.getObservations());
            }
            mRemarkDialog.setPositiveButton(RegisterHorizontalAdapter.this.mContext.getText(R.string.edit_remark), (dialog, which) -> showInnerDialog())
                    .setNegativeButton(RegisterHorizontalAdapter.this.mContext.getText(R.string.register_homework_done), (dialog, which) -> dialog.dismiss()).show();
        }

        /**
         * Loops over all students but acts only on the model's student. Every call sets all three
         * flags, and the setStatus calls pass at most one true.
         */
        void setHomework(boolean done, boolean notDone, boolean notAsked) {
            List<SessionStudent> students = RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents();
            for (int i = 0; i < students.size(); i++) {
                if (students.get(i).getId() == RegisterHorizontalAdapter.this.mModel.getStudentId() && this.mHomework != null) {
                    this.mHomework.setDone(done);
                    this.mHomework.setNotDone(notDone);
                    this.mHomework.setNotAsked(notAsked);
                }
            }
        }

        /**
         * The OK button toggles the soft keyboard, saves the typed text as the observations, and
         * refreshes the remark icon. Closing the dialog any other way keeps the old text.
         */
        private void showInnerDialog() {
            final EditText input = new EditText(RegisterHorizontalAdapter.this.mContext);
            AlertDialog.Builder mRemarkDialog = new AlertDialog.Builder(RegisterHorizontalAdapter.this.mContext);
            mRemarkDialog.setTitle(RegisterHorizontalAdapter.this.mSessionStudent.getName());
            input.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            mRemarkDialog.setView(input);
            if (this.mHomework != null && this.mHomework.getObservations() != null) {
                input.setText(this.mHomework.getObservations());
                // The cursor is placed after the existing observations, so typing appends to them.
                input.setSelection(this.mHomework.getObservations().length());
            }
            mRemarkDialog.setPositiveButton(RegisterHorizontalAdapter.this.mContext.getText(R.string.dialog_ok), (dialog, which) -> {
                ((InputMethodManager) RegisterHorizontalAdapter.this.mContext.getSystemService("input_method")).toggleSoftInput(1, 0);
                this.mHomework.setObservations(input.getText().toString());
                setRemarkIcon();
                dialog.dismiss();
            });
            mRemarkDialog.show();
        }

        /**
         * The icon reflects only the observations text: filled when it is non-empty, empty
         * otherwise.
         */
        private void setRemarkIcon() {
            if (this.mHomework.getObservations() == null || this.mHomework.getObservations().equals("")) {
                this.mRemarkIV.setImageDrawable(ContextCompat.getDrawable(RegisterHorizontalAdapter.this.mContext, R.drawable.remark_empty));
            } else {
                this.mRemarkIV.setImageDrawable(ContextCompat.getDrawable(RegisterHorizontalAdapter.this.mContext, R.drawable.remark_filled));
            }
        }
    }

    class FromToViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.et_from)
        TextView mFromET;
        @BindView(R.id.et_to)
        TextView mToET;

        FromToViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        // The stored value has the form "[HHmm][HHmm]"
        void bind(int position) {
            // Example: "[0815][1230]" splits on "]" into "[0815" and "[1230". Dropping the "[" and
            // inserting a colon gives 08:15 and 12:30.
            String paramName = RegisterHorizontalAdapter.this.mViewNames.get(position);
            SessionParam param = RegisterHorizontalAdapter.this.getSessionParam(paramName);
            if (param == null) {
                param = new SessionParam();
            }
            String paramVal = param.getParameterValue();
            if (paramVal != null) {
                String[] tempValues = paramVal.split("]");
                // A part of two characters or fewer, such as the "[" left by an empty time, leaves
                // that text view unchanged. A null value skips both texts.
                if (tempValues[0] != null && tempValues[0].length() > 2) {
                    String fromHour = tempValues[0].substring(1);
                    this.mFromET.setText(String.format("%1$s:%2$s", fromHour.substring(0, 2), fromHour.substring(2)));
                }
                // The length check covers values with no second part, since String.split drops
                // trailing empty strings.
                if (tempValues.length > 1 && tempValues[1] != null && tempValues[1].length() > 2) {
                    String toHour = tempValues[1].substring(1);
                    this.mToET.setText(String.format("%1$s:%2$s", toHour.substring(0, 2), toHour.substring(2)));
                }
            }
        }

        @OnClick(2131362286)
        public void onFromETClick() {
            // Both pickers open at 00:00 in 24-hour mode. They pass this holder to the listener,
            // so it can read both texts once a time is set.
            String paramName = RegisterHorizontalAdapter.this.mViewNames.get(getAdapterPosition());
            SessionParam sessionParam = RegisterHorizontalAdapter.this.getSessionParam(paramName);
            // The param found when the picker opens is the one the listener writes to. If it is
            // null here, the listener calls createNewSessionParam instead.
            RegisterHorizontalAdapter.this.timePicker.createTimePicker(RegisterHorizontalAdapter.this.mContext, new TimeListener(this.mFromET, paramName, sessionParam, this), 0, 0, true);
        }

        @OnClick(2131362288)
        public void onToClicked() {
            String paramName = RegisterHorizontalAdapter.this.mViewNames.get(getAdapterPosition());
            SessionParam sessionParam = RegisterHorizontalAdapter.this.getSessionParam(paramName);
            RegisterHorizontalAdapter.this.timePicker.createTimePicker(RegisterHorizontalAdapter.this.mContext, new TimeListener(this.mToET, paramName, sessionParam, this), 0, 0, true);
        }
    }

    class BoardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.register_board_status_layout)
        LinearLayout mBoardStatusLayout;
        /**
         * Filled in bind from the student that matches the model; the remark and note dialogs read
         * and write it in place.
         */
        Board mBoard = null;
        @BindView(R.id.register_board_goes_up)
        LinearLayout mGoesUpStatus;
        @BindView(R.id.register_board_not_goes_up)
        LinearLayout mNotGoesUpStatus;
        @BindView(R.id.messages_send_subject_edit_text)
        TextView mRemarkET;
        @BindView(R.id.register_board_remark_iv)
        ImageView mRemarkIV;

        BoardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows the board observations, or the no-remark text when they are empty, with a button
         * that opens the observations editor.
         */
        @OnClick(2131362857)
        public void onRemarkIconClicked() {
            AlertDialog.Builder remarkDialog = new AlertDialog.Builder(RegisterHorizontalAdapter.this.mContext);
            remarkDialog.setTitle(RegisterHorizontalAdapter.this.mSessionStudent.getName());
            String remark = this.mBoard.getObservations();
            if (remark == null || remark.equals("")) {
                remark = RegisterHorizontalAdapter.this.mContext.getResources().getString(R.string.no_remark);
            }
            remarkDialog.setMessage(remark);
            remarkDialog.setPositiveButton(RegisterHorizontalAdapter.this.mContext.getText(R.string.edit_remark),
                    (dialogInterface, i) -> showInnerDialog(RegisterHorizontalAdapter.this.mSessionStudent.getName(), false)).show();
        }

        @OnClick(2131362591)
        public void onRemarkETClicked() {
            showInnerDialog(RegisterHorizontalAdapter.this.mSessionStudent.getName(), true);
        }

        /**
         * Applies the model's board status, then finds the first student with the model's id. It
         * shows that student's note in mRemarkET and keeps the Board for the dialogs and icons.
         */
        void bind() {
            setBoardStatus();
            this.mRemarkET.setInputType(2);
            List<SessionStudent> students = RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents();
            for (int i = 0; i < students.size(); i++) {
                if (students.get(i).getId() == RegisterHorizontalAdapter.this.mModel.getStudentId()) {
                    this.mRemarkET.setText(students.get(i).getBoard().getNote());
                    this.mBoard = students.get(i).getBoard();
                    setRemarkIcon();
                    break;
                }
            }
        }

        /**
         * The same test as setRemarkIcon, but on the note rather than the observations.
         */
        private void setObservationsIcon() {
            if (this.mBoard.getNote() == null || this.mBoard.getNote().equals("")) {
                this.mRemarkIV.setImageDrawable(ContextCompat.getDrawable(RegisterHorizontalAdapter.this.mContext, R.drawable.remark_empty));
            } else {
                this.mRemarkIV.setImageDrawable(ContextCompat.getDrawable(RegisterHorizontalAdapter.this.mContext, R.drawable.remark_filled));
            }
        }

        // Edits either the board note (numeric) or the board observations
        private void showInnerDialog(String title, boolean isNote) {
            final EditText input = new EditText(RegisterHorizontalAdapter.this.mContext);
            AlertDialog.Builder remarkDialog = new AlertDialog.Builder(RegisterHorizontalAdapter.this.mContext);
            remarkDialog.setTitle(title);
            input.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            remarkDialog.setView(input);
            // Note mode gives the input the same input type as mRemarkET receives in bind;
            // observations mode keeps the default input type.
            if (isNote) {
                input.setInputType(2);
            }
            if (this.mBoard != null) {
                if (isNote) {
                    input.setText(this.mBoard.getNote());
                    if (this.mBoard.getNote() != null) {
                        input.setSelection(this.mBoard.getNote().length());
                    }
                } else {
                    input.setText(this.mBoard.getObservations());
                    if (this.mBoard.getObservations() != null) {
                        input.setSelection(this.mBoard.getObservations().length());
                    }
                }
            }
            // OK hides the keyboard for the input, then saves the text either as the note, copying
            // it into mRemarkET, or as the observations, refreshing the icon. Cancel keeps the old
            // value.
            remarkDialog.setPositiveButton(RegisterHorizontalAdapter.this.mContext.getText(R.string.dialog_ok), (dialogInterface, i) -> {
                ((InputMethodManager) RegisterHorizontalAdapter.this.mContext.getSystemService("input_method")).hideSoftInputFromWindow(input.getWindowToken(), 0);
                if (isNote) {
                    this.mBoard.setNote(input.getText().toString());
                    this.mRemarkET.setText(input.getText().toString());
                } else {
                    this.mBoard.setObservations(input.getText().toString());
                    setObservationsIcon();
                    setRemarkIcon();
                }
                dialogInterface.dismiss();
            }).setNegativeButton(RegisterHorizontalAdapter.this.mContext.getText(R.string.messages_dialog_cancel), (dialogInterface, i) -> dialogInterface.dismiss());
            remarkDialog.show();
        }

        private void setRemarkIcon() {
            if (this.mBoard.getObservations() == null || this.mBoard.getObservations().equals("")) {
                this.mRemarkIV.setImageDrawable(ContextCompat.getDrawable(RegisterHorizontalAdapter.this.mContext, R.drawable.remark_empty));
            } else {
                this.mRemarkIV.setImageDrawable(ContextCompat.getDrawable(RegisterHorizontalAdapter.this.mContext, R.drawable.remark_filled));
            }
        }

        private void setBoardStatus() {
            // For NONE, the goes-up, not-goes-up and remark views are hidden and the empty layout
            // gets its one-shot tap. GOES_UP shows the goes-up view and the remark icon.
            switch (RegisterHorizontalAdapter.this.mModel.getBoardStatus()) {
                case GOES_UP:
                    this.mGoesUpStatus.setVisibility(0);
                    this.mRemarkIV.setVisibility(0);
                    setBoard(true, false);
                    return;
                case NOT_GOES_UP:
                    this.mGoesUpStatus.setVisibility(8);
                    this.mNotGoesUpStatus.setVisibility(0);
                    setBoard(false, true);
                    return;
                case NONE:
                    this.mGoesUpStatus.setVisibility(8);
                    this.mNotGoesUpStatus.setVisibility(8);
                    this.mRemarkIV.setVisibility(8);
                    setEmptyStatusListener();
                    setBoard(false, false);
                    return;
                default:
                    return;
            }
        }

        /**
         * The listener clears itself after setting GOES_UP, so only the first tap on the empty
         * board cell starts the cycle. From there, goes up moves to not goes up, and not goes up
         * moves to none.
         */
        private void setEmptyStatusListener() {
            this.mBoardStatusLayout.setOnClickListener(v -> {
                RegisterHorizontalAdapter.this.mModel.setBoardStatus(RegisterStatusUtils.BoardStatusType.GOES_UP);
                setBoardStatus();
                this.mBoardStatusLayout.setOnClickListener(null);
            });
        }

        @OnClick(2131362854)
        void onGoesUpStatusClicked() {
            RegisterHorizontalAdapter.this.mModel.setBoardStatus(RegisterStatusUtils.BoardStatusType.NOT_GOES_UP);
            setBoardStatus();
        }

        @OnClick(2131362856)
        void onNotGoesUpStatusClicked() {
            RegisterHorizontalAdapter.this.mModel.setBoardStatus(RegisterStatusUtils.BoardStatusType.NONE);
            setBoardStatus();
        }

        /**
         * Does nothing until bind has found mBoard.
         */
        void setBoard(boolean asked, boolean notAsked) {
            if (this.mBoard != null) {
                this.mBoard.setAsked(asked);
                this.mBoard.setNotAsked(notAsked);
            }
        }
    }

    class AttendanceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.register_attendance_absent_tv)
        TextView mAbsentStatusTV;
        @BindView(R.id.register_attendance_justify_tv)
        TextView mJustificationTV;
        @BindView(R.id.register_attendance_late_tv)
        TextView mLateStatusTV;
        /**
         * Filled in bind from the matching student; setAttendance and setJustification look up
         * this adapter's attendance type in it.
         */
        private List<Attendance> mAttendances = null;
        @BindView(R.id.register_attendance_present_tv)
        TextView mPresentStatusTV;
        @BindView(R.id.blue_icon)
        ImageView mReceptionNotice;
        @BindView(R.id.register_attendance_status_layout)
        LinearLayout mStatusLayout;
        private SessionStudent sessionStudent = null;

        AttendanceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Finds the student for the model's id and keeps both its attendance list and the record
         * itself; setReceptionNotice reads the record.
         */
        void bind() {
            List<SessionStudent> students = RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents();
            for (int i = 0; i < students.size(); i++) {
                if (students.get(i).getId() == RegisterHorizontalAdapter.this.mModel.getStudentId()) {
                    this.mAttendances = students.get(i).getAttendances();
                    this.sessionStudent = students.get(i);
                    break;
                }
            }
            // setStatus needs mAttendances from the loop above, since setAttendance iterates it,
            // so these calls must come after that loop.
            setStatus();
            setJustification();
            setReceptionNotice();
            // Marking the holder as not recyclable keeps RecyclerView from reusing this cell for
            // another position.
            setIsRecyclable(false);
        }

        private void setStatus() {
            this.mJustificationTV.setVisibility(8);
            // The justification text is hidden first and shown again only for LATE or ABSENT, and
            // only when SessionManager grants the justify permission.
            switch (RegisterHorizontalAdapter.this.mModel.getAttendanceStatus()) {
                case PRESENT:
                    this.mAbsentStatusTV.setVisibility(8);
                    this.mPresentStatusTV.setVisibility(0);
                    this.mLateStatusTV.setVisibility(8);
                    this.mJustificationTV.setVisibility(0);
                    this.mJustificationTV.setVisibility(8);
                    setAttendance(false, true, false);
                    return;
                case LATE:
                    this.mPresentStatusTV.setVisibility(8);
                    this.mLateStatusTV.setVisibility(0);
                    // LATE also refreshes the justification colour and entries through
                    // setJustification, which ABSENT does not do here.
                    if (SessionManager.get().ismJustifyAttendancePermission()) {
                        this.mJustificationTV.setVisibility(0);
                    }
                    this.mAbsentStatusTV.setVisibility(8);
                    setJustification();
                    setAttendance(false, false, true);
                    return;
                case ABSENT:
                    this.mLateStatusTV.setVisibility(8);
                    this.mPresentStatusTV.setVisibility(8);
                    this.mAbsentStatusTV.setVisibility(0);
                    if (SessionManager.get().ismJustifyAttendancePermission()) {
                        this.mJustificationTV.setVisibility(0);
                    }
                    setAttendance(true, false, false);
                    return;
                // With no status, the present text is shown only when the present setting is on.
                // The one-shot tap then starts the cycle at PRESENT, or at LATE without that
                // setting.
                case NONE:
                    this.mAbsentStatusTV.setVisibility(8);
                    if (SessionManager.get().isPresentConfig()) {
                        this.mPresentStatusTV.setVisibility(0);
                    } else {
                        this.mPresentStatusTV.setVisibility(8);
                    }
                    this.mLateStatusTV.setVisibility(8);
                    this.mJustificationTV.setVisibility(8);
                    setEmptyStatusListener();
                    setAttendance(false, false, false);
                    return;
                default:
                    return;
            }
        }

        /**
         * Runs only with the justify permission. It paints the justification text dark or light
         * grey according to the model's flag and copies the flag onto every attendance of this
         * adapter's type.
         */
        private void setJustification() {
            if (SessionManager.get().ismJustifyAttendancePermission()) {
                if (RegisterHorizontalAdapter.this.mModel.isJustified()) {
                    this.mJustificationTV.setBackgroundResource(R.drawable.register_status_dark_grey_layout);
                } else {
                    this.mJustificationTV.setBackgroundResource(R.drawable.register_status_light_grey_layout);
                }
                for (Attendance attendance : this.mAttendances) {
                    if (attendance.getType() == RegisterHorizontalAdapter.this.mAttendanceType) {
                        attendance.setJustified(RegisterHorizontalAdapter.this.mModel.isJustified());
                    }
                }
            }
        }

        private void setEmptyStatusListener() {
            this.mStatusLayout.setOnClickListener(view -> {
                if (SessionManager.get().isPresentConfig()) {
                    RegisterHorizontalAdapter.this.mModel.setAttendanceStatus(RegisterStatusUtils.AttendanceStatusType.PRESENT);
                } else {
                    RegisterHorizontalAdapter.this.mModel.setAttendanceStatus(RegisterStatusUtils.AttendanceStatusType.LATE);
                }
                setStatus();
                this.mStatusLayout.setOnClickListener(null);
            });
        }

        private void setReceptionNotice() {
            // A null or empty notice hides the icon; any text shows it, and tapping the icon opens
            // that text.
            if (this.sessionStudent.getReceptionNotice() == null || this.sessionStudent.getReceptionNotice().equals("")) {
                this.mReceptionNotice.setVisibility(4);
            } else {
                this.mReceptionNotice.setVisibility(0);
            }
        }

        @OnClick(2131361960)
        public void onReceptionNoticeClick() {
            // The message view exists only once the dialog is shown, so the builder's show runs
            // before the lookup below.
            AlertDialog dialog = new AlertDialog.Builder(RegisterHorizontalAdapter.this.mContext).setMessage(this.sessionStudent.getReceptionNotice())
                    .setPositiveButton(RegisterHorizontalAdapter.this.mContext.getString(R.string.dialog_ok), (dialogInterface, i) -> dialogInterface.dismiss()).show();
            TextView textView = (TextView) dialog.findViewById(android.R.id.message);
            if (textView != null) {
                textView.setGravity(17);
            }
            dialog.show();
        }

        /**
         * Status cycle through the handlers: present goes to late, late to absent, and absent to
         * none, while a tap on the empty layout gives present or late. Each step also marks the
         * student's attendance as selected.
         */
        @OnClick(2131362851)
        void onPresentStatusClicked() {
            RegisterHorizontalAdapter.this.mModel.setAttendanceStatus(RegisterStatusUtils.AttendanceStatusType.LATE);
            List<SessionStudent> s = RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents();
            for (int i = 0; i < s.size(); i++) {
                if (s.get(i).getId() == RegisterHorizontalAdapter.this.mModel.getStudentId()) {
                    // Every student with the model's id is marked, since the loop does not stop at
                    // the first match.
                    s.get(i).setAttendanceSelected(true);
                }
            }
            setStatus();
        }

        @OnClick(2131362850)
        void onALateStatusClicked() {
            RegisterHorizontalAdapter.this.mModel.setAttendanceStatus(RegisterStatusUtils.AttendanceStatusType.ABSENT);
            List<SessionStudent> s = RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents();
            for (int i = 0; i < s.size(); i++) {
                if (s.get(i).getId() == RegisterHorizontalAdapter.this.mModel.getStudentId()) {
                    s.get(i).setAttendanceSelected(true);
                }
            }
            setStatus();
        }

        @OnClick(2131362847)
        void onAbsentStatusCLicked() {
            RegisterHorizontalAdapter.this.mModel.setAttendanceStatus(RegisterStatusUtils.AttendanceStatusType.NONE);
            List<SessionStudent> s = RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents();
            for (int i = 0; i < s.size(); i++) {
                if (s.get(i).getId() == RegisterHorizontalAdapter.this.mModel.getStudentId()) {
                    s.get(i).setAttendanceSelected(true);
                }
            }
            setStatus();
        }

        @OnClick(2131362849)
        void onJustificationClicked() {
            // Flips the model's justified flag and pushes it to the view and to the attendance
            // entries straight away.
            RegisterHorizontalAdapter.this.mModel.setJustified(!RegisterHorizontalAdapter.this.mModel.isJustified());
            setJustification();
        }

        /**
         * The parameters are absent, present, delayed, so setStatus passes (false, true, false)
         * for PRESENT. The method finds the first attendance of this adapter's type, or appends a
         * new one, then sets all three flags.
         */
        private void setAttendance(boolean absent, boolean present, boolean delayed) {
            Attendance attendance = null;
            Iterator<Attendance> it = this.mAttendances.iterator();
            while (it.hasNext()) {
                Attendance a = it.next();
                if (a.getType() == RegisterHorizontalAdapter.this.mAttendanceType) {
                    attendance = a;
                    break;
                }
            }
            if (attendance == null) {
                // A new entry starts unjustified; setJustification later copies the model's flag
                // onto it when the permission is granted.
                attendance = new Attendance();
                attendance.setType(RegisterHorizontalAdapter.this.mAttendanceType);
                attendance.setJustified(false);
                this.mAttendances.add(attendance);
            }
            attendance.setAbsent(absent);
            attendance.setPresent(present);
            attendance.setDelayed(delayed);
        }
    }

    /**
     * Remembers which text view the picker fills, the param to update and the holder, so onTimeSet
     * can rebuild the whole from/to value from both texts.
     */
    private class TimeListener implements TimePickerDialog.OnTimeSetListener {
        private final SessionParam param;
        private final TextView textView;
        private final FromToViewHolder mFromToViewHolder;
        private final String mParamName;

        TimeListener(TextView textView, String paramName, SessionParam param, FromToViewHolder holder) {
            this.textView = textView;
            this.param = param;
            this.mParamName = paramName;
            this.mFromToViewHolder = holder;
        }

        public void onTimeSet(TimePicker view, int hour, int minute) {
            RegisterHorizontalAdapter.this.mTest = false;
            // Clamp the chosen time to the 08:00 - 18:00 range
            if (hour >= 18) {
                // Example: 19:40 becomes 18:00.
                minute = 0;
                hour = 18;
            }
            // 07:10 becomes 08:00 and raises mTest. The minutes are then 0, so nothing is rounded
            // below.
            if (hour < 8) {
                RegisterHorizontalAdapter.this.mTest = true;
                minute = 0;
                hour = 8;
            }
            // Rounds down to the quarter hour only while mTest is raised, which happens only with
            // the minutes already 0.
            int m = minute % 15;
            if (m != 0 && RegisterHorizontalAdapter.this.mTest) {
                minute -= m;
                RegisterHorizontalAdapter.this.mTest = false;
            }
            // Both parts are padded to two digits, so 8:05 is shown as 08:05.
            String min = minute < 10 ? "0" + minute : "" + minute;
            String hourS = hour < 10 ? "0" + hour : "" + hour;
            this.textView.setText(hourS + ":" + min);
            // The value is rebuilt from both texts after the chosen one is set; a side whose text
            // has no colon contributes an empty string. Example: from 08:15, with the to text
            // still lacking a colon, gives "[0815][]".
            String from = this.mFromToViewHolder.mFromET.getText().toString().contains(":") ? getHour(this.mFromToViewHolder.mFromET.getText().toString()) : "";
            String to = this.mFromToViewHolder.mToET.getText().toString().contains(":") ? getHour(this.mFromToViewHolder.mToET.getText().toString()) : "";
            String totalStringValue = "[" + from + "][" + to + "]";
            // The param given at construction is updated in place; without one,
            // createNewSessionParam receives the combined value.
            if (this.param != null) {
                this.param.setParameterValue(totalStringValue);
            } else {
                RegisterHorizontalAdapter.this.createNewSessionParam(this.mParamName, totalStringValue);
            }
        }

        // Turns "HH:mm" into "HHmm"; the placeholder texts yield an empty string
        String getHour(String value) {
            StringBuilder toParsed = new StringBuilder();
            if (value.equalsIgnoreCase(RegisterHorizontalAdapter.this.mContext.getString(R.string.register_fragment_from)) || value.equalsIgnoreCase(RegisterHorizontalAdapter.this.mContext.getString(R.string.register_fragment_to))) {
                return toParsed.toString();
            }
            // Colons are removed by splitting and rejoining, so "12:30" yields "1230".
            for (String part : value.split(":")) {
                toParsed.append(part);
            }
            return toParsed.toString();
        }
    }
}
