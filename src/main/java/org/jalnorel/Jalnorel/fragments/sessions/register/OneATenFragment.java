/*
 * Shows every student of the current session with the value recorded for the fixed "1 a 10"
 * parameter, or an empty string when there is none. onCreateView reads the students and the
 * name-keyed parameter records from RegisterManager's current session. getParams turns the "1 a
 * 10" records into a map by student id. Each student becomes a OneATenModel, and the list goes to
 * a OneATenAdapter labelled with the same name. mData must be assigned before getParams is called.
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

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.fragments.sessions.adapters.OneATenAdapter;
import org.jalnorel.Jalnorel.fragments.sessions.model.OneATenModel;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.sessions.SessionParam;
import org.jalnorel.Jalnorel.model.sessions.SessionStudent;

public class OneATenFragment extends Fragment {
    @BindView(R.id.list_one_a_ten)
    ListView mOneATenList;

    private OneATenAdapter mAdapter;
    private HashMap<String, ArrayList<SessionParam>> mData;

    public OneATenFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_one_a_ten, container, false);
        ButterKnife.bind(this, view);

        ArrayList<OneATenModel> oneATenData = new ArrayList<>();
        ArrayList<SessionStudent> mStudentsData = RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents();
        // Must be set here, before getParams reads it on the next line.
        mData = RegisterManager.get().getCurrentSessionObject().getSessionList().getSessionParams();
        HashMap<Integer, SessionParam> oneATenParams = getParams();
        for (SessionStudent student : mStudentsData) {
            String name = student.getName();
            int id = student.getId();
            // A student with no "1 a 10" record gets "" rather than null, unlike the "múltiple"
            // rows.
            if (oneATenParams.containsKey(id)) {
                SessionParam param = oneATenParams.get(id);
                oneATenData.add(new OneATenModel(name, param.getParameterValue(), id));
            } else {
                oneATenData.add(new OneATenModel(name, "", id));
            }
        }
        mAdapter = new OneATenAdapter(getActivity(), oneATenData, "1 a 10");
        mOneATenList.setAdapter(mAdapter);

        return view;
    }

    /**
     * Returns an empty map when the key is missing. If a student id repeats, the last record wins.
     */
    private HashMap<Integer, SessionParam> getParams() {
        HashMap<Integer, SessionParam> params = new HashMap<>();
        String oneATen;
        oneATen = "1 a 10";
        if (mData.containsKey(oneATen)) {
            ArrayList<SessionParam> oneATenParams = mData.get(oneATen);
            for (SessionParam param : oneATenParams) {
                params.put(param.getStudentId(), param);
            }
        }
        return params;
    }
}
