/*
 * Shows one row per student of the current session's homework record, with three states: done, not
 * done and not collected. Six bulk buttons set one state for every student or clear it for every
 * student. onCreateView copies each student's Homework into a HomeworkModel and gives the rows and
 * the buttons to a HomeworkAdapter. Each handler changes the displayed rows and the students'
 * Homework objects in two matching loops, then notifies the adapter. Setting a state for all
 * clears the other two, so afterwards every row holds exactly that state; clearing a state also
 * empties the remarks and observations.
 */
package org.jalnorel.Jalnorel.fragments.sessions.register;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.fragments.sessions.adapters.HomeworkAdapter;
import org.jalnorel.Jalnorel.fragments.sessions.model.HomeworkModel;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.sessions.Homework;
import org.jalnorel.Jalnorel.model.sessions.SessionStudent;

public class HomeworkFragment extends Fragment {

    @BindView(R.id.list_homework)
    ListView mHomeworkList;
    @BindView(R.id.done_none_textView)
    TextView doneNoneButton;
    @BindView(R.id.done_all_textView)
    TextView doneAllButton;
    @BindView(R.id.not_done_none_textView)
    TextView notDoneNoneButton;
    @BindView(R.id.not_done_all_textView)
    TextView notDoneAllButton;
    @BindView(R.id.not_collected_none_textView)
    TextView notCollectedNoneButton;
    @BindView(R.id.not_collected_all_textView)
    TextView notCollectedAllButton;

    /**
     * Students of the current session; the handlers change each student's Homework through this
     * list.
     */
    private ArrayList<SessionStudent> mStudentsData;
    /**
     * Rows shown by the list, one per student in the same order as mStudentsData.
     */
    private ArrayList<HomeworkModel> data;

    private HomeworkAdapter mAdapter;
    private Homework homework;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_homework, container, false);

        ButterKnife.bind(this, rootView);

        // With no current session the bare view is returned, with no adapter and null lists.
        if (RegisterManager.get().getCurrentSessionObject() == null) {
            return rootView;
        }

        mStudentsData = RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents();

        data = getDataToDisplay();

        mAdapter = new HomeworkAdapter(getActivity(), data, doneAllButton, doneNoneButton, notDoneAllButton,
                notDoneNoneButton, notCollectedAllButton, notCollectedNoneButton);

        mHomeworkList.setAdapter(mAdapter);

        return rootView;
    }

    private ArrayList<HomeworkModel> getDataToDisplay() {
        ArrayList<HomeworkModel> dataToDisplay = new ArrayList<>();

        for (SessionStudent student : mStudentsData) {
            Homework homework = student.getHomework();

            // Flags go in the order done, notDone, notAsked; in the row model notAsked appears as
            // not collected.
            dataToDisplay.add(new HomeworkModel(student.getName(), homework.getObservations(),
                    homework.isDone(), homework.isNotDone(), homework.isNotAsked(),
                    homework.getHomeworkId()));
        }

        return dataToDisplay;
    }

    /*
    * Done "ALL" was clicked
    * */
    @OnClick(R.id.done_all_textView)
    public void doneAllOnClick() {
        hideKeyboard();

        //Sets the state for done models
        for (HomeworkModel hm : data) {
            hm.setmDone(true);
            hm.setmNotDone(false);
            hm.setmNotCollected(false);
        }

        //Sets the state for homework studentData inside students studentData
        for (SessionStudent student : mStudentsData) {
            Homework homework = student.getHomework();

            // The three Homework flags are set to match the rows: only done stays true.
            homework.setDone(true);
            homework.setNotDone(false);
            homework.setNotAsked(false);
        }

        // Rows were changed in place, so notifying the adapter is enough to redraw them.
        mAdapter.notifyDataSetChanged();
    }

    /*
     * done "NONE" clicked
     * */
    @OnClick(R.id.done_none_textView)
    public void doneNoneOnClick() {

        //resets all done studentData to false
        for (HomeworkModel hm : data) {
            // Only the done mark is cleared; not done and not collected keep their values, while
            // remarks are wiped.
            hm.setmDone(false);
            hm.setmRemarks("");
        }

        //resets all homework done to false
        for (SessionStudent student : mStudentsData) {
            Homework h = student.getHomework();

            h.setDone(false);
            h.setObservations("");
        }

        mAdapter.notifyDataSetChanged();
        hideKeyboard();
    }

    /*
    * not done "ALL" clicked
    * */
    @OnClick(R.id.not_done_all_textView)
    public void notDoneAllOnClick() {
        hideKeyboard();

        //Sets the state for not done models
        for (HomeworkModel hm : data) {
            // Setting not done for all clears done and not collected so each row holds a single
            // state.
            hm.setmNotDone(true);
            hm.setmDone(false);
            hm.setmNotCollected(false);
        }

        //Sets the state for homework studentData inside students studentData
        for (SessionStudent student : mStudentsData) {
            Homework homework = student.getHomework();

            homework.setDone(false);
            homework.setNotDone(true);
            homework.setNotAsked(false);
        }

        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.not_done_none_textView)
    public void notDoneNoneOnClick() {

        //resets all not done studentData to false
        for (HomeworkModel hm : data) {
            // Only the not-done mark is cleared; the other two states are kept and remarks are
            // emptied.
            hm.setmNotDone(false);
            hm.setmRemarks("");
        }

        //resets all homework not done to false
        for (SessionStudent student : mStudentsData) {
            Homework h = student.getHomework();

            h.setNotDone(false);
            h.setObservations("");

            hideKeyboard();
        }

        mAdapter.notifyDataSetChanged();
    }

    /*
    *   not collected "ALL" clicked
    * */
    @OnClick(R.id.not_collected_all_textView)
    public void notCollectedAllOnClick() {
        hideKeyboard();

        //Sets the state for not collected models
        for (HomeworkModel hm : data) {
            // Setting not collected for all clears done and not done in the rows.
            hm.setmNotCollected(true);
            hm.setmDone(false);
            hm.setmNotDone(false);
        }

        //Sets the state for homework studentData inside students studentData
        for (SessionStudent student : mStudentsData) {
            Homework homework = student.getHomework();

            homework.setDone(false);
            homework.setNotDone(false);
            // On Homework the not-collected state is the notAsked flag.
            homework.setNotAsked(true);
        }

        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.not_collected_none_textView)
    public void notCollectedNoneOnClick() {

        //resets all not collected studentData to false
        for (HomeworkModel hm : data) {
            // Only the not-collected mark is cleared, together with remarks; done and not done
            // keep their values.
            hm.setmNotCollected(false);
            hm.setmRemarks("");
        }

        //resets all homework not collected to false
        for (SessionStudent student : mStudentsData) {
            Homework h = student.getHomework();

            // Clears notAsked, the Homework side of not collected, and empties the observations.
            h.setNotAsked(false);
            h.setObservations("");
        }

        mAdapter.notifyDataSetChanged();
        hideKeyboard();
    }

    /**
     * Hides the soft keyboard for the focused view of the activity; it does nothing when no view
     * has focus, since there is no window token.
     */
    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        View v = getActivity().getCurrentFocus();

        if (v == null) {
            return;
        } else {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
