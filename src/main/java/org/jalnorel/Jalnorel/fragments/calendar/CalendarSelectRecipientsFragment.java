/*
 * Lets the user choose recipients for a calendar event from a RecyclerView list. Two factory
 * methods pack seven id sets, a send-message flag, a mode, an end flag and either a List or a Map
 * of entries into the arguments. onCreate unpacks them and tells the List from the Map at runtime,
 * and setAdapter hands the sets, mode and flag to CalendarSelectRecipientsAdapter together with
 * the Map, or with the List when no Map arrived. OK closes the screen through the activity's back
 * handling, and add-all is passed on to the adapter.
 */
package org.jalnorel.Jalnorel.fragments.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.adapters.calendar.CalendarSelectRecipientsAdapter;
import org.jalnorel.Jalnorel.model.calendar.addresses.TutoredClassId;

public class CalendarSelectRecipientsFragment extends Fragment {

    @BindView(R.id.calendar_event_recipients_list) RecyclerView mRecyclerView;
    @BindView(R.id.calendar_event_recipients_ok) TextView mOkButton;
    @BindView(R.id.calendar_event_recipients_add_all) TextView mAddAllButton;

    /**
     * Raw HashSets of ids, one per recipient group; they are passed through to the adapter and
     * never read here.
     */
    private HashSet mAcceptedIds;
    private HashSet mTeachersPerCycleIds;
    private HashSet mTutorsPerCycleIds;
    private HashSet mStudentsPerCycleIds;
    private HashSet mStudentsPerYearIds;
    private HashSet mTeamsIds;
    private HashSet mSubjectsStudentsIds;

    private List<Object> mObjectList;

    private CalendarSelectRecipientsAdapter mAdapter;

    /**
     * When false, the OK and add-all buttons are collapsed out of view; stays true if no arguments
     * were given.
     */
    private boolean isEnd = true;
    private boolean mSendEmailMessage = true;

    private int mMode;

    /**
     * Set only when the packed entries were a Map; otherwise mObjectList holds them.
     */
    private Map<String, TutoredClassId> mClassMap;

