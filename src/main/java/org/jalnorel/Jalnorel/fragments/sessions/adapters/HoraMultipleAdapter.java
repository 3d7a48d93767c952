/*
 * Backs a list of students where each row shows a from-time and a to-time, and tapping either
 * field opens a time picker through the supplied RegisterMultipleHour.TimePicker. The picked time
 * is clamped and shown as HH:mm, then saved in two places: in the row's HoraMultipleModel as
 * colon-free HHmm strings, and in the session parameter list under mParamName as a "[from][to]"
 * value on the student's SessionParam. getView builds the row and attaches fresh listeners,
 * TimeListener.onTimeSet clamps and saves the time, and getHour turns the shown text back into
 * HHmm. The par list and the mTest flag belong to the whole adapter, not to one row.
 */
package org.jalnorel.Jalnorel.fragments.sessions.adapters;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.fragments.sessions.model.HoraMultipleModel;
import org.jalnorel.Jalnorel.fragments.sessions.register.RegisterMultipleHour;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.sessions.SessionParam;

public class HoraMultipleAdapter extends BaseAdapter {

    private final ArrayList<HoraMultipleModel> data;
    private final Context mContex;
    private final LayoutInflater inflater;
    private final RegisterMultipleHour.TimePicker timePicker;
    /**
     * Looked up once in the constructor, and the same map instance is then used by both getView
     * and onTimeSet.
     */
    private final HashMap<String, ArrayList<SessionParam>> params;
    private final String mParamName;
    /**
     * Cached list for mParamName, shared by every row's listeners; it stays null until getView
     * finds the key or the first onTimeSet creates the list.
     */
    private ArrayList<SessionParam> par;


