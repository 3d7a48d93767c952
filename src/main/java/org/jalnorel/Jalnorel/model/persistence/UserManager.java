/*
 * Tracks the users stored in Realm and which of them is current; the current user's uuid is kept
 * in the default SharedPreferences under SHARED_USER_ID. getCurrentUser loads that user lazily and
 * caches it, but returns the pending user instead while pending mode is on. To add an account,
 * newPendingUser writes or refreshes the Realm row and records whether it already existed.
 * startPending then redirects getCurrentUser, and changePendingUserToCurrent or rollback ends the
 * attempt. Lookups by uuid or id also set the global ApiConstants.ENDPOINT to the found user's
 * endpoint.
 */
package org.jalnorel.Jalnorel.model.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import org.jalnorel.Jalnorel.connection.utils.ApiConstants;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.realm.RealmFactory;

public class UserManager {
    public static final String SHARED_USER_ID = "shared_user_id";
    /**
     * These codes are compared with User.getUserType; isCurrentUserTeacher checks for
     * TYPE_TEACHER.
     */
    public static final int TYPE_STUDENT = 1;
    public static final int TYPE_PARENT = 2;
    public static final int TYPE_TEACHER = 3;
    private static UserManager instance;

    private final Context mContext;
    private final Realm mRealm;
    private User mCurrentUser;
    private User mPendingUser;
    private boolean mPending;
    private boolean mPendingUserExisted;

    /**
     * Keeps the application context, so the singleton does not hold on to the caller's context.
     * One Realm instance is opened here and reused by every method.
     */
    private UserManager(Context context) {
        mRealm = RealmFactory.getRealm();
        mContext = context.getApplicationContext();
    }

    /**
     * The context matters only on the first call; later calls return the existing instance and
     * ignore it.
     */
    public static UserManager get(Context context) {
        if (instance == null) {
            instance = new UserManager(context);
        }
        return instance;
    }

    /**
     * As a side effect, a found user's endpoint becomes ApiConstants.ENDPOINT. When no row
     * matches, this returns null and ENDPOINT is left unchanged.
     */
    public User getUser(String uuid) {
        User user = mRealm.where(User.class).equalTo("uuid", uuid).findFirst();
        if (user != null) {
            ApiConstants.ENDPOINT = user.getEndpoint();
        }
        return user;
    }

    public User getUser(int userId) {
        User user = mRealm.where(User.class).equalTo("userId", userId).findFirst();
        if (user != null) {
            ApiConstants.ENDPOINT = user.getEndpoint();
        }
        return user;
    }

    /**
     * In pending mode this returns mPendingUser, which is null if startPending ran before
     * newPendingUser. If no stored user matches, mCurrentUser stays null and the lookup is tried
     * again on the next call.
     */
    public User getCurrentUser() {
        if (mPending) {
            return mPendingUser;
        }
        if (mCurrentUser == null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
            mCurrentUser = getUser(preferences.getString(SHARED_USER_ID, ""));
        }
        return mCurrentUser;
    }

    /**
     * A current user must exist, because getUserType is called on the result without a null check.
     */
    public boolean isCurrentUserTeacher() {
        return getCurrentUser().getUserType() == TYPE_TEACHER;
    }

    public void setCurrentUser(User user) {
        if (user == null) return;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        preferences.edit().putString(SHARED_USER_ID, user.getUuid()).apply();
        // The user is reloaded from Realm by uuid so the cache holds the stored row and ENDPOINT
        // is updated. If that uuid is not in Realm, the preference is still written but the cache
        // becomes null.
        mCurrentUser = getUser(user.getUuid());
    }

    public void updateAlias(String uuid, String alias) {
        User user = mRealm.where(User.class).equalTo("uuid", uuid).findFirst();
        if (user == null) return;
        mRealm.beginTransaction();
        user.setAlias(alias);
        mRealm.commitTransaction();
    }

    public void updateTeacherAttendance(int teacherAttendance) {
        User user = getCurrentUser();
        if (user == null) return;
        mRealm.beginTransaction();
        user.setTeacherAttendance(teacherAttendance);
        mRealm.commitTransaction();
    }

    /**
     * The pending user is written to Realm immediately; rollback deletes it unless it was already stored.
     */
    public User newPendingUser(String uuid, int userId, String userToken, String userSecret, String endpoint, int userType, int id, int teacherAttendance) {
        // Existence is checked before newUser runs, because newUser creates the row and a check
        // made afterwards would always find it.
        mPendingUserExisted = mRealm.where(User.class).equalTo("uuid", uuid).findFirst() != null;
        mPendingUser = newUser(uuid, userId, userToken, userSecret, endpoint, userType, id, teacherAttendance);
        return mPendingUser;
    }

    public User newPendingUser(String uuid, int userId, String userToken, String userSecret, String endpoint, int userType, int id) {
        mPendingUserExisted = mRealm.where(User.class).equalTo("uuid", uuid).findFirst() != null;
        mPendingUser = newUser(uuid, userId, userToken, userSecret, endpoint, userType, id);
        return mPendingUser;
    }

