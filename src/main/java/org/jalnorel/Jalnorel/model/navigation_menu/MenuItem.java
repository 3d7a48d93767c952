/*
 * One row of the side menu, whose kind is fixed by the constructor used. A title alone makes a
 * header. A title and action make a cell. Adding enableable and enabled flags makes a sync toggle.
 * A User makes a user-selector row and a Child makes a child-selector row. mType and mActionId are
 * final, while the enabled state and the perform-action flag can change later through setters.
 * MenuItemsListFactory builds these rows with the MENU_ID_ and MENU_SYNC_ action ids defined here.
 */
package org.jalnorel.Jalnorel.model.navigation_menu;

import org.jalnorel.Jalnorel.model.Child;
import org.jalnorel.Jalnorel.model.User;

public class MenuItem {

    /**
     * Action id used by header rows, which carry no action.
     */
    public static final int NONE = -1;

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CELL = 1;
    public static final int TYPE_USER = 2;
    public static final int TYPE_CHILD = 3;
    public static final int TYPE_SYNC = 4;

    public static final int MENU_ID_LOGOUT = 0;
    public static final int MENU_ID_WEB = 1;
    public static final int MENU_ID_USER_SELECTOR = 2;
    public static final int MENU_ID_CHILD_SELECTOR = 4;

    public static final int MENU_SYNC_ATTENDANCE = 6;
    public static final int MENU_SYNC_CALENDAR = 7;
    public static final int MENU_SYNC_CALENDAR_NOW = 8;
    public static final int MENU_SYNC_ALBUMS = 9;
    public static final int MENU_SYNC_CHATS = 10;

    private final int mActionId;

    private boolean mEnableable = false;
    /**
     * A boxed Boolean, so a null passed to a constructor or to setEnabled is stored as is.
     * isEnabled returns it unconverted, and a caller that unboxes it gets an exception on null.
     */
    private Boolean mEnabled = false;
    /**
     * Defaults to true. Only setCanPerformAction changes it.
     */
    private boolean mPerformAction = true;

    private User mUser = null;
    private Child mChild = null;

    private String mTitle;
    private final int mType;


    public MenuItem(String title) {
        this.mType = TYPE_HEADER;
        this.mTitle = title;
        this.mActionId = NONE;
    }

    public MenuItem(String title, int actionId) {
        this.mType = TYPE_CELL;
        this.mTitle = title;
        this.mActionId = actionId;
    }

    public MenuItem(String title, int actionId, boolean enableable, Boolean enabled) {
        this.mType = TYPE_SYNC;
        this.mTitle = title;
        this.mActionId = actionId;
        this.mEnableable = enableable;
        this.mEnabled = enabled;
    }

    /**
     * mEnabled doubles as the "selected" flag here. The title becomes the user's alias, or an
     * empty string when the user or the alias is null.
     */
    public MenuItem(User user, int actionId, Boolean isSelected) {
        this.mType = TYPE_USER;
        this.mActionId = actionId;
        this.mEnabled = isSelected;
        this.mUser = user;

        mTitle = "";
        if (user != null && user.getAlias() != null) {
            mTitle = user.getAlias();
        }
    }

    /**
     * Same as the user row: mEnabled marks the selected child, and the title falls back to an
     * empty string.
     */
    public MenuItem(Child child, int actionId, Boolean isSelected) {
        this.mType = TYPE_CHILD;
        this.mActionId = actionId;
        this.mEnabled = isSelected;
        this.mChild = child;

        mTitle = "";
        if (child != null && child.getAlias() != null) {
            mTitle = child.getAlias();
        }
    }

    public int getType() {
        return mType;
    }


    public String getTitle() {
        return mTitle;
    }

    public int getActionId() {
        return mActionId;
    }

    public boolean isEnableable() {
        return mEnableable;
    }

    public Boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(Boolean bool) {
        this.mEnabled = bool;
    }

    public boolean canPerformAction() {
        return mPerformAction;
    }

    public void setCanPerformAction(boolean canPerformAction) {
        this.mPerformAction = canPerformAction;
    }

    public User getUser() {
        return mUser;
    }

    public Child getChild() {
        return mChild;
    }

}
