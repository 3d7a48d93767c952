/*
 * Builds the bottom navigation bar from the current user's role and session permissions.
 * populateMenu gets an ordered list of Section objects from getMenuItemsForUser, which picks one
 * of three per-role populate methods that read SessionManager flags. It then inflates one view per
 * section through getViewForMenuItem and splits the views between the bar and an overflow
 * container whenever the list exceeds R.integer.icons_limit. Each item view gets either a listener
 * that opens the section's activity or a caller-supplied listener, which is how the "More" toggle
 * works. Messages and chat items show an unread badge that also sets the launcher icon count
 * through ShortcutBadger.
 */
package org.jalnorel.Jalnorel.model.navigation_menu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.WebViewActivity;
import org.jalnorel.Jalnorel.activities.service.ServiceListActivity;
import org.jalnorel.Jalnorel.fragments.WebViewFragment;
import org.jalnorel.Jalnorel.model.Section;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;

public class BottomMenuFactory {

    /** TAGS */
    public static final String MESSAGES_TAG = "Messages";
    public static final String RECEIPTS_TAG = "Receipts";
    public static final String SERVICES_TAG = "Services";
    public static final String CHAT_TAG = "Chat";
    public static final String OFFLINE_TAG = "Offline";

    /**
     * Appends views without clearing the containers, so it expects them to be empty. With a limit
     * of N and M > N sections, the first N-1 go into the bar, then a "More" button, and the
     * remaining M-(N-1) go into the overflow container. For example, with a limit of 5 and 8
     * sections, the bar holds sections 0–3 plus "More", and the overflow holds sections 4–7. When
     * M ≤ N, every section goes into the bar and no "More" button is added.
     */
    public static void populateMenu(Activity activity, LinearLayout bottomNavigationContainer,
                                    LinearLayout overflowContainer, LinearLayout bottomNavigationSupportContainer) {
        int itemsCount = activity.getResources().getInteger(R.integer.icons_limit);
        int bottomMenuContainerWeight = 1;

        List<Section> menu = getMenuItemsForUser(activity);
        int menuItemsCount = menu.size();

        // The comparison is strict, so a list of exactly itemsCount sections fits in the bar with
        // no "More" button.
        if(menuItemsCount > itemsCount) {
            for(int i = 0; i < itemsCount - 1; i++) {
                // A width of 0 combined with a weight makes LinearLayout share the bar's width in
                // proportion to the weights, so each regular item gets an equal slot.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0
                        , LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = bottomMenuContainerWeight;
                bottomNavigationContainer.addView(getViewForMenuItem(activity, menu.get(i), false,
                        null), layoutParams);
            }

            // "More" button toggling the overflow container
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0
                    , LinearLayout.LayoutParams.WRAP_CONTENT);
            // A weight of 0.75 against 1 for the other items makes "More" three quarters as wide
            // as a regular slot.
            layoutParams.weight = (float) 0.75;
            bottomNavigationContainer.addView(
                    getViewForMenuItem(activity, new Section(Section.TYPE_MORE), false,
                    view -> {
                        // Only GONE switches to VISIBLE. Any other state, including INVISIBLE,
                        // switches to GONE.
                        if (overflowContainer.getVisibility() == View.GONE) {
                            overflowContainer.setVisibility(View.VISIBLE);
                        } else {
                            overflowContainer.setVisibility(View.GONE);
                        }
                    }), layoutParams);
            // Starts where the bar loop stopped, so every section appears exactly once across the
            // bar and the overflow container.
            for(int i = itemsCount - 1; i < menuItemsCount; i++) {
                LinearLayout.LayoutParams layoutParamsSupport = new LinearLayout.LayoutParams(0
                        , LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParamsSupport.weight = bottomMenuContainerWeight;
                // Overflow items are drawn with white text (whiteText true). Bar items keep the
                // layout's text color.
                overflowContainer.addView(
                        getViewForMenuItem(activity, menu.get(i), true, null)
                        ,layoutParamsSupport);
            }
        } else {
            for (int i = 0; i < menuItemsCount; i++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0
                        , LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = bottomMenuContainerWeight;
                bottomNavigationContainer.addView(getViewForMenuItem(activity, menu.get(i), false,
                        null), layoutParams);
            }
        }
    }