    /**
     * Builds the fragment for a list of entries; the list must be Serializable or the cast at
     * putSerializable throws ClassCastException.
     */
    public static CalendarSelectRecipientsFragment newInstance(HashSet acceptedIds, HashSet teachersPerCycleIds,
                                                               HashSet tutorsPerCycleIds, HashSet studentsPerCycleIds,
                                                               HashSet studentsPerYearIds, HashSet teamIds,
                                                               HashSet studentsOfSubjectIds,
                                                               boolean sendMessage, List<Object> objectList, int mode,
                                                               boolean isEnd) {

        CalendarSelectRecipientsFragment fragment = new CalendarSelectRecipientsFragment();

        Bundle args = new Bundle();
        args.putSerializable("accepted_ids_arg",acceptedIds);
        args.putSerializable("teachers_per_cycle_ids_arg", teachersPerCycleIds);
        args.putSerializable("tutors_per_cycle_ids_arg",tutorsPerCycleIds);
        args.putSerializable("students_per_cycle_ids_arg",studentsPerCycleIds);
        args.putSerializable("students_per_year_ids_arg",studentsPerYearIds);
        args.putSerializable("team_members_ids_arg",teamIds);
        args.putSerializable("students_of_the_subject_ids_arg",studentsOfSubjectIds);
        args.putBoolean("send_message_arg",sendMessage);
        args.putSerializable("object_list_arg", (Serializable) objectList);
        args.putInt("mode_arg",mode);
        args.putBoolean("is_end_arg",isEnd);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Same arguments as the list version, but with a map keyed by String; onCreate detects the Map
     * and stores it in mClassMap.
     */
    public static CalendarSelectRecipientsFragment newInstance(HashSet acceptedIds, HashSet teachersPerCycleIds,
                                                               HashSet tutorsPerCycleIds, HashSet studentsPerCycleIds,
                                                               HashSet studentsPerYearIds, HashSet teamIds,
                                                               HashSet studentsOfSubjectIds,
                                                               boolean sendMessage, Map<String,TutoredClassId> objectList, int mode,
                                                               boolean isEnd) {

        CalendarSelectRecipientsFragment fragment = new CalendarSelectRecipientsFragment();

        Bundle args = new Bundle();
        args.putInt("mode_arg",mode);
        args.putSerializable("accepted_ids_arg",acceptedIds);
        args.putSerializable("teachers_per_cycle_ids_arg", teachersPerCycleIds);
        args.putSerializable("tutors_per_cycle_ids_arg",tutorsPerCycleIds);
        args.putSerializable("students_per_cycle_ids_arg",studentsPerCycleIds);
        args.putSerializable("students_per_year_ids_arg",studentsPerYearIds);
        args.putSerializable("team_members_ids_arg",teamIds);
        args.putSerializable("students_of_the_subject_ids_arg",studentsOfSubjectIds);
        args.putBoolean("send_message_arg",sendMessage);
        args.putSerializable("object_list_arg", (Serializable) objectList);
        args.putBoolean("is_end_arg",isEnd);
        fragment.setArguments(args);

        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMode = getArguments().getInt("mode_arg");
            mAcceptedIds = (HashSet) getArguments().getSerializable("accepted_ids_arg");
            mTeachersPerCycleIds = (HashSet) getArguments().getSerializable("teachers_per_cycle_ids_arg");
            mTutorsPerCycleIds = (HashSet) getArguments().getSerializable("tutors_per_cycle_ids_arg");
            mStudentsPerCycleIds = (HashSet) getArguments().getSerializable("students_per_cycle_ids_arg");
            mStudentsPerYearIds = (HashSet) getArguments().getSerializable("students_per_year_ids_arg");
            mTeamsIds = (HashSet) getArguments().getSerializable("team_members_ids_arg");
            mSubjectsStudentsIds = (HashSet) getArguments().getSerializable("students_of_the_subject_ids_arg");
            mSendEmailMessage = getArguments().getBoolean("send_message_arg");
            isEnd = getArguments().getBoolean("is_end_arg");
            // One argument key holds either form; a null value fails the Map test and leaves
            // mObjectList null.
            Object objects = getArguments().getSerializable("object_list_arg");
            if (objects instanceof Map)
                mClassMap = (Map<String, TutoredClassId>) objects;
            else
                mObjectList = (List<Object>) objects;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_calendar_event_select_recipients,container,false);
        ButterKnife.bind(this,v);

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!isEnd) {
            // Zero padding and height hide the buttons while they stay in the layout and remain
            // bound.
            mAddAllButton.setPadding(0,0,0,0);
            mAddAllButton.setHeight(0);
            mOkButton.setPadding(0,0,0,0);
            mOkButton.setHeight(0);
        }

        // Runs after ButterKnife.bind in onCreateView, so mRecyclerView is already set.
        setAdapter();
    }

    private void setAdapter() {


        // Adapter order puts the subjects set before the teams set, unlike the factory parameters.
        if (mClassMap != null)
            mAdapter = new CalendarSelectRecipientsAdapter(getContext(),mClassMap, mAcceptedIds, mTeachersPerCycleIds,
                    mTutorsPerCycleIds, mStudentsPerCycleIds, mStudentsPerYearIds, mSubjectsStudentsIds,mTeamsIds,
                    mMode, isEnd);
        else
            mAdapter = new CalendarSelectRecipientsAdapter(getContext(),mObjectList, mAcceptedIds, mTeachersPerCycleIds,
                    mTutorsPerCycleIds, mStudentsPerCycleIds, mStudentsPerYearIds, mSubjectsStudentsIds,mTeamsIds,
                    mMode, isEnd);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.calendar_event_recipients_ok)
    void onOkClick() {

        // getActivity is null once detached, so a tap at that point does nothing.
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    @OnClick(R.id.calendar_event_recipients_add_all)
    void onAddAllClick() {

        // mAdapter is created in onViewCreated, so it is set whenever this button's view exists.
        mAdapter.addAll();
    }


}
