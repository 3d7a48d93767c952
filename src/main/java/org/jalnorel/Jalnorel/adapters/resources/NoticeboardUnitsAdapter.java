/*
 * Shows a list of unit names in a RecyclerView, one text row per string. Each holder inflates its
 * row once, and rows are rebound by position. The item count comes straight from the list given at
 * construction.
 */
package org.jalnorel.Jalnorel.adapters.resources;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.jalnorel.Jalnorel.R;

public class NoticeboardUnitsAdapter extends RecyclerView.Adapter<NoticeboardUnitsAdapter.MyViewHolder> {

    /**
     * The list is held, not copied, so the caller's later changes to it appear once the adapter is
     * notified.
     */
    private final List<String> mUnitNames;

    public NoticeboardUnitsAdapter(List<String> units) {
        mUnitNames = units;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the row layout's parameters without
        // adding the view, which RecyclerView attaches itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_noticeboard_units, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        String text = mUnitNames.get(position);
        holder.mText.setText(text);
    }


    @Override
    public int getItemCount() {
        return mUnitNames.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.noticeboard_unit_name_tv)
        TextView mText;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
