/*
 * Builds the student rows for the "múltiple" session parameter, pre-filled with any value already
 * recorded. onCreateView inflates and binds the layout. It then reads the students, the parameter
 * records keyed by parameter name, and the quantifiers from the session held by RegisterManager.
 * getParams indexes the "múltiple" records by student id. Each student becomes a MultipleModel
 * that carries the shared quantifier list and either the recorded value or null, and the rows go
 * to a MultipleAdapter. getParams reads mData, so mData must be assigned before it is called.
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
import org.jalnorel.Jalnorel.model.sessions.ParameterQuantifier;
import org.jalnorel.Jalnorel.model.sessions.SessionParam;
import org.jalnorel.Jalnorel.model.sessions.SessionStudent;

public class MultipleFragment extends Fragment {
    @BindView(R.id.list_multiple)
    ListView mMultipleList;

    /**
     * Maps a parameter name to all records stored under it; it is assigned in onCreateView just
     * before getParams reads it.
     */
    private HashMap<String, ArrayList<SessionParam>> mData;

    public MultipleFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_multiple, container, false);
        // Binding must come before mMultipleList is used at the end of this method.
        ButterKnife.bind(this, view);

        ArrayList<MultipleModel> multipleData = new ArrayList<>();
        ArrayList<SessionStudent> mStudentsData = RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents();
        mData = RegisterManager.get().getCurrentSessionObject().getSessionList().getSessionParams();
        List<ParameterQuantifier> quantifiers = RegisterManager.get().getCurrentSessionObject().getSessionList().getParameterQuantifiers();
        HashMap<Integer, SessionParam> multipleParams = getParams();
        // Rows keep the session's student order. A student with id 7 and a "múltiple" record gets
        // that record's value; a student without one gets null.
        for (SessionStudent student : mStudentsData) {
            String name = student.getName();
            int id = student.getId();
            if (multipleParams.containsKey(id)) {
                SessionParam param = multipleParams.get(id);
                multipleData.add(new MultipleModel(name, quantifiers, id, param.getParameterValue()));
            } else {
                multipleData.add(new MultipleModel(name, quantifiers, id, null));
            }
        }
        // The label passed here is the same string that getParams uses as the lookup key.
        mMultipleList.setAdapter(new MultipleAdapter(getActivity(), multipleData, "m\u00faltiple"));

        return view;
    }

    /**
     * Returns an empty map when no "múltiple" key exists. If two records share a student id, the
     * later one overwrites the earlier.
     */
    private HashMap<Integer, SessionParam> getParams() {
        HashMap<Integer, SessionParam> params = new HashMap<>();
        String multipleParam;
        multipleParam = "m\u00faltiple";
        if (mData.containsKey(multipleParam)) {
            ArrayList<SessionParam> multipleParams = mData.get(multipleParam);
            for (SessionParam param : multipleParams) {
                params.put(param.getStudentId(), param);
            }
        }
        return params;
    }


}
