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
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.fragments.sessions.adapters.HoraMultipleAdapter;
import org.jalnorel.Jalnorel.fragments.sessions.model.HoraMultipleModel;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.sessions.ParamName;
import org.jalnorel.Jalnorel.model.sessions.SessionParam;
import org.jalnorel.Jalnorel.model.sessions.SessionStudent;

/**
 * A from/to register list for one parameter (type 5) chosen by id. The id is resolved to a name,
 * and that name is the key into the session's parameter map.
 */
public class RegisterMultipleHour extends Fragment {
    private static final String ARG_PARAM_ID = "arg_param_id";

    @BindView(R.id.hora_multiple_list)
    ListView mHoraList;

    private String mParamName;
    private HashMap<String, ArrayList<SessionParam>> mData;

    /**
     * Opens a time picker. The adapters take it, so the rows do not build the dialog themselves.
     */
    public interface TimePicker {
        void createTimePicker(Context context, TimePickerDialog.OnTimeSetListener callBack, int hourOfDay, int minute, boolean is24HourView);
    }

    public RegisterMultipleHour() {}

    /**
     * The param id travels in the arguments bundle so it survives when the fragment is recreated.
     */
    public static Fragment newInstance(String paramId) {
        Fragment fragment = new RegisterMultipleHour();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_PARAM_ID, paramId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hora_multiple, container, false);
        ButterKnife.bind(this, view);

        ArrayList<HoraMultipleModel> data = new ArrayList<>();
        if (RegisterManager.get().getCurrentSessionObject() == null) {
            getActivity().finish();
            return view;
        }
        ArrayList<SessionStudent> mStudentsData = RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents();
        String paramId = getArguments().getString(ARG_PARAM_ID);
        List<ParamName> mParamNames = RegisterManager.get().getCurrentSessionObject().getSessionList().getParamNames();
        // The last matching entry wins.
        for (ParamName param : mParamNames) {
            if (param.getParamId().equals(paramId)) {
                mParamName = param.getParamName();
            }
        }
        mData = RegisterManager.get().getCurrentSessionObject().getSessionList().getSessionParams();
        HashMap<Integer, SessionParam> params = getParams();

        for (SessionStudent student : mStudentsData) {
            String name = student.getName();
            int studentId = student.getId();
            String from = "";
            String to = "";
            if (params.containsKey(studentId) && params.get(studentId).getParameterValue() != null) {
                // The value is "[HHmm][HHmm]": splitting on "]" gives "[HHmm" twice, and the
                // opening bracket is dropped. A side left empty, "[]", stays "".
                String[] sParameters = params.get(studentId).getParameterValue().split("]");
                if (sParameters.length > 0 && sParameters[0].length() > 1) {
                    from = sParameters[0].substring(1);
                }
                if (sParameters.length > 1 && sParameters[1].length() > 1) {
                    to = sParameters[1].substring(1);
                }
            }
            data.add(new HoraMultipleModel(name, from, to, studentId));
        }

        TimePicker timePicker = (context, callBack, hourOfDay, minute, is24HourView) ->
                new TimePickerDialog(context, callBack, hourOfDay, minute, is24HourView).show();

        mHoraList.setAdapter(new HoraMultipleAdapter(getActivity(), data, timePicker, mParamName));

        return view;
    }

    /**
     * Maps student id to that student's param under mParamName. If a student id repeats, the last
     * param is kept.
     */
    private HashMap<Integer, SessionParam> getParams() {
        HashMap<Integer, SessionParam> params = new HashMap<>();
        if (mData.containsKey(mParamName)) {
            for (SessionParam param : mData.get(mParamName)) {
                params.put(param.getStudentId(), param);
            }
        }
        return params;
    }
}
