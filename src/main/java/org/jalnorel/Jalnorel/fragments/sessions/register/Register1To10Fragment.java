/*
 * Builds the same kind of student rows as OneATenFragment, but for a parameter chosen by id when
 * the fragment is created. newInstance puts the id in the arguments. If there is no current
 * session, onCreateView finishes the host activity and returns the inflated, empty view. Otherwise
 * it resolves the id to a name through the session's ParamName list, indexes the records under
 * that name by student id, and gives OneATenModel rows to a OneATenAdapter labelled with the name.
 * mParamName and mData must both be set before getParams is called.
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
import org.jalnorel.Jalnorel.fragments.sessions.adapters.OneATenAdapter;
import org.jalnorel.Jalnorel.fragments.sessions.model.OneATenModel;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.sessions.ParamName;
import org.jalnorel.Jalnorel.model.sessions.SessionParam;
import org.jalnorel.Jalnorel.model.sessions.SessionStudent;

public class Register1To10Fragment extends Fragment {
    /**
     * Bundle key under which newInstance stores the parameter id and onCreateView reads it back.
     */
    private static final String ARG_PARAM_ID = "arg_param_id";

    @BindView(R.id.list_one_a_ten)
    ListView mOneATenList;

    private String mParamId;
    private String mParamName;
    private HashMap<String, ArrayList<SessionParam>> mData;

    public Register1To10Fragment() {}

    /**
     * Arguments set here are restored by the framework when the fragment is recreated, so the id
     * survives that.
     */
    public static Fragment newInstance(String paramId){
        Fragment fragment = new Register1To10Fragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_PARAM_ID, paramId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_one_a_ten, container, false);
        ButterKnife.bind(this, view);

        ArrayList<OneATenModel> oneATenData = new ArrayList<>();
        // Without a session none of the lookups below can run, so the view is returned early while
        // the activity closes.
        if (RegisterManager.get().getCurrentSessionObject() == null) {
            getActivity().finish();
            return view;
        }
        ArrayList<SessionStudent> mStudentsData = RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents();
        // Requires creation through newInstance; otherwise getArguments returns null.
        mParamId = getArguments().getString(ARG_PARAM_ID);
        List<ParamName> mParamNames = RegisterManager.get().getCurrentSessionObject().getSessionList().getParamNames();
        // No break, so the last ParamName with a matching id wins. If none matches, mParamName
        // keeps its previous value, which is null on first creation.
        for (ParamName param : mParamNames){
            if (param.getParamId().equals(mParamId)) {
                mParamName = param.getParamName();
            }
        }
        mData = RegisterManager.get().getCurrentSessionObject().getSessionList().getSessionParams();
        HashMap<Integer, SessionParam> oneATenParams = getParams();

        for (SessionStudent student : mStudentsData) {
            String name = student.getName();
            int id = student.getId();
            // A student without a record under mParamName starts with "".
            if (oneATenParams.containsKey(id)) {
                SessionParam param = oneATenParams.get(id);
                oneATenData.add(new OneATenModel(name, param.getParameterValue(), id));
            } else {
                oneATenData.add(new OneATenModel(name, "", id));
            }
        }

        OneATenAdapter mAdapter;
        mAdapter = new OneATenAdapter(getActivity(), oneATenData, mParamName);
        mOneATenList.setAdapter(mAdapter);

        return view;
    }

    /**
     * Looks up records by the resolved name, not the id, and returns an empty map when that name
     * has no records. A repeated student id keeps the last record.
     */
    private HashMap<Integer, SessionParam> getParams() {
        HashMap<Integer, SessionParam> params = new HashMap<>();
        if (mData.containsKey(mParamName)) {
            ArrayList<SessionParam> oneATenParams = mData.get(mParamName);
            for (SessionParam param : oneATenParams) {
                params.put(param.getStudentId(), param);
            }
        }
        return params;
    }
}
