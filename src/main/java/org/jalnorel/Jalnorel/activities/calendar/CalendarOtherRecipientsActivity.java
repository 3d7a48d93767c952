/*
 * Lets the user pick extra calendar-event recipients by keeping one id set per recipient group
 * (students per cycle or year, teachers or tutors per cycle, teams, students of the subject) plus
 * a set of individual user ids, while swapping between an add-recipients fragment and a
 * select-recipients fragment. onCreate fills the sets from saved state or intent extras,
 * optionally expands them to whole groups via setLists, and hands them to each fragment it
 * creates. Bus events then drive it: one event type switches fragments, the other adds or removes
 * a single id. The sets survive recreation through onSaveInstanceState, and bus registration lasts
 * from onCreate to onDestroy.
 */
package org.jalnorel.Jalnorel.activities.calendar;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.TabletAwareActivity;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.CalendarIdsListUpdateEvent;
import org.jalnorel.Jalnorel.bus.events.CalendarOtherRecipientsUpdateFragmentEvent;
import org.jalnorel.Jalnorel.fragments.calendar.CalendarAddRecipientsFragment;
import org.jalnorel.Jalnorel.fragments.calendar.CalendarSelectRecipientsFragment;
import org.jalnorel.Jalnorel.model.calendar.addresses.SchoolCycle;
import org.jalnorel.Jalnorel.model.calendar.addresses.SchoolYear;
import org.jalnorel.Jalnorel.model.calendar.addresses.TeamMember;
import org.jalnorel.Jalnorel.model.response.calendar.OtherAddressesResponse;

public class CalendarOtherRecipientsActivity extends TabletAwareActivity {

    /**
     * Mode codes read from CalendarIdsListUpdateEvent.getMode(); codes 1 to 6 each map to a
     * dedicated set in onEvent, and every other value, such as CLASSES or STUDENTS, falls through
     * to mSelectedUsersIds.
     */
    public static final int STUDENTS_OF_THE_SUBJECT = 1;
    public static final int TEACHERS_PER_CYCLE = 2;
    public static final int TUTORS_PER_CYCLE = 3;
    public static final int STUDENTS_PER_CYCLE = 4;
    public static final int STUDENTS_PER_YEAR = 5;
    public static final int TEAMS = 6;
    public static final int CLASSES = 7;
    public static final int TEACHING_STAFF = 8;
    public static final int DEPARTMENTS = 9;
    public static final int PARENT_TEACHERS = 10;
    public static final int STUDENTS = 11;
    public static final int OTHER_ADDRESSES_RESULT_CODE = 10;

    /**
     * Keys of boolean intent extras; for students, teachers per cycle, tutors per cycle and teams,
     * a true value makes setLists add every id of that group from the OtherAddressesResponse.
     */
    public static final String ALL_STUDENTS_ARG = "all_students_arg";
    public static final String ALL_TEACHERS_PER_CYCLE_ARG = "all_teachers_per_cycle_arg";
    public static final String ALL_TUTORS_PER_CYCLE_ARG = "all_tutors_per_cycle_arg";
    public static final String ALL_TEAMS_ARG = "all_team_members_arg";
    public static final String ALL_PARENT_TEACHERS_ARG = "all_parent_teachers_arg";
    public static final String ALL_TEACHING_STAFF_ARG = "all_teaching_staff_arg";

    public static final String OTHER_ADDRESSES_ARG = "other_addresses_arg";
    public static final String SEND_EMAIL_MESSAGE_ARG = "send_message_arg";
    public static final String OBJECT_LIST_ARG = "object_list_arg";
    public static final String MODE_ARG = "mode_arg";
    public static final String IS_END_ARG = "is_end_arg";
    /**
     * These keys serve both as intent extra names and as saved-state entry names for the matching
     * id sets, which lets onCreate check saved state first and the intent second under the same
     * key.
     */
    public static final String TEACHERS_PER_CYCLE_IDS_ARG = "teachers_per_cycle_ids_arg";
    public static final String TUTORS_PER_CYCLE_IDS_ARG = "tutors_per_cycle_ids_arg";
    public static final String STUDENTS_PER_CYCLE_IDS_ARG = "students_per_cycle_ids_arg";
    public static final String STUDENTS_PER_YEAR_IDS_ARG = "students_per_year_ids_arg";
    public static final String TEAM_IDS_ARG = "team_members_ids_arg";
    public static final String STUDENTS_OF_THE_SUBJECT_IDS_ARG = "students_of_the_subject_ids_arg";
    public static final String SELECTED_USERS_IDS_ARG = "accepted_ids_arg";
    public static final String CLASSES_IDS_ARG = "classes_ids_arg";
    /**
     * Fragment codes compared with CalendarOtherRecipientsUpdateFragmentEvent.getFragmentCode() to
     * choose between showing the select fragment and returning to the add fragment.
     */
    public static final int SELECT_RECIPIENTS = 0x1;
    private static final int ADD_RECIPIENTS = 0x2;


