/*
 * Shows one student's day-to-day assessment results, with one spinner for the term and one for the
 * parameter, and a list of entries for the chosen pair. reloadData fetches the terms and parameter
 * names for the student ID from the activity intent, fills both spinners, preselects the term
 * containing today, then calls getDayToDayParameterFragment. That method and every later spinner
 * selection fetch the detail for the chosen pair. Results are filtered to the term's dates,
 * sorted, and shown through a letter adapter for spinner position 0 or a numeric adapter
 * otherwise. Two static flags keep the term request and the position 0 request from being issued
 * again while one is in flight.
 */
package org.jalnorel.Jalnorel.fragments.student;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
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

import cz.msebera.android.httpclient.Header;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.adapters.day2day.Assessments.parameters.ListViewLetterParametersAdapter;
import org.jalnorel.Jalnorel.adapters.day2day.Assessments.parameters.ListViewNumericParametersAdapter;
import org.jalnorel.Jalnorel.adapters.day2day.Assessments.parameters.ParamsSpinnerAdapter;
import org.jalnorel.Jalnorel.adapters.day2day.Assessments.parameters.TermsSpinnerAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.connection.student.StudentDetailParameterClient;
import org.jalnorel.Jalnorel.connection.student.StudentParameterClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.day2day.parameters.AvaluationsModel;
import org.jalnorel.Jalnorel.model.day2day.parameters.DetailModel;
import org.jalnorel.Jalnorel.model.day2day.parameters.NumericParameterModel;
import org.jalnorel.Jalnorel.model.day2day.parameters.ParamModel;
import org.jalnorel.Jalnorel.model.day2day.parameters.ResumModel;
import org.jalnorel.Jalnorel.model.response.day2day.DayToDayLetterParametersResponse;
import org.jalnorel.Jalnorel.model.response.day2day.DayToDayNumericParametersResponse;
import org.jalnorel.Jalnorel.model.response.day2day.DayToDayParametersResponse;
import org.jalnorel.Jalnorel.utils.StringUtils;

