/*
 * Holds the session state for the signed-in user in one lazily created singleton: feature-tab
 * flags, badge counts, the list of children and the selected child. initSession and
 * initPushSession post the current user's child parameters to the "/init" endpoint. Each reply
 * goes through a dispatchResponse overload, which starts an optional logo download into the app's
 * files directory, copies flags and counts through saveTabs, picks the current child for parent
 * users, and writes the language to the Realm user. The boolean path then posts bus events, while
 * the int path launches an activity chosen by tab number. The flags can go to default
 * SharedPreferences (persistOfflineData, restorePersistedData) or into an activity Bundle
 * (saveState, loadState), and closeSession discards the singleton so the next get() starts from
 * default field values.
 */
package org.jalnorel.Jalnorel.model.persistence;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.DayToDayActivity;
import org.jalnorel.Jalnorel.activities.chat.ChatActivity;
import org.jalnorel.Jalnorel.activities.messages.MessagesActivity;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.InitializedSessionEvent;
import org.jalnorel.Jalnorel.bus.events.SetLanguageEvent;
import org.jalnorel.Jalnorel.calendar.CalendarManager;
import org.jalnorel.Jalnorel.connection.LoginClient;
import org.jalnorel.Jalnorel.connection.MethodClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.fragments.login.LoginFragment;
import org.jalnorel.Jalnorel.model.Child;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.realm.RealmFactory;
import org.jalnorel.Jalnorel.model.response.GetLogoResponse;
import org.jalnorel.Jalnorel.model.response.InitResponse;
import org.jalnorel.Jalnorel.pushes.AmazonClientUtils;
import org.parceler.Parcels;

/**
 * One instance is shared through get(). Every field starts at the Java defaults (false, 0, null)
 * until an /init reply, stored preferences or a Bundle fills it.
 */
public class SessionManager {

    /**
     * Bundle keys used only by saveState and loadState, one per field of the in-memory state.
     */
    private static final String SAVED_MESSAGES_COUNT = "saved_messages_count";
    private static final String SAVED_CHAT_COUNT = "saved_chat_count";
    private static final String SAVED_SERVICE_COUNT = "saved_service_count";
    private static final String SAVED_CURRENT_CHILD = "saved_current_child";
    private static final String SAVED_CHILDREN = "saved_children";
    private static final String SAVED_MESSAGES_PERMISSION = "saved_messages_permission";
    private static final String SAVED_CHAT_PERMISSION = "saved_chat_permission";
    private static final String SAVED_STUDENTS_PERMISSION = "saved_students_permission";
    private static final String SAVED_ADMIN_PHOTO_ALBUMS = "saved_admin_photo_album";
    /**
     * Present config has a Bundle key but no SharedPreferences counterpart, so persistOfflineData
     * does not keep it.
     */
    private static final String SAVED_PRESENT_CONFIG = "saved_present_config";
    private static final String SAVED_TIMETABLE_PERMISSION = "saved_timetable_permission";
    private static final String SAVED_SESSIONS_PERMISSION = "saved_sessions_permission";
    private static final String SAVED_CALENDAR_PERMISSION = "saved_calendar_permission";
    private static final String SAVED_EXTRACURRICULARS_PERMISSION = "saved_extracurriculars_permission";
    private static final String SAVED_NEWS_PERMISSION = "saved_news_permission";
    private static final String SAVED_ALBUMS_PERMISSION = "saved_albums_permission";
    private static final String SAVED_CATERING_PERMISSION = "saved_catering_permission";
    private static final String SAVED_DAY2DAY_PERMISSION = "saved_day2day_permission";
    private static final String SAVED_NOTICEBOARD_PERMISSION = "saved_noticeboard_permission";
    private static final String SAVED_RECOMMENDATIONS_PERMISSION = "saved_recommendations_permission";
    private static final String SAVED_FOLDERS_PERMISSION = "saved_folders_permission";
    private static final String SAVED_INTERVIEWS_PERMISSION = "saved_interviews_permission";
    private static final String SAVED_RECEPTION_NOTICES_PERMISSION = "saved_reception_notices_permission";
    private static final String SAVED_AUTHORIZATIONS_PERMISSION = "saved_authorizations_permission";
    private static final String SAVED_RECEIPTS_PERMISSION = "saved_receipts_permission";
    private static final String SAVED_RECEIPTS_COUNT = "saved_receipts_count";
    private static final String SAVED_JUSTIFY_ATTENDANCE_PERMISSION = "saved_justify_attendance_permission";
    private static final String SAVED_SURVEYS_PERMISSION = "saved_surveys_permission";
    private static final String SAVED_NEW_SURVEYS_COUNT = "saved_new_surveys_count";
    private static final String SAVED_SERVICES_PERMISSION = "saved_services_permission";

