/*
 * Shows day-to-day assessments. When the view is created, it fetches the term list and the initial
 * subjects, fills the term spinner and the subject list, and selects the current term. Each later
 * spinner selection requests that term's subjects and replaces the list, and a request counter
 * discards replies to older selections. Both kinds of reply can set a report path; when the path
 * is non-empty, a button opens it under the API endpoint. Views are bound in onCreateView and
 * released in onDestroyView, so both reply callbacks check that the view still exists before
 * touching it.
 */
package org.jalnorel.Jalnorel.fragments.day2day;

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
import butterknife.Unbinder;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.adapters.day2day.Assessments.ListViewAdapter;
import org.jalnorel.Jalnorel.adapters.day2day.Assessments.SpinnerAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.connection.day2day.assessments.DayToDayAssessmentClient;
import org.jalnorel.Jalnorel.connection.day2day.assessments.DayToDayInitNotesClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.ApiConstants;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.day2day.Avaluations;
import org.jalnorel.Jalnorel.model.day2day.assessments.subject.Subject;
import org.jalnorel.Jalnorel.model.response.day2day.DayToDayAssessmentsResponse;
import org.jalnorel.Jalnorel.model.response.day2day.DayToDayInitResponse;
import org.jalnorel.Jalnorel.utils.StringUtils;

public class DayToDayAssessmentsFragment extends Fragment implements  AdapterView.OnItemSelectedListener {

    @BindView(R.id.day_to_day_assessments_spinner)
    Spinner mSpinnerAssessments;

    @BindView(R.id.dayTodayAssessmentsListView)
    ListView mListView;

    @BindView(R.id.grades_report_button)
    TextView mGradesReportButton;

    /**
     * Terms from the initial reply. onItemSelected indexes into this list by spinner position, so
     * it must be filled before any selection can arrive.
     */
    private ArrayList<Avaluations> avaluationses;
    private BusManager mBusManager;
    private Unbinder mUnbinder;
    /**
     * Counts selection requests. Each request captures its own number, so only the reply to the
     * latest selection updates the screen.
     */
    private int mAssessmentsRequest;

    /**
     * Relative report path. It starts empty, so a click before any reply does nothing.
     */
    private String mGradesReportUrl= "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_daytoday_assessments, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mBusManager = BusManager.get();

        // The spinner has no adapter until this reply arrives, so onItemSelected cannot run before
        // avaluationses is set.
        DayToDayInitNotesClient.getNotes(getActivity(), new TextHandler() {
            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                ApiClient.showError(getActivity(), statusCode);
            }

            @Override
            public void onTextResponse(int statusCode, Header[] headers, byte[] response) {
                // The UI is re-enabled before the detach check, so it is not left disabled when
                // the fragment is gone.
                mBusManager.post(new SetUIEnabledEvent(true));

                // The fragment may be detached, or its view destroyed, while the request is in
                // flight. No adapter can be built then.
                if(getActivity() == null || getView() == null)
                    return;

                // The raw bytes become a string, and escaped characters are replaced before
                // parsing.
                String replacedResponse = StringUtils.replaceEscapedCharacters(new String(response));

                DayToDayInitResponse dayToDayInitResponse = new DayToDayInitResponse(replacedResponse, getActivity());

                if(dayToDayInitResponse.getAvaluations().size() >= 0 ){
                    // This is the same list the spinner adapter is built from, so spinner
                    // positions match its indexes.
                    avaluationses = (ArrayList<Avaluations>) dayToDayInitResponse.getAvaluations();
                    mGradesReportUrl = dayToDayInitResponse.getGradesReportUrl();
                    if(mGradesReportUrl != null && !mGradesReportUrl.isEmpty()){
                        mGradesReportButton.setVisibility(View.VISIBLE);
                    }else{
                        mGradesReportButton.setVisibility(View.GONE);
                    }
                    SpinnerAdapter adapter = new SpinnerAdapter(getActivity(), avaluationses);
                    mSpinnerAssessments.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    ArrayList<Subject> subjects = (ArrayList<Subject>) dayToDayInitResponse.getSubjects();
                    ListViewAdapter listViewAdapter = new ListViewAdapter(getActivity(), subjects);
                    mListView.setAdapter(listViewAdapter);
                    listViewAdapter.notifyDataSetChanged();

                    // Select the current term in the spinner
                    for(int i=0; i<avaluationses.size(); i++){
                        if(avaluationses.get(i).isActual()){
                            mSpinnerAssessments.setSelection(i);
                        }
                    }
                }

            }
        });


        mSpinnerAssessments.setOnItemSelectedListener(this);


        return view;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


        // Pre-incrementing gives each request a unique number. For example, selecting term A and
        // then term B gives 1 and 2; a late reply for 1 is dropped because mAssessmentsRequest is
        // already 2.
        final int request = ++mAssessmentsRequest;
        // The term number comes from the list entry at the selected position, not from the
        // position itself.
        DayToDayAssessmentClient.getAssesments(getContext(), avaluationses.get(i).getTermNumber(), new TextHandler() {
            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                ApiClient.showError(getActivity(), statusCode);
            }

            @Override
            public void onTextResponse(int statusCode, Header[] headers, byte[] response) {
                mBusManager.post(new SetUIEnabledEvent(true));

                // A stale reply still re-enables the UI above, but it never overwrites the newer
                // selection's list or report link.
                if(getActivity() == null || getView() == null || request != mAssessmentsRequest)
                    return;

                String replacedResponse = StringUtils.replaceEscapedCharacters(new String(response));

                DayToDayAssessmentsResponse dayToDayAssessmentsResponse = new DayToDayAssessmentsResponse(replacedResponse, getActivity());

                // The report link follows the selected term and replaces the one taken from the
                // initial reply.
                mGradesReportUrl = dayToDayAssessmentsResponse.getGradesReportUrl();
                if(mGradesReportUrl != null && !mGradesReportUrl.isEmpty()){
                    mGradesReportButton.setVisibility(View.VISIBLE);
                }else{
                    mGradesReportButton.setVisibility(View.GONE);
                }

                if(dayToDayAssessmentsResponse.getSubjects().size() >= 0 ){
                    ArrayList<Subject> subjects = (ArrayList<Subject>) dayToDayAssessmentsResponse.getSubjects();
                    // An empty subject list hides the list view instead of showing an empty
                    // adapter. A later non-empty reply makes the list visible again.
                    if(subjects.size() != 0) {
                        mListView.setVisibility(View.VISIBLE);
                        ListViewAdapter adapter = new ListViewAdapter(getActivity(), subjects);
                        mListView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }else{
                        mListView.setVisibility(View.GONE);
                    }
                }

            }
        });

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset stop a second call from unbinding twice, which the binding
        // rejects with an exception.
        if(mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @OnClick(R.id.grades_report_button)
    public void onGradesReportClick(){

        // An empty path means there is no report, so nothing opens. Otherwise the endpoint plus
        // the path is handed to any app that handles ACTION_VIEW.
        if(!mGradesReportUrl.isEmpty()){
            String url = ApiConstants.ENDPOINT + mGradesReportUrl;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }
}
