/*
 * Shows the recipient groups of a calendar event as rows, each with a glyph checkbox and a
 * tappable name, and hands the picked IDs back to the host activity. onCreate reads the group
 * data, the selection sets and the send-message flag from the fragment arguments. Toggling a group
 * checkbox adds or removes that group's IDs in those same sets, and the accept button returns them
 * as intent extras before finishing the activity. Each time the fragment resumes, it derives the
 * per-group "all selected" flags from the sets and redraws the glyphs. Tapping a group name posts
 * a bus event carrying that group's items.
 */
package org.jalnorel.Jalnorel.fragments.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.CalendarOtherRecipientsUpdateFragmentEvent;
import org.jalnorel.Jalnorel.model.calendar.addresses.OtherAddressesGenericItem;
import org.jalnorel.Jalnorel.model.calendar.addresses.SchoolCycle;
import org.jalnorel.Jalnorel.model.calendar.addresses.SchoolYear;
import org.jalnorel.Jalnorel.model.calendar.addresses.StudentsOfTheSubjects;
import org.jalnorel.Jalnorel.model.calendar.addresses.TeamMember;
import org.jalnorel.Jalnorel.model.calendar.addresses.TutoredClassId;
import org.jalnorel.Jalnorel.model.calendar.addresses.TutoredClassStudent;
import org.jalnorel.Jalnorel.model.response.calendar.OtherAddressesResponse;

/**
 * ButterKnife fills the bound view fields in onCreateView, so they stay null until then.
 * onViewCreated and onResume rely on that binding having run first.
 */
public class CalendarAddRecipientsFragment extends Fragment {

    /**
     * These twelve TextViews act as checkboxes by showing one of two glyph strings. Their state
     * lives in the boolean fields below, not in the views themselves.
     */
    @BindView(R.id.calendar_event_students_of_the_subjects_checkbox)
    TextView mStudentsOfTheSubjectsCheckbox;
    @BindView(R.id.calendar_event_teachers_per_cycle_checkbox)
    TextView mTeachersPerCycleCheckbox;
    @BindView(R.id.calendar_event_tutors_per_cycle_checkbox)
    TextView mTutorsPerCycleCheckbox;
    @BindView(R.id.calendar_event_student_per_cycle_checkbox)
    TextView mStudentsPerCycleCheckbox;
    @BindView(R.id.calendar_event_students_per_year_checkbox)
    TextView mStudentsPerYearCheckbox;
    @BindView(R.id.calendar_event_team_members_checkbox)
    TextView mTeamMembersCheckbox;
    @BindView(R.id.calendar_event_classes_checkbox)
    TextView mClassesCheckbox;
    @BindView(R.id.calendar_event_students_checkbox)
    TextView mStudentsCheckbox;
    @BindView(R.id.calendar_event_departments_checkbox)
    TextView mDepartmentsCheckbox;
    @BindView(R.id.calendar_event_parent_teachers_checkbox)
    TextView mParentTeachersCheckbox;
    @BindView(R.id.calendar_event_teaching_staff_checkbox)
    TextView mTeachingStaffCheckbox;
    @BindView(R.id.calendar_event_send_messages_checkbox)
    TextView mSendMessageCheckbox;
    /**
     * Each container is the whole row for one group. initViewsVisibility hides it when that
     * group's data is null or empty.
     */
    @BindView(R.id.calendar_event_student_of_the_subjects_container)
    LinearLayout mStudentOfTheSubjectsContainer;
    @BindView(R.id.calendar_event_teachers_per_cycle_container)
    LinearLayout mTeachersPerCycleContainer;
    @BindView(R.id.calendar_event_tutors_per_cycle_container)
    LinearLayout mTutorsPerCycleContainer;
    @BindView(R.id.calendar_event_students_per_cycle_container)
    LinearLayout mStudentsPerCycleContainer;
    @BindView(R.id.calendar_event_students_per_year_container)
    LinearLayout mStudentsPerYearContainer;
    @BindView(R.id.calendar_event_team_members_container)
    LinearLayout mTeamMembersContainer;
    @BindView(R.id.calendar_event_classes_container)
    LinearLayout mClassesContainer;
    @BindView(R.id.calendar_event_students_container)
    LinearLayout mStudentsContainer;
    @BindView(R.id.calendar_event_departments_container)
    LinearLayout mDepartmentsContainer;
    @BindView(R.id.calendar_event_parent_teachers_container)
    LinearLayout mParentTeachersContainer;
    @BindView(R.id.calendar_event_teaching_staff_container)
    LinearLayout mTeachingStaffContainer;
    /**
     * These three dividers are hidden by initViewsVisibility when every row in the section they
     * separate is not visible.
     */
    @BindView(R.id.calendar_event_add_recipients_top_line)
    View mTopLine;
    @BindView(R.id.calendar_event_add_recipients_middle_line)
    View mMiddleLine;
    @BindView(R.id.calendar_event_add_recipients_bottom_line)
    View mBottomLine;

