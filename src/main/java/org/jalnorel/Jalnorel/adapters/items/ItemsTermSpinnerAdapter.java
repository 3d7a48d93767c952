/*
 * Shows Term objects in a spinner by their term name, one row per term. The list is held by
 * reference, so the rows follow its current contents. getView and getDropDownView inflate the same
 * row layout, keep a ViewHolder in the row's tag for reuse and take the text from getTermName; the
 * drop-down rows also hide the arrow view.
 */
package org.jalnorel.Jalnorel.adapters.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.items.Term;

public class ItemsTermSpinnerAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Term> mTermList;

    /**
     * The list is kept as given without a copy, so it must be non-null before the spinner first
     * asks for the count.
     */
    public ItemsTermSpinnerAdapter(Context context, List<Term> itemList) {
        this.mContext = context;
        this.mTermList = itemList;
    }

    @Override
    public int getCount() {
        // There is no null check here, so a null list throws NullPointerException on the first
        // count.
        return mTermList.size();
    }

    @Override
    public Object getItem(int position) {
        return mTermList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the id, so an id names a term only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mContext, R.layout.session_mainfragment_spinner, null);
            holder = new ViewHolder(convertView);
            holder.sessionSpinnerTextView = convertView.findViewById(R.id.sessionSpinerTextView);
            convertView.setTag(holder);
        }

        Term item = (Term) getItem(position);
        // The label is the term's name, not the whole Term object.
        holder.sessionSpinnerTextView.setText(item.getTermName());


        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mContext, R.layout.session_mainfragment_spinner, null);
            holder = new ViewHolder(convertView);
            holder.sessionSpinnerTextView = convertView.findViewById(R.id.sessionSpinerTextView);
            holder.spinnerArrow = convertView.findViewById(R.id.spinnerArrowImageView);
            convertView.setTag(holder);
        }

        Term item = (Term) getItem(position);
        holder.sessionSpinnerTextView.setText(item.getTermName());
        // Every drop-down row hides the arrow, so the open list shows only the term names.
        holder.spinnerArrow.setVisibility(View.GONE);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.sessionSpinerTextView)
        TextView sessionSpinnerTextView;
        @BindView(R.id.spinnerArrowImageView)
        TextView spinnerArrow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
