/*
 * Shows one row per student of the current session's board record. It also offers four bulk
 * buttons: mark everyone as going up, mark everyone as not going up, or clear either mark for
 * everyone. onCreateView reads the students from RegisterManager's current session, copies each
 * student's Board into a BoardModel list, and hands that list plus the four buttons to a
 * BoardAdapter. Each click handler writes the same change twice, once to the BoardModel rows the
 * list shows and once to the Board objects held by the session students, then asks the adapter to
 * redraw. The two copies agree only because both loops apply matching values.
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
import org.jalnorel.Jalnorel.fragments.sessions.adapters.BoardAdapter;
import org.jalnorel.Jalnorel.fragments.sessions.model.BoardModel;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.sessions.Board;
import org.jalnorel.Jalnorel.model.sessions.SessionStudent;

public class BoardFragment extends Fragment {

    @BindView(R.id.list_board)
    ListView mBoardList;

    @BindView(R.id.goes_all_textView)
    TextView goAllButton;
    @BindView(R.id.goes_none_textView)
    TextView goNoneButton;
    @BindView(R.id.doesnt_go_all_textView)
    TextView notGoAllButton;
    @BindView(R.id.doesnt_go_none_textView)
    TextView notGoNoneButton;

    /**
     * Students of the current session; the bulk handlers change each student's Board through this
     * list.
     */
    private ArrayList<SessionStudent> mStudentsData;
    /**
     * Rows shown by the list, one per student and in the same order as mStudentsData, since
     * getDataToDisplay builds them from it.
     */
    private ArrayList<BoardModel> data;

    private BoardAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_board, container, false);

        ButterKnife.bind(this, rootView);

        // With no current session the bare view is returned: no adapter is set and both lists stay
        // null.
        if (RegisterManager.get().getCurrentSessionObject() == null) {
            return rootView;
        }

        mStudentsData = RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents();

        data = getDataToDisplay();

        mAdapter = new BoardAdapter(getActivity(), data, goAllButton, goNoneButton,
                notGoAllButton, notGoNoneButton);

        mBoardList.setAdapter(mAdapter);

        return rootView;
    }

    private ArrayList<BoardModel> getDataToDisplay() {

        ArrayList<BoardModel> dataToDisplay = new ArrayList<>();

        for (SessionStudent student : mStudentsData) {
            Board b = student.getBoard();
            // isNotAsked() is passed before isAsked(); the handlers below pair goesUp with asked
            // and doesntGoUp with notAsked.
            dataToDisplay.add(new BoardModel(b.isNotAsked(), b.isAsked(), student.getName(), b.getObservations(),
                    b.getNote(), b.getBoardId()));
        }

        return dataToDisplay;
    }

    @OnClick(R.id.goes_all_textView)
    public void upAllClick() {
        hideKeyboard();

        // Marking everyone as going up also clears the doesn't-go-up mark, so afterwards no row
        // carries both marks.
        for (BoardModel bm : data) {
            bm.setGoesUp(true);
            bm.setDoesntGoUP(false);
        }

        for (SessionStudent student : mStudentsData) {
            Board b = student.getBoard();

            b.setAsked(true);
            b.setNotAsked(false);
        }

        // Rows were changed in place, so notifying the adapter is enough to redraw them.
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.goes_none_textView)
    public void upNoneClick() {
        hideKeyboard();

        // Clearing the go-up mark also empties the remarks, and on the Board the observations; the
        // doesn't-go-up mark keeps its value.
        for (BoardModel bm : data) {
            bm.setGoesUp(false);
            bm.setmRemarks("");
        }

        for (SessionStudent student : mStudentsData) {
            Board b = student.getBoard();

            b.setAsked(false);
            b.setObservations("");
        }

        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.doesnt_go_all_textView)
    public void notUpAllClcik() {
        hideKeyboard();

        // Marking everyone as not going up clears the go-up mark and empties the note, in both the
        // rows and the Boards.
        for (BoardModel bm : data) {
            bm.setDoesntGoUP(true);
            bm.setGoesUp(false);
            bm.setmNote("");
        }

        for (SessionStudent student : mStudentsData) {
            Board b = student.getBoard();

            b.setAsked(false);
            b.setNotAsked(true);
            b.setNote("");
        }

        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.doesnt_go_none_textView)
    public void notUpNoneClick() {
        // Mirror of upNoneClick for the doesn't-go-up mark: remarks and observations are emptied,
        // and the go-up mark is left as it was.
        for (BoardModel bm : data) {
            bm.setDoesntGoUP(false);
            bm.setmRemarks("");
        }

        for (SessionStudent student : mStudentsData) {
            Board b = student.getBoard();

            b.setNotAsked(false);
            b.setObservations("");
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the soft keyboard for whichever view of the activity has focus; with no focused view
     * there is no window token to pass, so it returns.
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