    /**
     * mOtherAddresses supplies every group list used here. Nearly every method dereferences it
     * without a null check, so the "other_addresses_arg" argument must be present.
     */
    private OtherAddressesResponse mOtherAddresses;
    /**
     * This one set holds individual user IDs for five groups: classes (tutored class students),
     * departments, parent teachers, students and teaching staff.
     */
    private HashSet<Integer> mSelectedUsersIds;
    /**
     * Each of the sets below holds the group's own key, which is a team member, cycle, year or
     * subject ID rather than a user ID. Checkbox clicks mutate them in place, and
     * onAcceptRecipientsClick returns them.
     */
    private HashSet<Integer> mSelectedTeamsIds;
    private HashSet<Integer> mSelectedStudentsPerCycleIds;
    private HashSet<Integer> mSelectedStudentsPerYearIds;
    private HashSet<Integer> mSelectedTutorsPerCycleIds;
    private HashSet<Integer> mSelectedStudentsOfTheSubjectIds;
    private HashSet<Integer> mSelectedTeachersPerCycleIds;
    /**
     * The true default only lasts until onCreate, which overwrites it from the arguments.
     * Bundle.getBoolean returns false when the key is absent.
     */
    private boolean mSendEmailMessage = true;
    /**
     * Each flag is true when its group is fully selected and picks that group's glyph. setBooleans
     * recomputes the flags on every resume, and checkbox clicks flip them.
     */
    private boolean mAllStudentOfTheSubjects = false;
    private boolean mAllTeachersPerCycle = false;
    private boolean mAllTutorsPerCycle = false;
    private boolean mAllStudentsPerCycle = false;
    private boolean mAllStudentsPerYear = false;
    private boolean mAllTeams = false;
    private boolean mAllClasses = false;
    private boolean mAllDepartments = false;
    private boolean mAllParentTeachers = false;
    private boolean mAllTeachingStaff = false;
    private boolean mAllStudents = false;