    /**
     * Individual user ids; also the fallback set for any event mode that has no set of its own.
     */
    private HashSet<Integer> mSelectedUsersIds;
    private boolean mSendMessage;
    private HashSet<Integer> mTeachersPerCycleIds;
    private HashSet<Integer> mTutorsPerCycleIds;
    private HashSet<Integer> mStudentsPerCycleIds;
    private HashSet<Integer> mStudentsPerYearIds;
    private HashSet<Integer> mTeamsIds;
    private HashSet<Integer> mStudentOfTheSubjectsIds;
    private OtherAddressesResponse mOtherAddressesResponse;
    /**
     * Boxed; onCreate fills each from its intent extra while it is null, defaulting to false, and
     * setLists unboxes them.
     */
    private Boolean mAllTeachersPerCycle;
    private Boolean mAllTutorsPerCycle;
    private Boolean mAllTeams;
    private Boolean mAllStudents;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusManager.get().register(this);
        setContentView(R.layout.activity_calendar_other_recipients);
        ButterKnife.bind(this);

        // Restored sets take precedence, since the intent is only consulted for fields still null
        // after this block, so a recreated activity keeps the user's edits rather than the initial
        // extras.
        if (savedInstanceState != null) {
            mSelectedUsersIds = (HashSet<Integer>) savedInstanceState.getSerializable(SELECTED_USERS_IDS_ARG);
            mTeachersPerCycleIds = (HashSet<Integer>) savedInstanceState.getSerializable(TEACHERS_PER_CYCLE_IDS_ARG);
            mTutorsPerCycleIds = (HashSet<Integer>) savedInstanceState.getSerializable(TUTORS_PER_CYCLE_IDS_ARG);
            mStudentsPerCycleIds = (HashSet<Integer>) savedInstanceState.getSerializable(STUDENTS_PER_CYCLE_IDS_ARG);
            mStudentsPerYearIds = (HashSet<Integer>) savedInstanceState.getSerializable(STUDENTS_PER_YEAR_IDS_ARG);
            mStudentOfTheSubjectsIds = (HashSet<Integer>) savedInstanceState.getSerializable(STUDENTS_OF_THE_SUBJECT_IDS_ARG);
            mTeamsIds = (HashSet<Integer>) savedInstanceState.getSerializable(TEAM_IDS_ARG);
        }
        if (mSelectedUsersIds == null) mSelectedUsersIds = (HashSet<Integer>) getIntent().getSerializableExtra(SELECTED_USERS_IDS_ARG);
        if (mTeachersPerCycleIds == null) mTeachersPerCycleIds = (HashSet<Integer>) getIntent().getSerializableExtra(TEACHERS_PER_CYCLE_IDS_ARG);
        if (mTutorsPerCycleIds == null) mTutorsPerCycleIds = (HashSet<Integer>) getIntent().getSerializableExtra(TUTORS_PER_CYCLE_IDS_ARG);
        if (mStudentsPerCycleIds == null) mStudentsPerCycleIds = (HashSet<Integer>) getIntent().getSerializableExtra(STUDENTS_PER_CYCLE_IDS_ARG);
        if (mStudentsPerYearIds == null) mStudentsPerYearIds = (HashSet<Integer>) getIntent().getSerializableExtra(STUDENTS_PER_YEAR_IDS_ARG);
        // The response and the all-group flags are not part of saved state, so on every creation
        // they come from the intent.
        if (mOtherAddressesResponse == null) mOtherAddressesResponse = (OtherAddressesResponse) getIntent().getSerializableExtra(OTHER_ADDRESSES_ARG);
        if (mStudentOfTheSubjectsIds == null) mStudentOfTheSubjectsIds = (HashSet<Integer>) getIntent().getSerializableExtra(STUDENTS_OF_THE_SUBJECT_IDS_ARG);
        if (mTeamsIds == null) mTeamsIds = (HashSet<Integer>) getIntent().getSerializableExtra(TEAM_IDS_ARG);
        if (mAllStudents == null) mAllStudents = getIntent().getBooleanExtra(ALL_STUDENTS_ARG, false);
        if (mAllTeachersPerCycle == null) mAllTeachersPerCycle = getIntent().getBooleanExtra(ALL_TEACHERS_PER_CYCLE_ARG, false);
        if (mAllTutorsPerCycle == null) mAllTutorsPerCycle = getIntent().getBooleanExtra(ALL_TUTORS_PER_CYCLE_ARG, false);
        if (mAllTeams == null) mAllTeams = getIntent().getBooleanExtra(ALL_TEAMS_ARG, false);
        mSendMessage = getIntent().getBooleanExtra(SEND_EMAIL_MESSAGE_ARG, false);

