/*
 * Lists event recipients as tickable rows. The mode number decides which model class each row
 * holds, which name it shows and which id set marks it ticked. Rows come either from a map of
 * tutored classes or from a plain list, whichever constructor was used, and getItemOnPosition and
 * getItemCount read the map when it is set. In end mode a tap flips the checkbox text and posts a
 * CalendarIdsListUpdateEvent with the row's id, an add flag and the mode. Otherwise the checkbox
 * is hidden and a tap posts the tapped class's students as a new list.
 */
package org.jalnorel.Jalnorel.adapters.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.CalendarIdsListUpdateEvent;
import org.jalnorel.Jalnorel.bus.events.CalendarOtherRecipientsUpdateFragmentEvent;
import org.jalnorel.Jalnorel.model.calendar.addresses.OtherAddressesGenericItem;
import org.jalnorel.Jalnorel.model.calendar.addresses.SchoolCycle;
import org.jalnorel.Jalnorel.model.calendar.addresses.SchoolYear;
import org.jalnorel.Jalnorel.model.calendar.addresses.StudentsOfTheSubjects;
import org.jalnorel.Jalnorel.model.calendar.addresses.TeamMember;
import org.jalnorel.Jalnorel.model.calendar.addresses.TutoredClassId;
import org.jalnorel.Jalnorel.model.calendar.addresses.TutoredClassStudent;