    /**
     * The sets are raw HashSet values, stored with putSerializable under keys that onCreate reads
     * back. Parameters do not follow key order: the second goes to "accepted_ids_arg", the third
     * to teachers per cycle and the fourth to tutors per cycle. A key changed here must also
     * change in onCreate and in the result extras, which reuse the same names.
     */
    public static CalendarAddRecipientsFragment newInstance(OtherAddressesResponse otherAddressesResponse,
                                                            HashSet selectedUsersIds,
                                                            HashSet selectedTeavherPerCyclesIds,
                                                            HashSet selectedTutorPerCyclesIds,
                                                            HashSet selectedStudentsPerCyclesIds,
                                                            HashSet selectedStudentsPerYearId,
                                                            HashSet selectedTeamsIds,
                                                            HashSet selectedStudentsOfTheSubjectIds,
                                                            boolean isSendEmailMessage) {
        CalendarAddRecipientsFragment fragment = new CalendarAddRecipientsFragment();
        Bundle args = new Bundle();
        args.putSerializable("other_addresses_arg", otherAddressesResponse);
        args.putSerializable("accepted_ids_arg", selectedUsersIds);
        args.putSerializable("teachers_per_cycle_ids_arg", selectedTeavherPerCyclesIds);
        args.putSerializable("tutors_per_cycle_ids_arg", selectedTutorPerCyclesIds);
        args.putSerializable("students_per_cycle_ids_arg", selectedStudentsPerCyclesIds);
        args.putSerializable("students_per_year_ids_arg", selectedStudentsPerYearId);
        args.putSerializable("team_members_ids_arg", selectedTeamsIds);
        args.putSerializable("students_of_the_subject_ids_arg", selectedStudentsOfTheSubjectIds);
        args.putBoolean("send_message_arg", isSendEmailMessage);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The casts to HashSet<Integer> are unchecked. A missing key leaves the matching field null,
     * and the click and resume code dereferences these sets without a check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOtherAddresses = (OtherAddressesResponse) getArguments().getSerializable("other_addresses_arg");
            mSelectedUsersIds = (HashSet<Integer>) getArguments().getSerializable("accepted_ids_arg");
            mSelectedStudentsPerCycleIds = (HashSet<Integer>) getArguments().getSerializable("students_per_cycle_ids_arg");
            mSelectedStudentsPerYearIds = (HashSet<Integer>) getArguments().getSerializable("students_per_year_ids_arg");
            mSelectedTeachersPerCycleIds = (HashSet<Integer>) getArguments().getSerializable("teachers_per_cycle_ids_arg");
            mSelectedTutorsPerCycleIds = (HashSet<Integer>) getArguments().getSerializable("tutors_per_cycle_ids_arg");
            mSelectedTeamsIds = (HashSet<Integer>) getArguments().getSerializable("team_members_ids_arg");
            mSelectedStudentsOfTheSubjectIds = (HashSet<Integer>) getArguments().getSerializable("students_of_the_subject_ids_arg");
            mSendEmailMessage = getArguments().getBoolean("send_message_arg");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment manager adds the view to the container later.
        View view = inflater.inflate(R.layout.fragment_calendar_event_add_recipients, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The send-message glyph is drawn here and again at the end of initViewsVisibility.
        // setCheckboxes never touches it.
        switchImageDrawableCheckbox(mSendEmailMessage, mSendMessageCheckbox);
        initViewsVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        // setBooleans must run before setCheckboxes, because setCheckboxes reads the flags. Doing
        // both in onResume rebuilds the glyphs from the current contents of the sets each time the
        // fragment comes back to the foreground.
        setBooleans();
        setCheckboxes();
    }

    private void initViewsVisibility() {
        // Null and empty lists are treated alike: either one hides the row.
        if (mOtherAddresses.getStudentsOfTheSubjects() == null || mOtherAddresses.getStudentsOfTheSubjects().size() == 0) {
            mStudentOfTheSubjectsContainer.setVisibility(View.GONE);
        }
        // The top divider depends only on the subjects row. It is checked right after that row may
        // have been hidden.
        if (!isVisible(mStudentOfTheSubjectsContainer)) {
            mTopLine.setVisibility(View.GONE);
        }
        if (mOtherAddresses.getTeachersPerCycle() == null || mOtherAddresses.getTeachersPerCycle().size() == 0) {
            mTeachersPerCycleContainer.setVisibility(View.GONE);
        }
        if (mOtherAddresses.getTutorsPerCycle() == null || mOtherAddresses.getTutorsPerCycle().size() == 0) {
            mTutorsPerCycleContainer.setVisibility(View.GONE);
        }
        if (mOtherAddresses.getStudentsPerCycle() == null || mOtherAddresses.getStudentsPerCycle().size() == 0) {
            mStudentsPerCycleContainer.setVisibility(View.GONE);
        }
        if (mOtherAddresses.getStudentsPerYear() == null || mOtherAddresses.getStudentsPerYear().size() == 0) {
            mStudentsPerYearContainer.setVisibility(View.GONE);
        }
        if (mOtherAddresses.getTeamMembers() == null || mOtherAddresses.getTeamMembers().size() == 0) {
            mTeamMembersContainer.setVisibility(View.GONE);
        }
        // This check runs after the five middle rows have had their chance to be hidden. A row the
        // layout already set to GONE or INVISIBLE also counts as not visible.
        if (!isVisible(mTeachersPerCycleContainer) && !isVisible(mTutorsPerCycleContainer) &&
                !isVisible(mStudentsPerCycleContainer) && !isVisible(mStudentsPerYearContainer) &&
                !isVisible(mTeamMembersContainer)) {
            mMiddleLine.setVisibility(View.GONE);
        }
        // The five bottom rows are examined only when the shared object exists. Otherwise they
        // keep the visibility the layout gave them.
        if (mOtherAddresses.getOtherAddressesShare() != null) {
            if (mOtherAddresses.getOtherAddressesShare().getTutoredClass() == null || mOtherAddresses.getOtherAddressesShare().getTutoredClass().size() == 0) {
                mClassesContainer.setVisibility(View.GONE);
            }
            if (mOtherAddresses.getOtherAddressesShare().getTeachingStaff() == null || mOtherAddresses.getOtherAddressesShare().getTeachingStaff().size() == 0) {
                mTeachingStaffContainer.setVisibility(View.GONE);
            }
            if (mOtherAddresses.getOtherAddressesShare().getDepartments() == null || mOtherAddresses.getOtherAddressesShare().getDepartments().size() == 0) {
                mDepartmentsContainer.setVisibility(View.GONE);
            }
            if (mOtherAddresses.getOtherAddressesShare().getParentTeachers() == null || mOtherAddresses.getOtherAddressesShare().getParentTeachers().size() == 0) {
                mParentTeachersContainer.setVisibility(View.GONE);
            }
            if (mOtherAddresses.getOtherAddressesShare().getStudents() == null || mOtherAddresses.getOtherAddressesShare().getStudents().size() == 0) {
                mStudentsContainer.setVisibility(View.GONE);
            }
        }
        // As with the middle divider, this reads visibility after the hiding steps above, so the
        // order of steps matters.
        if (!isVisible(mClassesContainer) && !isVisible(mTeachingStaffContainer) &&
                !isVisible(mDepartmentsContainer) && !isVisible(mParentTeachersContainer) &&
                !isVisible(mStudentsContainer)) {
            mBottomLine.setVisibility(View.GONE);
        }
        // At this point the flags other than send-message still hold their field defaults, because
        // setBooleans has not run yet. The later onResume redraws the group glyphs from the sets.
        switchImageDrawableCheckbox(mSendEmailMessage, mSendMessageCheckbox);
        switchImageDrawableCheckbox(mAllTeams, mTeamMembersCheckbox);
        switchImageDrawableCheckbox(mAllTeachingStaff, mTeachingStaffCheckbox);
        switchImageDrawableCheckbox(mAllParentTeachers, mParentTeachersCheckbox);
        switchImageDrawableCheckbox(mAllStudents, mStudentsCheckbox);
    }

    /**
     * Only View.VISIBLE counts. INVISIBLE and GONE both return false.
     */
    private boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    @OnClick(R.id.calendar_event_send_messages_container)
    void onSendMessagesClick() {
        // The assignment inside the argument flips the field first, then the new value is drawn. A
        // tap on a true flag therefore stores and shows false.
        switchImageDrawableCheckbox(mSendEmailMessage = !mSendEmailMessage, mSendMessageCheckbox);
    }

    @OnClick(R.id.calendar_event_accept_recipients_button)
    void onAcceptRecipientsClick() {
        // The result carries "all" extras for only four kinds of selection. The other groups
        // travel solely as IDs in the sets.
        Intent result = new Intent();
        // The all-students extra needs both the per-cycle and per-year flags. For example, with
        // both true and sets {1,2} and {9}, the extra is true and both sets are sent empty. With
        // only the per-cycle flag true, no extra is added and both sets keep their IDs.
        if (mAllStudentsPerCycle && mAllStudentsPerYear) {
            result.putExtra("all_students_arg", true);
            mSelectedStudentsPerCycleIds.clear();
            mSelectedStudentsPerYearIds.clear();
        }
        // When an "all" flag is set, its set is cleared, so the caller receives the flag in place
        // of the individual IDs.
        if (mAllTeachersPerCycle) {
            result.putExtra("all_teachers_per_cycle_arg", true);
            mSelectedTeachersPerCycleIds.clear();
        }
        if (mAllTutorsPerCycle) {
            result.putExtra("all_tutors_per_cycle_arg", true);
            mSelectedTutorsPerCycleIds.clear();
        }
        if (mAllTeams) {
            result.putExtra("all_team_members_arg", true);
            mSelectedTeamsIds.clear();
        }
        // These sets are sent whatever they hold. The user set still contains every ID added
        // through the five user-ID groups, even when a group was fully checked.
        result.putExtra("accepted_ids_arg", mSelectedUsersIds);
        result.putExtra("students_per_cycle_ids_arg", mSelectedStudentsPerCycleIds);
        result.putExtra("students_per_year_ids_arg", mSelectedStudentsPerYearIds);
        result.putExtra("teachers_per_cycle_ids_arg", mSelectedTeachersPerCycleIds);
        result.putExtra("tutors_per_cycle_ids_arg", mSelectedTutorsPerCycleIds);
        result.putExtra("team_members_ids_arg", mSelectedTeamsIds);
        // No flag governs this set, so it is never cleared here. The subject IDs are returned as
        // selected.
        result.putExtra("students_of_the_subject_ids_arg", mSelectedStudentsOfTheSubjectIds);
        result.putExtra("send_message_arg", mSendEmailMessage);
        // The result must be set before finish so the calling activity receives it with RESULT_OK.
        getActivity().setResult(Activity.RESULT_OK, result);
        getActivity().finish();
    }

    // Opens the recipient list of the tapped group; the last number tells which group it is.
    @OnClick({R.id.calendar_event_classes, R.id.calendar_event_departments, R.id.calendar_event_parent_teachers, R.id.calendar_event_student_per_cycle, R.id.calendar_event_students,
            R.id.calendar_event_students_of_the_subjects, R.id.calendar_event_students_per_year, R.id.calendar_event_teachers_per_cycle, R.id.calendar_event_teaching_staff,
            R.id.calendar_event_team_members, R.id.calendar_event_tutors_per_cycle
    })
    void onNameClick(TextView textView) {
        // Each case wraps the group's data in a new ArrayList before posting, so the event gets
        // its own list object. The classes list is built from the values of the tutored-class map,
        // in that map's iteration order.
        switch (textView.getId()) {
            case R.id.calendar_event_classes:
                // Groups taken from the shared object post nothing when it is null, so the tap has
                // no effect. Only the classes event passes the extra false argument.
                if (mOtherAddresses.getOtherAddressesShare() != null)
                    BusManager.get().post(new CalendarOtherRecipientsUpdateFragmentEvent(1, new ArrayList(mOtherAddresses.getOtherAddressesShare().getTutoredClass().values()), 7, false));
                break;
            case R.id.calendar_event_departments:
                if (mOtherAddresses.getOtherAddressesShare() != null)
                    BusManager.get().post(new CalendarOtherRecipientsUpdateFragmentEvent(1, new ArrayList(mOtherAddresses.getOtherAddressesShare().getDepartments()), 9));
                break;
            case R.id.calendar_event_parent_teachers:
                if (mOtherAddresses.getOtherAddressesShare() != null)
                    BusManager.get().post(new CalendarOtherRecipientsUpdateFragmentEvent(1, new ArrayList(mOtherAddresses.getOtherAddressesShare().getParentTeachers()), 10));
                break;
            case R.id.calendar_event_student_per_cycle:
                // The per-cycle, per-year, subjects and team-member lists are read straight from
                // mOtherAddresses without a null check on the shared object.
                BusManager.get().post(new CalendarOtherRecipientsUpdateFragmentEvent(1, new ArrayList(mOtherAddresses.getStudentsPerCycle()), 4));
                break;
            case R.id.calendar_event_students:
                if (mOtherAddresses.getOtherAddressesShare() != null)
                    BusManager.get().post(new CalendarOtherRecipientsUpdateFragmentEvent(1, new ArrayList(mOtherAddresses.getOtherAddressesShare().getStudents()), 11));
                break;
            case R.id.calendar_event_students_of_the_subjects:
                BusManager.get().post(new CalendarOtherRecipientsUpdateFragmentEvent(1, new ArrayList(mOtherAddresses.getStudentsOfTheSubjects()), 1));
                break;
            case R.id.calendar_event_students_per_year:
                BusManager.get().post(new CalendarOtherRecipientsUpdateFragmentEvent(1, new ArrayList(mOtherAddresses.getStudentsPerYear()), 5));
                break;
            case R.id.calendar_event_teachers_per_cycle:
                BusManager.get().post(new CalendarOtherRecipientsUpdateFragmentEvent(1, new ArrayList(mOtherAddresses.getTeachersPerCycle()), 2));
                break;
            case R.id.calendar_event_teaching_staff:
                if (mOtherAddresses.getOtherAddressesShare() != null)
                    BusManager.get().post(new CalendarOtherRecipientsUpdateFragmentEvent(1, new ArrayList(mOtherAddresses.getOtherAddressesShare().getTeachingStaff()), 8));
                break;
            case R.id.calendar_event_team_members:
                BusManager.get().post(new CalendarOtherRecipientsUpdateFragmentEvent(1, new ArrayList(mOtherAddresses.getTeamMembers()), 6));
                break;
            case R.id.calendar_event_tutors_per_cycle:
                BusManager.get().post(new CalendarOtherRecipientsUpdateFragmentEvent(1, new ArrayList(mOtherAddresses.getTutorsPerCycle()), 3));
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.calendar_event_classes_checkbox, R.id.calendar_event_departments_checkbox, R.id.calendar_event_parent_teachers_checkbox, R.id.calendar_event_students_checkbox, R.id.calendar_event_student_per_cycle_checkbox,
            R.id.calendar_event_students_of_the_subjects_checkbox, R.id.calendar_event_students_per_year_checkbox, R.id.calendar_event_teachers_per_cycle_checkbox, R.id.calendar_event_teaching_staff_checkbox,
            R.id.calendar_event_team_members_checkbox, R.id.calendar_event_tutors_per_cycle_checkbox
    })
    public void onCheckboxClick(TextView textView) {
        // A fresh list is built on every click. It holds every ID of the tapped group, which
        // changeListState then adds to or removes from one set.
        List<Integer> intList = new ArrayList<>();
        switch (textView.getId()) {
            case R.id.calendar_event_classes_checkbox:
                // The flag is flipped before the IDs are gathered, so changeListState receives the
                // new state: checking adds the IDs and unchecking removes them.
                switchImageDrawableCheckbox(mAllClasses = !mAllClasses, textView);
                if (mOtherAddresses.getOtherAddressesShare() != null) {
                    // A class row stands for all students of all tutored classes. The nested loop
                    // flattens their student IDs, for example classes with students [3,4] and
                    // [4,6] give [3,4,4,6], and duplicates collapse once they reach the set.
                    for (TutoredClassId tutoredClassId : mOtherAddresses.getOtherAddressesShare().getTutoredClass().values()) {
                        for (TutoredClassStudent tutoredClassStudent : tutoredClassId.getTutoredClassStudents()) {
                            intList.add(tutoredClassStudent.getTutoredClassStudentId());
                        }
                    }
                }
                // Classes, departments, parent teachers, students and teaching staff all write
                // into mSelectedUsersIds. Unchecking one of them removes an ID even if another
                // still-checked group also lists it.
                changeListState(mAllClasses, mSelectedUsersIds, intList);
                break;
            case R.id.calendar_event_departments_checkbox:
                // The departments, students and teaching staff cases check only the shared object,
                // not the list it returns.
                switchImageDrawableCheckbox(mAllDepartments = !mAllDepartments, textView);
                if (mOtherAddresses.getOtherAddressesShare() != null) {
                    for (OtherAddressesGenericItem tutoredClassId : mOtherAddresses.getOtherAddressesShare().getDepartments()) {
                        intList.add(tutoredClassId.getId());
                    }
                }
                changeListState(mAllDepartments, mSelectedUsersIds, intList);
                break;
            case R.id.calendar_event_parent_teachers_checkbox:
                switchImageDrawableCheckbox(mAllParentTeachers = !mAllParentTeachers, textView);
                // This case guards against a missing shared object or list. With an empty
                // intList the set stays unchanged, but the flag and glyph still flip.
                if (mOtherAddresses.getOtherAddressesShare() != null && mOtherAddresses.getOtherAddressesShare().getParentTeachers() != null) {
                    for (OtherAddressesGenericItem tutoredClassId : mOtherAddresses.getOtherAddressesShare().getParentTeachers()) {
                        intList.add(tutoredClassId.getId());
                    }
                }
                changeListState(mAllParentTeachers, mSelectedUsersIds, intList);
                break;
            case R.id.calendar_event_student_per_cycle_checkbox:
                switchImageDrawableCheckbox(mAllStudentsPerCycle = !mAllStudentsPerCycle, textView);
                // Students per cycle contributes cycle IDs, not user IDs, to its own set.
                for (SchoolCycle tutoredClassId : mOtherAddresses.getStudentsPerCycle()) {
                    intList.add(tutoredClassId.getSchoolCycleId());
                }
                // This per-cycle flag also feeds the all-students extra in
                // onAcceptRecipientsClick, together with the per-year flag.
                changeListState(mAllStudentsPerCycle, mSelectedStudentsPerCycleIds, intList);
                break;
            case R.id.calendar_event_students_checkbox:
                switchImageDrawableCheckbox(mAllStudents = !mAllStudents, textView);
                if (mOtherAddresses.getOtherAddressesShare() != null) {
                    for (OtherAddressesGenericItem tutoredClassId : mOtherAddresses.getOtherAddressesShare().getStudents()) {
                        intList.add(tutoredClassId.getId());
                    }
                }
                changeListState(mAllStudents, mSelectedUsersIds, intList);
                break;
            case R.id.calendar_event_students_of_the_subjects_checkbox:
                switchImageDrawableCheckbox(mAllStudentOfTheSubjects = !mAllStudentOfTheSubjects, textView);
                // Subject IDs go into the subject set. Checking or unchecking here affects only
                // that set.
                for (StudentsOfTheSubjects tutoredClassId : mOtherAddresses.getStudentsOfTheSubjects()) {
                    intList.add(tutoredClassId.getSubjectId());
                }
                changeListState(mAllStudentOfTheSubjects, mSelectedStudentsOfTheSubjectIds, intList);
                break;
            case R.id.calendar_event_students_per_year_checkbox:
                switchImageDrawableCheckbox(mAllStudentsPerYear = !mAllStudentsPerYear, textView);
                // Year IDs go into the per-year set, the second half of the all-students
                // condition.
                for (SchoolYear tutoredClassId : mOtherAddresses.getStudentsPerYear()) {
                    intList.add(tutoredClassId.getSchoolYearId());
                }
                changeListState(mAllStudentsPerYear, mSelectedStudentsPerYearIds, intList);
                break;
            case R.id.calendar_event_teachers_per_cycle_checkbox:
                switchImageDrawableCheckbox(mAllTeachersPerCycle = !mAllTeachersPerCycle, textView);
                // The teachers per cycle and tutors per cycle groups both hold SchoolCycle items
                // but write to separate sets, so the same cycle ID can be chosen in one group and
                // not the other.
                for (SchoolCycle tutoredClassId : mOtherAddresses.getTeachersPerCycle()) {
                    intList.add(tutoredClassId.getSchoolCycleId());
                }
                changeListState(mAllTeachersPerCycle, mSelectedTeachersPerCycleIds, intList);
                break;
            case R.id.calendar_event_teaching_staff_checkbox:
                switchImageDrawableCheckbox(mAllTeachingStaff = !mAllTeachingStaff, textView);
                if (mOtherAddresses.getOtherAddressesShare() != null) {
                    for (OtherAddressesGenericItem tutoredClassId : mOtherAddresses.getOtherAddressesShare().getTeachingStaff()) {
                        intList.add(tutoredClassId.getId());
                    }
                }
                changeListState(mAllTeachingStaff, mSelectedUsersIds, intList);
                break;
            case R.id.calendar_event_team_members_checkbox:
                switchImageDrawableCheckbox(mAllTeams = !mAllTeams, textView);
                // The team-member IDs collected here are the ones setBooleans checks against
                // mSelectedTeamsIds on resume.
                for (TeamMember tutoredClassId : mOtherAddresses.getTeamMembers()) {
                    intList.add(tutoredClassId.getTeamMemberId());
                }
                changeListState(mAllTeams, mSelectedTeamsIds, intList);
                break;
            case R.id.calendar_event_tutors_per_cycle_checkbox:
                switchImageDrawableCheckbox(mAllTutorsPerCycle = !mAllTutorsPerCycle, textView);
                for (SchoolCycle tutoredClassId : mOtherAddresses.getTutorsPerCycle()) {
                    intList.add(tutoredClassId.getSchoolCycleId());
                }
                changeListState(mAllTutorsPerCycle, mSelectedTutorsPerCycleIds, intList);
                break;
            default:
                break;
        }
    }

    /**
     * This adds or removes the whole group in one step. For example, with selectedIds {3,5} and
     * allIds [5,7], true gives {3,5,7} and false gives {3}. Removing an ID that is not present
     * changes nothing.
     */
    private void changeListState(boolean allState, HashSet<Integer> selectedIds, List<Integer> allIds) {
        if (allState) {
            selectedIds.addAll(allIds);
        } else {
            selectedIds.removeAll(allIds);
        }
    }

    /**
     * Each flag is recomputed as "the set contains every ID of its group". A null list leaves the
     * flag at its previous value. An empty list sets it to true, because containsAll of an empty
     * set is true.
     */
    private void setBooleans() {
        if (mOtherAddresses.getOtherAddressesShare() != null) {
            setOtherAddressesBooleans();
        }
        if (mOtherAddresses.getTeamMembers() != null) {
            HashSet<Integer> teamsIds = new HashSet<>();
            for (TeamMember teamMember : mOtherAddresses.getTeamMembers()) {
                teamsIds.add(teamMember.getTeamMemberId());
            }
            // For example, team IDs {4,8} with selected {4,8,11} give true, while selected {4}
            // gives false.
            mAllTeams = mSelectedTeamsIds.containsAll(teamsIds);
        }
        if (mOtherAddresses.getStudentsOfTheSubjects() != null) {
            HashSet<Integer> studentsOfTheSubjects = new HashSet<>();
            for (StudentsOfTheSubjects studentsOfTheSubjects1 : mOtherAddresses.getStudentsOfTheSubjects()) {
                studentsOfTheSubjects.add(studentsOfTheSubjects1.getSubjectId());
            }
            // The subjects flag compares subject IDs with mSelectedStudentsOfTheSubjectIds,
            // matching what the subjects checkbox writes.
            mAllStudentOfTheSubjects = mSelectedStudentsOfTheSubjectIds.containsAll(studentsOfTheSubjects);
        }
        if (mOtherAddresses.getTeachersPerCycle() != null) {
            HashSet<Integer> teacherPerClycles = new HashSet<>();
            for (SchoolCycle schoolCycle : mOtherAddresses.getTeachersPerCycle()) {
                teacherPerClycles.add(schoolCycle.getSchoolCycleId());
            }
            // The teachers and tutors flags each read their own set, even though both groups list
            // cycle IDs.
            mAllTeachersPerCycle = mSelectedTeachersPerCycleIds.containsAll(teacherPerClycles);
        }
        if (mOtherAddresses.getTutorsPerCycle() != null) {
            HashSet<Integer> tutorPerClycles = new HashSet<>();
            for (SchoolCycle schoolCycle : mOtherAddresses.getTutorsPerCycle()) {
                tutorPerClycles.add(schoolCycle.getSchoolCycleId());
            }
            mAllTutorsPerCycle = mSelectedTutorsPerCycleIds.containsAll(tutorPerClycles);
        }
        if (mOtherAddresses.getStudentsPerCycle() != null) {
            HashSet<Integer> studentPerClycles = new HashSet<>();
            for (SchoolCycle schoolCycle : mOtherAddresses.getStudentsPerCycle()) {
                studentPerClycles.add(schoolCycle.getSchoolCycleId());
            }
            mAllStudentsPerCycle = mSelectedStudentsPerCycleIds.containsAll(studentPerClycles);
        }
        if (mOtherAddresses.getStudentsPerYear() != null) {
            HashSet<Integer> studentPerYears = new HashSet<>();
            for (SchoolYear schoolYear : mOtherAddresses.getStudentsPerYear()) {
                studentPerYears.add(schoolYear.getSchoolYearId());
            }
            // The per-year flag combines with the per-cycle flag in onAcceptRecipientsClick, so
            // both must come out true here for a later accept to send the all-students extra
            // without further toggles.
            mAllStudentsPerYear = mSelectedStudentsPerYearIds.containsAll(studentPerYears);
        }
    }

    /**
     * This is called only when the shared object is non-null. All five flags test the same
     * mSelectedUsersIds, so one ID list overlapping another can make both flags true at once.
     */
    private void setOtherAddressesBooleans() {
        if (mOtherAddresses.getOtherAddressesShare().getTeachingStaff() != null) {
            HashSet<Integer> teachingStaffIds = new HashSet<>();
            for (OtherAddressesGenericItem otherAddressesGenericItem : mOtherAddresses.getOtherAddressesShare().getTeachingStaff()) {
                teachingStaffIds.add(otherAddressesGenericItem.getId());
            }
            mAllTeachingStaff = mSelectedUsersIds.containsAll(teachingStaffIds);

        }
        if (mOtherAddresses.getOtherAddressesShare().getParentTeachers() != null) {
            HashSet<Integer> parentTeacherIds = new HashSet<>();
            for (OtherAddressesGenericItem otherAddressesGenericItem : mOtherAddresses.getOtherAddressesShare().getParentTeachers()) {
                parentTeacherIds.add(otherAddressesGenericItem.getId());
            }
            mAllParentTeachers = mSelectedUsersIds.containsAll(parentTeacherIds);
        }
        if (mOtherAddresses.getOtherAddressesShare().getStudents() != null) {
            HashSet<Integer> studentIds = new HashSet<>();
            for (OtherAddressesGenericItem otherAddressesGenericItem : mOtherAddresses.getOtherAddressesShare().getStudents()) {
                studentIds.add(otherAddressesGenericItem.getId());
            }
            mAllStudents = mSelectedUsersIds.containsAll(studentIds);
        }
        if (mOtherAddresses.getOtherAddressesShare().getDepartments() != null) {
            // The set is named studentIds but holds department item IDs for the departments flag.
            HashSet<Integer> studentIds = new HashSet<>();
            for (OtherAddressesGenericItem otherAddressesGenericItem : mOtherAddresses.getOtherAddressesShare().getDepartments()) {
                studentIds.add(otherAddressesGenericItem.getId());
            }
            mAllDepartments = mSelectedUsersIds.containsAll(studentIds);
        }
        if (mOtherAddresses.getOtherAddressesShare().getTutoredClass() != null) {
            HashSet<Integer> tutoredClassStudentIds = new HashSet<>();
            // The flattening mirrors the classes checkbox case, so a full check there makes this
            // flag come out true on the next resume.
            for (TutoredClassId tutoredClassId : mOtherAddresses.getOtherAddressesShare().getTutoredClass().values()) {
                for (TutoredClassStudent tutoredClassStudent : tutoredClassId.getTutoredClassStudents()) {
                    tutoredClassStudentIds.add(tutoredClassStudent.getTutoredClassStudentId());
                }
            }
            mAllClasses = mSelectedUsersIds.containsAll(tutoredClassStudentIds);
        }
    }

    /**
     * This redraws the eleven group glyphs from the flags. The send-message glyph is left as drawn
     * in onViewCreated or by its click handler.
     */
    private void setCheckboxes() {
        mTeachingStaffCheckbox.setText(getCheckboxResource(mAllTeachingStaff));
        mParentTeachersCheckbox.setText(getCheckboxResource(mAllParentTeachers));
        mStudentsCheckbox.setText(getCheckboxResource(mAllStudents));
        mDepartmentsCheckbox.setText(getCheckboxResource(mAllDepartments));
        mTeamMembersCheckbox.setText(getCheckboxResource(mAllTeams));
        mStudentsOfTheSubjectsCheckbox.setText(getCheckboxResource(mAllStudentOfTheSubjects));
        mTeachersPerCycleCheckbox.setText(getCheckboxResource(mAllTeachersPerCycle));
        mClassesCheckbox.setText(getCheckboxResource(mAllClasses));
        mStudentsPerCycleCheckbox.setText(getCheckboxResource(mAllStudentsPerCycle));
        mStudentsPerYearCheckbox.setText(getCheckboxResource(mAllStudentsPerYear));
        mTutorsPerCycleCheckbox.setText(getCheckboxResource(mAllTutorsPerCycle));
    }

    /**
     * This returns the same two strings that switchImageDrawableCheckbox sets: the first for true,
     * the second for false. Changing one method without the other makes glyphs drawn on resume
     * differ from glyphs drawn on click.
     */
    private String getCheckboxResource(boolean state) {
        return state ? "\uf14a" : "\uf0c8";
    }


    /**
     * Click handlers call this with the freshly toggled flag. It writes the glyph text directly
     * instead of returning it.
     */
    private void switchImageDrawableCheckbox(boolean state, TextView textView) {
        textView.setText(state ? "\uf14a" : "\uf0c8");
    }

}
