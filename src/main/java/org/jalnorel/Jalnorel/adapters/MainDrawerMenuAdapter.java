/*
 * Builds the rows of a navigation drawer list from MenuItem objects, using two row layouts: type 0
 * items become upper-cased section headers, and every other type becomes a cell that can show an
 * arrow, an active mark, an error label or a toggle switch. Switch changes are not applied in
 * place; they become bus events for permission requests, attendance, calendar sync or the
 * delete-calendar dialog. Each item's canPerformAction flag links setSwitch to the listeners.
 * setSwitch clears it, so the next listener run skips the permission request and the sync or
 * delete event, and the listeners for action ids 9, 10 and 7 set it back to true afterwards.
 */
package org.jalnorel.Jalnorel.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.AskPermissionEvent;
import org.jalnorel.Jalnorel.bus.events.AttendanceEvent;
import org.jalnorel.Jalnorel.bus.events.ShowDeleteCalendarDialogEvent;
import org.jalnorel.Jalnorel.bus.events.SyncCalendarEvent;
import org.jalnorel.Jalnorel.calendar.CalendarManager;
import org.jalnorel.Jalnorel.calendar.schedule.Scheduler;
import org.jalnorel.Jalnorel.model.Permissions;
import org.jalnorel.Jalnorel.model.navigation_menu.MenuItem;
import org.jalnorel.Jalnorel.permissions.PermissionHelper;

public class MainDrawerMenuAdapter extends BaseAdapter {
    /**
     * Used for inflating rows, for permission checks and for the calendar and scheduler objects.
     */
    protected final Context ctx;
    /**
     * Held by reference, so setSwitch changes the caller's MenuItem objects directly; it must not
     * be null, because getCount does not guard it.
     */
    protected List<MenuItem> items;

    public MainDrawerMenuAdapter(Context context, List<MenuItem> items) {
        ctx = context;
        this.items = items;
    }

