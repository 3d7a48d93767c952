package org.jalnorel.Jalnorel.fragments.sessions.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.SessionsActivities.RegisterActivity;
import org.jalnorel.Jalnorel.fragments.sessions.adapters.RegisterSpinnerAdapter;
import org.jalnorel.Jalnorel.fragments.sessions.register.tablet_register.TemporaryRegisterFragment;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.sessions.ParamName;
import org.jalnorel.Jalnorel.model.sessions.SessionObject;

/**
 * The phone register. A spinner lists attendance, homework and board, then one entry per session
 * parameter, and shows the chosen list below it. Every list edits the session held in
 * RegisterManager; save sends that session as the tablet register does.
 */
public class RegisterFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.title)
    TextView mViewTitle;
    @BindView(R.id.register_type)
    Spinner mRegisterTypeSpinner;

    private List<ParamName> mParamNames;

    public RegisterFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        ButterKnife.bind(this, view);

        SessionObject sessionObject = RegisterManager.get().getCurrentSessionObject();
        if (sessionObject == null) {
            getActivity().finish();
            return view;
        }

        // The first three entries are attendance, homework and board; the parameters follow in
        // their own order.
        List<String> types = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.register_type_selection_list)));
        mParamNames = sessionObject.getSessionList().getParamNames();
        if (mParamNames == null) {
            mParamNames = new ArrayList<>();
        }
        for (ParamName paramName : mParamNames) {
            types.add(paramName.getParamName());
        }

        mRegisterTypeSpinner.setAdapter(new RegisterSpinnerAdapter(getActivity(), types.toArray(new String[0])));
        // A fragment made again after a rotation opens on the list that was shown last.
        int lastVisible = ((RegisterActivity) getActivity()).getLastVisisbleFragment();
        if (lastVisible < types.size()) {
            mRegisterTypeSpinner.setSelection(lastVisible);
        }
        mRegisterTypeSpinner.setOnItemSelectedListener(this);

        return view;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        RegisterActivity activity = (RegisterActivity) getActivity();
        activity.setLastVisisbleFragment(position);

        Fragment fragment = null;
        if (position == 0) {
            AttendanceFragment attendanceFragment = new AttendanceFragment();
            // The activity hands the storage permission result to this fragment.
            activity.attendanceFragment = attendanceFragment;
            fragment = attendanceFragment;
        } else if (position == 1) {
            fragment = new HomeworkFragment();
        } else if (position == 2) {
            fragment = new BoardFragment();
        } else {
            ParamName paramName = mParamNames.get(position - 3);
            switch (paramName.getParamType()) {
                case "1":
                    fragment = RegisterTextFragment.newInstance(paramName.getParamId());
                    break;
                case "2":
                    fragment = RegisterYesNoFragment.newInstance(paramName.getParamId());
                    break;
                case "3":
                    fragment = Register1To10Fragment.newInstance(paramName.getParamId());
                    break;
                case "4":
                    fragment = RegisterMultipleFragment.newInstance(paramName.getParamId());
                    break;
                case "5":
                    fragment = RegisterMultipleHour.newInstance(paramName.getParamId());
                    break;
            }
        }

        // A parameter of an unknown type shows nothing.
        if (fragment != null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.sessions_fragment_container, fragment)
                    .commit();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @OnClick(R.id.back_button)
    public void onBackClick() {
        // Goes through the activity's back handling, which asks before leaving.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.save_button)
    public void onSaveClick() {
        // Focus moves to the title so that a field being edited hands its value over first.
        mViewTitle.requestFocusFromTouch();
        TemporaryRegisterFragment.saveRegister(this);
    }
}
