/*
 * Shows one free-text row per student of the current session for the parameter whose id was given
 * to newInstance. onCreateView turns that id into a parameter name through the session's ParamName
 * list. getParams then indexes the stored values for that name by student id. Each student becomes
 * a TextLliureModel holding its stored value, or an empty string, and the list goes to a
 * TextLliureAdapter labelled with the parameter name.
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
import org.jalnorel.Jalnorel.fragments.sessions.adapters.TextLliureAdapter;
import org.jalnorel.Jalnorel.fragments.sessions.model.TextLliureModel;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.sessions.ParamName;
import org.jalnorel.Jalnorel.model.sessions.SessionParam;
import org.jalnorel.Jalnorel.model.sessions.SessionStudent;

public class RegisterTextFragment extends Fragment {


    @BindView(R.id.list_text_lliure)
    ListView mTextLliureList;

    /**
     * Bundle key under which newInstance stores the parameter id that onCreateView reads back.
     */
    private static final String ARG_PARAM_ID = "arg_param_id";

    private ArrayList<SessionStudent> mStudentsData;
    private HashMap<String, ArrayList<SessionParam>> mData;
    private String mParamName;

    private ArrayList<TextLliureModel> data;
    private TextLliureAdapter mAdapter;


    /**
     * onCreateView reads the parameter id from the arguments, so instances need to be created here
     * rather than with the bare constructor.
     */
    public static Fragment newInstance(String paramId) {
        Fragment f = new RegisterTextFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_ID, paramId);
        f.setArguments(args);
        return f;
    }

    public RegisterTextFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_lliure,
                container, false);
        ButterKnife.bind(this, view);

        // With no current session the layout comes back without an adapter, so the list shows
        // nothing.
        if (RegisterManager.get().getCurrentSessionObject() == null) {
            return view;
        }

        mStudentsData = RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents();

        String paramId = getArguments().getString(ARG_PARAM_ID);

        List<ParamName> paramNames = RegisterManager.get().getCurrentSessionObject().getSessionList().getParamNames();
        // If several entries share the id the last one wins; if none matches, mParamName stays
        // null and getParams finds no values.
        for (ParamName paramName : paramNames) {
            if (paramName.getParamId().equals(paramId)) {
                mParamName = paramName.getParamName();
            }
        }

        //gets data from records
        mData = RegisterManager.get().getCurrentSessionObject().getSessionList().getSessionParams();

        HashMap<Integer, SessionParam> params = getParams();

        data = new ArrayList<>();

        // Rows keep the order of the session's student list; for example, students 3 and 7 with a
        // stored value "late" only for 7 give rows with values "" and "late".
        for (SessionStudent student : mStudentsData) {
            String name = student.getName();
            int id = student.getId();

            if (params.containsKey(id)) {
                SessionParam sp = params.get(id);
                data.add(new TextLliureModel(name, sp.getParameterValue(), id));
            } else {
                data.add(new TextLliureModel(name, "", id));
            }
        }

        mAdapter = new TextLliureAdapter(getActivity(), data, mParamName);
        mTextLliureList.setAdapter(mAdapter);

        return view;
    }

    /**
     * Builds a map from student id to SessionParam for mParamName; if a student has several
     * entries, the later one in the list replaces the earlier.
     */
    private HashMap<Integer, SessionParam> getParams() {

        HashMap<Integer, SessionParam> params = new HashMap<>();

        if (mData.containsKey(mParamName)) {
            //get the sessionParams for the paramName
            ArrayList<SessionParam> sessionParams = mData.get(mParamName);

            for (SessionParam sp : sessionParams) {
                params.put(sp.getStudentId(), sp);
            }
        }

        return params;
    }
}
