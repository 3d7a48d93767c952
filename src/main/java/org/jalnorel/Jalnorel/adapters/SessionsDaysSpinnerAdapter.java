/*
 * Supplies spinner rows for a list of SessionDay items. Each row shows a formatted weekday and
 * date followed by the day's duration. The closed view and the drop-down rows inflate one layout
 * and reuse a ViewHolder stored in the view's tag, and drop-down rows also hide the arrow view.
 * The list passed to the constructor is read directly at every call.
 */
package org.jalnorel.Jalnorel.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.sessions.SessionDay;

class SessionsDaysSpinnerAdapter extends BaseAdapter {

    private final Context ctx;
    /**
     * The caller's list is used as is, so count and items reflect it at each call.
     */
    private final List<SessionDay> data;

    public SessionsDaysSpinnerAdapter(Context ctx, List<SessionDay> data) {
        this.ctx = ctx;
        this.data = data;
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
        // The position serves as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its holder in the tag. A new view gets a holder, which
        // is stored in the tag for later reuse.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(ctx, R.layout.session_mainfragment_spinner, null);
            holder = new ViewHolder(convertView);
            holder.sessionSpinnerTextView = convertView.findViewById(R.id.sessionSpinerTextView);
            convertView.setTag(holder);
        }

        SessionDay sessionDay = (SessionDay) getItem(position);
        Date date = sessionDay.getDate();
        // The pattern gives a short weekday, a two-digit day and the full month name in the
        // default locale, with no year, e.g. "Mon, 05 September" in English.
        String monthAndYearString = new SimpleDateFormat("E, dd MMMM").format(date);


        // The date text and getDuration() are joined by one space. With %s, a null duration prints
        // as "null".
        holder.sessionSpinnerTextView.setText(String.format("%1$s %2$s", monthAndYearString, sessionDay.getDuration()));

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Same holder reuse as getView, but this branch also looks up the arrow, which the
        // drop-down rows hide.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(ctx, R.layout.session_mainfragment_spinner, null);
            holder = new ViewHolder(convertView);
            holder.sessionSpinnerTextView = convertView.findViewById(R.id.sessionSpinerTextView);
            holder.spinnerArrow = convertView.findViewById(R.id.spinnerArrowImageView);
            convertView.setTag(holder);
        }

        SessionDay sessionDay = (SessionDay) getItem(position);
        Date date = sessionDay.getDate();
        String monthAndYearString = new SimpleDateFormat("E, dd MMMM").format(date);

        holder.sessionSpinnerTextView.setText(String.format("%1$s %2$s", monthAndYearString, sessionDay.getDuration()));
        // GONE removes the arrow from layout, so the label gets its width in the drop-down list.
        holder.spinnerArrow.setVisibility(View.GONE);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.sessionSpinerTextView)
        TextView sessionSpinnerTextView;
        @BindView(R.id.spinnerArrowImageView) TextView spinnerArrow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