    /**
     * deleteUser clears the stored id, so the current user's uuid is written back afterwards. If
     * the pending uuid matched an existing user, that row is kept.
     */
    public void rollback() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        // The stored uuid is read first because deleteUser removes the key. If no current user is
        // cached, this value is written back, and if there was none, the key stays removed.
        String storedUuid = preferences.getString(SHARED_USER_ID, null);
        if (mPendingUser != null) {
            if (!mPendingUserExisted) {
                deleteUser(mPendingUser.getUuid());
            }
            mPendingUser = null;
        }
        if (mCurrentUser != null) {
            preferences.edit().putString(SHARED_USER_ID, mCurrentUser.getUuid()).apply();
        } else if (storedUuid != null) {
            preferences.edit().putString(SHARED_USER_ID, storedUuid).apply();
        }
        // Turning off pending mode makes getCurrentUser return the cached or stored user again.
        mPending = false;
    }

    /**
     * True as soon as a pending user exists, even before startPending. isPending reports the mode
     * flag instead.
     */
    public boolean isPendingUser() {
        return mPendingUser != null;
    }

    public boolean isPending() {
        return mPending;
    }

    public User getPendingUser() {
        return mPendingUser;
    }

    public void changePendingUserToCurrent() {
        // setCurrentUser ignores null, so with no pending user the current user is kept, but the
        // pending state is still cleared.
        setCurrentUser(mPendingUser);
        mPending = false;
        mPendingUser = null;
    }

    public void startPending() {
        mPending = true;
    }

    /**
     * For a uuid that is already stored, only the token and secret are refreshed; the other
     * arguments are ignored, and getUser has already set ENDPOINT to the stored endpoint. A new
     * row takes the given endpoint, and this overload also sets teacherAttendance.
     */
    private User newUser(String uuid, int userId, String userToken, String userSecret, String endpoint, int userType, int id, int teacherAttendance) {
        User user = getUser(uuid);
        if (user != null) {
            mRealm.beginTransaction();
            user.setToken(userToken);
            user.setSecret(userSecret);
            mRealm.commitTransaction();
            return user;
        }
        ApiConstants.ENDPOINT = endpoint;
        mRealm.beginTransaction();
        User newUser = mRealm.createObject(User.class);
        newUser.setUuid(uuid);
        newUser.setToken(userToken);
        newUser.setUserId(userId);
        newUser.setSecret(userSecret);
        newUser.setEndpoint(ApiConstants.ENDPOINT);
        newUser.setUserType(userType);
        newUser.setGlobalUserId(id);
        newUser.setTeacherAttendance(teacherAttendance);
        mRealm.commitTransaction();
        return newUser;
    }

    /**
     * The same as the private overload except that teacherAttendance is not set, so a new row
     * keeps the default value.
     */
    public User newUser(String uuid, int userId, String userToken, String userSecret, String endpoint, int userType, int id) {
        User user = getUser(uuid);
        if (user != null) {
            mRealm.beginTransaction();
            user.setToken(userToken);
            user.setSecret(userSecret);
            mRealm.commitTransaction();
            return user;
        }
        ApiConstants.ENDPOINT = endpoint;
        mRealm.beginTransaction();
        User newUser = mRealm.createObject(User.class);
        newUser.setUuid(uuid);
        newUser.setToken(userToken);
        newUser.setUserId(userId);
        newUser.setSecret(userSecret);
        newUser.setEndpoint(ApiConstants.ENDPOINT);
        newUser.setUserType(userType);
        newUser.setGlobalUserId(id);
        mRealm.commitTransaction();
        return newUser;
    }

    private void deleteUser(String uuid) {
        mRealm.beginTransaction();
        // Removes every row with this uuid and then the stored id key, whether or not that uuid
        // was the current one.
        mRealm.where(User.class).equalTo("uuid", uuid).findAll().deleteAllFromRealm();
        mRealm.commitTransaction();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        preferences.edit().remove(SHARED_USER_ID).apply();
    }

    public void deleteCurrentUser() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        // The uuid comes from preferences rather than the cache, so it is the last user saved by
        // setCurrentUser, even while pending mode is on.
        deleteUser(preferences.getString(SHARED_USER_ID, ""));
        mCurrentUser = null;
    }

    public void deleteAllUsers() {
        mCurrentUser = null;
        mRealm.beginTransaction();
        mRealm.where(User.class).findAll().deleteAllFromRealm();
        mRealm.commitTransaction();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        preferences.edit().remove(SHARED_USER_ID).apply();
    }

    /**
     * Returns Realm's live results typed as a List, so later additions and deletions show up in
     * the same list.
     */
    public List<User> getAllUsers() {
        RealmResults<User> results = mRealm.where(User.class).findAll();
        return results;
    }

    public int getUsersCount() {
        return mRealm.where(User.class).findAll().size();
    }

    public boolean isCurrentUser(User user) {
        // Compares against the cached user only. It ignores pending mode, does not load from
        // preferences, and returns false before the first getCurrentUser call.
        return mCurrentUser != null && user != null && mCurrentUser.getUuid().equals(user.getUuid());
    }

    public void updateOauthToken(String oAuthTokenId) {
        // During pending mode getCurrentUser returns the pending user, so the token is written to
        // that user. Without any user this does nothing.
        User currentUser = getCurrentUser();
        if (currentUser == null) return;
        mRealm.beginTransaction();
        currentUser.setOauthToken(oAuthTokenId);
        mRealm.commitTransaction();
    }

    public void updateOauthID(String oAuthId) {
        User currentUser = getCurrentUser();
        if (currentUser == null) return;
        mRealm.beginTransaction();
        currentUser.setOauthID(oAuthId);
        mRealm.commitTransaction();
    }
}
