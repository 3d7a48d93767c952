/*
 * Builds the header row of the tablet register as a RecyclerView list of cells. Each position's
 * view type comes from the header types list and picks one of four holders: attendance, homework,
 * board or a plain title. The three status holders keep the status the user picked in their own
 * fields, and their all and none clicks pass it to the TemporaryRegisterFragment to apply to the
 * students.
 */
package org.jalnorel.Jalnorel.adapters.sessions.tablet_register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.fragments.sessions.register.tablet_register.TemporaryRegisterFragment;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.utils.RegisterStatusUtils;

/**
 * The header row of the tablet register, one cell per column. Position i uses headerTypes.get(i)
 * as the view type and headerNames.get(i) as the title, in the order of the row cells below.
 * The attendance, homework and board cells pick a status and set it for every student ("all") or
 * clear it ("none") through the fragment.
 */
public class RegisterHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to get the inflater.
     */
    private final Context mContext;
    /**
     * Read by position in onBindViewHolder, so it needs at least as many entries as mHeaderTypes,
     * which sets the count. Example: five types and four names throw at position 4.
     */
    private final List<String> mHeaderNames;
    /**
     * Receives the title, all and none clicks; the inner holders reach it through the outer
     * adapter instance.
     */
    private final TemporaryRegisterFragment mFragment;
    /**
     * One view type per cell; its size is the item count.
     */
    private final List<Integer> mHeaderTypes;

    public RegisterHeaderAdapter(Context context, List<String> headerNames, TemporaryRegisterFragment fragment, List<Integer> headerTypes) {
        mContext = context;
        mHeaderNames = headerNames;
        mFragment = fragment;
        mHeaderTypes = headerTypes;
    }

    /**
     * Inflating against the parent with attach false gives the cell the RecyclerView's layout
     * params. Types are matched against RegisterHorizontalAdapter's constants, so header and row
     * cells share type values; any other value gets the plain title cell.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case RegisterHorizontalAdapter.ATTENDANCE_VIEW_TYPE:
                return new AttendanceHeaderViewHolder(inflater.inflate(R.layout.list_item_register_header_attendance, parent, false));
            case RegisterHorizontalAdapter.HOMEWORK_VIEW_TYPE:
                return new HomeworkHeaderViewHolder(inflater.inflate(R.layout.list_item_register_header_homework, parent, false));
            case RegisterHorizontalAdapter.BOARD_VIEW_TYPE:
                return new BoardHeaderViewHolder(inflater.inflate(R.layout.list_item_register_header_board, parent, false));
            default:
                return new HeaderViewHolder(inflater.inflate(R.layout.list_item_register_header, parent, false));
        }
    }

    /**
     * Dispatches on the holder's class, not the view type. A status holder keeps its picked status
     * across rebinds, because bind only redraws it.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String name = mHeaderNames.get(position);
        if (holder instanceof AttendanceHeaderViewHolder) {
            ((AttendanceHeaderViewHolder) holder).bind(name);
        } else if (holder instanceof HomeworkHeaderViewHolder) {
            ((HomeworkHeaderViewHolder) holder).bind(name);
        } else if (holder instanceof BoardHeaderViewHolder) {
            ((BoardHeaderViewHolder) holder).bind(name);
        } else {
            ((HeaderViewHolder) holder).mHeaderTV.setText(name);
        }
    }

    /**
     * Driven by the types list, not by the names.
     */
    @Override
    public int getItemCount() {
        return mHeaderTypes.size();
    }

    /**
     * The stored value is what onCreateViewHolder switches on.
     */
    @Override
    public int getItemViewType(int position) {
        return mHeaderTypes.get(position);
    }

    /**
     * Title of a parameter column.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header_text)
        TextView mHeaderTV;

        HeaderViewHolder(View itemView) {
            super(itemView);
            // Binding runs once in the constructor, so a recycled holder keeps its views.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The status cell cycles present (only with the present column), late and absent, as the row
     * cells do. The justify cell, shown only with the justify permission, toggles whether "all"
     * marks the status as justified. The title opens the attendance type choice.
     */
    class AttendanceHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.register_attendance_header)
        TextView mTitleTV;
        @BindView(R.id.attendance_status_tv)
        TextView mStatusTV;
        @BindView(R.id.attendance_justify_tv)
        TextView mJustifyTV;

        /**
         * Starts at present when the present column is configured, else late; onStatusClick moves
         * it and onAllClick sends it.
         */
        private RegisterStatusUtils.AttendanceStatusType mStatus;
        /**
         * Starts false and only the justify cell flips it; onNoneClick always sends false instead.
         */
        private boolean mJustified = false;

        AttendanceHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The present setting is read once here, so the start status is fixed when the holder
            // is created.
            mStatus = SessionManager.get().isPresentConfig()
                    ? RegisterStatusUtils.AttendanceStatusType.PRESENT
                    : RegisterStatusUtils.AttendanceStatusType.LATE;
        }

        void bind(String name) {
            mTitleTV.setText(name);
            // The permission is read on every bind, so the justify cell follows it as it stands at
            // bind time.
            mJustifyTV.setVisibility(SessionManager.get().ismJustifyAttendancePermission() ? View.VISIBLE : View.GONE);
            setStatus();
            setJustification();
        }

        private void setStatus() {
            // Any status other than present and late, absent included, shows the absent label.
            switch (mStatus) {
                case PRESENT:
                    mStatusTV.setText(R.string.register_attendance_short_present);
                    break;
                case LATE:
                    mStatusTV.setText(R.string.register_attendance_short_late);
                    break;
                default:
                    mStatusTV.setText(R.string.register_attendance_short_absent);
                    break;
            }
        }

        /**
         * Dark grey marks justified and light grey not; the background is the only display of the
         * flag.
         */
        private void setJustification() {
            mJustifyTV.setBackgroundResource(mJustified ? R.drawable.register_status_dark_grey_layout : R.drawable.register_status_light_grey_layout);
        }

        @OnClick(R.id.register_attendance_header)
        void onTitleClick() {
            mFragment.onAttendanceTextClicked();
        }

        /**
         * Cycles present, late, absent, then back to present, or without the present column late,
         * absent, late; any other value, such as none, also restarts. Example: no present column
         * and status late, one tap gives absent and the next late.
         */
        @OnClick(R.id.attendance_status_tv)
        void onStatusClick() {
            if (mStatus == RegisterStatusUtils.AttendanceStatusType.PRESENT) {
                mStatus = RegisterStatusUtils.AttendanceStatusType.LATE;
            } else if (mStatus == RegisterStatusUtils.AttendanceStatusType.LATE) {
                mStatus = RegisterStatusUtils.AttendanceStatusType.ABSENT;
            } else if (SessionManager.get().isPresentConfig()) {
                mStatus = RegisterStatusUtils.AttendanceStatusType.PRESENT;
            } else {
                mStatus = RegisterStatusUtils.AttendanceStatusType.LATE;
            }
            // Redraws at once, since a click causes no rebind.
            setStatus();
        }

        @OnClick(R.id.attendance_justify_tv)
        void onJustifyClick() {
            mJustified = !mJustified;
            setJustification();
        }

        /**
         * Sends the picked status and justify flag; both stay in the holder for the next click.
         */
        @OnClick(R.id.attendance_all_tv)
        void onAllClick() {
            mFragment.selectAllAttendance(mStatus, mJustified);
        }

        /**
         * Clears attendance with justified false and leaves the picked status as it was.
         */
        @OnClick(R.id.attendance_none_tv)
        void onNoneClick() {
            mFragment.selectAllAttendance(RegisterStatusUtils.AttendanceStatusType.NONE, false);
        }
    }

    /**
     * Done, not done and not collected pick the status that "all" sets; the picked one is shown
     * selected.
     */
    class HomeworkHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.register_homework_header)
        TextView mTitleTV;
        @BindView(R.id.homework_done_tv)
        TextView mDoneTV;
        @BindView(R.id.homework_not_done_tv)
        TextView mNotDoneTV;
        @BindView(R.id.homework_not_collected_tv)
        TextView mNotCollectedTV;

        /**
         * Every new holder starts at done, which is what "all" sends until another status is
         * picked.
         */
        private RegisterStatusUtils.HomeworkStatusType mStatus = RegisterStatusUtils.HomeworkStatusType.DONE;

        HomeworkHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(String name) {
            mTitleTV.setText(name);
            setStatus();
        }

        /**
         * Exactly one of the three views is selected, because mStatus only takes the three values
         * set by the clicks below.
         */
        private void setStatus() {
            mDoneTV.setSelected(mStatus == RegisterStatusUtils.HomeworkStatusType.DONE);
            mNotDoneTV.setSelected(mStatus == RegisterStatusUtils.HomeworkStatusType.NOT_DONE);
            mNotCollectedTV.setSelected(mStatus == RegisterStatusUtils.HomeworkStatusType.NOT_COLLECTED);
        }

        @OnClick(R.id.homework_done_tv)
        void onDoneClick() {
            mStatus = RegisterStatusUtils.HomeworkStatusType.DONE;
            setStatus();
        }

        @OnClick(R.id.homework_not_done_tv)
        void onNotDoneClick() {
            mStatus = RegisterStatusUtils.HomeworkStatusType.NOT_DONE;
            setStatus();
        }

        @OnClick(R.id.homework_not_collected_tv)
        void onNotCollectedClick() {
            mStatus = RegisterStatusUtils.HomeworkStatusType.NOT_COLLECTED;
            setStatus();
        }

        /**
         * Sends the picked status; the none click below sends NONE without changing mStatus.
         */
        @OnClick(R.id.homework_all_tv)
        void onAllClick() {
            mFragment.selectAllHomework(mStatus);
        }

        @OnClick(R.id.homework_none_tv)
        void onNoneClick() {
            mFragment.selectAllHomework(RegisterStatusUtils.HomeworkStatusType.NONE);
        }
    }

    /**
     * Goes up and does not go up pick the status that "all" sets; the picked one is shown
     * selected.
     */
    class BoardHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.register_board_header)
        TextView mTitleTV;
        @BindView(R.id.board_goes_up_tv)
        TextView mGoesUpTV;
        @BindView(R.id.board_not_goes_up_tv)
        TextView mNotGoesUpTV;

        /**
         * Every new holder starts at goes up, which is what "all" sends until the other is picked.
         */
        private RegisterStatusUtils.BoardStatusType mStatus = RegisterStatusUtils.BoardStatusType.GOES_UP;

        BoardHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(String name) {
            mTitleTV.setText(name);
            setStatus();
        }

        /**
         * Exactly one of the two views is selected, because mStatus only takes the two values set
         * by the clicks below.
         */
        private void setStatus() {
            mGoesUpTV.setSelected(mStatus == RegisterStatusUtils.BoardStatusType.GOES_UP);
            mNotGoesUpTV.setSelected(mStatus == RegisterStatusUtils.BoardStatusType.NOT_GOES_UP);
        }

        @OnClick(R.id.board_goes_up_tv)
        void onGoesUpClick() {
            mStatus = RegisterStatusUtils.BoardStatusType.GOES_UP;
            setStatus();
        }

        @OnClick(R.id.board_not_goes_up_tv)
        void onNotGoesUpClick() {
            mStatus = RegisterStatusUtils.BoardStatusType.NOT_GOES_UP;
            setStatus();
        }

        /**
         * Sends the picked status to the fragment.
         */
        @OnClick(R.id.board_all_tv)
        void onAllClick() {
            mFragment.selectAllBoard(mStatus);
        }

        /**
         * Clears the board status and keeps the picked one for a later "all".
         */
        @OnClick(R.id.board_none_tv)
        void onNoneClick() {
            mFragment.selectAllBoard(RegisterStatusUtils.BoardStatusType.NONE);
        }
    }
}
