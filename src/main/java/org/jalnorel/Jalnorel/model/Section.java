/*
 * Describes one entry of the app's section navigation. At construction, an integer type from the
 * TYPE_ constants is mapped to a title string resource, an icon string resource, a colour resource
 * and a default Activity class. Every constructor runs init, which calls initText then initColor;
 * both switch on the stored type. getIntent turns the section into something to launch, preferring
 * an Intent supplied at construction over the mapped Activity. The offline flag and web-view Uri
 * are per-instance settings changed only through their setters.
 */
package org.jalnorel.Jalnorel.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.DayToDayActivity;
import org.jalnorel.Jalnorel.activities.MainIndexActivity;
import org.jalnorel.Jalnorel.activities.ManagementActivity;
import org.jalnorel.Jalnorel.activities.SessionsActivities.SessionsActivity;
import org.jalnorel.Jalnorel.activities.StudentsSearchActivity;
import org.jalnorel.Jalnorel.activities.TimetableActivity;
import org.jalnorel.Jalnorel.activities.WebViewActivity;
import org.jalnorel.Jalnorel.activities.calendar.CalendarActivity;
import org.jalnorel.Jalnorel.activities.chat.ChatActivity;
import org.jalnorel.Jalnorel.activities.gallery.PhotoActivity;
import org.jalnorel.Jalnorel.activities.menu.MenuActivity;
import org.jalnorel.Jalnorel.activities.messages.MessagesActivity;
import org.jalnorel.Jalnorel.activities.news.NewsActivity;
import org.jalnorel.Jalnorel.activities.resources.ResourcesActivity;

public final class Section {

    /**
     * Type codes run from 0 to 15 with no gaps. initText and initColor both switch on them, so a
     * new code needs a case in each, or it gets no title, icon or activity and falls into the red
     * default colour.
     */
    public static final int TYPE_INDEX = 0;
    public static final int TYPE_MESSAGES = 1;
    public static final int TYPE_CHAT = 2;
    public static final int TYPE_SESSIONS = 3;
    public static final int TYPE_TIMELINE = 4;
    public static final int TYPE_NEWS = 5;
    public static final int TYPE_PHOTOS = 6;
    public static final int TYPE_CALENDAR = 7;
    public static final int TYPE_DAY2DAY = 8;
    public static final int TYPE_RESOURCES = 9;
    public static final int TYPE_MENU = 10;
    public static final int TYPE_MANAGEMENT= 11;
    public static final int TYPE_STUDENTS = 12;
    public static final int TYPE_MORE = 13;
    public static final int TYPE_RECEIPTS = 14;
    public static final int TYPE_SERVICES = 15;

    /**
     * initText leaves this null for TYPE_MORE, TYPE_SERVICES and unknown codes, unless the
     * constructor that takes a Class supplies one.
     */
    private Class<? extends Activity> activity;

    private int type;
    /**
     * name and icon are resource ids; icon is an R.string id, not a drawable, and both stay 0 for
     * unknown codes.
     */
    private int name;
    private int icon;
    private int color;
    private Intent intent;
    /**
     * Boxed flag that every constructor sets to false, so it is never null unless
     * setOfflineEnabled is passed null.
     */
    private Boolean isOfflineEnabled;
    private Uri mWebViewUri;

    public Section(int type){
        init(type);
        isOfflineEnabled = false;
    }

    public Section(int type, Class<? extends Activity> activity){
        init(type);
        isOfflineEnabled = false;
        // Assigned after init, so the given class overrides the default that initText picked; for
        // example, Section(TYPE_CHAT, X.class) launches X.
        this.activity = activity;
    }

    public Section(int type, Intent intent){
        init(type);
        isOfflineEnabled = false;
        // getIntent returns this Intent first, while activity keeps the default from initText for
        // getActivity.
        this.intent = intent;
    }

    private void init(int type){
        this.type = type;

        // initColor does not depend on initText, but both read the type field, which must be set
        // before either runs.
        initText();
        initColor();
    }