    /**
     * SharedPreferences keys used by persistOfflineData, checkPersistedData, restorePersistedData
     * and clearPersistedData. They are separate strings from the Bundle keys, although both sets
     * name the same flags.
     */
    private static final String SHARED_MESSAGES_PERMISSION = "shared_messages_permission";
    private static final String SHARED_CHAT_PERMISSION = "shared_chat_permission";
    private static final String SHARED_STUDENTS_PERMISSION = "shared_students_permission";
    private static final String SHARED_ADMIN_PHOTO_ALBUMS = "shared_admin_photo_album";
    private static final String SHARED_TIMETABLE_PERMISSION = "shared_timetable_permission";
    private static final String SHARED_SESSIONS_PERMISSION = "shared_sessions_permission";
    private static final String SHARED_CALENDAR_PERMISSION = "shared_calendar_permission";
    private static final String SHARED_EXTRACURRICULARS_PERMISSION = "shared_extracurriculars_permission";
    private static final String SHARED_NEWS_PERMISSION = "shared_news_permission";
    private static final String SHARED_ALBUMS_PERMISSION = "shared_albums_permission";
    private static final String SHARED_CATERING_PERMISSION = "shared_catering_permission";
    private static final String SHARED_DAY2DAY_PERMISSION = "shared_day2day_permission";
    private static final String SHARED_NOTICEBOARD_PERMISSION = "shared_noticeboard_permission";
    private static final String SHARED_RECOMMENDATIONS_PERMISSION = "shared_recommendations_permission";
    private static final String SHARED_FOLDERS_PERMISSION = "shared_folders_permission";
    private static final String SHARED_INTERVIEWS_PERMISSION = "shared_interviews_permission";
    private static final String SHARED_RECEPTION_NOTICES_PERMISSION = "shared_reception_notices_permission";
    private static final String SHARED_AUTHORIZATIONS_PERMISSION = "shared_authorizations_permission";
    private static final String SHARED_RECEIPTS_PERMISSION = "shared_receipts_permission";
    private static final String SHARED_JUSTIFY_ATTENDANCE_PERMISSION = "shared_justify_attendance_permission";
    private static final String SHARED_SURVEYS_PERMISSION = "shared_surveys_permission";
    private static final String SHARED_SERVICES_PERMISSION = "shared_services_permission";

    /**
     * Created lazily by get() and set back to null by closeSession.
     */
    private static SessionManager instance;
    /**
     * Badge counts. saveTabs overwrites the messages, chat, surveys and service counts on each
     * /init reply, while mReceiptsCount changes only through loadState.
     */
    private int mMessagesCount;
    private int mNewSurveysCount;
    private int mChatMessagesCount;
    private int mServiceCount;
    private int mReceiptsCount;
    /**
     * Selected child for parent users. It is chosen in initParentSession, replaced by
     * setCurrentChild or restored by loadState, and stays null until one of those sets it.
     */
    private Child mCurrentChild;
    /**
     * Children from the last parent /init reply. initParentSession replaces a null list with an
     * empty one.
     */
    private List<Child> mChildren;
    private boolean mMessagesPermission;
    private boolean mChatPermission;
    /**
     * Overwritten only when the reply carries a non-null value, so a reply without the field keeps
     * the previous setting.
     */
    private boolean mPresentConfig = false;
    private boolean mStudentsPermission;
    private boolean mTimetablePermission;
    private boolean mSessionsPermission;
    private boolean mCalendarPermission;
    private boolean mExtraCurricularsPermission;
    private boolean mNewsPermission;
    private boolean mAlbumsPermission;
    private boolean mCateringPermission;
    private boolean mDay2dayPermission;
    private boolean mNoticeboardPermission;
    private boolean mRecommendationsPermission;
    private boolean mFoldersPermission;
    private boolean mInterviewsPermission;
    private boolean mReceptionNoticesPermission;
    private boolean mAuthorizationsPermission;
    private boolean mReceiptsPermission;
    private boolean mJustifyAttendancePermission;
    private boolean mSurveysPermission;
    private boolean mServicesPermission;
    private boolean mAdminPhotoAlbums;


    /**
     * Assigned only in initParentSession, from the "MyPrefs" store, which is not the default
     * preferences used by the persist methods.
     */
    private SharedPreferences mSharedPreferences;


    private SessionManager() {
    }


    /**
     * Builds the singleton on the first call. After closeSession, the next call builds a fresh
     * instance with every field back at its default.
     */
    public static SessionManager get() {
        return instance == null ? instance = new SessionManager() : instance;
    }

