/*
 * Lists the current session's students with yes/no flags for the parameter stored under the fixed
 * name "sí/no". Unlike the argument-driven fragments, it takes no parameter id. onCreateView
 * collects the session's stored values, indexes them by student id through getParams, maps each
 * value to two flags on a SiNoModel and hands the rows to a SiNoAdapter.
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
import org.jalnorel.Jalnorel.fragments.sessions.adapters.SiNoAdapter;
import org.jalnorel.Jalnorel.fragments.sessions.model.SiNoModel;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.sessions.SessionParam;
import org.jalnorel.Jalnorel.model.sessions.SessionStudent;

public class Si_NoFragment extends Fragment {

    @BindView(R.id.list_si_no)
    ListView mSiNoList;
    private HashMap<String, ArrayList<SessionParam>> mData;

    public Si_NoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_si_no,
                container, false);
        ButterKnife.bind(this, view);


        //data
        ArrayList<SiNoModel> data = new ArrayList<>();
        ArrayList<SessionStudent> students = RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents();

        //gets data from records
        mData = RegisterManager.get().getCurrentSessionObject().getSessionList().getSessionParams();
        HashMap<Integer, SessionParam> params = getParams();

        for (SessionStudent student :
                students) {
            String name = student.getName();
            int id = student.getId();

            if ( params.containsKey(id) ) {

                SessionParam sp = params.get(id);

                // Matching ignores case: "No" sets only the second flag, "Sí" only the first, and
                // "1", other text or no stored value leaves both false.
                if (sp.getParameterValue().equalsIgnoreCase("1")) {
                    data.add(new SiNoModel(name, false, false, id));

                } else if (sp.getParameterValue().equalsIgnoreCase("No")) {
                    data.add(new SiNoModel(name, false, true, id));

                } else if (sp.getParameterValue().equalsIgnoreCase("Sí")) {
                    data.add(new SiNoModel(name, true, false, id));

                } else {
                    data.add(new SiNoModel(name, false, false, id));

                }
            } else {
                data.add(new SiNoModel(name, false, false, id));

            }

        }
        // The label is written with a Java Unicode escape and is the same text as the "sí/no" key
        // used in getParams.
        mSiNoList.setAdapter(new SiNoAdapter(getActivity(), data, "s\u00ed/no"));

        return view;
    }

    /**
     * Maps student id to the SessionParam stored under "sí/no", keeping the last one per student;
     * a null map or absent key gives an empty result.
     */
    private HashMap<Integer, SessionParam> getParams() {

        HashMap<Integer, SessionParam> params = new HashMap<>();

        if (mData != null && mData.containsKey("sí/no")) {
            //get the sessionParams for the paramName
            ArrayList<SessionParam> sessionParams = mData.get("sí/no");

            for (SessionParam sp : sessionParams) {
                params.put(sp.getStudentId(), sp);
            }
        }

        return params;
    }

}
