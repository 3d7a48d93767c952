/*
 * Backs a list of students where each row has an edit field holding a whole number kept between 1
 * and 10. getView fills the row and attaches an IndexedTextWatcher bound to that row's model. On
 * each edit the watcher clamps the number and rewrites the field. It then stores the result in the
 * current session's parameter list under mParamName and in the model's remarks. The watcher is
 * replaced on every bind, so edits in a recycled row reach only the model it now shows.
 */
package org.jalnorel.Jalnorel.fragments.sessions.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.fragments.sessions.model.OneATenModel;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.sessions.SessionParam;
import org.jalnorel.Jalnorel.utils.StringUtils;

public class OneATenAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final ArrayList<OneATenModel> data;
    private final Context mContext;
    private final String mParamName;

    public OneATenAdapter(Context context, ArrayList<OneATenModel> students, String mParamName) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        data = students;
        this.mParamName = mParamName;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Check if the ViewHolder exists
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_ona_a_ten, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // Detaching the previous watcher before the setText below stops the old student's
            // watcher from firing and saving the new student's text into the old model.
            viewHolder.mRemarks.removeTextChangedListener(viewHolder.textWatcher);
        }

        // Populate the data into the template view using the data object
        final OneATenModel mOneATenModel = (OneATenModel) getItem(position);
        viewHolder.textWatcher = new IndexedTextWatcher(viewHolder.mRemarks, mOneATenModel,
                mParamName);

        viewHolder.mStudentName.setText(mOneATenModel.getmStudentName());
        // The text is set before the new watcher is attached, so showing a row does not save
        // anything by itself.
        viewHolder.mRemarks.setText(mOneATenModel.getmRemarks());
        viewHolder.mRemarks.addTextChangedListener(viewHolder.textWatcher);

        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.student_name)
        TextView mStudentName;
        @BindView(R.id.remarks)
        EditText mRemarks;

        IndexedTextWatcher textWatcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class IndexedTextWatcher implements TextWatcher {

        private final EditText mTextView;
        private final OneATenModel mModel;
        private final String mParamName;
        // Set while the text is rewritten programmatically to skip the re-entrant callback
        boolean flag = false;

        IndexedTextWatcher(EditText view, OneATenModel model, String mParamName) {
            mTextView = view;
            mModel = model;
            this.mParamName = mParamName;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // This stays null when the text is not a number, empty text included, and in that case
            // an empty string is saved.
            Integer value = null;
            if (!flag) {
                try {
                    // Traced through: "15" becomes 10, "0" becomes 1 and "7" stays 7, while a
                    // number too large for an int fails parsing and also leaves value null.
                    value = Integer.parseInt(editable.toString());
                    value = value > 10 ? 10 : value;
                    value = value < 1 ? 1 : value;
                    flag = true;
                    mTextView.setText(StringUtils.getInteger(value));
                    // Moves the cursor back to the end after the rewrite.
                    mTextView.setSelection(mTextView.length());
                    flag = false;

                } catch (Exception e) {

                }
                // This runs even when parsing failed, but nothing is saved, to the session or the
                // model, when the session has no list under mParamName.
                HashMap<String, ArrayList<SessionParam>> mParams = RegisterManager.get()
                        .getCurrentSessionObject().getSessionList().getSessionParams();

                if (mParams.containsKey(mParamName)) {
                    ArrayList<SessionParam> mParamList = mParams.get(mParamName);
                    SessionParam param = null;
                    // The last entry with this student id is updated, and if there is none, a new
                    // entry is added.
                    for (SessionParam s : mParamList) {
                        if (s.getStudentId() == mModel.getId()) {
                            param = s;
                        }
                    }

                    if (param != null) {
                        param.setParameterValue(value != null ? ("" + value) : "");
                    } else {
                        param = new SessionParam();
                        param.setParameterValue(value != null ? ("" + value) : "");
                        param.setStudentId(mModel.getId());
                        mParamList.add(param);
                    }
                    // The model's remarks mirror the stored string, so the next getView shows the
                    // clamped value.
                    mModel.setmRemarks(param.getParameterValue());
                }
            }
        }
    }

}
