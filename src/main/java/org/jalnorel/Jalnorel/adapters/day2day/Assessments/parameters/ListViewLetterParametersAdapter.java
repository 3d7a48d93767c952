/*
 * Feeds a ListView that shows a parameter summary table followed by a list of detail records. Row
 * 0 is built from the single ResumModel, row 1 is a fixed header layout, and each row from 2
 * onwards shows detailModels.get(position - 2). getCount, getItem and getView all rely on this
 * two-row offset, so changing the number of leading rows means changing all three. The two boolean
 * flags given at construction decide whether the homework and whiteboard parts of the summary row
 * are shown.
 */
package org.jalnorel.Jalnorel.adapters.day2day.Assessments.parameters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.day2day.parameters.DetailModel;
import org.jalnorel.Jalnorel.model.day2day.parameters.ResumModel;
import org.jalnorel.Jalnorel.utils.AttendanceTypeUtil;
import org.jalnorel.Jalnorel.utils.StringUtils;

public class ListViewLetterParametersAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<DetailModel> detailModels;
    private final ResumModel resumModel;
    /**
     * Fixed at construction: when true, the summary row shows the homework counts and their title.
     */
    private final boolean homeworkFlag;
    /**
     * Fixed at construction: when true, the summary row shows the whiteboard average and its
     * titles.
     */
    private final boolean whiteBoardFlag;


    /**
     * The list and summary model are stored as given, without copying.
     */
    public ListViewLetterParametersAdapter(Context mContext, ResumModel resumModel, ArrayList<DetailModel> detailModels, boolean homeworkFlag, boolean whiteBoardFlag) {
        this.mContext = mContext;
        this.resumModel = resumModel;
        this.detailModels = detailModels;
        this.homeworkFlag = homeworkFlag;
        this.whiteBoardFlag = whiteBoardFlag;
    }

    @Override
    public int getCount() {

        // Both branches give size + 2. With an empty list the table still shows the summary and
        // header rows; 3 records give 5 rows.
        if (detailModels.size() == 0) {
            return 2;//resummodel + titulars
        } else {
            return detailModels.size() + 2;//resummodel + titulars + data
        }
    }

    @Override
    public Object getItem(int position) {
        // Position 1 maps to null because the header row carries no data, so callers of getItem
        // must handle a null result.
        if (position == 0) {
            return resumModel;
        } else if (position == 1) {
            return null;
        } else {
            return detailModels.get(position - 2);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rows 0 and 1 are inflated fresh on every call and never reuse convertView or set a tag; only
     * detail rows are recycled.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (position == 0) {

            // The summary row gets no tag, which is why the detail branch below re-inflates any
            // recycled view whose tag is null.
            convertView = View.inflate(mContext, R.layout.list_item_parametersd2d_table_item, null);
            TableViewHolder holder = new TableViewHolder(convertView);
            holder.title.setText(mContext.getString(R.string.day_to_day_parameters_attendance));

            // Each part of the summary (absences, lates, homework, whiteboard) is filled only when
            // its sub-model is non-null. Otherwise its TextViews keep the text the freshly
            // inflated layout gives them.
            if (resumModel.getAbsences() != null) {
                holder.absTextView.setText(StringUtils.getInteger(resumModel.getAbsences().getAbsencies()));
                holder.aAbsTextView.setText(StringUtils.getInteger(resumModel.getAbsences().getJustificades()));
            }

            if (resumModel.getLates() != null) {
                holder.delTextView.setText(StringUtils.getInteger(resumModel.getLates().getRetards()));
                holder.aLateTextView.setText(StringUtils.getInteger(resumModel.getLates().getJustificats()));
            }

            // homeworkFlag toggles the layout and its title together; GONE also removes their
            // space from the row.
            if (homeworkFlag) {
                holder.homeworkLayout.setVisibility(View.VISIBLE);
                holder.homeworkTextView.setVisibility(View.VISIBLE);
                if (resumModel.getHomework() != null) {
                    holder.doneTextView.setText(StringUtils.getInteger(resumModel.getHomework().getFets()));
                    holder.notDoneTextView.setText(StringUtils.getInteger(resumModel.getHomework().getNoFets()));
                    holder.notSetTextView.setText(StringUtils.getInteger(resumModel.getHomework().getNoDemanats()));
                }
            } else {
                holder.homeworkLayout.setVisibility(View.GONE);
                holder.homeworkTextView.setVisibility(View.GONE);
            }

            if (whiteBoardFlag) {
                holder.averageTitle.setVisibility(View.VISIBLE);
                holder.averageTextView.setVisibility(View.VISIBLE);
                holder.whiteboardTextView.setVisibility(View.VISIBLE);
                if (resumModel.getWhiteboard() != null) {
                    // The average is passed to setText as returned, unlike the counts above, which
                    // go through StringUtils.getInteger.
                    holder.averageTextView.setText(resumModel.getWhiteboard().getMitjana());
                }
            } else {
                holder.averageTitle.setVisibility(View.GONE);
                holder.averageTextView.setVisibility(View.GONE);
                holder.whiteboardTextView.setVisibility(View.GONE);
            }

        } else if (position == 1) {
            //TextHeaders
            convertView = View.inflate(mContext, R.layout.list_item_parametersd2d_header_details_item, null);
        } else {
            ViewHolder holder;
            // A recycled view is reused only if it carries a holder tag. Views from rows 0 and 1
            // have none, so they are replaced; casting their null tag would leave holder null.
            if ((convertView == null)//no esta ompli
                    || (convertView.getTag() == null)) {//tag buit
                convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_parametersd2d_details_item, parent, false);
                // The background is set once, on inflation, so every detail row is white.
                convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // position - 2 undoes the offset from getCount, so position 2 reads the first record.
            DetailModel currentModel = detailModels.get(position - 2);
            String date = currentModel.getDate();
            String type = AttendanceTypeUtil.getAttendance(mContext, currentModel.getValor());
            String result = currentModel.getParameterValue();
            currentModel.getParameterAnnotation();

            // date, type and result show "-" when their text contains "null". They must not be
            // null themselves, since contains is called on each.
            if (date.contains("null")) {
                holder.dateTextView.setText("-");
            } else {
                Log.i("tag", "getView date:" + date);
                Log.i("tag", "getView dateTV:" + holder);

                holder.dateTextView.setText(date);
            }

            if (type.contains("null")) {
                holder.typeTextView.setText("-");
            } else {
                holder.typeTextView.setText(type);
            }

            if (result.contains("null")) {
                holder.resultTextView.setText("-");
            } else {
                holder.resultTextView.setText(result);
            }

            // The remarks cell shows the parameter name from AttendanceTypeUtil.getType. It adds
            // the assignatura on a second line when that is non-null and lacks "null"; for
            // example, name "X" and assignatura "Maths" give "X\nMaths".
            String parameterName = AttendanceTypeUtil.getType(mContext, currentModel.getType());
            String remarks;

            if (currentModel.getAssignatura() != null && !currentModel.getAssignatura().contains("null")) {
                remarks = parameterName + "\n" + currentModel.getAssignatura();
            } else {
                remarks = parameterName;
            }
            holder.remarksTextView.setText(remarks);
        }

        return convertView;
    }

    /**
     * Holder for a detail row. ButterKnife.bind fills the annotated fields from the row's view, so
     * a recycled row needs no repeated lookups.
     */
    static public class ViewHolder {
        @BindView(R.id.dateTextView)
        TextView dateTextView;
        @BindView(R.id.typeTextView)
        TextView typeTextView;
        @BindView(R.id.resultTextView)
        TextView resultTextView;
        @BindView(R.id.remarksTextView)
        TextView remarksTextView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the summary row; a new one is created on each call for row 0 and is not stored as
     * a tag.
     */
    static public class TableViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.absTextView)
        TextView absTextView;
        @BindView(R.id.aAbsTextView)
        TextView aAbsTextView;
        @BindView(R.id.delTextView)
        TextView delTextView;
        @BindView(R.id.aLateTextView)
        TextView aLateTextView;
        @BindView(R.id.doneTextView)
        TextView doneTextView;
        @BindView(R.id.notDoneTextView)
        TextView notDoneTextView;
        @BindView(R.id.notSetTextView)
        TextView notSetTextView;
        @BindView(R.id.averageTextView)
        TextView averageTextView;
        @BindView(R.id.homeworkTextView)
        TextView homeworkTextView;
        @BindView(R.id.homeworkLayout)
        LinearLayout homeworkLayout;
        @BindView(R.id.averageTitle)
        TextView averageTitle;
        @BindView(R.id.whiteboardTextView)
        TextView whiteboardTextView;

        TableViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
