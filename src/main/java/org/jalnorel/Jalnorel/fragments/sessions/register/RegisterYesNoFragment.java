/*
 * Shows a yes/no row per student of the current session for the parameter whose id was passed to
 * newInstance. onCreateView resolves the id to a parameter name via the session's ParamName list,
 * and getParams indexes that parameter's stored values by student id. Each stored text is turned
 * into two flags on a SiNoModel, and the rows go to a SiNoAdapter labelled with the parameter
 * name. Everything is read from RegisterManager's current session when the view is created.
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
import org.jalnorel.Jalnorel.fragments.sessions.adapters.SiNoAdapter;
import org.jalnorel.Jalnorel.fragments.sessions.model.SiNoModel;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.sessions.ParamName;
import org.jalnorel.Jalnorel.model.sessions.SessionParam;
import org.jalnorel.Jalnorel.model.sessions.SessionStudent;

public class RegisterYesNoFragment extends Fragment {

    /**
     * Bundle key linking the id stored by newInstance to the read in onCreateView.
     */
    private static final String ARG_PARAM_ID = "arg_param_id";

    @BindView(R.id.list_si_no)
    ListView mSiNoList;
    private SiNoAdapter mAdapter;
    private HashMap<String, ArrayList<SessionParam>> mData;
    private String mParamName;
    private ArrayList<SessionStudent> mStudentsData;
    private ArrayList<SiNoModel> data;

    /**
     * The parameter id only reaches onCreateView through these arguments, so the fragment should
     * be built here.
     */
    public static Fragment newInstance(String paramId) {
        Fragment f = new RegisterYesNoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_ID, paramId);
        f.setArguments(args);
        return f;
    }

    public RegisterYesNoFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_si_no,
                container, false);
        ButterKnife.bind(this, view);

        // Without a current session the list is left with no adapter and no rows.
        if (RegisterManager.get().getCurrentSessionObject() == null) {
            return view;
        }

        //data
        data = new ArrayList<>();
        mStudentsData = RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents();

        String paramId = getArguments().getString(ARG_PARAM_ID);

        List<ParamName> paramNames = RegisterManager.get().getCurrentSessionObject().getSessionList().getParamNames();
        // A later matching entry overwrites an earlier one; with no match mParamName stays null.
        for (ParamName paramName : paramNames) {
            if (paramName.getParamId().equals(paramId)) {
                mParamName = paramName.getParamName();
            }
        }

        //gets data from records
        mData = RegisterManager.get().getCurrentSessionObject().getSessionList().getSessionParams();

        HashMap<Integer, SessionParam> params = getParams();

        for (SessionStudent student :
                mStudentsData) {
            String name = student.getName();
            int id = student.getId();

            if ( params.containsKey(id) ) {

                SessionParam sp = params.get(id);

                // The comparison ignores case, so "SI" or "no" also match; "1", any other text and
                // a missing value all leave both flags false.
                if (sp.getParameterValue().equalsIgnoreCase("1")) {
                    data.add(new SiNoModel(name, false, false, id));

                } else if (sp.getParameterValue().equalsIgnoreCase("No")) {
                    // "No" sets only the second flag.
                    data.add(new SiNoModel(name, false, true, id));

                } else if (sp.getParameterValue().equalsIgnoreCase("Si")) {
                    // "Si" sets only the first flag.
                    data.add(new SiNoModel(name, true, false, id));

                } else {
                    data.add(new SiNoModel(name, false, false, id));

                }
            } else {
                data.add(new SiNoModel(name, false, false, id));

            }

        }


        mAdapter = new SiNoAdapter(getActivity(), data, mParamName);

        mSiNoList.setAdapter(mAdapter);

        return view;
    }

    /**
     * Returns student id to SessionParam for mParamName, with the last entry winding per student;
     * a null mData or an absent name gives an empty map.
     */
    private HashMap<Integer, SessionParam> getParams() {

        HashMap<Integer, SessionParam> params = new HashMap<>();

        if (mData != null && mData.containsKey(mParamName)) {
            //get the sessionParams for the paramName
            ArrayList<SessionParam> sessionParams = mData.get(mParamName);

            for (SessionParam sp : sessionParams) {
                params.put(sp.getStudentId(), sp);
            }
        }

        return params;
    }

}