public class CalendarSelectRecipientsAdapter extends RecyclerView.Adapter<CalendarSelectRecipientsAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Set only by the map constructor; when non-null it takes precedence over mItems.
     */
    private Map<String, TutoredClassId> mClassMap;
    private List<Object> mItems;
    /**
     * Picks the model class and the id set for every row; for example, mode 5 rows are SchoolYear
     * and are checked against mStudentsPerYearIds. A mode outside 1 to 11 shows empty names,
     * nothing ticked, and sends no events.
     */
    private int mMode;
    /**
     * When false, the click handler casts each row to TutoredClassId, so rows outside end mode
     * must hold TutoredClassId objects.
     */
    private boolean isEnd;

    /**
     * The id sets are kept by reference and are never copied or changed here. A tap only posts an
     * event, so a later rebind shows the new state only if the event's receiver updates these same
     * sets.
     */
    private HashSet mAcceptedIds;
    private HashSet mTeachersPerCycleIds;
    private HashSet mTutorsPerCycleIds;
    private HashSet mStudentsPerCycleIds;
    private HashSet mStudentsPerYearIds;
    private HashSet mTeamsIds;
    private HashSet mSubjectsStudentsIds;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.calendar_event_recipient_container) RelativeLayout mContainer;
        @BindView(R.id.calendar_event_recipient_name) TextView mName;
        @BindView(R.id.calendar_event_recipient_checkbox) TextView mCheckbox;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Map form: rows follow the iteration order of the map's values.
     */
    public CalendarSelectRecipientsAdapter(Context context, Map<String, TutoredClassId> list,
                                           HashSet ids, HashSet teachersInCycleId,
                                           HashSet tutorsInCycleId,
                                           HashSet studentsInCycleId,
                                           HashSet studentsInYearIds,
                                           HashSet subjectsIds,
                                           HashSet teamsIds,
                                           int mode, boolean end){
        mClassMap = list;
        init(context, ids, teachersInCycleId, tutorsInCycleId, studentsInCycleId,
                studentsInYearIds, subjectsIds, teamsIds, mode, end);
    }

    /**
     * List form, the one addAll needs, since addAll walks mItems.
     */
    public CalendarSelectRecipientsAdapter(Context context, List<Object> items,
                                           HashSet ids, HashSet teachersInCycleId,
                                           HashSet tutorsInCycleId,
                                           HashSet studentsInCycleId,
                                           HashSet studentsInYearIds,
                                           HashSet subjectsIds,
                                           HashSet teamsIds,
                                           int mode, boolean end){
        mItems = items;
        init(context, ids, teachersInCycleId, tutorsInCycleId, studentsInCycleId,
                studentsInYearIds, subjectsIds, teamsIds, mode, end);
    }

    private void init(Context context, HashSet ids, HashSet teachersInCycleId,
                      HashSet tutorsInCycleId,
                      HashSet studentsInCycleId,
                      HashSet studentsInYearIds, HashSet subjectsIds,
                      HashSet teamsIds,
                      int mode, boolean end){
        mContext = context;
        mAcceptedIds = ids;
        mTeachersPerCycleIds = teachersInCycleId;
        mTutorsPerCycleIds = tutorsInCycleId;
        mStudentsPerCycleIds = studentsInCycleId;
        mStudentsPerYearIds = studentsInYearIds;
        mTeamsIds = teamsIds;
        mSubjectsStudentsIds = subjectsIds;
        mMode = mode;
        isEnd = end;
    }

    @Override
    public CalendarSelectRecipientsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_calendar_event_select_recipients, parent, false);
        return new CalendarSelectRecipientsAdapter.ViewHolder(v);
    }

    private Object getItemOnPosition(int position){
        if (mClassMap != null) {
            // Copies the values into a new list on every call, so position i is the i-th value in
            // the map's current iteration order.
            return new ArrayList<Object>(mClassMap.values()).get(position);
        }
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        if(mClassMap == null){
            return mItems.size();
        } else {
            return mClassMap.size();
        }
    }

    @Override
    public void onBindViewHolder(CalendarSelectRecipientsAdapter.ViewHolder holder, int position) {

        holder.mName.setText(getName(position));
        // The tick is re-read from the id sets on every bind, so a recycled holder does not carry
        // over the previous row's tick.
        setSelected(holder.mCheckbox, isSelected(position));
        if (isEnd) {
            holder.mContainer.setOnClickListener(view -> {
                // getAdapterPosition is used instead of the bound position, so the handler acts on
                // the row's current place after inserts or moves.
                if (isSelected(holder.getAdapterPosition())) {
                    setSelected(holder.mCheckbox, false);
                    sendUpdateEvent(holder.getAdapterPosition(), false);
                } else {
                    setSelected(holder.mCheckbox, true);
                    sendUpdateEvent(holder.getAdapterPosition(), true);
                }
            });
        } else {
            holder.mCheckbox.setVisibility(View.GONE);
            // Opens the list of students of the tapped class
            holder.mContainer.setOnClickListener(view -> {
                // Posts the tapped class's students, copied into a new list, with the fixed values
                // 1, 7 and true. The 7 matches the mode whose end-mode rows are cast to
                // TutoredClassStudent.
                BusManager.get().post(new CalendarOtherRecipientsUpdateFragmentEvent(
                        1,
                        new ArrayList<Object>(((TutoredClassId) getItemOnPosition(holder.getAdapterPosition())).getTutoredClassStudents()),
                        7,
                        true
                ));
            });
        }

    }

    /**
     * Mode 7 depends on isEnd: class names outside end mode, student names in end mode. Modes 2, 3
     * and 4 all hold SchoolCycle rows, and modes 8 to 11 share OtherAddressesGenericItem.
     */
    private String getName(int position) {
        switch (mMode) {
            case 7:
                if (!isEnd)
                    return ((TutoredClassId) getItemOnPosition(position)).getTutoredClassName();
                else
                    return ((TutoredClassStudent) getItemOnPosition(position)).getTutoredClassStudentName();
            case 2:
            case 3:
            case 4:
                return ((SchoolCycle) getItemOnPosition(position)).getSchoolCycleName();
            case 5:
                return ((SchoolYear) getItemOnPosition(position)).getSchoolYearName();
            case 6:
                return ((TeamMember) getItemOnPosition(position)).getTeamMemberName();
            case 8:
            case 9:
            case 10:
            case 11:
                return ((OtherAddressesGenericItem) getItemOnPosition(position)).getName();
            case 1:
                return ((StudentsOfTheSubjects) getItemOnPosition(position)).getSubjectName() + " - " + ((StudentsOfTheSubjects) getItemOnPosition(position)).getSubjectClassName();
        }
        return "";
    }

    /**
     * Shows one glyph for ticked and another for unticked; the checkbox is a text view that draws
     * these characters.
     */
    private void setSelected(TextView checkbox, boolean isSelected) {
        if (isSelected) {
            checkbox.setText("\uf14a");
        } else {
            checkbox.setText("\uF0C8");
        }
    }

    /**
     * Each mode checks its own set. Modes 2, 3 and 4 check teachers, tutors and students per
     * cycle, all keyed by school cycle id. Mode 5 checks year ids, 6 team member ids and 1 subject
     * ids. Modes 8 to 11 and end-mode 7 share mAcceptedIds, and mode 7 outside end mode is never
     * ticked.
     */
    private boolean isSelected(int position) {
        switch (mMode) {
            case 2:
                if (mTeachersPerCycleIds.contains(((SchoolCycle) getItemOnPosition(position)).getSchoolCycleId()))
                    return true;
                break;
            case 3:
                if (mTutorsPerCycleIds.contains(((SchoolCycle) getItemOnPosition(position)).getSchoolCycleId()))
                    return true;
                break;
            case 4:
                if (mStudentsPerCycleIds.contains(((SchoolCycle) getItemOnPosition(position)).getSchoolCycleId()))
                    return true;
                break;
            case 5:
                if (mStudentsPerYearIds.contains(((SchoolYear) getItemOnPosition(position)).getSchoolYearId()))
                    return true;
                break;
            case 6:
                if (mTeamsIds.contains(((TeamMember) getItemOnPosition(position)).getTeamMemberId()))
                    return true;
                break;
            case 8:
            case 9:
            case 10:
            case 11:
                if (mAcceptedIds.contains(((OtherAddressesGenericItem) getItemOnPosition(position)).getId()))
                    return true;
                break;
            case 1:
                if (mSubjectsStudentsIds.contains(((StudentsOfTheSubjects) getItemOnPosition(position)).getSubjectId()))
                    return true;
                break;
            // No break is needed: mode 7 is the last case and falls out to return false.
            case 7:
                if (isEnd) {
                    if (mAcceptedIds.contains(((TutoredClassStudent) getItemOnPosition(position)).getTutoredClassStudentId()))
                        return true;
                }
        }
        return false;
    }

    /**
     * Posts the row's id, the add flag and the current mode. Each mode's id comes from the same
     * getter isSelected uses for that mode, so an update made from this event matches what
     * isSelected later checks. An unknown mode posts nothing.
     */
    private void sendUpdateEvent(int position, boolean add) {
        switch (mMode){
            case 2:
            case 3:
            case 4:
                BusManager.get().post(new CalendarIdsListUpdateEvent(
                        ((SchoolCycle) getItemOnPosition(position)).getSchoolCycleId(), add, mMode));
                break;
            case 5:
                BusManager.get().post(new CalendarIdsListUpdateEvent(
                        ((SchoolYear) getItemOnPosition(position)).getSchoolYearId(), add, mMode));
                break;
            case 6:
                BusManager.get().post(new CalendarIdsListUpdateEvent(
                        ((TeamMember) getItemOnPosition(position)).getTeamMemberId(), add, mMode));
                break;
            case 8:
            case 9:
            case 10:
            case 11:
                BusManager.get().post(new CalendarIdsListUpdateEvent(
                        ((OtherAddressesGenericItem) getItemOnPosition(position)).getId(),
                        add, mMode));
                break;
            case 7:
                BusManager.get().post(new CalendarIdsListUpdateEvent(
                        ((TutoredClassStudent) getItemOnPosition(position)).getTutoredClassStudentId(),
                        add, mMode));
                break;
            case 1:
                BusManager.get().post(new CalendarIdsListUpdateEvent(
                        ((StudentsOfTheSubjects) getItemOnPosition(position)).getSubjectId(),
                        add, mMode));
                break;
        }
    }

    /**
     * Posts an add event for every row of mItems, then rebinds all rows so their ticks are re-read
     * from the id sets. For three items this posts three events with add set to true. It reads
     * mItems, so it needs the list constructor.
     */
    public void addAll() {
        for (int i = 0; i < mItems.size(); i++) {
            sendUpdateEvent(i, true);
        }
        notifyDataSetChanged();
    }
}
