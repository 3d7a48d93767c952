/*
 * Feeds a ListView with a header row at position 0, followed by one row per NumericParameterModel
 * showing its date and result. Every data row reads models.get(position - 1), matching the one
 * extra row counted by getCount. Data rows are recycled through a tagged ViewHolder and striped by
 * position; the header row is inflated fresh each time.
 */
package org.jalnorel.Jalnorel.adapters.day2day.Assessments.parameters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.day2day.parameters.NumericParameterModel;

public class ListViewNumericParametersAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<NumericParameterModel> models;



    public ListViewNumericParametersAdapter(Context mContext, ArrayList<NumericParameterModel> models) {
        this.mContext = mContext;
        this.models = models;

    }

    @Override
    public int getCount() {
        // One extra row for the header, so an empty list still yields a single header row.
        return models.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // getItem(0) would ask ArrayList for index -1 and throw, so callers must only pass
        // positions of data rows.
        return models.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            //TextHeaders
            convertView = View.inflate(mContext, R.layout.list_item_parametersd2d_header_numeric_details_item, null);
        } else {
            ViewHolder holder;
            // Views from the header row have no tag, so they are replaced by a fresh data-row
            // layout instead of being reused.
            if ((convertView != null)//no esta ompli
                    && (convertView.getTag() != null)) {//tag buit
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = View.inflate(mContext, R.layout.list_item_parametersd2d_numericdetails_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }

            if (holder == null) return convertView;
            NumericParameterModel currentModel = models.get(position - 1);
            String date = currentModel.getDate();
            String result = currentModel.getResult();


            // A null value, or one whose text contains "null", is shown as "-"; the result below
            // follows the same rule.
            if (date != null) {
                if (date.contains("null")) {
                    holder.dateTextView.setText("-");
                } else {
                    holder.dateTextView.setText(date);
                }
            } else {
                holder.dateTextView.setText("-");
            }



            if (result != null) {
                if (result.contains("null")) {
                    holder.resultTextView.setText("-");
                } else {
                    holder.resultTextView.setText(result);
                }
            } else {
                holder.resultTextView.setText("-");
            }

            // Even positions get light grey and odd ones white. Since position 0 is the header,
            // the first data row (position 1) is white and the second grey.
            if (position % 2 == 0) {
                convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_grey));
            } else {
                convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            }
        }
        return convertView;
    }

    /**
     * Maps a fixed set of code strings to display labels, and returns the literal string "null"
     * for any other code rather than null. A null argument throws, because a switch on a String
     * dereferences it.
     */
    public String getType(String type) {
        switch (type) {
            case "169":
                return "1 a 10";
            case "170":
                return "text lliure";
            case "171":
                return "si/no";
            case "172":
                return "múltiple";
            case "173":
                return "hora múltiple";
            case "159":
                return "Param 1";
            default:
                return "null";
        }
    }

    static public class ViewHolder {
        @BindView(R.id.dateTextView)
        TextView dateTextView;
        @BindView(R.id.resultTextView)
        TextView resultTextView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
