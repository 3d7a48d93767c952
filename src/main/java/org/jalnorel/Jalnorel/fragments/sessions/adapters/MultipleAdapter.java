/*
 * Backs a list of students where each row has a spinner of choices for the session parameter named
 * mParamName. getView fills in the name and gives the spinner a MultipleSpinnerAdapter over the
 * student's values. It then restores the selection from the model's stored value. The selection
 * listener writes the chosen parameter back to the model and to the current session's parameter
 * list. Spinner positions are one ahead of value-list indexes, because MultipleSpinnerAdapter puts
 * a placeholder at position 0.
 */
package org.jalnorel.Jalnorel.fragments.sessions.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.fragments.sessions.model.MultipleModel;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.sessions.SessionParam;

public class MultipleAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<MultipleModel> data;
    private final LayoutInflater inflater;
    private final String mParamName;

    public MultipleAdapter(Context ctx, ArrayList<MultipleModel> data, String mParamName) {
        this.mContext = ctx;
        this.data = data;
        inflater = LayoutInflater.from(ctx);
        this.mParamName = mParamName;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Check if the ViewHolder exists
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_multiple, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Populate the data into the template view using the data object
        final MultipleModel mMultipleStudent = (MultipleModel) getItem(position);
        viewHolder.mStudentName.setText(mMultipleStudent.getmStudentName());
        // A fresh spinner adapter and a fresh listener are attached on every bind, so a recycled
        // row's spinner shows and saves to the student it now displays.
        MultipleSpinnerAdapter spinnerAdapter = new MultipleSpinnerAdapter(mContext,
                mMultipleStudent.getmSpinnerValues());
        viewHolder.spinner.setAdapter(spinnerAdapter);
        viewHolder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first spinner entry is the "---" placeholder
                int mPos = (position - 1);
                // The map is fetched from RegisterManager on every selection rather than held by
                // the adapter.
                HashMap<String, ArrayList<SessionParam>> mParams = RegisterManager.get()
                        .getCurrentSessionObject().getSessionList().getSessionParams();

                // When the session has no list under mParamName, nothing is saved, neither to the
                // session nor to the model.
                if (mParams.containsKey(mParamName)) {
                    ArrayList<SessionParam> mParamList = mParams.get(mParamName);
                    SessionParam param = null;
                    // If several entries share the student id, the last one is updated; if none
                    // does, a new entry is added to the list.
                    for (SessionParam s : mParamList) {
                        if (s.getStudentId() == mMultipleStudent.getId()) {
                            param = s;
                        }
                    }

                    if (param == null) {
                        param = new SessionParam();
                        param.setStudentId(mMultipleStudent.getId());
                        param.setParameterValue(mMultipleStudent.getParamForPosition(mPos));
                        mParamList.add(param);
                    } else {
                        param.setParameterValue(mMultipleStudent.getParamForPosition(mPos));
                    }
                    // The model's value comes from the same lookup, and the restore step below
                    // matches it against the spinner value ids.
                    mMultipleStudent.setValue(mMultipleStudent.getParamForPosition(mPos));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Finds the spinner value whose id equals the stored value, ignoring case, with the last
        // match winning. A match at index 2 selects position 3, one past the placeholder, while no
        // match or no stored value selects position 0.
        boolean isvalue = false;
        int pos = 0;
        if (mMultipleStudent.getValue() != null) {
            for (int i = 0; i < mMultipleStudent.getmSpinnerValues().size(); i++) {
                if (mMultipleStudent.getValue()
                        .equalsIgnoreCase(mMultipleStudent.getmSpinnerValues().get(i).getId())) {
                    isvalue = true;
                    pos = i;
                }
            }
        }

        pos = isvalue ? (pos + 1) : 0;
        viewHolder.spinner.setSelection(pos);
        return convertView;
    }

    /**
     * Kept in the row's tag, so a recycled row skips the view lookups.
     */
    public static class ViewHolder {
        @BindView(R.id.student_name)
        TextView mStudentName;
        @BindView(R.id.spinner_multiple)
        Spinner spinner;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