    /**
     * Requires a current user, because getParamsChild is called on it before the request is sent.
     * The reply arrives through the GsonHandler callback. On success it registers a push endpoint
     * for the user's id and then runs the boolean dispatchResponse, which ends by posting
     * InitializedSessionEvent carrying logged.
     */
    public void initSession(final Context context, final boolean logged) {
        Map<String, String> params = UserManager.get(context).getCurrentUser().getParamsChild(context);


        MethodClient.call(context, "/init", params, new GsonHandler<InitResponse>(InitResponse.class) {
            @Override
            public void onGsonResponse(InitResponse response) {
                // With a null context or a body that could not be parsed into an InitResponse,
                // nothing is stored and no event is posted.
                if (context != null) {
                    if (response != null) {
                        // The endpoint is created only while a current user exists;
                        // dispatchResponse runs either way.
                        if (UserManager.get(context).getCurrentUser() != null) {
                            AmazonClientUtils.createEndpoint(context, UserManager.get(context).getCurrentUser().getUserId());
                        }
                        dispatchResponse(response, context, logged);

                    }
                }
            }

            // Failures are dropped: state stays as it was and no InitializedSessionEvent is
            // posted.
            @Override
            public void onResponseFailure(int statusCode, byte[] bytes) {
            }
        });
    }

    /**
     * Sends the same /init request as initSession, but creates no push endpoint. The reply goes to
     * the int overload of dispatchResponse, which opens the screen chosen by type instead of
     * posting InitializedSessionEvent.
     */
    public void initPushSession(final Context context, final int type) {
        Map<String, String> params = UserManager.get(context).getCurrentUser().getParamsChild(context);
        MethodClient.call(context, "/init", params, new GsonHandler<InitResponse>(InitResponse.class) {
            @Override
            public void onGsonResponse(InitResponse response) {
                if (response != null) {
                    dispatchResponse(response, context, type);
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] bytes) {
            }
        });
    }

    /**
     * Writes only the permission flags to the default SharedPreferences; counts, children, the
     * current child and present config are not stored here. apply() updates the in-memory
     * preferences at once and writes to disk in the background.
     */
    public void persistOfflineData(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()

                .putBoolean(SHARED_MESSAGES_PERMISSION, mMessagesPermission)
                .putBoolean(SHARED_CHAT_PERMISSION, mChatPermission)
                .putBoolean(SHARED_STUDENTS_PERMISSION, mStudentsPermission)
                .putBoolean(SHARED_ADMIN_PHOTO_ALBUMS, mAdminPhotoAlbums)
                .putBoolean(SHARED_TIMETABLE_PERMISSION, mTimetablePermission)
                .putBoolean(SHARED_SESSIONS_PERMISSION, mSessionsPermission)
                .putBoolean(SHARED_CALENDAR_PERMISSION, mCalendarPermission)
                .putBoolean(SHARED_EXTRACURRICULARS_PERMISSION, mExtraCurricularsPermission)
                .putBoolean(SHARED_NEWS_PERMISSION, mNewsPermission)
                .putBoolean(SHARED_ALBUMS_PERMISSION, mAlbumsPermission)
                .putBoolean(SHARED_CATERING_PERMISSION, mCateringPermission)
                .putBoolean(SHARED_DAY2DAY_PERMISSION, mDay2dayPermission)
                .putBoolean(SHARED_NOTICEBOARD_PERMISSION, mNoticeboardPermission)
                .putBoolean(SHARED_RECOMMENDATIONS_PERMISSION, mRecommendationsPermission)
                .putBoolean(SHARED_FOLDERS_PERMISSION, mFoldersPermission)
                .putBoolean(SHARED_INTERVIEWS_PERMISSION, mInterviewsPermission)
                .putBoolean(SHARED_RECEPTION_NOTICES_PERMISSION, mReceptionNoticesPermission)
                .putBoolean(SHARED_AUTHORIZATIONS_PERMISSION, mAuthorizationsPermission)
                .putBoolean(SHARED_RECEIPTS_PERMISSION, mReceiptsPermission)
                .putBoolean(SHARED_JUSTIFY_ATTENDANCE_PERMISSION, mJustifyAttendancePermission)
                .putBoolean(SHARED_SERVICES_PERMISSION, mServicesPermission)
                .putBoolean(SHARED_SURVEYS_PERMISSION, mSurveysPermission)

                .apply();
    }

    /**
     * Treats stored flags as usable only when both the students and the messages keys exist.
     * persistOfflineData writes these two in the same single edit as every other flag, so they
     * serve as the marker.
     */
    public boolean checkPersistedData(Context context) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        boolean exists = sharedPreferences.contains(SHARED_STUDENTS_PERMISSION) && sharedPreferences.contains(SHARED_MESSAGES_PERMISSION);

