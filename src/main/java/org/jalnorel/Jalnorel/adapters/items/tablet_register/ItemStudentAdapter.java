/*
 * Lists one row per SessionStudent, each row holding the student's name and a nested horizontal
 * list of grade cells that ItemAdapter builds from that student's items in the id-keyed map. The
 * two column flag lists are shared by every row, so all students show the same column layout. Each
 * nested RecyclerView that gets bound is recorded once in the list the caller passes in.
 */
package org.jalnorel.Jalnorel.adapters.items.tablet_register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Map;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.items.StudentItems;
import org.jalnorel.Jalnorel.model.sessions.SessionStudent;

public class ItemStudentAdapter extends RecyclerView.Adapter<ItemStudentAdapter.ViewHolder> {

    private final Context mContext;
    private final List<SessionStudent> mAttendanceList;
    private final List<Boolean> mItemsTextAssociat;
    private final List<Boolean> mItemsTextCriteri;
    private final List<RecyclerView> mRecyclers;
    /**
     * Maps student id to that student's items; get returns null for an id with no entry, and the
     * result is handed straight to the inner adapter.
     */
    private final Map<Integer, List<StudentItems>> mData;

    public ItemStudentAdapter(Context context, List<SessionStudent> attendanceList,
                              List<RecyclerView> recyclers, Map<Integer, List<StudentItems>> map,
                              List<Boolean> mItemsTextAssociat, List<Boolean> mItemsTextCriteri) {
        this.mContext = context;
        this.mAttendanceList  = attendanceList;
        this.mRecyclers = recyclers;
        this.mData = map;
        this.mItemsTextAssociat = mItemsTextAssociat;
        this.mItemsTextCriteri = mItemsTextCriteri;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_attendance, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SessionStudent student = mAttendanceList.get(position);

        // Even positions get the light register color and odd ones transparent, striping the rows:
        // row 0 light, row 1 plain, row 2 light.
        if(position % 2 == 0) {
            holder.mStudentNameTV.setBackgroundColor(ContextCompat.getColor(mContext, R.color.register_light));
            holder.mRecyclerViewItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.register_light));
        }
        else {
            holder.mStudentNameTV.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            holder.mRecyclerViewItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        }

        holder.mStudentNameTV.setText(student.getName());

        // A fresh inner adapter is built on every bind, so the inner holders and their watchers
        // start over each time the row is bound.
        ItemAdapter itemAdapter = new ItemAdapter(mContext, mData.get(student.getId()),
                mItemsTextAssociat, mItemsTextCriteri);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
                RecyclerView.HORIZONTAL, false);

        // A horizontal, non-reversed layout places the cells left to right in column order.
        holder.mRecyclerViewItem.setLayoutManager(layoutManager);
        holder.mRecyclerViewItem.setAdapter(itemAdapter);

        // Each bound inner list is appended once to the caller's list, and nothing here removes
        // entries.
        if (!mRecyclers.contains(holder.mRecyclerViewItem)) {
            // contains compares views by instance, so a row that is bound again does not add its
            // RecyclerView twice.
            mRecyclers.add(holder.mRecyclerViewItem);
        }

    }

    @Override
    public int getItemCount() {
        return mAttendanceList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, and RecyclerView reuses a
        // holder only for the same type, so one student's holder is never reused for another
        // student.
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.student_name) TextView mStudentNameTV;
        @BindView(R.id.recycler_view_item_horizontal) RecyclerView mRecyclerViewItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
