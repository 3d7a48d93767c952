/*
 * Shows one row per Param1Model, with the student's name and an editable remarks box, and copies
 * every edit into the current session's "Param 1" entries. getView binds a row through ViewHolder
 * and attaches a fresh IndexedTextWatcher for that row's model. On each change the watcher updates
 * or appends the SessionParam for the model's id and writes the stored value back into the model.
 */
package org.jalnorel.Jalnorel.fragments.sessions.adapters;

import android.content.Context;
import android.os.Handler;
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
import org.jalnorel.Jalnorel.fragments.sessions.model.Param1Model;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.sessions.SessionParam;

/**
 * Adapter del propi parametre Param 1
 */

public class Param1Adapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Kept by reference, so changes the caller makes to this list show on the next getCount or
     * getView, and watchers edit these same model objects.
     */
    private final ArrayList<Param1Model> data;
    private final Context mContext;
    private int lastFocussedPosition = -1;
    private Handler handler = new Handler();


    public Param1Adapter(Context mContext, ArrayList<Param1Model> aData) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.data = aData;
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
            // A recycled row still carries the watcher of the model it last showed; removing it
            // first stops the setText below from writing this row's text into that other model.
            holder.mRemarks.removeTextChangedListener(holder.textWatcher);
        }

        final Param1Model item = (Param1Model) getItem(position);
        // Added before setText, so the setText call below fires afterTextChanged. Merely showing a
        // row writes the model's current remarks into the session, creating a SessionParam if the
        // "Param 1" list has none for this id.
        holder.textWatcher = new IndexedTextWatcher(item);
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

        private final Param1Model mModel;

        IndexedTextWatcher(Param1Model aModel) {
            mModel = aModel;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The session map is fetched on every change, so edits go to whichever session is
            // current when typing happens.
            HashMap<String, ArrayList<SessionParam>> sessionParams = RegisterManager.get().getCurrentSessionObject().getSessionList().getSessionParams();
            String myParam = editable.toString();
            // Without a "Param 1" key nothing is stored and the model keeps its old remarks, so
            // the typed text is replaced on the next rebind.
            if (sessionParams.containsKey("Param 1")) {
                ArrayList<SessionParam> sessionParam = sessionParams.get("Param 1");
                SessionParam sp = null;
                // The loop does not stop at the first hit, so if several entries share the model's
                // id, the last one is the one updated.
                for (SessionParam item : sessionParam) {
                    if (item.getStudentId() == mModel.getId()) {
                        sp = item;
                    }
                }
                if (sp != null) {
                    sp.setParameterValue(myParam != null ? myParam : "");
                } else {
                    sp = new SessionParam();
                    sp.setParameterValue(myParam != null ? myParam : "");
                    sp.setStudentId(mModel.getId());
                    sessionParam.add(sp);
                }
                // The model takes the stored value so that a later rebind shows what was typed.
                mModel.setmRemarks(sp.getParameterValue());
            }
        }
    }

}
