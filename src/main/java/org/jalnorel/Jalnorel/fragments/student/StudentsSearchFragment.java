/*
 * Searches students by name and opens a student's detail activity when a result is tapped. Each
 * text change of three or more characters sends a search request. A timestamp taken at request
 * time is compared with the latest one, so only the response to the newest search updates the
 * list. An empty result hides the list and shows a "no students" text instead. The toolbar is sent
 * over the bus on creation, and its left icon posts a click event.
 */
package org.jalnorel.Jalnorel.fragments.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.msebera.android.httpclient.Header;

import java.util.Date;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.StudentsActivity;
import org.jalnorel.Jalnorel.adapters.StudentsSearchListAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.LeftIconClickedEvent;
import org.jalnorel.Jalnorel.bus.events.SetToolbarEvent;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.connection.SearchStudentsClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.response.SearchStudentsResponse;
import org.jalnorel.Jalnorel.model.students.Student;
import org.jalnorel.Jalnorel.utils.StringUtils;

public class StudentsSearchFragment extends Fragment {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.studentsListView)
    ListView mStudentsList;
    @BindView(R.id.searchViewEditText)
    EditText mStudentsSearch;
    @BindView(R.id.noStudents)
    TextView noStudentsFound;

    /**
     * The latest accepted results; item clicks index into this list by position, so it must match
     * the adapter's contents.
     */
    private List<Student> mStudents;
    private StudentsSearchListAdapter mAdapter;

    /**
     * The same extra key that StudentParametersFragment reads from its activity intent.
     */
    private final String STUDENT_ID = "STUDENT_ID";
    private final String STUDENT_NAME = "STUDENT_NAME";

    /**
     * Start time of the newest search. Responses whose captured time is earlier than this are
     * discarded.
     */
    private Date mTimestamp;

    public StudentsSearchFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_students_search_list, container, false);
        ButterKnife.bind(this, view);
        // The bound toolbar is handed over the bus so the receiver can install it; this must
        // follow binding, or mToolbar would be null.
        BusManager.get().post(new SetToolbarEvent(mToolbar));
        mTimestamp = new Date();
        ListItemListener mListItemListener = new ListItemListener();
        mStudentsList.setOnItemClickListener(mListItemListener);
        mStudentsSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Shorter text sends no request and leaves the previous results shown.
                if (s.length() >= 3) {
                    updateStudentList(s.toString());
                }
            }
        });
        return view;
    }

    private void updateStudentList(String searchText) {
        // Stores the time in the field and in a local the handler captures, so the handler can
        // compare them later.
        final Date currentTimestamp = mTimestamp = new Date();

        SearchStudentsClient.getStudents(getActivity(), searchText, new TextHandler() {
            @Override
            public void onTextResponse(int statusCode, Header[] headers, byte[] responseBytes) {
                BusManager.get().post(new SetUIEnabledEvent(true));
                Activity activity = StudentsSearchFragment.this.getActivity();
                // ignore responses to searches that were superseded by a newer one
                if (activity == null || currentTimestamp.getTime() < mTimestamp.getTime()) {
                    return;
                }
                String response = new String(responseBytes);
                response = StringUtils.replaceEscapedCharacters(response);
                SearchStudentsResponse searchStudentsResponse = new SearchStudentsResponse(response);
                mStudents = searchStudentsResponse.getStudents();

                // Switches visibility between the list and the "no students" text; the adapter is
                // rebuilt only when there are results.
                if (mStudents.size() == 0) {
                    mStudentsList.setVisibility(View.GONE);
                    noStudentsFound.setVisibility(View.VISIBLE);
                } else {
                    mStudentsList.setVisibility(View.VISIBLE);
                    noStudentsFound.setVisibility(View.GONE);
                    mAdapter = new StudentsSearchListAdapter(StudentsSearchFragment.this.getActivity(), mStudents);
                    mStudentsList.setAdapter(mAdapter);
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] responseBytes) {
                ApiClient.showError(getActivity(), statusCode);
            }
        });
    }

    /**
     * Relays the toolbar icon tap over the bus, so the fragment does not act on the tap itself.
     */
    @OnClick(R.id.toolbar_left_icon)
    public void onClick() {
        BusManager.get().post(new LeftIconClickedEvent());
    }

    private class ListItemListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
            Intent intent = new Intent(getActivity(), StudentsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The ID is turned into a String by concatenation, so the receiver must read it with
            // getStringExtra.
            intent.putExtra(STUDENT_ID, "" + mStudents.get(position).getId());
            intent.putExtra(STUDENT_NAME, mStudents.get(position).getStudentName());
            intent.putExtra("student_attendance_type", mStudents.get(position).getAttendanceType());
            startActivity(intent);
        }
    }
}
