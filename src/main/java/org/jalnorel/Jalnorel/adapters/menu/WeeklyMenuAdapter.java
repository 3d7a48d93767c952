/*
 * Lists daily menus in the given order. It highlights the entry whose week and day strings equal
 * the current ones and puts a week heading above the first entry of each week. Each entry's
 * numeric day string is turned into a localized weekday name, and menu text equal to the literal
 * string "null" is shown as empty.
 */
package org.jalnorel.Jalnorel.adapters.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.menu.WeeklyMenu;

public class WeeklyMenuAdapter extends RecyclerView.Adapter<WeeklyMenuAdapter.ViewHolder> {

    private final Context mContext;
    private final List<WeeklyMenu> mWeeklyMenuList;
    private final String mCurrentWeek;
    private final String mCurrentDay;

    public WeeklyMenuAdapter(Context context, List<WeeklyMenu> retrievedMenu, String currentWeek, String currentDay) {
        this.mContext = context;
        this.mWeeklyMenuList = retrievedMenu;
        this.mCurrentWeek = currentWeek;
        this.mCurrentDay = currentDay;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.list_item_menu_day, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WeeklyMenu retrievedMenu = mWeeklyMenuList.get(position);
        holder.mDayName.setText(getDayOfWeekName(retrievedMenu.getDayName()));
        // The text "null" is treated as no menu.
        if (!"null".equals(retrievedMenu.getDayMenu())) {
            holder.mDayMenu.setText(retrievedMenu.getDayMenu());
        } else {
            holder.mDayMenu.setText("");
        }
        if (retrievedMenu.getWeek().equals(mCurrentWeek) && retrievedMenu.getDayName().equals(mCurrentDay)) {
            // An entry is highlighted only when both week and day match the strings passed to the
            // constructor.
            holder.mDayLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.silver_grey));
        } else {
            // Colour 0 is transparent; it clears a highlight left on a recycled holder.
            holder.mDayLayout.setBackgroundColor(0);
        }
        // Hidden first because holders are recycled and may still show a previous heading.
        holder.mWeekName.setVisibility(View.GONE);
        // A heading appears at position 0 and wherever the week differs from the entry before. For
        // weeks 1, 1, 2 headings show at positions 0 and 2, so the list must be grouped by week.
        if (position == 0 || !retrievedMenu.getWeek().equals(mWeeklyMenuList.get(position - 1).getWeek())) {
            holder.mWeekName.setVisibility(View.VISIBLE);
            holder.mWeekName.setText(String.format("%1$s %2$s:", mContext.getString(R.string.week), retrievedMenu.getWeek()));
        }
    }

    @Override
    public int getItemCount() {
        return mWeeklyMenuList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.day_layout)
        LinearLayout mDayLayout;

        @BindView(R.id.week_name_tv)
        TextView mWeekName;

        @BindView(R.id.day_name_tv)
        TextView mDayName;

        @BindView(R.id.day_menu_tv)
        TextView mDayMenu;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // Unknown day numbers fall back to monday
    private String getDayOfWeekName(String dayName) {
        // A String switch throws NullPointerException when dayName is null.
        switch (dayName) {
            case "1":
                return mContext.getString(R.string.day_of_week_monday);
            case "2":
                return mContext.getString(R.string.day_of_week_tuesday);
            case "3":
                return mContext.getString(R.string.day_of_week_wednesday);
            case "4":
                return mContext.getString(R.string.day_of_week_thursday);
            case "5":
                return mContext.getString(R.string.day_of_week_friday);
        }
        return mContext.getString(R.string.day_of_week_monday);
    }

}