        // Expands groups only on first creation: restored sets already contain the expanded ids,
        // and running it again would re-add any id the user has since removed.
        if (savedInstanceState == null) setLists();

        ((TextView)findViewById(R.id.title)).setText(getResources().getString(R.string.calendar_event_add_recipients).toUpperCase());


        // After recreation the FragmentManager restores the current fragment itself, so a new add
        // fragment is created only when the container is empty; adding unconditionally would stack
        // a second one.
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = CalendarAddRecipientsFragment.newInstance((OtherAddressesResponse) getIntent().getSerializableExtra(OTHER_ADDRESSES_ARG), mSelectedUsersIds,
                    mTeachersPerCycleIds, mTutorsPerCycleIds, mStudentsPerCycleIds, mStudentsPerYearIds, mTeamsIds, mStudentOfTheSubjectsIds, mSendMessage);
            fm.beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    /**
     * For each all-group flag that is true, collects that group's ids from mOtherAddressesResponse
     * and adds them to the matching set; the all-students flag covers both the per-cycle and
     * per-year groups. Example: cycles with ids 3 and 5 and mStudentsPerCycleIds holding {5} give
     * {3, 5}, because the HashSet ignores the duplicate. The set and response involved must be
     * non-null when a flag is true.
     */
    private void setLists() {
        List<Integer> appendList = new ArrayList<Integer>();


        if (mAllStudents) {
            for (SchoolCycle sc : mOtherAddressesResponse.getStudentsPerCycle()) {
                appendList.add(sc.getSchoolCycleId());
            }
            mStudentsPerCycleIds.addAll(appendList);
            // appendList is reused for every group, so it is cleared before each one to keep one
            // group's ids out of another group's set.
            appendList.clear();
            for (SchoolYear sy : mOtherAddressesResponse.getStudentsPerYear()) {
                appendList.add(sy.getSchoolYearId());
            }
            mStudentsPerYearIds.addAll(appendList);
        }

        if (mAllTeachersPerCycle) {
            appendList.clear();
            for (SchoolCycle sc : mOtherAddressesResponse.getTeachersPerCycle()) {
                appendList.add(sc.getSchoolCycleId());
            }
            mTeachersPerCycleIds.addAll(appendList);
        }

        if (mAllTutorsPerCycle) {
            appendList.clear();
            for (SchoolCycle sc : mOtherAddressesResponse.getTutorsPerCycle()) {
                appendList.add(sc.getSchoolCycleId());
            }
            mTutorsPerCycleIds.addAll(appendList);
        }

        if (mAllTeams) {
            appendList.clear();
            for (TeamMember tm : mOtherAddressesResponse.getTeamMembers()) {
                appendList.add(tm.getTeamMemberId());
            }
            mTeamsIds.addAll(appendList);
        }
    }


    /**
     * SELECT_RECIPIENTS replaces the container with a select fragment built from the current sets
     * plus the event's list, position and end flag, and records it on the back stack;
     * ADD_RECIPIENTS pops that entry, returning to the add fragment underneath. Any other code is
     * ignored.
     */
    public void onEvent(CalendarOtherRecipientsUpdateFragmentEvent event) {
        if (event.getFragmentCode() == SELECT_RECIPIENTS) {
            FragmentManager fm = getSupportFragmentManager();
            CalendarSelectRecipientsFragment fragment;
            // Chooses the newInstance overload: the class map when the event carries one, the
            // plain object list otherwise.
            if (event.getClassMap() == null) {
                fragment = CalendarSelectRecipientsFragment.newInstance(mSelectedUsersIds, mTeachersPerCycleIds, mTutorsPerCycleIds,
                        mStudentsPerCycleIds, mStudentsPerYearIds, mTeamsIds, mStudentOfTheSubjectsIds, mSendMessage,
                        event.getObjectList(), event.getListPosition(), event.isEnd());
            } else {
                fragment = CalendarSelectRecipientsFragment.newInstance(mSelectedUsersIds, mTeachersPerCycleIds, mTutorsPerCycleIds,
                        mStudentsPerCycleIds, mStudentsPerYearIds, mTeamsIds, mStudentOfTheSubjectsIds, mSendMessage,
                        event.getClassMap(), event.getListPosition(), event.isEnd());
            }
            fm.beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(fragment.getClass().getName()).commit();
        } else if (event.getFragmentCode() == ADD_RECIPIENTS) {
            getSupportFragmentManager().popBackStack();
        }

    }