    /**
     * Inflates with a null parent, so the layout's root params are dropped and the caller's params
     * from addView apply. section.getName() is a string resource id, since it goes to both setText
     * and getString. Tags let other code find the messages, chat and offline-capable items by tag
     * later.
     */
    private static View getViewForMenuItem(Activity activity, Section section, boolean whiteText,
                                           View.OnClickListener onClickListener) {
        View menuItem = LayoutInflater.from(activity).inflate(R.layout.generic_item_menu, null,
                false);
        TextView textView = menuItem.findViewById(R.id.textViewBase);
        textView.setText(section.getName());
        if(whiteText) {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.white));
        }
        TextView icon = menuItem.findViewById(R.id.icon);
        icon.setText(section.getIcon());

        // A menu holds at most one of chat and messages, because every populate method adds chat
        // in preference to messages. The launcher badge therefore comes from a single count.
        if (section.getType() == Section.TYPE_MESSAGES) {
            int count = SessionManager.get().getMessagesCount();
            addBadge(activity, menuItem, count);
            menuItem.setTag(MESSAGES_TAG);
        }

        if (section.getType() == Section.TYPE_CHAT) {
            int count = SessionManager.get().getChatMessagesCount();
            addBadge(activity, menuItem, count);
            menuItem.setTag(CHAT_TAG);
        }

        if (section.getType() == Section.TYPE_SESSIONS ||
                section.getType() == Section.TYPE_TIMELINE) {
            menuItem.setTag(OFFLINE_TAG);
        }

        // Without a listener, the item opens section.getActivity(). Web sections also get the URL,
        // a title from the name resource and the burger header, which WebViewActivity reads from
        // the extras.
        if(onClickListener == null) {
            Intent intent = new Intent(activity, section.getActivity());
            if (section.getWebViewUri() != null) {
                intent.putExtra(WebViewActivity.WEB_VIEW_URL,
                        section.getWebViewUri().toString());
                intent.putExtra(WebViewActivity.HEADER_TITLE, activity.getString(section.getName()));
                intent.putExtra(WebViewActivity.HEADER_TYPE, WebViewFragment.HEADER_BURGER);
            }
            menuItem.setOnClickListener(new ActivityStartOnClickListener(activity, intent));
            return menuItem;
        } else {
            menuItem.setOnClickListener(onClickListener);
            return menuItem;
        }
    }

    /**
     * A count above 0 shows its digits (3 becomes "3") and sets the launcher badge to that count.
     * A count of 0 or below hides the label and clears the launcher badge. The launcher badge is
     * rewritten every time the menu is built.
     */
    private static void addBadge(Activity activity, View menuItem, int count) {
        TextView textView = menuItem.findViewById(R.id.base_button_count);

        if(count > 0) {
            textView.setText(count+"");
            ShortcutBadger.applyCount(activity, count);
            textView.setVisibility(View.VISIBLE);
        } else {
            ShortcutBadger.removeCount(activity);
            textView.setVisibility(View.GONE);
        }

    }

    /**
     * Returns an empty list when there is no user, the user is invalid or the type matches none of
     * the three roles. populateMenu then adds no views.
     */
    private static List<Section> getMenuItemsForUser(Activity activity) {
        List<Section> itemsList = new ArrayList<>();
        User user = UserManager.get(activity).getCurrentUser();
        if(user == null || !user.isValid()) {
            return itemsList;
        }
        int userType = user.getUserType();

        // 1: student, 2: parent, 3: teacher
        if (userType == UserManager.TYPE_STUDENT) {
            populateListForStudent(activity, itemsList, user);
        } else if (userType == UserManager.TYPE_PARENT) {
            populateListForParent(activity, itemsList, user);
        } else if (userType == UserManager.TYPE_TEACHER) {
            populateListForTeacher(itemsList);
        }
        return itemsList;
    }

    /**
     * List order is bar order: the earliest sections take the bar slots and later ones spill into
     * the overflow. Index always comes first. Resources appears if any of three permissions is
     * granted, and Management if any of four is granted. Receipts also needs the user's receipts
     * URI to be non-null.
     */
    private static void populateListForParent(Activity activity, List<Section> list, User user) {
        SessionManager session = SessionManager.get();
        list.add(new Section(Section.TYPE_INDEX));
        if (session.isTimetablePermission()) {
            list.add(new Section(Section.TYPE_TIMELINE));
        }
        if (session.isNewsPermission()) {
            list.add(new Section(Section.TYPE_NEWS));
        }
        if (session.isAlbumsPermission()) {
            list.add(new Section(Section.TYPE_PHOTOS));
        }
        if (session.isChatPermission()) {
            list.add(new Section(Section.TYPE_CHAT));
        } else if (session.isMessagesPermission()) {
            list.add(new Section(Section.TYPE_MESSAGES));
        }

        if (session.isDay2dayPermission()) {
            list.add(new Section(Section.TYPE_DAY2DAY));
        }
        if (session.isCalendarPermission()) {
            list.add(new Section(Section.TYPE_CALENDAR));
        }
        if (session.isNoticeboardPermission() || session.isRecommendationsPermission() ||
                session.isFoldersPermission()) {
            list.add(new Section(Section.TYPE_RESOURCES));
        }
        if (session.isCateringPermission()) {
            list.add(new Section(Section.TYPE_MENU));
        }

        if (session.isInterviewsPermission() || session.isReceptionNoticesPermission() ||
                session.isAuthorizationsPermission() || session.isSurveysPermission()) {
            list.add(new Section(Section.TYPE_MANAGEMENT));
        }
        if (session.isReceiptsPermission()) {
            // With a null URI the receipts section is left out even when the permission is
            // granted.
            Uri uri = user.getUriReceipts();
            if (uri != null) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra(WebViewActivity.WEB_VIEW_URL,
                        uri.toString());
                intent.putExtra(WebViewActivity.HEADER_TITLE, activity.getString(R.string.
                        receipts));
                intent.putExtra(WebViewActivity.HEADER_TYPE, WebViewFragment.HEADER_BURGER);
                Section section= new Section(Section.TYPE_RECEIPTS, intent);
                section.setWebViewUri(uri);
                list.add(section);
            }
        }

        if (session.isServicesPermission()) {
            list.add(new Section(Section.TYPE_SERVICES, ServiceListActivity.class));
        }

    }

    /**
     * Teachers never get receipts, management, day-to-day or services entries, but can get
     * sessions and students. Because no user data is needed, only the list is passed in.
     */
    private static void populateListForTeacher(List<Section> list) {
        SessionManager session = SessionManager.get();
        list.add(new Section(Section.TYPE_INDEX));
        if (session.isTimetablePermission()) {
            list.add(new Section(Section.TYPE_TIMELINE));
        }
        if (session.isSessionsPermission()) {
            list.add(new Section(Section.TYPE_SESSIONS));
        }
        if (session.isChatPermission()) {
            list.add(new Section(Section.TYPE_CHAT));
        } else if (session.isMessagesPermission()) {
            list.add(new Section(Section.TYPE_MESSAGES));
        }
        if (session.isCalendarPermission()) {
            list.add(new Section(Section.TYPE_CALENDAR));
        }
        if (session.isStudentsPermission()) {
            list.add(new Section(Section.TYPE_STUDENTS));
        }
        if (session.isNoticeboardPermission() || session.isRecommendationsPermission() ||
                session.isFoldersPermission()) {
            list.add(new Section(Section.TYPE_RESOURCES));
        }
        if (session.isNewsPermission()) {
            list.add(new Section(Section.TYPE_NEWS));
        }
        if (session.isAlbumsPermission()) {
            list.add(new Section(Section.TYPE_PHOTOS));
        }
        if (session.isCateringPermission()) {
            list.add(new Section(Section.TYPE_MENU));
        }
    }

    /**
     * Same building blocks as the parent menu but in a different order and without Management.
     * Receipts again requires both the permission and a non-null URI.
     */
    private static void populateListForStudent(Activity activity, List<Section> list, User user) {
        SessionManager session = SessionManager.get();
        list.add(new Section(Section.TYPE_INDEX));
        if (session.isTimetablePermission()) {
            list.add(new Section(Section.TYPE_TIMELINE));
        }

        if (session.isNoticeboardPermission() ||
                session.isRecommendationsPermission() ||
                session.isFoldersPermission()
                ) {
            list.add(new Section(Section.TYPE_RESOURCES));
        }
        if (session.isCalendarPermission()) {
            list.add(new Section(Section.TYPE_CALENDAR));
        }
        if (session.isChatPermission()) {
            list.add(new Section(Section.TYPE_CHAT));
        } else if (session.isMessagesPermission()) {
            list.add(new Section(Section.TYPE_MESSAGES));
        }
        if (session.isDay2dayPermission()) {
            list.add(new Section(Section.TYPE_DAY2DAY));
        }
        if (session.isNewsPermission()) {
            list.add(new Section(Section.TYPE_NEWS));
        }
        if (session.isAlbumsPermission()) {
            list.add(new Section(Section.TYPE_PHOTOS));
        }

        if (session.isCateringPermission()) {
            list.add(new Section(Section.TYPE_MENU));
        }
        if (session.isReceiptsPermission()) {
            Uri uri = user.getUriReceipts();
            if (uri != null) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra(WebViewActivity.WEB_VIEW_URL,
                        uri.toString());
                intent.putExtra(WebViewActivity.HEADER_TITLE, activity.getString(R.string.
                        receipts));
                intent.putExtra(WebViewActivity.HEADER_TYPE, WebViewFragment.HEADER_BURGER);
                Section section = new Section(Section.TYPE_RECEIPTS, intent);
                section.setWebViewUri(uri);
                list.add(section);
            }
        }
        if (session.isServicesPermission()) {
            list.add(new Section(Section.TYPE_SERVICES, ServiceListActivity.class));
        }
    }
}