    public HoraMultipleAdapter(Context mContext, ArrayList<HoraMultipleModel> data,
                               RegisterMultipleHour.TimePicker createTimePicker, String paramName) {
        this.data = data;
        mContex = mContext;
        inflater = LayoutInflater.from(mContext);
        timePicker = createTimePicker;
        params = RegisterManager.get().getCurrentSessionObject().getSessionList().getSessionParams();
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
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Check if the ViewHolder exists
        if (convertView == null) {
            // A row is inflated, and its holder stored in the view's tag, only when no recycled
            // view is passed in.
            convertView = inflater.inflate(R.layout.adapter_hora_multiple, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Populate the data into the template view using the data object
        final HoraMultipleModel mHoraMultipleModel = (HoraMultipleModel) getItem(position);
        // New listeners are created on every bind so that a recycled row saves into the model it
        // now shows, not the one it showed before.
        viewHolder.fromListener = new TimeListener(viewHolder.mFromTimePicker, viewHolder, mHoraMultipleModel);
        viewHolder.toListener = new TimeListener(viewHolder.mToTimePicker, viewHolder, mHoraMultipleModel);


        // This is re-checked on every bind, and if the key is absent, par keeps whatever list it
        // held before.
        if (params.containsKey(mParamName)) {
            par = params.get(mParamName);
        }
        viewHolder.mStudentName.setText(mHoraMultipleModel.getmStudentName());

        // A null or empty hour shows the placeholder string; otherwise the stored HHmm is split
        // after two characters, so "0930" is shown as "09:30".
        if (mHoraMultipleModel.getmFromHour() == null || mHoraMultipleModel.getmFromHour()
                .equals("")) {
            viewHolder.mFromTimePicker.setText(R.string.register_from_hour);
        } else {
            viewHolder.mFromTimePicker
                    .setText(mHoraMultipleModel.getmFromHour().substring(0, 2) + ":" + mHoraMultipleModel
                            .getmFromHour().substring(2));
        }

        if (mHoraMultipleModel.getmToHour() == null || mHoraMultipleModel.getmToHour().equals("")) {
            viewHolder.mToTimePicker.setText(R.string.register_to_hour);
        } else {
            viewHolder.mToTimePicker.setText(mHoraMultipleModel.getmToHour().substring(0, 2) + ":" + mHoraMultipleModel
                    .getmToHour().substring(2));
        }
        final ViewHolder vHolder = viewHolder;

        // Each field passes its own listener, so the picked time lands in the field that was
        // tapped; the remaining arguments 0, 0 and true are the same for both fields.
        viewHolder.mFromTimePicker.setOnClickListener(v -> timePicker
                .createTimePicker(mContex, vHolder.fromListener, 0, 0, true));
        viewHolder.mToTimePicker.setOnClickListener(v -> timePicker
                .createTimePicker(mContex, vHolder.toListener, 0, 0, true));
        return convertView;
    }

    /**
     * Turns shown text back into the stored form: "From" or "To" in any case give an empty string,
     * and any other text has its colons removed, so "14:05" becomes "1405".
     */
    private String getHour(String from) {
        StringBuilder mBuilder = new StringBuilder();
        if (from.equalsIgnoreCase("From") || from.equalsIgnoreCase("To")) {
            return mBuilder.append("").toString();
        } else {
            for (String s : from.split(":")) {
                mBuilder.append(s);
            }
        }
        return mBuilder.toString();
    }

    public class ViewHolder {
        @BindView(R.id.student_name)
        TextView mStudentName;
        @BindView(R.id.from_timePicker)
        TextView mFromTimePicker;
        @BindView(R.id.to_timePicker)
        TextView mToTimePicker;
        TimeListener fromListener;
        TimeListener toListener;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the time picked for one field of one row; textView is the field to update, holder
     * reaches both fields so the pair is saved together, and model is that row's data.
     */
    private class TimeListener implements TimePickerDialog.OnTimeSetListener {

        private final TextView textView;
        private final ViewHolder holder;
        private final HoraMultipleModel model;

        TimeListener(TextView mTextView, ViewHolder holder, HoraMultipleModel model) {
            this.textView = mTextView;
            this.holder = holder;
            this.model = model;
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

            // Traced through the steps below, 19:40 becomes 18:00, 06:15 becomes 08:00, and 12:07
            // passes through unchanged.
            int hour = hourOfDay;
            int min = minute;
            mTest = false;

            // Clamp the selection to the allowed hour range (08:00 - 18:00)
            if (hour >= 18) {
                min = 0;
                hour = 18;
            }

            // Only this branch sets mTest. It was cleared above, so an earlier pick does not carry
            // over.
            if (hour < 8) {
                mTest = true;
                min = 0;
                hour = 8;
            }
            // Rounds down to a 15-minute step only while mTest is set. mTest is set only with min
            // already 0, so no pick is rounded.
            if (min % 15 != 0 && mTest) {
                int res = (min % 15);
                min = res != 0 ? (min - res) : min;
                mTest = false;
            }
            // Show the chosen time as HH:mm

            String minute_str = min < 10 ? "0" + min : "" + min;
            // Both parts are zero-padded, so 8:05 shows as 08:05, which keeps the two-character
            // hour that the substring split in getView relies on.
            String hour_str = hour < 10 ? "0" + hour : "" + hour;
            textView.setText(hour_str + ":" + minute_str);

            // These are read after the setText above, so the field just picked already holds its
            // new value while the other field keeps its current text; a field whose text has no
            // colon yields an empty string.
            String hour_from = "";
            if (holder.mFromTimePicker.getText().toString().contains(":")) {
                hour_from = getHour(holder.mFromTimePicker.getText().toString());
            }
            String hour_to = "";
            if (holder.mToTimePicker.getText().toString().contains(":")) {
                hour_to = getHour(holder.mToTimePicker.getText().toString());
            }
            // When a list is cached, the student's entry is updated, or a new one is added if no
            // entry matches; if several entries match, only the last one is updated.
            if (par != null) {
                SessionParam mParam = null;
                for (SessionParam s : par) {
                    if (s.getStudentId() == model.getStudentId()) {
                        mParam = s;
                    }
                }
                if (mParam != null) {
                    // For example, picks of 09:00 and 17:30 give "[0900][1730]", while a side not
                    // yet set stays empty, as in "[0900][]".
                    mParam.setParameterValue("[" + hour_from + "]" + "[" + hour_to + "]");
                } else {
                    SessionParam param = new SessionParam();
                    param.setParameterValue("[" + hour_from + "]" + "[" + hour_to + "]");
                    param.setStudentId(model.getStudentId());
                    par.add(param);
                }
            } else {
                // With no list cached yet, a new list holding only this student's entry is stored
                // under mParamName and cached in par, so later picks reuse it.
                SessionParam param = new SessionParam();
                param.setParameterValue("[" + hour_from + "]" + "[" + hour_to + "]");
                param.setStudentId(model.getStudentId());
                ArrayList<SessionParam> list = new ArrayList<>();
                list.add(param);
                params.put(mParamName, list);
                par = list;
            }
            // The model keeps the same HHmm strings, so the next getView shows exactly what was
            // saved.
            model.setmFromHour(hour_from);
            model.setmToHour(hour_to);
        }
    }

    /**
     * One flag for the whole adapter, cleared at the start of every pick.
     */
    private boolean mTest = false;
}
