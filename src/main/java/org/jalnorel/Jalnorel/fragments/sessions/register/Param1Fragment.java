/*
 * Lists the current session's students with their recorded "Param 1" values, using an empty string
 * where a student has none. onCreateView reads the students and the name-keyed parameter records
 * from RegisterManager's current session. getParams indexes the "Param 1" records by student id,
 * and the loop builds one Param1Model per student in session order. The rows go to a
 * Param1Adapter. mData must be set before getParams is called.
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
import org.jalnorel.Jalnorel.fragments.sessions.adapters.Param1Adapter;
import org.jalnorel.Jalnorel.fragments.sessions.model.Param1Model;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.sessions.SessionParam;
import org.jalnorel.Jalnorel.model.sessions.SessionStudent;

public class Param1Fragment extends Fragment {
    @BindView(R.id.list_param1)
    ListView mParam1ListView;

    /**
     * Keeps the students and built rows as fields; both are replaced each time the view is
     * created.
     */
    private ArrayList<SessionStudent> mStudentsData;
    private Param1Adapter adapter;
    private ArrayList<Param1Model> data;
    private HashMap<String, ArrayList<SessionParam>> mData;

    public Param1Fragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_param1_layout, container, false);
        ButterKnife.bind(this, view);

        mStudentsData = RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents();
        mData = RegisterManager.get().getCurrentSessionObject().getSessionList().getSessionParams();

        HashMap<Integer, SessionParam> params1 = getParams();

        data = new ArrayList<>();
        for(SessionStudent item : mStudentsData){
            String studentName = item.getName();
            int studentId = item.getId();

            // Student 4 with a "Param 1" record shows its value; without one it shows "".
            if(params1.containsKey(studentId)){
                SessionParam param = params1.get(studentId);
                data.add(new Param1Model(studentName, param.getParameterValue(), studentId));
            } else{
                data.add(new Param1Model(studentName, "", studentId));
            }
        }
        adapter= new Param1Adapter(getActivity(), data);
        // Makes the list itself be offered focus before any child view inside its rows.
        mParam1ListView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        mParam1ListView.setAdapter(adapter);

        return view;
    }

    /**
     * Returns an empty map when there is no "Param 1" key. Duplicate student ids keep the last
     * record.
     */
    private HashMap<Integer, SessionParam> getParams(){
        HashMap<Integer, SessionParam> param1 = new HashMap<>();

        String param1Text = "Param 1";
        if(mData.containsKey(param1Text)){
            ArrayList<SessionParam> param1Params = mData.get(param1Text);
            for(SessionParam param : param1Params){
                param1.put(param.getStudentId(), param);
            }
        }
        return param1;
    }
}
