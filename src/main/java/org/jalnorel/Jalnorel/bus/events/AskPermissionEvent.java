/*
 * Carries a menu item, its checked state and a permission type held in the public type field.
 */
package org.jalnorel.Jalnorel.bus.events;

import org.jalnorel.Jalnorel.model.navigation_menu.MenuItem;

public class AskPermissionEvent {

    /**
     * Values for type; the constructor accepts any int without checking it against these.
     */
    public static final int CALENDAR = 1;
    public static final int PHOTOS = 2;
    public static final int CHAT = 3;

    private final MenuItem mMenuItem;
    private final boolean mChecked;
    public int type;

    public AskPermissionEvent(int type, MenuItem menuItem, boolean checked) {
        this.type= type;
        mMenuItem = menuItem;
        mChecked = checked;
    }

    public MenuItem getMenuItem() {
        return mMenuItem;
    }

    public boolean isChecked() {
        return mChecked;
    }
}
