/*
 * Builds one row per session student for a multiple-choice parameter. The parameter id from the
 * arguments is resolved to its name, and that name keys the session's parameter map. The stored
 * params are indexed by student id, so each row starts with that student's chosen quantifier id,
 * or null when none is stored. All rows share the same quantifier list and parameter name, which
 * go to the adapter.
 */
package org.jalnorel.Jalnorel.fragments.sessions.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.fragments.sessions.adapters.MultipleAdapter;
import org.jalnorel.Jalnorel.fragments.sessions.model.MultipleModel;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.sessions.ParamName;
import org.jalnorel.Jalnorel.model.sessions.ParameterQuantifier;
import org.jalnorel.Jalnorel.model.sessions.SessionParam;
import org.jalnorel.Jalnorel.model.sessions.SessionStudent;

/**
 * A multiple-choice register list for one parameter (type 4) chosen by id. The choices are that
 * parameter's quantifiers; the stored value is the id of the chosen one.
 */
public class RegisterMultipleFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores the parameter id that onCreateView reads back.
     */
    private static final String ARG_PARAM_ID = "arg_param_id";

    @BindView(R.id.list_multiple)
    ListView mMultipleList;

    private String mParamName;
    private HashMap<String, ArrayList<SessionParam>> mData;

    public RegisterMultipleFragment() {}

    /**
     * The id goes into the arguments bundle rather than a field, so a recreated fragment still
     * finds it in getArguments().
     */
    public static Fragment newInstance(String paramId) {
        Fragment fragment = new RegisterMultipleFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_PARAM_ID, paramId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multiple, container, false);
        ButterKnife.bind(this, view);

        ArrayList<MultipleModel> multipleData = new ArrayList<>();
        // With no current session there is nothing to list, so the activity is closed. The empty
        // view is returned without setting an adapter.
        if (RegisterManager.get().getCurrentSessionObject() == null) {
            getActivity().finish();
            return view;
        }
        ArrayList<SessionStudent> mStudentsData = RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents();
        String paramId = getArguments().getString(ARG_PARAM_ID);
        List<ParamName> mParamNames = RegisterManager.get().getCurrentSessionObject().getSessionList().getParamNames();
        // Every entry is checked, so if two share the id the last name wins. If none matches,
        // mParamName stays null and getParams() finds nothing under it.
        for (ParamName param : mParamNames) {
            if (param.getParamId().equals(paramId)) {
                mParamName = param.getParamName();
            }
        }
        mData = RegisterManager.get().getCurrentSessionObject().getSessionList().getSessionParams();
        // One quantifier list is fetched per parameter and handed to every row, so all students
        // choose from the same options.
        List<ParameterQuantifier> quantifiers = RegisterManager.get().getCurrentSessionObject().getSessionList().getParameterQuantifiers(paramId);
        // Must run after mData and mParamName are set above, because getParams() reads both.
        HashMap<Integer, SessionParam> multipleParams = getParams();

        for (SessionStudent student : mStudentsData) {
            String name = student.getName();
            int id = student.getId();
            // Example: with stored params for students 7 and 9, those rows get their stored
            // values. Student 8 gets null and starts with no choice.
            if (multipleParams.containsKey(id)) {
                multipleData.add(new MultipleModel(name, quantifiers, id, multipleParams.get(id).getParameterValue()));
            } else {
                multipleData.add(new MultipleModel(name, quantifiers, id, null));
            }
        }

        mMultipleList.setAdapter(new MultipleAdapter(getActivity(), multipleData, mParamName));

        return view;
    }

    /**
     * Maps student id to that student's param under mParamName. If a student id repeats, the last
     * param is kept.
     */
    private HashMap<Integer, SessionParam> getParams() {
        HashMap<Integer, SessionParam> params = new HashMap<>();
        // The map is left empty when the session holds no list under this name, so every row
        // starts unanswered.
        if (mData.containsKey(mParamName)) {
            for (SessionParam param : mData.get(mParamName)) {
                // A later param for the same student id overwrites an earlier one.
                params.put(param.getStudentId(), param);
            }
        }
        return params;
    }
}
