/*
 * Shows one row per TextLliureModel, with the student's name and an editable text, and saves every
 * edit in the current session's parameter map under the name given to the constructor. getView
 * binds a new or recycled row through ViewHolder and swaps in an IndexedTextWatcher for that row's
 * model. The watcher finds or appends the student's SessionParam on each change and copies the
 * stored value back into the model.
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
import org.jalnorel.Jalnorel.fragments.sessions.model.TextLliureModel;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.sessions.SessionParam;

/**
 * Adapter de text lliure per al parametre indicat.
 */

public class TextLliureAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final ArrayList<TextLliureModel> data;
    private final Context mContext;
    /**
     * Passed unchanged to every watcher. If the session map has no entry under this name, typed
     * text lasts only until the row is rebound.
     */
    private final String mParamName;

    public TextLliureAdapter(Context mContext, ArrayList<TextLliureModel> data, String passedParams) {
        this.mContext = mContext;
        this.mParamName = passedParams;
        this.inflater = LayoutInflater.from(mContext);
        this.data = data;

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
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_text_lliure, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
            // The recycled row's old watcher is bound to another model; removing it keeps the
            // setText below from overwriting that model's remarks and session value.
            holder.mRemarks.removeTextChangedListener(holder.textWatcher);
        }

        final TextLliureModel item = (TextLliureModel) getItem(position);
        // Attached before setText, so the setText call fires afterTextChanged and writes the
        // model's current remarks to the session, adding a SessionParam if the student has none
        // yet.
        holder.textWatcher = new IndexedTextWatcher(item, mParamName);
        holder.mRemarks.addTextChangedListener(holder.textWatcher);
        holder.mStudentName.setText(item.getmStudentName());
        holder.mRemarks.setText(item.getmRemarks());
        return view;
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

        private final TextLliureModel mModel;
        private final String mParamName;

        IndexedTextWatcher(TextLliureModel aModel, String paramName) {
            mModel = aModel;
            mParamName = paramName;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Fetched on every change, so edits land in whichever session is current when typing
            // happens.
            HashMap<String, ArrayList<SessionParam>> sessionParams = RegisterManager.get().getCurrentSessionObject().getSessionList().getSessionParams();
            String myParam = editable.toString();
            if (sessionParams.containsKey(mParamName)) {
                ArrayList<SessionParam> studentParams = sessionParams.get(mParamName);
                SessionParam sp = null;
                for (SessionParam param : studentParams) {
                    // The loop runs to the end, so with several entries for one id, the last is
                    // updated.
                    if (param.getStudentId() == mModel.getId()) {
                        sp = param;
                    }
                }
                if (sp != null) {
                    sp.setParameterValue(myParam != null ? myParam : "");
                } else {
                    sp = new SessionParam();
                    sp.setParameterValue(myParam != null ? myParam : "");
                    sp.setStudentId(mModel.getId());
                    studentParams.add(sp);
                }
                // The model keeps the stored value so that a rebind redisplays what was typed.
                mModel.setmRemarks(sp.getParameterValue());
            }
        }
    }

}