public class StudentParametersFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    /**
     * These four views are assigned by ButterKnife.bind in onCreateView, so they are null until
     * then.
     */
    @BindView(R.id.day_to_day_terms_spinner)
    Spinner termsSpinner;
    @BindView(R.id.day_to_day_parameters_spinner)
    Spinner parametersSpinner;
    @BindView(R.id.parameterListView)
    ListView parameterListView;
    @BindView(R.id.parametersTextView)
    TextView parametersTextView;

    /**
     * Terms from the day-to-day info response; a terms spinner position is used directly as an
     * index into this list.
     */
    private ArrayList<AvaluationsModel> avaluationsNames;
    /**
     * Parameter names in spinner order; reloadData moves attendance-like entries to the front so
     * that position 0 selects the letter-style request.
     */
    private ArrayList<ParamModel> paramsNames;

    /**
     * Summary and entries from the latest letter-style response; detailModels is replaced by its
     * term-filtered, sorted copy before display.
     */
    private ResumModel resumModel;
    private ArrayList<DetailModel> detailModels;

    /**
     * Read from the activity intent's "STUDENT_ID" extra each time reloadData starts a request.
     */
    private String studentID;

    /**
     * Static, so it is shared by every instance: false while the info request is in flight, and
     * set back to true on success, failure or a detached fragment.
     */
    private static boolean threadTest = true;
    /**
     * Static guard for the position 0 request; while false, further position 0 selections send
     * nothing until the pending response returns.
     */
    private static boolean othersParamsTest = true;

    /**
     * Holds this fragment so the anonymous response handler can register it on both spinners.
     */
    private AdapterView.OnItemSelectedListener listener;

    public StudentParametersFragment() {
        // Required empty public constructor
    }

    /**
     * Before onCreateView getView() is null, so the first load comes from onCreateView and later
     * visibility changes reload.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getView() != null)
            reloadData();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_daytoday_parameters, container, false);
        // Binding must come before reloadData, whose callback writes to the spinners and list.
        ButterKnife.bind(this, view);
        reloadData();

        return view;
    }

    /**
     * The end date counts as outside the term. Both checks are strict, and the parsed dates are
     * midnight. On the start day the current time is after midnight, so that term is selected. On
     * the end day the current time is already after termEnd, so that term is not selected. If no
     * term matches, the spinner keeps its current selection.
     */
    private void setCurrentTerm() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");

        try {
            //select the term that contains today
            Date currentDate = new Date();
            for (int i = 0; i < avaluationsNames.size(); i++) {
                AvaluationsModel id = avaluationsNames.get(i);
                Date termStart = simpleDateFormat.parse(id.getTermStartData());
                Date termEnd = simpleDateFormat.parse(id.getTermEndData());
                if (currentDate.after(termStart) && termEnd.after(currentDate)) {
                    termsSpinner.setSelection(i);
                    break;
                }
            }
        } catch (ParseException e) {
            // A malformed term date ends the search at that term, because the try wraps the whole
            // loop.
            e.printStackTrace();
        }
    }

    /**
     * Chooses the request from the spinners. Position 0 of the parameter spinner uses the letter
     * response. It is guarded by othersParamsTest and needs the term position to index into
     * avaluationsNames. Any other valid pair uses the numeric response. It has no in-flight guard,
     * so each call sends a request.
     */
    private void getDayToDayParameterFragment() {

        if (parametersSpinner.getSelectedItemPosition() == 0 && avaluationsNames != null && termsSpinner.getSelectedItemPosition() != -1
                && termsSpinner.getSelectedItemPosition() < avaluationsNames.size()) { /*Paramenter Assistance*/

            if (othersParamsTest) {
                othersParamsTest = false;
                parametersTextView.setVisibility(View.GONE);
                parameterListView.setVisibility(View.VISIBLE);
                // Always asks for paramsNames.get(0), the entry reloadData moved to the front.
                StudentDetailParameterClient.getDayToDayDetailParameter(getActivity(), avaluationsNames.get(termsSpinner.getSelectedItemPosition()).getTermId(), paramsNames.get(0).getParamShortName(), studentID, new TextHandler() {
                    @Override
                    public void onTextResponse(int statusCode, Header[] headers, byte[] responseBytes) {
                        // The UI is re-enabled before the detached check, so this happens even
                        // when the response is then dropped.
                        BusManager.get().post(new SetUIEnabledEvent(true));
                        Activity activity = StudentParametersFragment.this.getActivity();
                        // Once the fragment is detached there is no activity or context to build
                        // adapters from, so the guard is released and the response ignored.
                        if (activity == null) {
                            othersParamsTest = true;
                            return;
                        }
                        String response = new String(responseBytes);
                        // Escaped characters are replaced here and in the search fragment, but not
                        // in the numeric branch.
                        response = StringUtils.replaceEscapedCharacters(response);
                        Log.e("AttendanceApi", response);
                        DayToDayLetterParametersResponse dayToDayLetterParametersResponse = new DayToDayLetterParametersResponse(response, StudentParametersFragment.this.getActivity());
                        resumModel = dayToDayLetterParametersResponse.getResumModel();
                        detailModels = dayToDayLetterParametersResponse.getDetailModels();

                        // The term is read again at response time, so a term changed while the
                        // request was pending decides the filter.
                        AvaluationsModel id = avaluationsNames.get(termsSpinner.getSelectedItemPosition());

                        ArrayList<DetailModel> listForAdapter = new ArrayList<>();

                        for (int j = 0; j < detailModels.size(); j++) {
                            try {
                                // A date field may span several lines; only the first line is
                                // parsed, in dd/MM/yyyy form.
                                String[] separated = detailModels.get(j).getDate().split("\\r?\\n");
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                                // Keeps only entries from term start up to, but not including, term
                                // end. A bad date drops just that entry, because the try is inside
                                // the loop.
                                Date termStart = simpleDateFormat.parse(id.getTermStartData());
                                Date termEnd = simpleDateFormat.parse(id.getTermEndData());
                                Date parsed = format.parse(separated[0]);
                                if (termEnd.after(parsed) && !parsed.before(termStart)) {
                                    listForAdapter.add(detailModels.get(j));
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        detailModels = listForAdapter;
                        // Sorting uses DetailModel's own natural ordering.
                        Collections.sort(detailModels);
                        // Both flags test whether the parameter name contains a localized string
                        // resource, and the adapter receives them.
                        boolean isHomework = paramsNames.get(0).getParamName().contains(StudentParametersFragment.this.getContext().getString(R.string.day_to_day_parameters_homework));
                        boolean isWhiteboard = paramsNames.get(0).getParamName().contains(StudentParametersFragment.this.getContext().getString(R.string.day_to_day_parameters_whiteboard));
                        ListViewLetterParametersAdapter listViewLetterParametersAdapter = new ListViewLetterParametersAdapter(StudentParametersFragment.this.getActivity(), resumModel, detailModels, isHomework, isWhiteboard);
                        parameterListView.setAdapter(listViewLetterParametersAdapter);
                        // The guard is released only after the adapter is set, so a selection made
                        // during processing sends no second request.
                        othersParamsTest = true;
                    }

                    @Override
                    public void onResponseFailure(int statusCode, byte[] responseBytes) {
                        ApiClient.showError(getActivity(), statusCode);
                        // Also released on failure, so a later selection can retry.
                        othersParamsTest = true;
                    }
                });
            }

        } else if (termsSpinner.getSelectedItemPosition() != -1 && parametersSpinner.getSelectedItemPosition() != -1) {

            // Both spinner positions have been checked against -1. The handler repeats the work of
            // the letter branch with numeric models and without the in-flight guard.
            StudentDetailParameterClient.getDayToDayDetailParameter(getActivity(), avaluationsNames.get(termsSpinner.getSelectedItemPosition()).getTermId(), paramsNames.get(parametersSpinner.getSelectedItemPosition()).getParamShortName(), studentID, new TextHandler() {
                @Override
                public void onTextResponse(int statusCode, Header[] headers, byte[] responseBytes) {
                    BusManager.get().post(new SetUIEnabledEvent(true));
                    Activity activity = StudentParametersFragment.this.getActivity();
                    if (activity == null) {
                        return;
                    }
                    String response = new String(responseBytes);
                    DayToDayNumericParametersResponse dayToDayParametersResponse = new DayToDayNumericParametersResponse(response, StudentParametersFragment.this.getActivity());
                    ArrayList<NumericParameterModel> arrayList = dayToDayParametersResponse.getModels();

                    AvaluationsModel id = avaluationsNames.get(termsSpinner.getSelectedItemPosition());

                    //Get Parameters "normal" Numeric
                    ArrayList<NumericParameterModel> listForAdapter = new ArrayList<>();

                    // An empty response shows the text view in place of the list. A response whose
                    // entries all fall outside the term still shows the list, but empty.
                    if (arrayList.size() != 0) {
                        parametersTextView.setVisibility(View.GONE);
                        parameterListView.setVisibility(View.VISIBLE);
                        for (int i = 0; i < arrayList.size(); i++) {
                            try {
                                String[] separated = arrayList.get(i).getDate().split("\\r?\\n");
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                                Date termStart = simpleDateFormat.parse(id.getTermStartData());
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(termStart);
                                // Moving the start back one day lets the strict after() test
                                // accept entries dated on the start day itself. An entry on the
                                // start day parses to that day's midnight, which is after the
                                // previous day's midnight, so it is kept. termEnd.after(parsed)
                                // still drops entries dated on the end day.
                                cal.add(Calendar.DATE, -1);
                                Date dateBeforeStart = cal.getTime();
                                Date termEnd = simpleDateFormat.parse(id.getTermEndData());
                                Date parsed = format.parse(separated[0]);
                                if (termEnd.after(parsed) && parsed.after(dateBeforeStart)) {
                                    listForAdapter.add(arrayList.get(i));
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        Collections.sort(listForAdapter);
                        ListViewNumericParametersAdapter listViewNumericParametersAdapter = new ListViewNumericParametersAdapter(StudentParametersFragment.this.getActivity(), listForAdapter);
                        parameterListView.setAdapter(listViewNumericParametersAdapter);
                    } else {
                        parametersTextView.setVisibility(View.VISIBLE);
                        parameterListView.setVisibility(View.GONE);
                    }
                    // Releases othersParamsTest even though this branch never sets it.
                    othersParamsTest = true;
                }

                @Override
                public void onResponseFailure(int statusCode, byte[] responseBytes) {
                    ApiClient.showError(getActivity(), statusCode);
                }
            });
        }

    }

    /**
     * Both spinners share this listener, so changing either one refetches the detail for the
     * current term and parameter pair.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        getDayToDayParameterFragment();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Loads the terms and parameter names, then the detail. It does nothing while a previous info
     * request is still pending. getActivity() must be non-null here, and both callers ensure that
     * by running only once a view exists.
     */
    private void reloadData() {
        if (threadTest) {
            threadTest = false;
            studentID = getActivity().getIntent().getStringExtra("STUDENT_ID");
            listener = this;
            StudentParameterClient.getDayToDayInfo(getActivity(), studentID, new TextHandler() {
                @Override
                public void onTextResponse(int statusCode, Header[] headers, byte[] responseBytes) {
                    BusManager.get().post(new SetUIEnabledEvent(true));
                    Activity activity = StudentParametersFragment.this.getActivity();
                    if (activity == null) {
                        threadTest = true;
                        return;
                    }
                    String response = new String(responseBytes);
                    DayToDayParametersResponse dayToDayParametersResponse = new DayToDayParametersResponse(response, StudentParametersFragment.this.getActivity());
                    avaluationsNames = dayToDayParametersResponse.getAvaluationsNames();
                    TermsSpinnerAdapter termsSpinnerAdapter = new TermsSpinnerAdapter(StudentParametersFragment.this.getActivity(), avaluationsNames);
                    termsSpinner.setAdapter(termsSpinnerAdapter);
                    // The listener is registered before setCurrentTerm, so the term preselection
                    // is reported like a user selection.
                    termsSpinner.setOnItemSelectedListener(listener);
                    setCurrentTerm();
                    paramsNames = dayToDayParametersResponse.getParamsNames();
                    // Each entry whose name contains one of these attendance words is removed and
                    // reinserted at index 0. The list size stays the same, and the loop keeps
                    // going with the shifted indices.
                    for (int i = 0; i < paramsNames.size(); i++) {
                        ParamModel it = paramsNames.get(i);
                        if (it.getParamName().contains("Attendance") || it.getParamName().contains("Assist\u00e8ncia") || it.getParamName().contains("Asistencia")) {
                            paramsNames.remove(it);
                            paramsNames.add(0, it);
                        }
                    }
                    ParamsSpinnerAdapter paramsSpinnerAdapter = new ParamsSpinnerAdapter(StudentParametersFragment.this.getContext(), paramsNames);
                    parametersSpinner.setAdapter(paramsSpinnerAdapter);
                    parametersSpinner.setOnItemSelectedListener(listener);
                    // Released before the detail fetch so that a reload can start while the detail
                    // request is pending.
                    threadTest = true;
                    // Called directly so the detail loads without waiting for a spinner callback.
                    getDayToDayParameterFragment();
                }

                @Override
                public void onResponseFailure(int statusCode, byte[] responseBytes) {
                    ApiClient.showError(getActivity(), statusCode);
                    threadTest = true;
                }
            });
        }
    }

}
