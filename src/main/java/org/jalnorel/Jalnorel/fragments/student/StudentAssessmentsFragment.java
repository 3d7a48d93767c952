/*
 * Shows a student's assessments for each evaluation term. The first load fills a spinner with
 * terms and a list with subjects, and picking a term fetches that term's subjects and
 * grades-report link. The student id comes from the hosting activity's STUDENT_ID intent extra.
 * Both network callbacks write mGradesReportUrl, so whichever response was handled last decides
 * whether the report button shows and which path it opens. ButterKnife must bind the views before
 * reloadData runs, because reloadData sets the spinner listener directly and its callback fills
 * the views.
 */
package org.jalnorel.Jalnorel.fragments.student;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.adapters.day2day.Assessments.ListViewAdapter;
import org.jalnorel.Jalnorel.adapters.day2day.Assessments.SpinnerAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.connection.student.StudentAssessmentClient;
import org.jalnorel.Jalnorel.connection.student.StudentInitNotesClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.ApiConstants;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.day2day.Avaluations;
import org.jalnorel.Jalnorel.model.day2day.assessments.subject.Subject;
import org.jalnorel.Jalnorel.model.response.day2day.DayToDayAssessmentsResponse;
import org.jalnorel.Jalnorel.model.response.day2day.DayToDayInitResponse;
import org.jalnorel.Jalnorel.utils.StringUtils;

public class StudentAssessmentsFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    /**
     * Bus obtained in reloadData; each successful callback posts SetUIEnabledEvent(true) through
     * it.
     */
    private BusManager mBusManager;
    private String studentID;
    /**
     * Terms from the init response; onItemSelected indexes this list by spinner position.
     */
    private ArrayList<Avaluations> avaluationses;
    /**
     * Path of the grades report relative to the API endpoint; null or empty means there is no
     * report and hides the button.
     */
    private String mGradesReportUrl = "";

    @BindView(R.id.day_to_day_assessments_spinner)
    Spinner mSpinnerAssessments;
    @BindView(R.id.dayTodayAssessmentsListView)
    ListView mListView;
    @BindView(R.id.grades_report_button)
    TextView mGradesReportButton;

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, final int position, long l) {
        // The position maps straight into avaluationses because the spinner's adapter was built
        // from that same list in reloadData.
        StudentAssessmentClient.getAssesments(getContext(), avaluationses.get(position).getTermNumber(), studentID, new TextHandler() {
            @Override
            public void onTextResponse(int statusCode, Header[] headers, byte[] rawResponse) {
                mBusManager.post(new SetUIEnabledEvent(true));
                // The UI-enabled event is posted before this check, so the UI is re-enabled even
                // when the fragment has already lost its activity.
                if (getActivity() == null) return;
                String textResponse = new String(rawResponse);

                DayToDayAssessmentsResponse response = new DayToDayAssessmentsResponse(textResponse, getActivity());
                // Replaces the URL from the init response with this term's URL, which
                // onGradesReportClick then opens.
                mGradesReportUrl = response.getGradesReportUrl();

                if (mGradesReportUrl != null && !mGradesReportUrl.isEmpty()) {
                    mGradesReportButton.setVisibility(View.VISIBLE);
                } else {
                    mGradesReportButton.setVisibility(View.GONE);
                }

                if (response.getSubjects().size() >= 0) {
                    ArrayList<Subject> subjects = (ArrayList<Subject>) response.getSubjects();

                    // An empty subject list hides the list view but leaves its previous adapter
                    // attached.
                    if (subjects.size() != 0) {
                        mListView.setVisibility(View.VISIBLE);
                        ListViewAdapter assessmentsListViewAdapter = new ListViewAdapter(getActivity(), subjects);
                        mListView.setAdapter(assessmentsListViewAdapter);
                        assessmentsListViewAdapter.notifyDataSetChanged();
                    } else {
                        mListView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] errorResponse) {
                // On failure the previously shown subjects and report URL stay as they were.
                ApiClient.showError(getActivity(), statusCode);
            }
        });
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_daytoday_assessments, container, false);

        ButterKnife.bind(this, rootView);

        // First load happens here, once views are bound; setUserVisibleHint handles later reloads.
        reloadData();

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView is null before onCreateView, so a visibility change that comes that early skips
        // the reload, and onCreateView loads instead.
        if (this.getView() != null) {
            reloadData();
        }
    }

    private void reloadData() {
        studentID = getActivity().getIntent().getStringExtra("STUDENT_ID");
        // get an instance of the bus
        mBusManager = BusManager.get();

        StudentInitNotesClient.getNotes(getActivity(), studentID, new TextHandler() {
            @Override
            public void onTextResponse(int statusCode, Header[] headers, byte[] rawResponse) {
                mBusManager.post(new SetUIEnabledEvent(true));
                if (getActivity() == null) return;
                // Escaped characters are replaced before parsing here, whereas the per-term
                // response in onItemSelected is parsed as raw text.
                String textResponse = StringUtils.replaceEscapedCharacters(new String(rawResponse));

                DayToDayInitResponse response = new DayToDayInitResponse(textResponse, getActivity());
                if (response.getAvaluations().size() >= 0) {
                    avaluationses = (ArrayList<Avaluations>) response.getAvaluations();
                    mGradesReportUrl = response.getGradesReportUrl();
                    if (mGradesReportUrl != null && !mGradesReportUrl.isEmpty()) {
                        mGradesReportButton.setVisibility(View.VISIBLE);
                    } else {
                        mGradesReportButton.setVisibility(View.GONE);
                    }
                    SpinnerAdapter adapter = new SpinnerAdapter(getActivity(), avaluationses);

                    mSpinnerAssessments.setAdapter(adapter);

                    adapter.notifyDataSetChanged();

                    // Selects the term flagged as current; if several are flagged, the last one
                    // wins, and a selection can fire onItemSelected, whose own request then
                    // replaces the list and report URL.
                    for (int i = 0; i < avaluationses.size(); i++) {
                        if (avaluationses.get(i).isActual()) {
                            mSpinnerAssessments.setSelection(i);
                        }
                    }

                    // The subjects shown at first come from the init response, not from a per-term
                    // request.
                    ArrayList<Subject> subjects = (ArrayList<Subject>) response.getSubjects();

                    ListViewAdapter assessmentsListViewAdapter = new ListViewAdapter(getActivity(), subjects);
                    mListView.setAdapter(assessmentsListViewAdapter);
                    assessmentsListViewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] errorResponse) {
                ApiClient.showError(getActivity(), statusCode);
            }
        });

        // Runs on every reload; setOnItemSelectedListener replaces any earlier listener rather
        // than adding another.
        mSpinnerAssessments.setOnItemSelectedListener(this);


    }

    @OnClick(R.id.grades_report_button)
    public void onGradesReportClick() {
        // Nothing to open until a response has supplied a non-empty report path.
        if (mGradesReportUrl == null || mGradesReportUrl.isEmpty()) {
            return;
        }

        // The stored path is concatenated directly onto ApiConstants.ENDPOINT, with no separator
        // added between them.
        String url = ApiConstants.ENDPOINT + mGradesReportUrl;

        Intent browser = new Intent(Intent.ACTION_VIEW);
        browser.setData(Uri.parse(url));
        startActivity(browser);
    }

}
