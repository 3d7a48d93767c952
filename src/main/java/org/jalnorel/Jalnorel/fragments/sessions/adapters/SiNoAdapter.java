/*
 * Lists students with a Si toggle and a No toggle each, keeps both choices in the row's SiNoModel,
 * and records the result in the current session under the parameter name given to the constructor.
 * getView binds the name and both selection states from the model and sets new click listeners on
 * each bind, so a recycled row's listeners point at the model it now shows. A click flips the
 * toggles, mirrors them into the model, then updates or appends the student's SessionParam.
 */
package org.jalnorel.Jalnorel.fragments.sessions.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.fragments.sessions.model.SiNoModel;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.sessions.SessionParam;

/**
 * Adapter del qüestionari Si / No.
 */

public class SiNoAdapter extends BaseAdapter {
    private final ArrayList<SiNoModel> data;
    private final Context mContex;
    private final LayoutInflater inflater;
    /**
     * Key into the session's parameter map. If the map lacks it, clicks still change the toggles
     * and the model, but nothing is recorded.
     */
    private final String mParamName;

    public SiNoAdapter(Context aContext, ArrayList<SiNoModel> aData, String paramName) {
        this.data = aData;
        this.mContex = aContext;
        this.inflater = LayoutInflater.from(aContext);
        this.mParamName = paramName;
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
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_si_no, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        final SiNoModel item = (SiNoModel) getItem(position);
        holder.mStudentName.setText(item.getmStudentName());

        // Both states come from the model, so a recycled row never shows the previous student's
        // choice.
        holder.siButton.setSelected(item.ismSi());
        holder.noButton.setSelected(item.ismNo());

        final ViewHolder finalHolder = holder;
        // Tapping an unselected Si turns it on and No off; tapping a selected Si only turns Si
        // off. For example, with Si on and No off, a tap on Si leaves both off.
        holder.siButton.setOnClickListener(v -> {
            if (!v.isSelected()) {
                finalHolder.siButton.setSelected(!finalHolder.siButton.isSelected());
                item.setmSi(finalHolder.siButton.isSelected());
                finalHolder.noButton.setSelected(!finalHolder.siButton.isSelected());
                item.setmNo(finalHolder.noButton.isSelected());
            } else {
                finalHolder.siButton.setSelected(!finalHolder.siButton.isSelected());
                item.setmSi(finalHolder.siButton.isSelected());

            }
            // The map is read at click time, so the value goes to whichever session is current
            // then.
            HashMap<String, ArrayList<SessionParam>> sessionParams = RegisterManager.get().getCurrentSessionObject().getSessionList().getSessionParams();
            if (sessionParams.containsKey(mParamName)) {
                ArrayList<SessionParam> studentParams = sessionParams.get(mParamName);
                SessionParam sp = null;
                // All entries are scanned; with duplicate ids, the last match is the one changed.
                for (SessionParam param : studentParams) {
                    if (param.getStudentId() == item.getmStudentId()) {
                        sp = param;
                    }
                }
                // "Si" when si is selected, "No" when no is selected, otherwise "1"
                if (sp != null) {
                    String value = "Si";
                    String noValue = "No";
                    // The value is read from the toggles, which were copied into the model just
                    // above, so the model and the stored value agree.
                    if (!finalHolder.noButton.isSelected()) {
                        noValue = "1";
                    }
                    if (!finalHolder.siButton.isSelected()) {
                        value = noValue;
                    }
                    sp.setParameterValue(value);
                } else {
                    sp = new SessionParam();
                    String value = "Si";
                    String noValue = "No";
                    if (!finalHolder.noButton.isSelected()) {
                        noValue = "1";
                    }
                    if (!finalHolder.siButton.isSelected()) {
                        value = noValue;
                    }
                    sp.setParameterValue(value);
                    sp.setParameterValue(value);
                    sp.setStudentId(item.getmStudentId());
                    // The new entry is appended to the list held in the session map, so later
                    // lookups for this student find it.
                    studentParams.add(sp);
                }
            }


        });

        // Same as the Si listener with the roles swapped: tapping an unselected No clears Si, and
        // tapping a selected No leaves both off.
        holder.noButton.setOnClickListener(v -> {
            if (!v.isSelected()) {
                finalHolder.noButton.setSelected(!finalHolder.noButton.isSelected());
                item.setmNo(finalHolder.noButton.isSelected());
                finalHolder.siButton.setSelected(!finalHolder.noButton.isSelected());
                item.setmSi(finalHolder.siButton.isSelected());
            } else {
                finalHolder.noButton.setSelected(!finalHolder.noButton.isSelected());
                item.setmNo(finalHolder.noButton.isSelected());
            }
            HashMap<String, ArrayList<SessionParam>> sessionParams = RegisterManager.get().getCurrentSessionObject().getSessionList().getSessionParams();
            if (sessionParams.containsKey(mParamName)) {
                ArrayList<SessionParam> studentParams = sessionParams.get(mParamName);
                SessionParam sp = null;
                for (SessionParam param : studentParams) {
                    if (param.getStudentId() == item.getmStudentId()) {
                        sp = param;
                    }
                }
                // The same value rule as in the Si listener, so the stored value depends only on
                // the final toggle states, not on which button was tapped.
                if (sp != null) {
                    String value = "Si";
                    String noValue = "No";
                    if (!finalHolder.noButton.isSelected()) {
                        noValue = "1";
                    }
                    if (!finalHolder.siButton.isSelected()) {
                        value = noValue;
                    }
                    sp.setParameterValue(value);
                } else {
                    sp = new SessionParam();
                    String value = "Si";
                    String noValue = "No";
                    if (!finalHolder.noButton.isSelected()) {
                        noValue = "1";
                    }
                    if (!finalHolder.siButton.isSelected()) {
                        value = noValue;
                    }
                    sp.setParameterValue(value);
                    sp.setStudentId(item.getmStudentId());
                    studentParams.add(sp);
                }
            }

        });
        return view;
    }

    public static class ViewHolder {

        @BindView(R.id.student_name)
        TextView mStudentName;
        @BindView(R.id.si_textView)
        TextView siButton;
        @BindView(R.id.no_textView)
        TextView noButton;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