        // If only one of the two keys exists, both are removed. For example, with students present
        // and messages missing, the method returns false and drops the students key as well.
        if (!exists)
            sharedPreferences.edit().remove(SHARED_STUDENTS_PERMISSION).remove(SHARED_MESSAGES_PERMISSION).apply();
        return exists;
    }

    /**
     * Reads back every flag written by persistOfflineData, with false for any missing key. Callers
     * that need stored values should confirm them with checkPersistedData first; with nothing
     * stored, every flag comes back false.
     */
    public void restorePersistedData(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        mMessagesPermission = sharedPreferences.getBoolean(SHARED_MESSAGES_PERMISSION, false);
        mChatPermission = sharedPreferences.getBoolean(SHARED_CHAT_PERMISSION, false);
        mStudentsPermission = sharedPreferences.getBoolean(SHARED_STUDENTS_PERMISSION, false);
        mAdminPhotoAlbums = sharedPreferences.getBoolean(SHARED_ADMIN_PHOTO_ALBUMS, false);
        mTimetablePermission = sharedPreferences.getBoolean(SHARED_TIMETABLE_PERMISSION, false);
        mSessionsPermission = sharedPreferences.getBoolean(SHARED_SESSIONS_PERMISSION, false);
        mCalendarPermission = sharedPreferences.getBoolean(SHARED_CALENDAR_PERMISSION, false);
        mExtraCurricularsPermission = sharedPreferences.getBoolean(SHARED_EXTRACURRICULARS_PERMISSION, false);
        mNewsPermission = sharedPreferences.getBoolean(SHARED_NEWS_PERMISSION, false);
        mAlbumsPermission = sharedPreferences.getBoolean(SHARED_ALBUMS_PERMISSION, false);
        mCateringPermission = sharedPreferences.getBoolean(SHARED_CATERING_PERMISSION, false);
        mDay2dayPermission = sharedPreferences.getBoolean(SHARED_DAY2DAY_PERMISSION, false);
        mNoticeboardPermission = sharedPreferences.getBoolean(SHARED_NOTICEBOARD_PERMISSION, false);
        mRecommendationsPermission = sharedPreferences.getBoolean(SHARED_RECOMMENDATIONS_PERMISSION, false);
        mFoldersPermission = sharedPreferences.getBoolean(SHARED_FOLDERS_PERMISSION, false);
        mInterviewsPermission = sharedPreferences.getBoolean(SHARED_INTERVIEWS_PERMISSION, false);
        mReceptionNoticesPermission = sharedPreferences.getBoolean(SHARED_RECEPTION_NOTICES_PERMISSION, false);
        mAuthorizationsPermission = sharedPreferences.getBoolean(SHARED_AUTHORIZATIONS_PERMISSION, false);
        mReceiptsPermission = sharedPreferences.getBoolean(SHARED_RECEIPTS_PERMISSION, false);
        mJustifyAttendancePermission = sharedPreferences.getBoolean(SHARED_JUSTIFY_ATTENDANCE_PERMISSION, false);
        mServicesPermission = sharedPreferences.getBoolean(SHARED_SERVICES_PERMISSION, false);
        mSurveysPermission = sharedPreferences.getBoolean(SHARED_SURVEYS_PERMISSION, false);

    }

    /**
     * Removing these two marker keys is enough for checkPersistedData to report false afterwards.
     * The other flag keys stay in the store and are overwritten by the next persistOfflineData.
     */
    public void clearPersistedData(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(SHARED_STUDENTS_PERMISSION).remove(SHARED_MESSAGES_PERMISSION).apply();
    }

    /**
     * Only drops the singleton reference. Stored SharedPreferences are untouched, and code still
     * holding the old instance keeps seeing its values.
     */
    public void closeSession() {
        instance = null;
    }

    /**
     * Handles an /init reply for initSession, and the order matters. Tabs, present config and
     * children are stored before the current-user check, so they update even with no user signed
     * in. The Realm write and both bus events happen only when a current user exists.
     */
    private void dispatchResponse(final InitResponse response, final Context context, boolean initializedSession) {

        // The logo download runs on its own callback and may finish before or after the rest of
        // this method, which does not wait for it.
        if (response.isLogo()) {
            LoginClient.downloadLogo(context, new GsonHandler<GetLogoResponse>(GetLogoResponse.class) {
                @Override
                public void onGsonResponse(GetLogoResponse response) {
                    // All three fields are needed: the name to build the path, the data for the
                    // bytes, and getBytes for how many of them to write.
                    if (response != null && response.getData() != null && response.getBytes() != null) {
                        // The file name comes from the reply, so the resolved path is checked to
                        // stay under getFilesDir() before anything is written.
                        File file = new File(context.getFilesDir(), response.getName());
                        if (!isInFilesDir(context, file)) {
                            return;
                        }
                        // A failed createNewFile is only logged, and the FileOutputStream below
                        // still tries to open the path.
                        if (!file.exists()) {
                            try {
                                file.createNewFile();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Writes the first getBytes() bytes of the data array. FileOutputStream
                        // truncates an existing file, so a new logo replaces the old one, and
                        // try-with-resources closes the stream even when the write throws.
                        try (OutputStream os = new FileOutputStream(file)) {
                            os.write(response.getData(), 0, response.getBytes());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                }

                @Override
                public void onResponseFailure(int statusCode, byte[] bytes) {

                }
            });
        }
        // Flags and counts are copied before the user check, so they refresh for every reply that
        // reaches this point.
        saveTabs(response);

        if (response.isPresentConfig() != null) {
            mPresentConfig = response.isPresentConfig();
        }


        // Only parent accounts get a child list and a current child. For other user types,
        // mChildren and mCurrentChild keep whatever they held before.
        if (response.getUserType() == UserManager.TYPE_PARENT) {
            initParentSession(response, context);
        }
        User user = UserManager.get(context).getCurrentUser();
        if (user == null) {
            return;
        }
        // Realm objects must be changed inside a transaction, so the language and attendance
        // settings are committed together in one.
        Realm realm = RealmFactory.getRealm();
        realm.beginTransaction();
        // Maps the server code to a localized display string; for example, "es" stores the text of
        // R.string.language_spanish. An unlisted code such as "fr" matches no case and leaves the
        // stored language as it was, while a null code falls back to English.
        if (response.getLanguage() != null) {
            switch (response.getLanguage()) {
                case "ca":
                    user.setLanguage(context.getString(R.string.language_catal));
                    break;
                case "es":
                    user.setLanguage(context.getString(R.string.language_spanish));
                    break;
                case "en":
                    user.setLanguage(context.getString(R.string.language_english));
                    break;
                case "eu":
                    user.setLanguage(context.getString(R.string.language_euskera));
                    break;
            }
        } else {
            user.setLanguage(context.getString(R.string.language_english));
        }
        // Attendance settings are saved only on this path; the int overload stores the language
        // alone.
        user.setAttendanceType(response.getAttendanceType());
        user.setTeacherAttendance(response.getTeacherAttendance());
        realm.commitTransaction();
        // After the commit, the calendar sync is reset, then SetLanguageEvent and
        // InitializedSessionEvent are posted in that order. The second event carries the logged
        // flag from initSession.
        CalendarManager.get(context).resetSync();
        BusManager.get().post(new SetLanguageEvent());
        BusManager.get().post(new InitializedSessionEvent(initializedSession));
    }

    /**
     * Handles an /init reply for initPushSession with the same logo, tab, child and language
     * steps, then opens a screen by tab number instead of posting InitializedSessionEvent.
     * Attendance fields and the calendar reset are not part of this path.
     */
    private void dispatchResponse(final InitResponse response, final Context context, int tab) {

        if (response.isLogo()) {
            LoginClient.downloadLogo(context, new GsonHandler<GetLogoResponse>(GetLogoResponse.class) {
                @Override
                public void onGsonResponse(GetLogoResponse response) {
                    // Here only a null reply is rejected before the file path is built from the
                    // reply's name.
                    if (response == null) {
                        return;
                    }

                    final File file = new File(context.getFilesDir(), response.getName());
                    // This is the same files-directory check as in the other overload: a name that
                    // resolves outside getFilesDir() skips the write.
                    if (!isInFilesDir(context, file)) {
                        return;
                    }
                    if (!file.exists()) {
                        try {
                            file.createNewFile();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Writes getBytes() bytes from getData(). The FileNotFoundException catch has
                    // to come before IOException because it is a subclass, and both catches only
                    // log.
                    try (OutputStream os = new FileOutputStream(file)) {
                        os.write(response.getData(), 0, response.getBytes());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onResponseFailure(int statusCode, byte[] bytes) {

                }
            });
        }
        saveTabs(response);

        if (response.isPresentConfig() != null) {
            mPresentConfig = response.isPresentConfig();
        }


        if (response.getUserType() == UserManager.TYPE_PARENT) {
            initParentSession(response, context);
        }
        // As in the other overload, with no current user the method returns before the Realm write
        // and before any activity is started.
        User user = UserManager.get(context).getCurrentUser();
        if (user == null) {
            return;
        }
        Realm realm = RealmFactory.getRealm();
        realm.beginTransaction();
        if (response.getLanguage() != null) {

            switch (response.getLanguage()) {
                case "ca":
                    user.setLanguage(context.getString(R.string.language_catal));
                    break;
                case "es":
                    user.setLanguage(context.getString(R.string.language_spanish));
                    break;
                case "en":
                    user.setLanguage(context.getString(R.string.language_english));
                    break;
                case "eu":
                    user.setLanguage(context.getString(R.string.language_euskera));
                    break;
            }
        } else {
            user.setLanguage(context.getString(R.string.language_english));
        }
        realm.commitTransaction();

        Class<?> activityClass;
        // default shares the ChatActivity branch with case 2, so any value other than 0 or 1, for
        // example 7 or -1, opens ChatActivity.
        switch (tab) {
            case 0:
                activityClass = DayToDayActivity.class;
                break;
            case 1:
                activityClass = MessagesActivity.class;
                break;
            default:
            case 2:
                activityClass = ChatActivity.class;
                break;
        }

        final Intent intent = new Intent(context, activityClass);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a Context that is not an Activity,
        // such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        // Posted after the start request, so the new screen is requested before language listeners
        // are notified.
        BusManager.get().post(new SetLanguageEvent());
    }

    /**
     * Resolves both paths with getCanonicalPath, which removes "." and ".." and follows symbolic
     * links, then requires the file to lie strictly inside the directory. For example, "../x"
     * resolves to the parent of the files directory and fails the prefix test. Appending
     * File.separator stops a sibling directory whose name merely starts with the base name from
     * matching. Any IOException during resolving counts as outside.
     */
    private static boolean isInFilesDir(Context context, File file) {
        try {
            String base = context.getFilesDir().getCanonicalPath();
            return file.getCanonicalPath().startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies badge counts and tab flags from the reply into fields. Being public, it can refresh
     * them from any InitResponse without the rest of dispatchResponse. Noticeboard,
     * recommendations and folders come from the nested getResources() group, and authorizations
     * and receipts from getManagement().
     */
    public void saveTabs(InitResponse response) {

        mMessagesCount = response.getMessagesCount();
        mChatMessagesCount = response.getChatBadgeCount();
        mNewSurveysCount = response.getNewSurveysCount();
        mServiceCount = response.getServiceBadgeCount();
        mStudentsPermission = response.getActiveTabs().isSearch_students();
        // The admin photo albums flag is read from the reply itself, not from getActiveTabs().
        mAdminPhotoAlbums = response.isAdminPhotoAlbums();
        mMessagesPermission = response.getActiveTabs().isMessaging();
        mChatPermission = response.getActiveTabs().isChat();
        mTimetablePermission = response.getActiveTabs().isTimetable();
        mSessionsPermission = response.getActiveTabs().isSessions();
        mCalendarPermission = response.getActiveTabs().isCalendar();
        mExtraCurricularsPermission = response.getActiveTabs().isExtracurriculars();
        mNewsPermission = response.getActiveTabs().isNews();
        mAlbumsPermission = response.getActiveTabs().isAlbums();
        mCateringPermission = response.getActiveTabs().isCatering();
        mDay2dayPermission = response.getActiveTabs().isDay2day();
        mNoticeboardPermission = response.getActiveTabs().getResources().isNoticeboard();
        mRecommendationsPermission = response.getActiveTabs().getResources().isRecommendations();
        mFoldersPermission = response.getActiveTabs().getResources().isFolders();
        mInterviewsPermission = response.getActiveTabs().isInterviews();
        mReceptionNoticesPermission = response.getActiveTabs().isStudent_notices();
        mAuthorizationsPermission = response.getActiveTabs().getManagement().isAuthorizations();
        mReceiptsPermission = response.getActiveTabs().getManagement().isReceipts();
        mJustifyAttendancePermission = response.getActiveTabs().isJustify_attendance();
        mServicesPermission = response.getActiveTabs().isServices();
        mSurveysPermission = response.getActiveTabs().isSurveys();

    }

    /**
     * Stores counts, children, the current child and every flag into an activity Bundle under the
     * SAVED_ keys. Children are wrapped with Parcels so the model objects can go into the Bundle
     * as Parcelables.
     */
    public void saveState(Bundle outState) {
        // These three counts go in as boxed Integers through putSerializable; loadState still
        // reads them with getInt, which returns the stored Integer's value.
        outState.putSerializable(SAVED_MESSAGES_COUNT, mMessagesCount);
        outState.putSerializable(SAVED_CHAT_COUNT, mChatMessagesCount);
        outState.putSerializable(SAVED_SERVICE_COUNT, mServiceCount);
        outState.putParcelable(SAVED_CURRENT_CHILD, Parcels.wrap(mCurrentChild));
        outState.putParcelable(SAVED_CHILDREN, Parcels.wrap(mChildren));
        outState.putBoolean(SAVED_MESSAGES_PERMISSION, mMessagesPermission);
        outState.putBoolean(SAVED_CHAT_PERMISSION, mChatPermission);
        outState.putBoolean(SAVED_STUDENTS_PERMISSION, mStudentsPermission);
        outState.putBoolean(SAVED_ADMIN_PHOTO_ALBUMS, mAdminPhotoAlbums);
        outState.putBoolean(SAVED_PRESENT_CONFIG, mPresentConfig);
        outState.putBoolean(SAVED_TIMETABLE_PERMISSION, mTimetablePermission);
        outState.putBoolean(SAVED_SESSIONS_PERMISSION, mSessionsPermission);
        outState.putBoolean(SAVED_CALENDAR_PERMISSION, mCalendarPermission);
        outState.putBoolean(SAVED_EXTRACURRICULARS_PERMISSION, mExtraCurricularsPermission);
        outState.putBoolean(SAVED_NEWS_PERMISSION, mNewsPermission);
        outState.putBoolean(SAVED_ALBUMS_PERMISSION, mAlbumsPermission);
        outState.putBoolean(SAVED_CATERING_PERMISSION, mCateringPermission);
        outState.putBoolean(SAVED_DAY2DAY_PERMISSION, mDay2dayPermission);
        outState.putBoolean(SAVED_NOTICEBOARD_PERMISSION, mNoticeboardPermission);
        outState.putBoolean(SAVED_RECOMMENDATIONS_PERMISSION, mRecommendationsPermission);
        outState.putBoolean(SAVED_FOLDERS_PERMISSION, mFoldersPermission);
        outState.putBoolean(SAVED_INTERVIEWS_PERMISSION, mInterviewsPermission);
        outState.putBoolean(SAVED_RECEPTION_NOTICES_PERMISSION, mReceptionNoticesPermission);
        outState.putBoolean(SAVED_AUTHORIZATIONS_PERMISSION, mAuthorizationsPermission);
        outState.putBoolean(SAVED_RECEIPTS_PERMISSION, mReceiptsPermission);
        outState.putInt(SAVED_RECEIPTS_COUNT, mReceiptsCount);
        outState.putBoolean(SAVED_JUSTIFY_ATTENDANCE_PERMISSION, mJustifyAttendancePermission);
        outState.putBoolean(SAVED_SERVICES_PERMISSION, mServicesPermission);
        outState.putBoolean(SAVED_SURVEYS_PERMISSION, mSurveysPermission);
        outState.putInt(SAVED_NEW_SURVEYS_COUNT, mNewSurveysCount);
    }

    /**
     * Reverses saveState field by field; any key absent from the Bundle reads back as 0 or false.
     */
    public void loadState(Bundle savedInstanceState) {
        mMessagesCount = savedInstanceState.getInt(SAVED_MESSAGES_COUNT);
        mChatMessagesCount = savedInstanceState.getInt(SAVED_CHAT_COUNT);
        mServiceCount = savedInstanceState.getInt(SAVED_SERVICE_COUNT);
        // Parcels.unwrap turns the wrapped Parcelables back into the Child and List<Child> models.
        mCurrentChild = Parcels.unwrap(savedInstanceState.getParcelable(SAVED_CURRENT_CHILD));
        mChildren = Parcels.unwrap(savedInstanceState.getParcelable(SAVED_CHILDREN));
        mMessagesPermission = savedInstanceState.getBoolean(SAVED_MESSAGES_PERMISSION);
        mChatPermission = savedInstanceState.getBoolean(SAVED_CHAT_PERMISSION);
        mStudentsPermission = savedInstanceState.getBoolean(SAVED_STUDENTS_PERMISSION);
        mAdminPhotoAlbums = savedInstanceState.getBoolean(SAVED_ADMIN_PHOTO_ALBUMS);
        mPresentConfig = savedInstanceState.getBoolean(SAVED_PRESENT_CONFIG);
        mTimetablePermission = savedInstanceState.getBoolean(SAVED_TIMETABLE_PERMISSION);
        mSessionsPermission = savedInstanceState.getBoolean(SAVED_SESSIONS_PERMISSION);
        mCalendarPermission = savedInstanceState.getBoolean(SAVED_CALENDAR_PERMISSION);
        mExtraCurricularsPermission = savedInstanceState.getBoolean(SAVED_EXTRACURRICULARS_PERMISSION);
        mNewsPermission = savedInstanceState.getBoolean(SAVED_NEWS_PERMISSION);
        mAlbumsPermission = savedInstanceState.getBoolean(SAVED_ALBUMS_PERMISSION);
        mCateringPermission = savedInstanceState.getBoolean(SAVED_CATERING_PERMISSION);
        mDay2dayPermission = savedInstanceState.getBoolean( SAVED_DAY2DAY_PERMISSION);
        mNoticeboardPermission = savedInstanceState.getBoolean(SAVED_NOTICEBOARD_PERMISSION);
        mRecommendationsPermission = savedInstanceState.getBoolean(SAVED_RECOMMENDATIONS_PERMISSION);
        mFoldersPermission = savedInstanceState.getBoolean(SAVED_FOLDERS_PERMISSION);
        mInterviewsPermission = savedInstanceState.getBoolean(SAVED_INTERVIEWS_PERMISSION);
        mReceptionNoticesPermission = savedInstanceState.getBoolean(SAVED_RECEPTION_NOTICES_PERMISSION);
        mAuthorizationsPermission = savedInstanceState.getBoolean(SAVED_AUTHORIZATIONS_PERMISSION);
        mReceiptsPermission = savedInstanceState.getBoolean(SAVED_RECEIPTS_PERMISSION);
        mReceiptsCount = savedInstanceState.getInt(SAVED_RECEIPTS_COUNT);
        mSurveysPermission = savedInstanceState.getBoolean(SAVED_SURVEYS_PERMISSION);
        mNewSurveysCount = savedInstanceState.getInt(SAVED_NEW_SURVEYS_COUNT);
        mJustifyAttendancePermission = savedInstanceState.getBoolean(SAVED_JUSTIFY_ATTENDANCE_PERMISSION);
        mServicesPermission = savedInstanceState.getBoolean(SAVED_SERVICES_PERMISSION);

    }

    /**
     * synchronized, so two calls of this method on the instance cannot interleave their updates of
     * mChildren and mCurrentChild. It picks the current child by comparing the id saved under
     * LoginFragment.GLOBAL_USER_ID in "MyPrefs" with each child's getChildId().
     */
    private synchronized void initParentSession(InitResponse response, Context context) {

        // get children from response
        mChildren = response.getChildren();

        // A missing list becomes empty, so getChildren returns non-null after any parent reply.
        // With an empty list, the current child is left untouched.
        if (mChildren == null) {
            mChildren = new ArrayList<Child>();
        }

        // check current saved child
        if (!mChildren.isEmpty()) {

            mSharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            int userId = mSharedPreferences.getInt(LoginFragment.GLOBAL_USER_ID, -1);
            // -1 is the default returned when no id is saved, and in that case the first child is
            // chosen.
            if (userId == -1) {
                // set default
                mCurrentChild = mChildren.get(0);
            } else {
                // The loop does not stop at a match, so if several children share the id, the last
                // one wins. For example, a saved id of 12 with child ids [5, 12] selects index 1.
                for (int i = 0; i < mChildren.size(); i++) {
                    if (mChildren.get(i).getChildId() == userId) {
                        mCurrentChild = mChildren.get(i);
                    }
                }
            }

            // if the previous current child does not exist, change current child
            if (mCurrentChild == null) {
                // Falls back to index 0 only when no child is selected yet, as when the saved id
                // matches none of the children and no earlier child was set.
                mCurrentChild = mChildren.get(0);
            }
        }

    }

    /**
     * Null until a parent reply or loadState sets it.
     */
    public List<Child> getChildren() {
        return this.mChildren;
    }

    /**
     * Null until a parent reply with children has been processed, or setCurrentChild or loadState
     * has set it.
     */
    public Child getCurrentChild() {
        return this.mCurrentChild;
    }

    public void setCurrentChild(Child currentChild) {
        this.mCurrentChild = currentChild;
    }

    /**
     * Compares by alias rather than by identity, so a Child from a fresh reply matches the stored
     * one when the aliases are equal. A current child must be set before calling.
     */
    public boolean isCurrentChild(Child child) {
        return mCurrentChild.getAlias().equals(child.getAlias());
    }

    public boolean isStudentsPermission() {
        return mStudentsPermission;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean isAdminPhotoAlbums() {
        return mAdminPhotoAlbums;
    }

    public int getMessagesCount() {
        return this.mMessagesCount;
    }

    public int getChatMessagesCount() {
        return this.mChatMessagesCount;
    }

    /**
     * Overrides the badge count until the next saveTabs replaces it with the server's value.
     */
    public void setMessagesCount(int messagesCount) {
        this.mMessagesCount = messagesCount;
    }

    public int getServiceCount() {
        return this.mServiceCount;
    }

    /**
     * As with setMessagesCount, the next saveTabs replaces this value.
     */
    public void setServiceCount(int serviceCount) {
        this.mServiceCount = serviceCount;
    }

    public boolean isMessagesPermission() {
        return mMessagesPermission;
    }

    public boolean isChatPermission() {
        return mChatPermission;
    }

    public boolean isPresentConfig() {
        return mPresentConfig;
    }

    /**
     * Set here or by a reply whose present config is non-null; persistOfflineData does not store
     * it.
     */
    public void setPresentConfig(boolean presentConfig) {
        this.mPresentConfig = presentConfig;
    }

    public boolean isTimetablePermission() {
        return mTimetablePermission;
    }

    public boolean isSessionsPermission() {
        return mSessionsPermission;
    }

    public boolean isCalendarPermission() {
        return mCalendarPermission;
    }

    public boolean isExtraCurricularsPermission() {
        return mExtraCurricularsPermission;
    }

    public boolean isNewsPermission() {
        return mNewsPermission;
    }

    public boolean isAlbumsPermission() {
        return mAlbumsPermission;
    }

    public boolean isCateringPermission() {
        return mCateringPermission;
    }

    public boolean isDay2dayPermission() {
        return mDay2dayPermission;
    }

    public boolean isNoticeboardPermission() {
        return mNoticeboardPermission;
    }

    public boolean isRecommendationsPermission() {
        return mRecommendationsPermission;
    }

    public boolean isFoldersPermission() {
        return mFoldersPermission;
    }

    public boolean isInterviewsPermission() {
        return mInterviewsPermission;
    }

    public boolean isReceptionNoticesPermission() {
        return mReceptionNoticesPermission;
    }

    public boolean isAuthorizationsPermission() {
        return mAuthorizationsPermission;
    }

    public boolean isReceiptsPermission() {
        return mReceiptsPermission;
    }

    /**
     * Filled only by loadState; saveTabs leaves it unchanged.
     */
    public int getReceiptsCount() {
        return mReceiptsCount;
    }

    public boolean isSurveysPermission() {
        return mSurveysPermission;
    }

    public int getNewSurveysCount() {
        return mNewSurveysCount;
    }

    /**
     * Returns the justify-attendance tab flag, which saveTabs sets from the reply's
     * isJustify_attendance.
     */
    public boolean ismJustifyAttendancePermission() {
        return mJustifyAttendancePermission;
    }

    public boolean isServicesPermission() {
        return mServicesPermission;
    }

}