    private void initText(){
        switch (type){
            case TYPE_INDEX:
                name = R.string.mainIndex;
                icon = R.string.index_icon;
                activity = MainIndexActivity.class;
                break;
            case TYPE_MESSAGES:
                name = R.string.messages;
                icon = R.string.messages_icon;
                activity = MessagesActivity.class;
                break;
            case TYPE_CHAT:
                name = R.string.chat;
                icon = R.string.chat_icon;
                activity = ChatActivity.class;
                break;
            case TYPE_SESSIONS:
                name = R.string.sessions;
                icon = R.string.sessions_icon;
                activity = SessionsActivity.class;
                break;
            case TYPE_TIMELINE:
                name = R.string.timeline;
                icon = R.string.timeline_icon;
                activity = TimetableActivity.class;
                break;
            case TYPE_NEWS:
                name = R.string.news_list_title;
                icon = R.string.news_icon;
                activity = NewsActivity.class;
                break;
            case TYPE_PHOTOS:
                name = R.string.gallery_list_title;
                icon = R.string.photos_icon;
                activity = PhotoActivity.class;
                break;
            case TYPE_CALENDAR:
                name = R.string.calendar;
                icon = R.string.calendar_icon;
                activity = CalendarActivity.class;
                break;
            case TYPE_DAY2DAY:
                name = R.string.day_to_day;
                icon = R.string.day2day_icon;
                activity = DayToDayActivity.class;
                break;
            case TYPE_RESOURCES:
                name = R.string.resources;
                icon = R.string.resources_icon;
                activity = ResourcesActivity.class;
                break;
            case TYPE_MENU:
                name = R.string.menu;
                icon = R.string.menu_icon;
                activity = MenuActivity.class;
                break;
            case TYPE_MANAGEMENT:
                name = R.string.management;
                icon = R.string.management_icon;
                activity = ManagementActivity.class;
                break;
            case TYPE_STUDENTS:
                name = R.string.students;
                icon = R.string.students_icon;
                activity = StudentsSearchActivity.class;
                break;
            // No activity is set for TYPE_MORE or TYPE_SERVICES, so such a section needs an Intent
            // or Class passed to its constructor before getIntent can build an explicit Intent.
            case TYPE_MORE:
                name = R.string.more;
                icon = R.string.more_icon;
                break;
            case TYPE_RECEIPTS:
                name = R.string.receipts;
                icon = R.string.receipts_icon;
                activity = WebViewActivity.class;
                break;
            case TYPE_SERVICES:
                name = R.string.services;
                icon = R.string.services_icon;
                break;
            default:
                break;

        }

    }

    private void initColor(){
        // Several types share a colour; for example, TYPE_SESSIONS, TYPE_TIMELINE and TYPE_DAY2DAY
        // all get menu_purple. Unlisted codes fall through to default and get menu_red, like
        // TYPE_INDEX.
        switch (type){
            case TYPE_CHAT:
            case TYPE_MESSAGES:
                color = R.color.menu_pink;
                break;
            case TYPE_SESSIONS:
            case TYPE_TIMELINE:
            case TYPE_DAY2DAY:
                color = R.color.menu_purple;
                break;
            case TYPE_NEWS:
                color = R.color.menu_orange;
                break;
            case TYPE_CALENDAR:
            case TYPE_STUDENTS:
                color = R.color.menu_blue;
                break;
            case TYPE_MENU:
            case TYPE_RECEIPTS:
            case TYPE_SERVICES:
                color = R.color.menu_green;
                break;
            case TYPE_INDEX:
            case TYPE_PHOTOS:
            case TYPE_RESOURCES:
            case TYPE_MANAGEMENT:
            case TYPE_MORE:
            default:
                color = R.color.menu_red;
                break;

        }
    }

    public int getType(){
        return type;
    }

    public int getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getColor() {
        return color;
    }

    public Class<? extends Activity> getActivity() {
        return activity;
    }

    public Intent getIntent(Context context) {
        // A supplied Intent is returned as the same object on every call, so changes a caller
        // makes to it persist; otherwise a new explicit Intent for activity is built each time.
        if(intent != null){
            return intent;
        }

        return new Intent(context, activity);
    }

    /**
     * No constructor sets this Uri; it stays null until this setter is called.
     */
    public void setWebViewUri(Uri mWebViewUri) {
        this.mWebViewUri = mWebViewUri;
    }

    public Uri getWebViewUri() {
        return mWebViewUri;
    }

    public Boolean isOfflineEnabled() {
        return isOfflineEnabled;
    }

    public void setOfflineEnabled(Boolean offlineEnabled) {
        isOfflineEnabled = offlineEnabled;
    }

}
