/*
 * Lists the current session's students with the free text each has stored under the fixed
 * parameter name "text lliure". onCreateView reads the session's students and stored parameters,
 * indexes the values by student id through getParams and builds one TextLliureModel per student.
 * Students without a value get an empty string. The rows go to a TextLliureAdapter labelled "text
 * lliure".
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
import org.jalnorel.Jalnorel.fragments.sessions.adapters.TextLliureAdapter;
import org.jalnorel.Jalnorel.fragments.sessions.model.TextLliureModel;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.sessions.SessionParam;
import org.jalnorel.Jalnorel.model.sessions.SessionStudent;

public class TextLliureFragment extends Fragment {


    @BindView(R.id.list_text_lliure)
    ListView mTextLliureList;
    private HashMap<String, ArrayList<SessionParam>> mData;

    public TextLliureFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_lliure,
                container, false);
        ButterKnife.bind(this, view);

        ArrayList<SessionStudent> students = RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents();

        //gets data from records
        RegisterManager.get().getCurrentSessionObject();
        mData = RegisterManager.get().getCurrentSessionObject().getSessionList().getSessionParams();
        HashMap<Integer, SessionParam> params = getParams();
        ArrayList<TextLliureModel> data = new ArrayList<>();

        // Rows follow the student list order, and each student produces exactly one row whether or
        // not a value is stored.
        for (SessionStudent student :
                students) {
            String name = student.getName();
            int id = student.getId();

            if ( params.containsKey(id) ) {
                SessionParam sp = params.get(id);
                data.add(new TextLliureModel(name, sp.getParameterValue(), id));
            } else {
                data.add(new TextLliureModel(name, "", id));
            }
        }
        // The adapter label matches the key looked up in getParams.
        mTextLliureList.setAdapter(new TextLliureAdapter(getActivity(), data, "text lliure"));

        return view;
    }

    /**
     * Maps student id to the SessionParam stored under "text lliure"; a later entry for the same
     * student replaces an earlier one, and an absent key gives an empty map.
     */
    private HashMap<Integer, SessionParam> getParams() {

        HashMap<Integer, SessionParam> params = new HashMap<>();

        if (mData.containsKey("text lliure")) {
            //get the sessionParams for the paramName
            ArrayList<SessionParam> sessionParams = mData.get("text lliure");

            for (SessionParam sp : sessionParams) {
                params.put(sp.getStudentId(), sp);
            }
        }

        return params;
    }
}
