/*
 * Describes a menu entry that may carry an on/off switch. mEnableable, fixed at construction, says
 * whether the entry can be switched. mEnabled holds the current state, mActionId identifies the
 * action to run, and mItemType says which feature the entry controls. All shorter constructors
 * delegate to the five-argument one and fill the missing values with CALENDAR as the type and
 * false as the state.
 */
package org.jalnorel.Jalnorel.model.navigation_menu;

public class EnableableMenuItem {

    public enum MenuType {
        CALENDAR,
        ATTENDANCE,
        PHOTOS,
        CHAT
    };

    /**
     * Final, so switchability cannot change after construction, while the title, action, state and
     * type all have setters.
     */
    private final boolean mEnableable;
    private String mTitle;
    private int mActionId;
    private boolean mEnabled;
    private MenuType mItemType;

    /**
     * For example, (true, "Sync", 7) builds a switchable CALENDAR entry with action 7 that starts
     * disabled.
     */
    public EnableableMenuItem(boolean enableable, String title, int actionId) {
        this(enableable, title, actionId, MenuType.CALENDAR, false);
    }

    public EnableableMenuItem(boolean enableable, String title, int actionId, boolean enabled) {
        this(enableable, title, actionId, MenuType.CALENDAR, enabled);
    }

    public EnableableMenuItem(boolean enableable, String title, int actionId, MenuType type) {
         this(enableable, title, actionId, type, false);
    }

    public EnableableMenuItem(boolean enableable, String title, int actionId,
                              MenuType itemType, boolean enabled) {

        this.mEnableable = enableable;
        this.mTitle =  title;
        this.mActionId = actionId;
        this.mItemType = itemType;
        this.mEnabled = enabled;
    }

    public boolean isEnableable() {
        return mEnableable;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public int getActionId() {
        return mActionId;
    }

    public void setActionId(int actionId) {
        this.mActionId = actionId;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }

    public MenuType getItemType() {
        return mItemType;
    }

    public void setItemType(MenuType itemType) {
        this.mItemType = itemType;
    }
}
