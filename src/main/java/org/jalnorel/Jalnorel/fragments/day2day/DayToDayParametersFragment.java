/*
 * Shows day-to-day assessment parameters for one term, chosen with two spinners. On view creation
 * it requests the terms and parameters, fills both spinners, moves attendance parameters to the
 * top, and preselects the term that contains today. Each selection change in either spinner sends
 * a detail request for the selected term. Parameter position 0 loads a summary with detail rows
 * parsed as letter parameters; any other position loads numeric entries for that parameter's short
 * name. Replies are filtered to the term's date range, sorted and shown in the list, and a shared
 * counter discards replies from earlier selections.
 */
package org.jalnorel.Jalnorel.fragments.day2day;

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
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.adapters.day2day.Assessments.parameters.ListViewLetterParametersAdapter;
import org.jalnorel.Jalnorel.adapters.day2day.Assessments.parameters.ListViewNumericParametersAdapter;
import org.jalnorel.Jalnorel.adapters.day2day.Assessments.parameters.ParamsSpinnerAdapter;
import org.jalnorel.Jalnorel.adapters.day2day.Assessments.parameters.TermsSpinnerAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.connection.day2day.parameters.DayToDayDetailParameterClient;
import org.jalnorel.Jalnorel.connection.day2day.parameters.DayToDayParameterClient;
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
import org.jalnorel.Jalnorel.model.timetable.Date;
import org.jalnorel.Jalnorel.utils.StringUtils;

/**
 * Acts as the one OnItemSelectedListener for both spinners, so a change of term and a change of
 * parameter run the same handler.
 */