    /**
     * Swaps in a new list and redraws every row from it.
     */
    public void setItems(List<MenuItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MenuItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setItems.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // There are two layouts, header and cell, and they match the 0 and 1 returned by
        // getItemViewType. The ListView therefore passes a recycled convertView only between rows
        // of the same kind, which lets initHeader and initCell cast the view's tag to their own
        // holder type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        MenuItem item = items.get(position);
        if (item.getType() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuItem item = items.get(position);
        if (item.getType() == 0) {
            return initHeader(convertView, item);
        }
        return initCell(convertView, item, position);
    }

    /**
     * Inflates the header layout only when no view is recycled, and keeps the TextView in a
     * HeaderView tag so reused views skip findViewById; getTitle must not be null.
     */
    private View initHeader(View convertView, MenuItem item) {
        HeaderView holder;
        View view = convertView;
        if (view == null) {
            holder = new HeaderView();
            view = View.inflate(ctx, R.layout.list_item_main_drawer_header, null);
            holder.mTitle = (TextView) view.findViewById(R.id.title);
        } else {
            holder = (HeaderView) view.getTag();
        }

        view.setTag(holder);

        holder.mTitle.setText(item.getTitle().toUpperCase());

        return view;
    }

    /**
     * Same holder pattern as initHeader, but for the full cell, whose extras are then reset by
     * extraContent and whose divider is set by position.
     */
    private View initCell(View convertView, final MenuItem item, int position) {
        CellView holder;
        View view = convertView;

        if (view == null) {
            holder = new CellView();

            view = View.inflate(ctx, R.layout.list_item_main_drawer, null);

            holder.mTitle = (TextView) view.findViewById(R.id.title);
            holder.mError = (TextView) view.findViewById(R.id.error);
            holder.mLine = view.findViewById(R.id.line);
            holder.mSyncSwitch = view.findViewById(R.id.sync_switch);
            holder.mActive = (TextView) view.findViewById(R.id.active);
            holder.mArrow = (TextView) view.findViewById(R.id.arrow);

        } else {
            holder = (CellView) view.getTag();
        }

        view.setTag(holder);

        holder.mTitle.setText(item.getTitle());

        extraContent(holder, item);

        // The divider is first made visible because a recycled view may still be GONE from its
        // previous row. It is then hidden when this cell is the last row or the next row is a
        // header. With types [0, 1, 1, 0, 1], the cells at positions 2 and 4 get no line.
        holder.mLine.setVisibility(View.VISIBLE);
        int nextItemPosition = position + 1;
        if (nextItemPosition == getCount() || getItemViewType(nextItemPosition) == 0) {
            holder.mLine.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Sets the extra content of the cell: the arrow, the active mark or the switch
     *
     * @param view
     * @param item
     */

    private void extraContent(CellView view, final MenuItem item) {
        // Every extra starts hidden because recycled views keep whatever the previous row showed.
        // Only the branch below, or initListener, turns one back on.
        view.mSyncSwitch.setVisibility(View.GONE);
        view.mError.setVisibility(View.GONE);
        view.mActive.setVisibility(View.GONE);
        view.mArrow.setVisibility(View.GONE);

        // Runs before the type switch, and may show the switch or the error label independently of
        // the arrow or active mark.
        initListener(view, item);

        switch (item.getType()) {
            case 0:
                // Nothing to be done
                break;

            // Type 1 shows the arrow; types 2 and 3 show the active mark only when isEnabled is
            // true.
            case 1:
                view.mArrow.setVisibility(View.VISIBLE);
                break;

            case 2:
            case 3:
                if (item.getType() == 2 || item.getType() == 3) {
                    if (item.isEnabled()) {
                        view.mActive.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * Shows the switch only for enableable items and picks a listener by action id. Ids other than
     * 9, 10, 6 and 7 get a visible switch with no listener.
     */
    private void initListener(CellView view, final MenuItem item) {
        boolean isEnableable = item.isEnableable();

        CompoundButton.OnCheckedChangeListener switchListener = null;

        // Removing the old listener first matters: the later setChecked would otherwise fire the
        // listener left on this recycled view by a different item and post events for that item.
        view.mSyncSwitch.setOnCheckedChangeListener(null);

        if (isEnableable) {

            switch (item.getActionId()) {
                case 9:
                    switchListener = (buttonView, isChecked) -> {
                        // Stores the new choice first. If it was turned on without storage
                        // permission and the item may act, it asks for permission with request
                        // code 2, or 3 when the action id is 10.
                        Permissions.enableASaveAlbumPhotos(ctx, item, isChecked);

                        if (isChecked && !PermissionHelper.hasStoragePermissions(ctx)) {
                            // if is activated but we don't have the permissions
                            if (item.canPerformAction()) {
                                int requestCode = 2;
                                if (item.getActionId() == 10) {
                                    requestCode = 3;
                                }
                                BusManager.get().post(new AskPermissionEvent(requestCode, item, isChecked));
                            }
                        }

                        item.setCanPerformAction(true);
                    };
                    break;

                case 10:
                    switchListener = (buttonView, isChecked) -> {
                        Permissions.enableASaveChatPhotos(ctx, item, isChecked);

                        if (isChecked && !PermissionHelper.hasStoragePermissions(ctx)) {
                            // if is activated but we don't have the permissions
                            if (item.canPerformAction()) {
                                int requestCode = 2;
                                if (item.getActionId() == 10) {
                                    requestCode = 3;
                                }
                                BusManager.get().post(new AskPermissionEvent(requestCode, item, isChecked));
                            }
                        }

                        item.setCanPerformAction(true);
                    };
                    break;

                case 6:
                    // Attendance toggles post their new state with no permission check.
                    switchListener = (buttonView, isChecked) ->
                            BusManager.get().post(new AttendanceEvent(isChecked));
                    break;

                case 7:
                    switchListener = (buttonView, isChecked) -> {
                        // A missing calendar permission leads to a request with code 1 only while
                        // canPerformAction is true. Otherwise, including when the permission is
                        // missing but the flag is false, the state is applied through
                        // checkCalendar.
                        if (!PermissionHelper.hasCalendarPermissions(ctx) && item.canPerformAction()) {
                            int requestCode = 1;
                            BusManager.get().post(new AskPermissionEvent(requestCode, item, isChecked));
                        } else {
                            checkCalendar(item, isChecked);
                        }

                        item.setCanPerformAction(true);
                    };
                    break;
            }

            // A null state means it is unknown: the error label replaces the switch, and no
            // listener is attached, because it was cleared above.
            Boolean enabled = item.isEnabled();
            // check if enabled is null
            if (item.isEnabled() == null) {
                view.mSyncSwitch.setVisibility(View.GONE);
                view.mError.setVisibility(View.VISIBLE);

                return;
            }

            // setChecked runs while no listener is attached, so binding a row never fires its own
            // listener.
            view.mSyncSwitch.setChecked(enabled);
            view.mSyncSwitch.setVisibility(View.VISIBLE);
            view.mSyncSwitch.setOnCheckedChangeListener(switchListener);
        } else {
            view.mSyncSwitch.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the choice in CalendarManager and on the item. The Scheduler is started only if not
     * already scheduled and stopped only if scheduled, so repeated calls with the same value do
     * nothing to it. Then, if the item may act, a sync is posted when turned on and the delete
     * dialog when turned off.
     */
    public void checkCalendar(MenuItem item, boolean isChecked) {

        CalendarManager.get(ctx).setShouldSchedule(isChecked);
        item.setEnabled(isChecked);

        Scheduler scheduler = new Scheduler(ctx);
        if (!scheduler.isScheduled() && isChecked) {
            scheduler.schedule();
        }

        if (scheduler.isScheduled() && !isChecked) {
            scheduler.unschedule();
        }

        // show dialog/run sync if action is enabled
        if (item.canPerformAction()) {
            if (isChecked) {
                BusManager.get().post(new SyncCalendarEvent());
            } else {
                BusManager.get().post(new ShowDeleteCalendarDialogEvent());
            }
        }
    }

    /**
     * Updates only the first item with this action id and clears its canPerformAction. The next
     * listener call for it then applies the state without prompting, syncing or asking to delete.
     * Rows are redrawn even when no id matches.
     */
    public void setSwitch(int actionId, boolean value) {
        for (MenuItem item : items) {
            if (item.getActionId() == actionId) {
                item.setEnabled(value);
                item.setCanPerformAction(false);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Holder class for the header cell
     */
    static class HeaderView {
        TextView mTitle;
    }

    /**
     * Holder class for the normal cell
     */
    static class CellView {
        TextView mTitle;
        TextView mError;
        /**
         * Divider under the cell, hidden before headers and after the last row.
         */
        View mLine;
        SwitchCompat mSyncSwitch;
        TextView mActive;
        TextView mArrow;
    }
}
