/*
 * Lays out a class register as a vertical list with one row per student: the name plus a
 * horizontal RecyclerView of status cells driven by a RegisterHorizontalAdapter built for that
 * student. The bulk selectAll methods and changeAttendances change the shared models or the list,
 * then redraw every row so the new cell adapters read them. It also acts as the horizontal
 * adapters' Callback: focusNextEditText moves focus using the row recyclers collected in
 * mRecyclers while binding.
 */
package org.jalnorel.Jalnorel.adapters.sessions.tablet_register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.sessions.RegisterModel;
import org.jalnorel.Jalnorel.utils.RegisterStatusUtils;

public class RegisterVerticalAdapter extends RecyclerView.Adapter<RegisterVerticalAdapter.ViewHolder> implements RegisterHorizontalAdapter.Callback
{
    private final Context mContext;
    private List<RegisterModel> mAttendanceList;
    private final List<RecyclerView> mRecyclers;
    private final List<Integer> mViewsType;
    private final List<String> mViewNames;
    private int mAttendanceType;

    /**
     * The lists are kept as passed in. mRecyclers gains each row's recycler once and is read by
     * focusNextEditText.
     */
    public RegisterVerticalAdapter(Context context, List<RegisterModel> attendanceList, List<RecyclerView> recyclers, List<Integer> viewsType, List<String> viewNames, int attendanceType)
    {
        mContext = context;
        mAttendanceList = attendanceList;
        mRecyclers = recyclers;
        mViewsType = viewsType;
        mViewNames = viewNames;
        mAttendanceType = attendanceType;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.student_name) TextView mStudentNameTV;
        @BindView(R.id.recycler_view_item_horizontal) RecyclerView mRecyclerViewItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @NonNull
    @Override
    public RegisterVerticalAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_attendance, parent, false);
        return new RegisterVerticalAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RegisterVerticalAdapter.ViewHolder holder, int position)
    {
        // Even positions get the light register colour and odd ones are transparent, giving
        // striped rows: position 0 light, 1 transparent, 2 light.
        if (position % 2 == 0)
        {
            holder.mStudentNameTV.setBackgroundColor(ContextCompat.getColor(mContext, R.color.register_light));
            holder.mRecyclerViewItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.register_light));
        }
        else
        {
            holder.mStudentNameTV.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            holder.mRecyclerViewItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        }

        holder.mStudentNameTV.setText(mAttendanceList.get(position).getStudentName());

        // A new horizontal adapter is made on every bind, reading this student's model and the
        // shared column types and names, with this adapter as its callback.
        RegisterHorizontalAdapter registerHorizontalAdapter = new RegisterHorizontalAdapter(mContext,mAttendanceList.get(position), mViewsType, mViewNames, mAttendanceType, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        holder.mRecyclerViewItem.setLayoutManager(linearLayoutManager);
        holder.mRecyclerViewItem.setAdapter(registerHorizontalAdapter);
        // Each row recycler is added once, in the order rows are first bound; the list is never
        // cleared here, even by changeAttendances.
        if (!mRecyclers.contains(holder.mRecyclerViewItem))
        {
            mRecyclers.add(holder.mRecyclerViewItem);
        }
    }

    /**
     * Sets the given status and justified flag on every student, then redraws all rows.
     */
    public void selectAllAttendance(RegisterStatusUtils.AttendanceStatusType attendanceStatusType, boolean selected)
    {
        for(int i =0 ; i < mAttendanceList.size(); i++)
        {
            RegisterModel attendance = mAttendanceList.get(i);
            attendance.setJustified(selected);
            attendance.setAttendanceStatus(attendanceStatusType);
        }

        notifyDataSetChanged();
    }

    public void selectAllHomework(RegisterStatusUtils.HomeworkStatusType type)
    {
        for(int i =0 ; i < mAttendanceList.size(); i++)
        {
            RegisterModel attendance = mAttendanceList.get(i);
            attendance.setHomeworkStatus(type);
        }

        notifyDataSetChanged();
    }

    public void selectAllBoard(RegisterStatusUtils.BoardStatusType type)
    {
        for(int i =0 ; i < mAttendanceList.size(); i++)
        {
            RegisterModel attendance = mAttendanceList.get(i);
            attendance.setBoardStatus(type);
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps the new list itself rather than a copy and redraws; mRecyclers keeps the recyclers
     * already collected.
     */
    public void changeAttendances(List<RegisterModel> newAttendances, int attendanceType)
    {
        mAttendanceList = newAttendances;
        mAttendanceType = attendanceType;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mAttendanceList.size();
    }

    /**
     * Finds the index of the student with userId and looks two places further on in mRecyclers, at
     * the cell at position serviceId. If that cell is a remark cell, its text field takes focus.
     * Otherwise the soft keyboard is toggled, including when the index is past the end or the cell
     * is not laid out and the lookup gives null. A found student always returns true; an unknown
     * userId returns false. For a student at index 1, the recycler at index 3 is checked.
     */
    @Override
    public boolean focusNextEditText(int userId, int serviceId)
    {
        for(int i = 0; i < mAttendanceList.size(); i++)
        {
            if (mAttendanceList.get(i).getStudentId() == userId)
            {
                i += 2;

                if(i < mRecyclers.size() && mRecyclers.get(i).findViewHolderForAdapterPosition(serviceId) instanceof RegisterHorizontalAdapter.RemarkViewHolder)
                {
                    ((RegisterHorizontalAdapter.RemarkViewHolder)mRecyclers.get(i).findViewHolderForAdapterPosition(serviceId)).mPlainTextET.requestFocus();

                    return true;
                }
                else
                {
                    InputMethodManager imm = ((InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE));
                    imm.toggleSoftInput(0, 0);

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