public class DayToDayParametersFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.day_to_day_terms_spinner)
    Spinner termsSpinner;
    @BindView(R.id.day_to_day_parameters_spinner)
    Spinner parametersSpinner;
    @BindView(R.id.parameterListView)
    ListView parameterListView;
    @BindView(R.id.parametersTextView)
    TextView parametersTextView;

    private List<Date> mDates;
    /**
     * Terms from the first reply. A list index equals a terms spinner position and is used to read
     * the term id and its date bounds.
     */
    private ArrayList<AvaluationsModel> avaluationsNames;
    /**
     * Parameters from the first reply, after the attendance reordering. An index equals a
     * parameters spinner position, and index 0 selects the summary request.
     */
    private ArrayList<ParamModel> paramsNames;
    /**
     * Holds the fragment itself so the anonymous response handler, where this means the handler,
     * can register the fragment on the spinners.
     */
    private AdapterView.OnItemSelectedListener listener;
    /**
     * Incremented by every selection that passes the guard. A detail reply is applied only if its
     * captured number still equals this value, so a slow reply for an earlier selection cannot
     * overwrite the current list.
     */
    private int detailRequestCount;

    /**
     * Kept public and empty because the framework recreates fragments through a no-argument
     * constructor.
     */
    public DayToDayParametersFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_daytoday_parameters, container, false);
        // Fills the four annotated view fields from the inflated layout, so it must run before any
        // of them is used.
        ButterKnife.bind(this, rootView);
        listener = this;

        // Requests terms and parameters with no filters. The spinners have no adapters until this
        // reply arrives, so no selection callback can run before then.
        DayToDayParameterClient.getDayToDayInfo(getActivity(), null, null, null, new TextHandler() {
            @Override
            public void onTextResponse(int statusCode, Header[] headers, byte[] response) {

                // Re-enables the UI before the detached check, so this also happens when the reply
                // arrives after the fragment has left its activity.
                BusManager.get().post(new SetUIEnabledEvent(true));
                // A null activity means the fragment is no longer attached, and views and contexts
                // must not be touched.
                if(getActivity() == null) return;
                String text = new String(response);

                text = StringUtils.replaceEscapedCharacters(text);
                DayToDayParametersResponse dayToDayParametersResponse = new DayToDayParametersResponse(text, getActivity());
                avaluationsNames = dayToDayParametersResponse.getAvaluationsNames();
                TermsSpinnerAdapter adapter = new TermsSpinnerAdapter(getActivity(), avaluationsNames);
                termsSpinner.setAdapter(adapter);
                termsSpinner.setOnItemSelectedListener(listener);

                paramsNames = dayToDayParametersResponse.getParamsNames();
                ParamsSpinnerAdapter adapterParams = new ParamsSpinnerAdapter(getContext(), paramsNames);
                // Attendance parameters are moved to the top of the list
                for(int i=0; i < paramsNames.size(); i++) {
                    ParamModel paramModel = paramsNames.get(i);
                    // Matches the English, Catalan and Spanish spellings of the attendance name.
                    if(paramModel.getParamName().contains("Attendance") ||
                            paramModel.getParamName().contains("Assistència")
                            ||paramModel.getParamName().contains("Asistencia")) {
                        // Removing at i and reinserting at 0 shifts earlier items right by one, so
                        // index i+1 still holds the next unvisited item. With matches at 2 and 5,
                        // the item from 5 ends up first and the item from 2 second.
                        paramsNames.remove(paramModel);
                        paramsNames.add(0,paramModel);
                    }

                }


                parametersSpinner.setAdapter(adapterParams);
                parametersSpinner.setOnItemSelectedListener(listener);
                // Runs after both adapters are attached, since setSelection needs items to select
                // and the listener reads the parameters.
                setCurrentTerm();


            }

            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                // Only reports the error. The spinners get no adapters, so no detail request
                // follows.
                ApiClient.showError(getActivity(), statusCode);
            }
        });

        return rootView;
    }

    /**
     * Picks the first term whose start is strictly before now and whose end is strictly after now,
     * with both bounds parsed as yyyy/MM/dd. The resulting selection callback loads the detail
     * list.
     */
    private void setCurrentTerm() {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        try {
            java.util.Date date = new java.util.Date();
            for(int i=0; i < avaluationsNames.size(); i++) {
                AvaluationsModel avaluationsModel = avaluationsNames.get(i);
                java.util.Date storedDate = dateFormat.parse(avaluationsModel.getTermStartData());
                java.util.Date dateEnd = dateFormat.parse(avaluationsModel.getTermEndData());
                if (date.after(storedDate) && dateEnd.after(date)) {
                    termsSpinner.setSelection(i);
                    return;
                }
            }
            // Falls back when no term contains today. With three terms it selects position 2, the
            // last one; with no terms the expression yields 0.
            termsSpinner.setSelection(avaluationsNames.size() -1 >= 0 ? avaluationsNames.size() -1 : 0);
        } catch (ParseException e) {
            // A malformed term date stops the scan without any selection being made here, so the
            // spinner keeps its current position.
            e.printStackTrace();
        }

    }



    /**
     * Called for both spinners. It captures a request number, then asks for detail data of the
     * selected term, and the branch depends on whether parameter position 0 is selected.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapter, View arg1, int pos, long id) {
        // -1 means no term or no parameter is selected yet.
        if (termsSpinner.getSelectedItemPosition() < 0 || parametersSpinner.getSelectedItemPosition() < 0) return;
        // Stored in a final local so each response handler can compare it with the latest count.
        final int request = ++detailRequestCount;
        // Position 0 requests with an empty parameter name and parses the reply as letter
        // parameters with a summary.
        if (parametersSpinner.getSelectedItemPosition() == 0) {
            // The list is shown before the reply arrives. The numeric branch instead decides
            // visibility from its reply.
            parametersTextView.setVisibility(View.GONE);
            parameterListView.setVisibility(View.VISIBLE);

            DayToDayDetailParameterClient.getDayToDayDetailParameter(getActivity(), avaluationsNames.get(termsSpinner.getSelectedItemPosition()).getTermId(),
                    "", new TextHandler() {
                        @Override
                        public void onTextResponse(int statusCode, Header[] headers, byte[] response) {

                            BusManager.get().post(new SetUIEnabledEvent(true));
                            if(getActivity() == null) return;
                            // Drops the reply if another selection was made meanwhile. The UI was
                            // already re-enabled above.
                            if(request != detailRequestCount) return;
                            String text = new String(response);
                            DayToDayLetterParametersResponse dayToDayParametersResponse = new DayToDayLetterParametersResponse(text, getActivity());
                            ResumModel resumModel = dayToDayParametersResponse.getResumModel();
                            ArrayList<DetailModel> detailModels = dayToDayParametersResponse.getDetailModels();

                            AvaluationsModel avaluationsModel = avaluationsNames.get(termsSpinner.getSelectedItemPosition());
                            ArrayList<DetailModel> filterRes = new ArrayList<>();

                            for(int i = 0; i< detailModels.size(); i++) {
                                try{
                                    // The date field may hold several lines, and only the first is
                                    // compared. It is parsed as dd/MM/yyyy, while the term bounds
                                    // use yyyy/MM/dd.
                                    String[] tabDates = detailModels.get(i).getDate().split("\\r?\\n");
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                                    SimpleDateFormat dateFormatSort = new SimpleDateFormat("dd/MM/yyyy");
                                    String startDate = avaluationsModel.getTermStartData();
                                    String endDate = avaluationsModel.getTermEndData();
                                    String testDate = tabDates[0];

                                    java.util.Date storedStartDate = dateFormat.parse(startDate);
                                    Calendar cStart = Calendar.getInstance();
                                    cStart.setTime(storedStartDate);
                                    // All dates parse to midnight. Moving the start back one day
                                    // lets the strict after test admit an entry dated on the
                                    // term's first day. The end test stays strict, so an entry
                                    // dated on the last day is left out.
                                    cStart.add(Calendar.DATE, -1);
                                    storedStartDate = cStart.getTime();

                                    java.util.Date storedEndDate = dateFormat.parse(endDate);
                                    java.util.Date storedTestDate = dateFormatSort.parse(testDate);

                                    if(storedEndDate.after(storedTestDate) && storedTestDate.after(storedStartDate)){
                                        filterRes.add(detailModels.get(i));
                                    }
                                }
                                catch (ParseException e) {
                                    // An unparseable date drops only that entry. The loop
                                    // continues with the next one.
                                    e.printStackTrace();
                                }
                            }
                            // Sorted by the detail models' own compareTo.
                            Collections.sort(filterRes);

                            // Both flags check the name at position 0, the parameter this branch
                            // stands for, against localized strings.
                            boolean hasHomework = paramsNames.get(0).getParamName().contains(getContext().getString(R.string.day_to_day_parameters_homework));
                            boolean hasWhiteboard = paramsNames.get(0).getParamName().contains(getContext().getString(R.string.day_to_day_parameters_whiteboard));
                            ListViewLetterParametersAdapter adapter = new ListViewLetterParametersAdapter(getActivity(), resumModel, filterRes, hasHomework, hasWhiteboard);
                            parameterListView.setAdapter(adapter);
                        }

                        @Override
                        public void onResponseFailure(int statusCode, byte[] responseBody) {
                            ApiClient.showError(getActivity(), statusCode);
                        }
                    });
        }
        else {
            DayToDayDetailParameterClient.getDayToDayDetailParameter(getActivity(), avaluationsNames.get(termsSpinner.getSelectedItemPosition()).getTermId(),
                    paramsNames.get(parametersSpinner.getSelectedItemPosition()).getParamShortName(), new TextHandler() {
                        @Override
                        public void onTextResponse(int statusCode, Header[] headers, byte[] response) {

                            BusManager.get().post(new SetUIEnabledEvent(true));
                            if(getActivity() == null) return;
                            if(request != detailRequestCount) return;
                            String text = new String(response);

                            text = StringUtils.replaceEscapedCharacters(text);
                            DayToDayNumericParametersResponse dayToDayNumericParametersResponse = new DayToDayNumericParametersResponse(text, getActivity());
                            ArrayList<NumericParameterModel> numericParameterModels = dayToDayNumericParametersResponse.getModels();

                            Log.d("Rozmiar", "" + numericParameterModels.size());

                            AvaluationsModel avaluationsModel = avaluationsNames.get(termsSpinner.getSelectedItemPosition());
                            ArrayList<NumericParameterModel> filterRes = new ArrayList<>();

                            // Visibility is chosen from the unfiltered count. An empty reply shows
                            // the text view, while entries that all fall outside the term still
                            // show an empty list.
                            if(numericParameterModels.size() == 0) {
                                parametersTextView.setVisibility(View.VISIBLE);
                                parameterListView.setVisibility(View.GONE);
                            } else {

                                parametersTextView.setVisibility(View.GONE);
                                parameterListView.setVisibility(View.VISIBLE);

                                for (int i = 0; i < numericParameterModels.size(); i++) {
                                    try{
                                        String[] tabDates = numericParameterModels.get(i).getDate().split("\\r?\\n");
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                                        SimpleDateFormat dateFormatSort = new SimpleDateFormat("dd/MM/yyyy");
                                        String startDate = avaluationsModel.getTermStartData();
                                        String endDate = avaluationsModel.getTermEndData();
                                        String testDate = tabDates[0];
                                        java.util.Date storedStartDate = dateFormat.parse(startDate);
                                        java.util.Date storedEndDate = dateFormat.parse(endDate);
                                        java.util.Date storedTestDate = dateFormatSort.parse(testDate);

                                        // Inclusive at both ends: an entry on the term's first or
                                        // last day is kept. This differs from the strict end bound
                                        // in the summary branch.
                                        if(!storedStartDate.after(storedTestDate) && !storedEndDate.before(storedTestDate)){
                                            filterRes.add(numericParameterModels.get(i));
                                        }
                                    }
                                    catch (ParseException e) {
                                        // An unparseable date drops only that entry.
                                        e.printStackTrace();
                                    }
                                }
                                Collections.sort(filterRes);
                                ListViewNumericParametersAdapter adapter = new ListViewNumericParametersAdapter(getActivity(), filterRes);
                                parameterListView.setAdapter(adapter);
                            }
                        }

                        @Override
                        public void onResponseFailure(int statusCode, byte[] responseBody) {
                            ApiClient.showError(getActivity(), statusCode);
                        }
                    });
        }

    }

    /**
     * Nothing is cleared here, so the list keeps the last data it showed.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

}
