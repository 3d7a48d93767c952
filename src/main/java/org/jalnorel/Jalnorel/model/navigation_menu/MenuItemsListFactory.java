/*
 * Builds the ordered rows of the side menu. A user selector appears only when more than one
 * account is stored, and a child selector only when the session holds more than one child. An
 * attendance toggle appears for users who are neither students nor parents and whose teacher
 * attendance is above 0. The calendar and albums sections always appear, and a chat-save toggle is
 * added under the albums section when chat is permitted. An empty-titled header then separates the
 * web and logout cells at the end. Toggle states come from CalendarManager, GalleryAlbumsManager
 * and ChatAlbumsManager, except attendance, which takes the caller's alarmScheduled.
 */
package org.jalnorel.Jalnorel.model.navigation_menu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.calendar.CalendarManager;
import org.jalnorel.Jalnorel.fragments.chat.ChatAlbumsManager;
import org.jalnorel.Jalnorel.fragments.gallery.GalleryAlbumsManager;
import org.jalnorel.Jalnorel.model.Child;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;

public class MenuItemsListFactory {

    /**
     * alarmScheduled is passed straight into the attendance toggle, so a null here becomes a null
     * enabled state on that row.
     */
    public static List<MenuItem> getMenuItems(Context context, Boolean alarmScheduled) {
        List<MenuItem> itemsList = new ArrayList<>();
        boolean showThis;
        boolean setBool;

        UserManager um = UserManager.get(context);
        User user = um.getCurrentUser();

        // A single stored account gets no selector section at all.
        if ( um.getUsersCount() > 1 ) {
            itemsList.add(new MenuItem(context.getString(R.string.menu_user_selector)));
            for (User u : UserManager.get(context).getAllUsers()) {
                // Marks the current account's row as selected.
                showThis = UserManager.get(context).isCurrentUser(u);
                itemsList.add(new MenuItem(u, MenuItem.MENU_ID_USER_SELECTOR, showThis));
            }
        }

        SessionManager session = SessionManager.get();
        List<Child> children = session.getChildren();
        // The null check lets a session with no children list skip this section, and a single
        // child also gets no selector.
        if ( children != null && children.size() > 1 ) {
            itemsList.add(new MenuItem(context.getString(R.string.menu_child_selector)));
            for (Child c : SessionManager.get().getChildren()) {
                showThis = SessionManager.get().isCurrentChild(c);
                itemsList.add(new MenuItem(c, MenuItem.MENU_ID_CHILD_SELECTOR, showThis));
            }
        }

        // user types 1 (student) and 2 (parent) have no attendance sync
        if ( user != null && user.isValid() && user.getUserType() != UserManager.TYPE_STUDENT &&
                user.getUserType() != UserManager.TYPE_PARENT) {
            // A valid teacher-side user with an attendance value of 0 or less gets no attendance
            // section.
            if (user.getTeacherAttendance() > 0) {
                itemsList.add(new MenuItem(context.getString(R.string.attendance)));
                itemsList.add(new MenuItem(context.getString(R.string.attendance_sync),
                        MenuItem.MENU_SYNC_ATTENDANCE,true, alarmScheduled));
            }
        }

        CalendarManager cm = CalendarManager.get(context);
        boolean shouldSchedule = cm.shouldSchedule();
        setBool = shouldSchedule;
        itemsList.add(new MenuItem(context.getString(R.string.calendar)));
        itemsList.add(new MenuItem(context.getString(R.string.calendar_sync_enable),
                MenuItem.MENU_SYNC_CALENDAR, true, setBool));
        // "Sync now" is a plain cell rather than a toggle and appears only for a valid user who is
        // not in offline mode.
        if ( user != null && user.isValid() && !user.isOfflineMode() )
            itemsList.add(new MenuItem(context.getString(R.string.calendar_sync_now),
                    MenuItem.MENU_SYNC_CALENDAR_NOW));

        GalleryAlbumsManager gm = GalleryAlbumsManager.get(context);
        setBool = gm.shouldSave();
        itemsList.add(new MenuItem(context.getString(R.string.albums_list_title)));
        itemsList.add(new MenuItem(context.getString(R.string.albums_save_enable),
                MenuItem.MENU_SYNC_ALBUMS, true, setBool));

        // The chat toggle has no header of its own, so it appears under the albums header.
        if (session.isChatPermission()) {
            ChatAlbumsManager cam = ChatAlbumsManager.get(context);
            setBool = cam.shouldSave();
            itemsList.add(new MenuItem(context.getString(R.string.chat_save_enable),
                    MenuItem.MENU_SYNC_CHATS, true, setBool));
        }

        // A header with an empty title works as a spacer before the web and logout cells.
        itemsList.add(new MenuItem(""));
        itemsList.add(new MenuItem(context.getString(R.string.menu_web), MenuItem.MENU_ID_WEB));
        itemsList.add(new MenuItem(context.getString(R.string.menu_logout), MenuItem.MENU_ID_LOGOUT));

        return itemsList;
    }

}