    /**
     * Adds the id when isEnabled is true and removes it otherwise, in the set chosen by mode.
     * Example: enabled, mode TEAMS (6), id 42 puts 42 in mTeamsIds; disabled with mode CLASSES (7)
     * removes 42 from mSelectedUsersIds through the default branch. Adding an id already present
     * or removing one that is absent leaves the set unchanged.
     */
    public void onEvent(CalendarIdsListUpdateEvent event) {
        if (event.isEnabled()) { //ADD ID
            switch (event.getMode()) {
                case CalendarOtherRecipientsActivity.STUDENTS_PER_CYCLE:
                    mStudentsPerCycleIds.add(event.getId());
                    break;
                case CalendarOtherRecipientsActivity.STUDENTS_PER_YEAR:
                    mStudentsPerYearIds.add(event.getId());
                    break;
                case CalendarOtherRecipientsActivity.TEACHERS_PER_CYCLE:
                    mTeachersPerCycleIds.add(event.getId());
                    break;
                case CalendarOtherRecipientsActivity.TUTORS_PER_CYCLE:
                    mTutorsPerCycleIds.add(event.getId());
                    break;
                case CalendarOtherRecipientsActivity.TEAMS:
                    mTeamsIds.add(event.getId());
                    break;
                case CalendarOtherRecipientsActivity.STUDENTS_OF_THE_SUBJECT:
                    mStudentOfTheSubjectsIds.add(event.getId());
                    break;
                default:
                    mSelectedUsersIds.add(event.getId());
            }
        } else { //REMOVE ID
            switch (event.getMode()) {
                case CalendarOtherRecipientsActivity.STUDENTS_PER_CYCLE:
                    mStudentsPerCycleIds.remove(event.getId());
                    break;
                case CalendarOtherRecipientsActivity.STUDENTS_PER_YEAR:
                    mStudentsPerYearIds.remove(event.getId());
                    break;
                case CalendarOtherRecipientsActivity.TEACHERS_PER_CYCLE:
                    mTeachersPerCycleIds.remove(event.getId());
                    break;
                case CalendarOtherRecipientsActivity.TUTORS_PER_CYCLE:
                    mTutorsPerCycleIds.remove(event.getId());
                    break;
                case CalendarOtherRecipientsActivity.TEAMS:
                    mTeamsIds.remove(event.getId());
                    break;
                case CalendarOtherRecipientsActivity.STUDENTS_OF_THE_SUBJECT:
                    mStudentOfTheSubjectsIds.remove(event.getId());
                    break;
                default:
                    mSelectedUsersIds.remove(event.getId());
            }
        }

    }

    /**
     * Only the seven id sets are stored; the response, the all-group flags and mSendMessage are
     * read from the intent again when the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(SELECTED_USERS_IDS_ARG, mSelectedUsersIds);
        outState.putSerializable(TEACHERS_PER_CYCLE_IDS_ARG, mTeachersPerCycleIds);
        outState.putSerializable(TUTORS_PER_CYCLE_IDS_ARG, mTutorsPerCycleIds);
        outState.putSerializable(STUDENTS_PER_CYCLE_IDS_ARG, mStudentsPerCycleIds);
        outState.putSerializable(STUDENTS_PER_YEAR_IDS_ARG, mStudentsPerYearIds);
        outState.putSerializable(STUDENTS_OF_THE_SUBJECT_IDS_ARG, mStudentOfTheSubjectsIds);
        outState.putSerializable(TEAM_IDS_ARG, mTeamsIds);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering events to a
        // destroyed activity.
        BusManager.get().unregister(this);
    }

    /**
     * Routes the system back action through the same logic as the on-screen back view.
     */
    @Override
    public void onBackPressed() {
        onBackClick();
    }

    /**
     * When the select fragment is showing, pops back to the add fragment; otherwise closes the
     * activity.
     */
    @OnClick(R.id.back)
    public void onBackClick() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof CalendarSelectRecipientsFragment) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }


}
