/*
 * A named menu that serves as a parent row for the expandable RecyclerView library. Its
 * DailyMenuDetails are the child rows returned by getChildList, and isInitiallyExpanded tells the
 * library whether the row starts open. The menu id, name and attachment flag are stored for
 * callers and are not used inside the class.
 */
package org.jalnorel.Jalnorel.model.menu;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.List;

public class DailyMenu implements Parent<DailyMenuDetails> {

    private String mMenuId;
    private String mName;
    private List<DailyMenuDetails> mDetails;
    /**
     * The default is false, so the parent starts collapsed unless setIsInitiallyExpanded is called
     * first.
     */
    private boolean mIsInitiallyExpanded = false;
    private boolean mHasAttachment;

    public DailyMenu(String menuId, String name, List<DailyMenuDetails> dailyMenuDetails, boolean hasAttachment) {
        this.mMenuId = menuId;
        this.mName = name;
        this.mDetails = dailyMenuDetails;
        this.mHasAttachment = hasAttachment;
    }

    public String getMenuId() {
        return mMenuId;
    }

    public void setMenuId(String menuId) {
        this.mMenuId = menuId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public boolean hasAttachment() {
        return mHasAttachment;
    }

    public void setHasAttachment(boolean hasAttachment) {
        mHasAttachment = hasAttachment;
    }

    public void setDailyMenuDetails(List<DailyMenuDetails> dailyMenuDetails) {
        this.mDetails = dailyMenuDetails;
    }

    public void setIsInitiallyExpanded(boolean bool) {
        mIsInitiallyExpanded = bool;
    }

    @Override
    public List<DailyMenuDetails> getChildList() {
        // Returns the stored list reference itself, which is null if null was passed to the
        // constructor or setter.
        return mDetails;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return mIsInitiallyExpanded;
    }

}
