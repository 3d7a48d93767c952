/*
 * One day's menu text within a week, with a static comparator that sorts entries by week and then
 * by day name.
 */
package org.jalnorel.Jalnorel.model.menu;

import java.util.Comparator;

public class WeeklyMenu {

    /**
     * Both comparisons use String.compareTo, so they are lexicographic: week "10" sorts before
     * "9", and day names sort alphabetically rather than in calendar order. A null week or day
     * name throws NullPointerException.
     */
    public static final Comparator<WeeklyMenu> WeeklyMenuComparator = (menu1, menu2) -> {
            if (!menu1.getWeek().equals(menu2.getWeek())) {
                return menu1.getWeek().compareTo(menu2.getWeek());
            } else {
                return menu1.getDayName().compareTo(menu2.getDayName());
            }
        };

    private String mWeek;
    private String mDayName;
    private String mDayMenu;

    /**
     * The third argument, named weekMenu, is stored as the day's menu text.
     */
    public WeeklyMenu(String week, String day, String weekMenu) {
        this.mWeek = week;
        this.mDayName = day;
        this.mDayMenu = weekMenu;
    }

    public String getWeek() {
        return mWeek;
    }

    public void setWeek(String week) {
        this.mWeek = week;
    }

    public String getDayName() {
        return mDayName;
    }

    public void setDayName(String day) {
        this.mDayName = day;
    }

    public String getDayMenu() {
        return mDayMenu;
    }

    public void setDayMenu(String weekMenu) {
        this.mDayMenu = weekMenu;
    }


}
