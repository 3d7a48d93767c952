/*
 * Builds the list for the "hora múltiple" register. For each student of the current session it
 * looks up that student's stored parameter under the key "hora múltiple" and splits its value into
 * two strings for the row, or uses two empty strings when the student has none. The rows, a
 * TimePicker that opens a TimePickerDialog, and the same key go to a HoraMultipleAdapter.
 * getParams turns the session's parameter list for that key into a map by student id, so each
 * student needs one lookup.
 */
package org.jalnorel.Jalnorel.fragments.sessions.register;

import android.app.TimePickerDialog;
import android.content.Context;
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
import org.jalnorel.Jalnorel.fragments.sessions.adapters.HoraMultipleAdapter;
import org.jalnorel.Jalnorel.fragments.sessions.model.HoraMultipleModel;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.sessions.SessionParam;
import org.jalnorel.Jalnorel.model.sessions.SessionStudent;

public class HoraMultipleFragment extends Fragment {
    @BindView(R.id.hora_multiple_list)
    ListView mHoraList;
    private HashMap<String, ArrayList<SessionParam>> mData;

    /**
     * Adds createTimePicker on top of RegisterMultipleHour.TimePicker; the instance built in
     * onCreateView opens a dialog.
     */
    interface TimePicker extends RegisterMultipleHour.TimePicker {
        void createTimePicker(Context context, TimePickerDialog.OnTimeSetListener callBack, int hourOfDay, int minute, boolean is24HourView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hora_multiple, container, false);

        ButterKnife.bind(this, rootView);

        ArrayList<HoraMultipleModel> data = new ArrayList<>();
        ArrayList<SessionStudent> mSessionStudents = RegisterManager.get().getCurrentSessionObject()
                .getSessionList().getStudents();

        mData = RegisterManager.get().getCurrentSessionObject().getSessionList().getSessionParams();
        // Keyed by student id; when two params share a student id the later one in the list wins.
        HashMap<Integer, SessionParam> params = getParams();

        for (SessionStudent student : mSessionStudents) {
            String name = student.getName();
            int studentId = student.getId();

            if (params.containsKey(studentId)) {
                //Values are bracketed parts; drop the opening bracket of each
                String[] sParameters = params.get(studentId).getParameterValue().split("]");

                // For example "[x][y]" splits into "[x" and "[y", and substring(1) yields "x" and
                // "y"; the value needs at least two bracketed parts for index 1 to exist.
                data.add(new HoraMultipleModel(name, sParameters[0].substring(1), sParameters[1].substring(1), studentId));

            } else {
                // A student with no stored parameter gets two empty strings.
                data.add(new HoraMultipleModel(name, "", "", studentId));
            }
        }

        TimePicker timePicker = new TimePicker() {
            @Override
            public void createTimePicker(Context context, TimePickerDialog.OnTimeSetListener callBack, int hourOfDay, int minute, boolean is24HourView) {
                // Shows the dialog at the given start time; the picked time goes to callBack.
                new TimePickerDialog(context, callBack, hourOfDay, minute, is24HourView).show();
            }
        };
        // The adapter receives the same key string that getParams reads.
        mHoraList.setAdapter(new HoraMultipleAdapter(getActivity(), data, timePicker, "hora m\u00faltiple"));

        return rootView;
    }

    /**
     * Returns an empty map when the session holds no params under the key, so every student then
     * gets empty values.
     */
    private HashMap<Integer, SessionParam> getParams() {
        HashMap<Integer, SessionParam> horaParams = new HashMap<>();

        if (mData.containsKey("hora m\u00faltiple")) {
            for (SessionParam param : mData.get("hora m\u00faltiple")) {
                horaParams.put(param.getStudentId(), param);
            }
        }

        return horaParams;
    }
}
