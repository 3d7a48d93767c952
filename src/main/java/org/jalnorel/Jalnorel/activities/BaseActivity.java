/*
 * Runs the main screen: it hosts the navigation drawer, the bottom menu bars and the fragment
 * container, and reacts through its public onEvent methods to events posted on BusManager.
 * onResume builds the drawer adapter once it knows whether attendance applies, which may need a
 * server reply, and hasInit keeps drawer refreshes waiting until then. Account actions (logout,
 * change child, change user) close the session, revalidate, and then either restart the session or
 * open the login screen. Calendar and storage permission requests keep the event that asked for
 * them in mPermissionEvent and storagePermissionType, so the result callbacks can apply it. A
 * local broadcast updates the Messages counters and the launcher badge.
 */
package org.jalnorel.Jalnorel.activities;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import io.realm.Realm;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.adapters.MainDrawerMenuAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.AskPermissionEvent;
import org.jalnorel.Jalnorel.bus.events.AttendanceEvent;
import org.jalnorel.Jalnorel.bus.events.AttendanceSetEvent;
import org.jalnorel.Jalnorel.bus.events.CalendarSyncedEvent;
import org.jalnorel.Jalnorel.bus.events.DeleteCalendarEvent;
import org.jalnorel.Jalnorel.bus.events.InitializedSessionEvent;
import org.jalnorel.Jalnorel.bus.events.LeftIconClickedEvent;
import org.jalnorel.Jalnorel.bus.events.OkEvent;
import org.jalnorel.Jalnorel.bus.events.OpenMessagesEvent;
import org.jalnorel.Jalnorel.bus.events.RefreshEvent;
import org.jalnorel.Jalnorel.bus.events.SavePhotosEndedEvent;
import org.jalnorel.Jalnorel.bus.events.SetLanguageEvent;
import org.jalnorel.Jalnorel.bus.events.SetToolbarEvent;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.bus.events.ShowDeleteCalendarDialogEvent;
import org.jalnorel.Jalnorel.bus.events.SyncCalendarEvent;
import org.jalnorel.Jalnorel.calendar.CalendarManager;
import org.jalnorel.Jalnorel.connection.AttendanceClient;
import org.jalnorel.Jalnorel.connection.LoginClient;
import org.jalnorel.Jalnorel.connection.MethodClient;
import org.jalnorel.Jalnorel.connection.user.LogIn;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.ConnectionManager;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.dialogs.DeleteCalendarDialog;
import org.jalnorel.Jalnorel.dialogs.GenericDialog;
import org.jalnorel.Jalnorel.dialogs.PushOpenViewDialog;
import org.jalnorel.Jalnorel.dialogs.UserWaitingDialog;
import org.jalnorel.Jalnorel.fragments.login.LoginFragment;
import org.jalnorel.Jalnorel.interfaces.MainDrawerMenuRefreshInterface;
import org.jalnorel.Jalnorel.model.Child;
import org.jalnorel.Jalnorel.model.Permissions;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.navigation_menu.BottomMenuFactory;
import org.jalnorel.Jalnorel.model.navigation_menu.MenuItem;
import org.jalnorel.Jalnorel.model.navigation_menu.MenuItemsListFactory;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.realm.RealmFactory;
import org.jalnorel.Jalnorel.model.response.BasicResponse;
import org.jalnorel.Jalnorel.model.response.BasicStatusResponse;
import org.jalnorel.Jalnorel.permissions.PermissionHelper;
import org.jalnorel.Jalnorel.utils.DateUtils;
import org.jalnorel.Jalnorel.utils.StringUtils;

/**
 * Subscribes to BusManager in onCreate and unsubscribes in onDestroy, so the onEvent methods only
 * run for events posted while this activity is alive.
 */
public class BaseActivity extends TabletAwareActivity implements MainDrawerMenuRefreshInterface {
    private static final int DIALOG_PERMISSIONS = 1;
    /**
     * Id given to GenericDialog for the enable-sync question; onEvent(OkEvent) compares the
     * event's id with it.
     */
    private static final int DIALOG_ENABLE_SYNC = 2;
    /**
     * Request codes for requestPermissions. 42 leads onRequestPermissionsResult into its calendar
     * branch. 43 is also the storage request code, and 44 is only kept in storagePermissionType to
     * choose chat saving over album saving.
     */
    private static final int CALENDAR_PERMISSION_REQUEST = 42;
    private static final int ALBUMS_PERMISSION_REQUEST = 43;
    private static final int CHAT_ALBUMS_PERMISSION_REQUEST = 44;
    // Notification permission will only be mandatory for android-API 33 or higher.
    private static final int REQUEST_CODE_POST_NOTIFICATION = 1001;
    /**
     * Set once onResume's attendance callback has built mMenuAdapter; the drawer-open listener
     * reads it so setItems is not called before the adapter exists.
     */
    private boolean hasInit = false;
    @BindView(R.id.fragment_container)
    ViewGroup mRootView;
    @BindView(R.id.main_drawer)
    DrawerLayout mDrawer;
    @BindView(R.id.main_drawer_user_name)
    TextView mDrawerUsername;
    @BindView(R.id.main_drawer_menu_list)
    ListView mMenuListView;
    @BindView(R.id.main_drawer_user_selector_list)
    ListView mMenuUserSelectorList;
    @BindView(R.id.main_drawer_user_selector_cancel)
    TextView mMenuUserSelectorCancel;
    @BindView(R.id.jalnorel)
    RelativeLayout mJalnorelImage;
    @BindView(R.id.bottom_menu)
    LinearLayout mBottomMenu;
    @BindView(R.id.submenu)
    LinearLayout mSubmenu;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    /**
     * The platform's short animation time in milliseconds, read in onCreate and used by fadeIn and
     * fadeOut.
     */
    private int mShortAnimDuration;
    private MainDrawerMenuAdapter mMenuAdapter;
    /**
     * One waiting dialog shared by several operations; its tag tells each ending event whether the
     * dialog belongs to it.
     */
    private UserWaitingDialog mDialog;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Says which storage request is pending, ALBUMS_PERMISSION_REQUEST or
     * CHAT_ALBUMS_PERMISSION_REQUEST; set in onEvent(AskPermissionEvent) and read in
     * onStorageGranted.
     */
    private int storagePermissionType;
    /**
     * The last permission request event; its menu item and checked state are applied when the
     * result arrives. It is not kept in the saved instance state.
     */
    private AskPermissionEvent mPermissionEvent;
    /**
     * Receives the local broadcast action BadgeReceiver registered in onCreate; the count extra
     * drives both the Messages button counter and the launcher icon badge.
     */
    private final BroadcastReceiver mBadgeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent must carry extras; when the count key is missing getInt reads 0, which
            // hides the counter and clears the badge.
            int count = intent.getExtras().getInt("count");

            // The submenu's buttons are its direct children, tagged like those of the bar.
            for (LinearLayout menu : new LinearLayout[]{mBottomMenu, mSubmenu}) {
                for (int i = 0; i < menu.getChildCount(); i++) {
                    // Buttons are matched by tag, not by position, so the counter is updated
                    // wherever the Messages button sits in either bar.
                    if ("Messages".equals(menu.getChildAt(i).getTag())) {
                        TextView bt_with_counter = (TextView) menu.getChildAt(i).findViewById(R.id.base_button_count);
                        // E.g. count 5 shows 5 on the button and 5 on the icon; a count of 0 or
                        // less hides the counter and removes the badge.
                        if (count > 0) {
                            bt_with_counter.setText(StringUtils.getInteger(count));
                            ShortcutBadger.applyCount(BaseActivity.this, count);
                            bt_with_counter.setVisibility(View.VISIBLE);
                        } else {
                            ShortcutBadger.removeCount(BaseActivity.this);
                            bt_with_counter.setVisibility(View.GONE);
                        }
                    }
                }
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The fade pair is set before super.onCreate so that it applies to the transition into
        // this activity.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so that activity_base is inflated with MainTheme.
        setTheme(R.style.MainTheme);

        // Restores the session state that onSaveInstanceState stored, before the current user is
        // read below.
        if (savedInstanceState != null)
            SessionManager.get().loadState(savedInstanceState);

        User user = UserManager.get(this).getCurrentUser();

        setContentView(R.layout.activity_base);
        // Binding has to follow setContentView so the @BindView fields resolve against
        // activity_base; registering on the bus afterwards lets the handlers use those views.
        ButterKnife.bind(this);
        BusManager.get().register(this);

        mShortAnimDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // A missing or invalid user shows an empty name, and its alias is not read.
        final String username = (user != null && user.isValid()) ? user.getAlias() : "";
        mDrawerUsername.setText(username);
        final BaseActivity context = this;

        mDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // Each opening rebuilds the items because the attendance answer can change between
                // openings.
                if (hasInit) {
                    hasAttendanceMenu(hasAttendance ->
                            mMenuAdapter.setItems(MenuItemsListFactory.getMenuItems(context, hasAttendance)));
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Closing resets the drawer to the main menu, hiding the user selector and the
                // cancel button that a crossfade may have left visible.
                mMenuListView.setVisibility(View.VISIBLE);
                mMenuListView.setAlpha(1);
                mMenuUserSelectorList.setVisibility(View.GONE);
                mMenuUserSelectorCancel.setVisibility(View.GONE);
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        // The offline loop below and the badge receiver find the buttons added here by their tags.
        BottomMenuFactory.populateMenu(this, mBottomMenu, mSubmenu, mSubmenu);
        // In offline mode the buttons tagged Offline keep their state; every other bottom button
        // is disabled and greyed.
        if (user.isOfflineMode()) {
            for (int i = 0; i < mBottomMenu.getChildCount(); i++) {
                if (!"Offline".equals(mBottomMenu.getChildAt(i).getTag())) {
                    mBottomMenu.getChildAt(i).setEnabled(false);
                    mBottomMenu.getChildAt(i).setBackgroundResource(R.color.grey);
                }
            }
        }

        // Unregistered in onDestroy together with the bus subscription.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBadgeReceiver,
                new IntentFilter("BadgeReceiver"));

        mJalnorelImage.setVisibility(View.GONE);

        // Runs on every creation, including recreation; the check inside asks only while the
        // permission is denied.
        checkAndRequestPostNotificationPermission();
    }

    @Override
    protected void onPause() {
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Session state goes into the bundle that onCreate later hands back to loadState.
        SessionManager.get().saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Undoes the registrations made in onCreate, so a destroyed activity stops receiving bus
        // events and badge broadcasts.
        BusManager.get().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBadgeReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The adapter is rebuilt on every resume. The callback can arrive later from a network
        // reply, so the list and hasInit are only set when it does.
        hasAttendanceMenu(hasAttendance -> {
            mMenuAdapter = new MainDrawerMenuAdapter(this, MenuItemsListFactory.getMenuItems(this, hasAttendance));
            mMenuListView.setAdapter(mMenuAdapter);
            mMenuListView.setSelector(ResourcesCompat.getDrawable(getResources(), R.drawable.transparent, null));
            mMenuListView.setOnItemClickListener((parent, view, position, id) -> {
                MenuItem menuItem = (MenuItem) parent.getAdapter().getItem(position);
                // Action id -1 marks items that are not dispatched here.
                if (menuItem.getActionId() != -1) {
                    dispatchMenuAction(menuItem);
                }
            });
            hasInit = true;
        });
    }

    /**
     * Decides whether the drawer shows attendance. No valid user, or an offline teacher, gives
     * false; students and parents get true with no request; any other user gets the server's
     * status. The callback runs either at once or after the reply, and gets null when the request
     * fails or returns an error.
     */
    private void hasAttendanceMenu(AttendanceCallback callback) {
        User user = UserManager.get(getBaseContext()).getCurrentUser();
        Boolean hasAttendance = false;

        if (user == null || !user.isValid()) {
            callback.hasAttendance(hasAttendance);
            return;
        }

        // E.g. a parent gets true synchronously, while any other user type asks the server when
        // online.
        if (user.getUserType() == UserManager.TYPE_STUDENT || user.getUserType() == UserManager.TYPE_PARENT) {
            callback.hasAttendance(true);
        }
        else {
            if (!ConnectionManager.isOnline(this)) {
                callback.hasAttendance(hasAttendance);
                return;
            }
            AttendanceClient.getTeacherAttendance(this, new GsonHandler<BasicStatusResponse>(BasicStatusResponse.class) {
                @Override
                public void onGsonResponse(BasicStatusResponse gsonResponse) {
                    if (gsonResponse == null || gsonResponse.getError() != null) {
                        callback.hasAttendance(null);
                        return;
                    }

                    // A status of 0 means no attendance; any other value, e.g. 1, means the
                    // attendance item applies.
                    callback.hasAttendance(gsonResponse.getStatus() != 0);
                }

                @Override
                public void onResponseFailure(int statusCode, byte[] responseBody) {
                    callback.hasAttendance(null);
                }
            });
        }
    }

    @Override
    protected void onLocationGranted() {
        // The location client is created on first use and reused by later attendance requests.
        if (fusedLocationClient == null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        }
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, location -> {
                    // When the permission is granted but no last location is known, the code takes
                    // the denied path, so attendance is still sent with empty coordinates.
                    if (location != null) {
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        // E.g. latitude 40.4 and longitude -3.7 become the string 40.4,-3.7.
                        setTeacherAttendance(String.format("%s,%s", latitude, longitude));
                    } else {
                        onLocationDenied();
                    }
                });
    }

    @Override
    protected void onLocationDenied() {
        setTeacherAttendance("");
    }

    /**
     * Shows the ATTENDANCE waiting dialog and sends the current time with the coordinates.
     * AttendanceSetEvent is posted on every outcome (null reply, parsed reply or failure), so its
     * handler always closes the dialog.
     */
    private void setTeacherAttendance(String coords) {
        mDialog = new UserWaitingDialog();
        mDialog.show(getSupportFragmentManager(), "ATTENDANCE");

        AttendanceClient.setTeacherAttendance(this, DateUtils.getCurrentTime(), coords, new GsonHandler<BasicStatusResponse>(BasicStatusResponse.class) {
            @Override
            public void onGsonResponse(BasicStatusResponse gsonResponse) {
                if (gsonResponse == null) {
                    BusManager.get().post(new AttendanceSetEvent());
                    return;
                }
                // The drawer items are rebuilt from the status the server returns, not from the
                // state that was requested.
                setAttendanceSwitch(gsonResponse.getStatus() != 0);
                BusManager.get().post(new AttendanceSetEvent());
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                ApiClient.showError(BaseActivity.this, statusCode);
                BusManager.get().post(new AttendanceSetEvent());
            }
        });
    }

    private void setAttendanceSwitch(Boolean hasAttendance) {
        // Replaces all drawer items, so mMenuAdapter must already have been built by onResume.
        mMenuAdapter.setItems(MenuItemsListFactory.getMenuItems(getBaseContext(), hasAttendance));
    }

    public void onEvent(AttendanceEvent event) {
        // Offline users skip the location request, so nothing is sent from here.
        if (!UserManager.get(this).getCurrentUser().isOfflineMode()) {
            askLocationPermission();
        }
    }

    public void onEvent(AttendanceSetEvent event) {
        // Only a dialog tagged ATTENDANCE is closed, so a waiting dialog opened by another
        // operation stays open.
        if (mDialog != null && mDialog.getTag() != null && mDialog.getTag().equals("ATTENDANCE")) {
            crossfade(mMenuUserSelectorList, mMenuListView);
            fadeOut(mMenuUserSelectorCancel);
            mDialog.dismiss();
        }
    }

    @Override
    protected void onStorageGranted() {
        // Applies the stored event's item and checked state to album saving or chat saving, as
        // storagePermissionType says.
        if (mPermissionEvent != null) {
            if (storagePermissionType == ALBUMS_PERMISSION_REQUEST) {
                Permissions.enableASaveAlbumPhotos(getBaseContext(), mPermissionEvent.getMenuItem(), mPermissionEvent.isChecked());
            } else {
                Permissions.enableASaveChatPhotos(getBaseContext(), mPermissionEvent.getMenuItem(), mPermissionEvent.isChecked());
            }
        } else if (mMenuAdapter != null) {
            // Without the stored request (the activity was made again meanwhile) the switch is
            // turned back off: a request is only made to turn it on. The drawer's adapter may not
            // be built yet, as in onRequestPermissionsResult.
            if (storagePermissionType == ALBUMS_PERMISSION_REQUEST) {
                mMenuAdapter.setSwitch(9, false);
            } else {
                mMenuAdapter.setSwitch(10, false);
            }
        }
    }

    @Override
    protected void onStorageDenied() {

    }

    /**
     * Maps drawer action ids to operations; an id not listed below does nothing here.
     */
    private void dispatchMenuAction(MenuItem menuItem) {
        User user = UserManager.get(this).getCurrentUser();
        switch (menuItem.getActionId()) {
            // Action 0 logs out, and only for a valid user who is not in offline mode.
            case 0:
                if (user.isValid() && !user.isOfflineMode())
                    logout();
                break;
            // Action 4 switches to the item's child and action 2 to the item's user, starting from
            // index 0; offline users are ignored.
            case 4:
                if (!user.isOfflineMode())
                    changeChild(menuItem.getChild());
                break;
            case 2:
                if (!user.isOfflineMode())
                    changeUser(menuItem.getUser(), 0);
                break;
            // Action 1 opens the school's website.
            case 1:
                showSchoolWebsite();
                break;
            // Action 8 syncs at once when scheduling is on; otherwise it asks to enable sync, and
            // OK on that dialog returns through onEvent(OkEvent).
            case 8:
                if (CalendarManager.get(this).shouldSchedule())
                    syncCalendar();
                else
                    GenericDialog.newInstance(DIALOG_ENABLE_SYNC, getString(R.string.calendar_enable_sync_dialog)).show(getSupportFragmentManager(), "DIALOG_ENABLE_SYNC");
                break;
        }
    }

    /**
     * Tapping the new-user button ends the session and marks a login as pending before opening the
     * login screen with 3. It does nothing offline.
     */
    @OnClick(R.id.newUser)
    public void onClick(View v) {
        User user = UserManager.get(this).getCurrentUser();

        if (user.isOfflineMode())
            return;

        SessionManager.get().closeSession();
        UserManager.get(this).startPending();
        LoginActivity.start(this, 3);
    }

    /**
     * Switches the session to another child. The child id is stored both in preferences and on the
     * Realm user, the user is revalidated, calendar sync is reset, and the drawer is disabled
     * while the session restarts under a waiting dialog.
     */
    private void changeChild(Child child) {
        getSharedPreferences("MyPrefs",
                Context.MODE_PRIVATE).edit().putInt(LoginFragment.GLOBAL_USER_ID, child.getChildId()).apply();

        SessionManager.get().setCurrentChild(child);

        User user = UserManager.get(this).getCurrentUser();
        Realm realm = RealmFactory.getRealm();
        // Realm objects can only be changed inside a write transaction, hence the begin and commit
        // around the id change.
        realm.beginTransaction();
        user.setGlobalUserId(child.getChildId());
        realm.commitTransaction();

        Log.d("ApiCalls", "changeChild");
        // The validation result is ignored; only a failure shows the error for its status code.
        LogIn.validate(UserManager.get(this), true, new LogIn.ValidateCallback() {
            @Override
            public void onFailure(int statusCode) {
                ApiClient.showError(BaseActivity.this, statusCode);
            }

            @Override
            public void onResponse(Boolean isValid, Boolean isOnline, int statusCode) {
                return;
            }
        });

        CalendarManager.get(this).resetSync();
        setViewAndChildrenEnabled(mDrawer, false);

        // A new dialog is shown only when none is attached, so waiting dialogs do not pile up.
        if (mDialog == null || !mDialog.isAdded()) {
            mDialog = new UserWaitingDialog();
            mDialog.show(getSupportFragmentManager(), "UserWaiting");
        }

        SessionManager.get().initSession(this, true);
    }

    /**
     * Starts a sync only for an online user with scheduling on and calendar permissions held;
     * otherwise it returns without a message. The CALENDAR_SYNC dialog stays open until
     * CalendarSyncedEvent arrives.
     */
    private void syncCalendar() {
        if (!UserManager.get(this).getCurrentUser().isOfflineMode()) {
            if (CalendarManager.get(this).shouldSchedule()) {
                if (CalendarManager.get(this).checkPermissions()) {
                    mDialog = new UserWaitingDialog();
                    mDialog.show(getSupportFragmentManager(), "CALENDAR_SYNC");
                    CalendarManager.get(this).resetSync();
                    CalendarManager.get(this).sync();
                }
            }
        }
    }

    /**
     * Both animations run at the same time over mShortAnimDuration.
     */
    private void crossfade(View fadingOut, View fadingIn) {
        fadeIn(fadingIn);
        fadeOut(fadingOut);
    }

    /**
     * Makes the given user current and revalidates it. id is the index into getAllUsers that
     * logoutCurrentUser uses when the switch falls through to another stored user.
     */
    private void changeUser(final User user, final int id) {
        SessionManager.get().closeSession();
        UserManager.get(this).setCurrentUser(user);

        final String token = user.getToken();
        final String username = user.getAlias();

        if (mDialog == null || !mDialog.isAdded()) {
            mDialog = new UserWaitingDialog();
            mDialog.show(getSupportFragmentManager(), "UserWaiting");
        }

        UserManager userManager = UserManager.get(this);
        Log.d("ApiCalls", "changeUser");
        LogIn.validate(userManager, true, new LogIn.ValidateCallback() {
            @Override
            public void onResponse(Boolean isValid, Boolean isOnline, int statusCode) {
                // A valid result that is offline with status -1 deletes this user and tries the
                // user at index id; a valid result in any other case shows error 300.
                if (isValid) {
                    if (!isOnline && statusCode == -1) {
                        logoutCurrentUser(true, id);
                    } else {
                        ApiClient.showError(BaseActivity.this, 300);
                    }
                } else {
                    // An invalid user who is online has its token rechecked with the stored alias;
                    // without an alias the login screen opens with 2. When offline, the next user
                    // is tried and this one is kept.
                    if (isOnline) {
                        if (username != null && !username.isEmpty()) {
                            checkToken(token, username, id);
                        } else {
                            LoginActivity.start(BaseActivity.this, 2);
                            finish();
                        }
                    } else {
                        logoutCurrentUser(false, id);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode) {
                ApiClient.showError(BaseActivity.this, statusCode);
                return;
            }
        });
    }

    /**
     * Shorthand that deletes the current user before picking the next one.
     */
    private void logoutCurrentUser(int id) {
        logoutCurrentUser(true, id);
    }

    /**
     * Closes the session and moves to another stored user. With clear the current user is deleted
     * and id stays, since the list has shrunk; without clear id moves up by one.
     */
    private void logoutCurrentUser(boolean clear, int id) {
        SessionManager.get().closeSession();

        UserManager userManager = UserManager.get(this);
        if (clear) {
            userManager.deleteCurrentUser();
        } else {
            id = id + 1;
        }

        // E.g. clear false and id 0 make id 1: with 3 users, 3 > 1 and a user is taken, but with a
        // single user 1 > 1 fails and the login screen opens.
        if (userManager.getUsersCount() > id) {
            User user = userManager.getAllUsers().get(id);

            // Without clear, the user picked by index is replaced by the first stored user whose
            // id differs from the current user's.
            if (!clear) {
                for (User u : userManager.getAllUsers()) {
                    if (u.getUserId() == userManager.getCurrentUser().getUserId())
                        continue;
                    user = u;
                    break;
                }
            }

            if (user != null) {
                changeUser(user, id);
                return;
            }
        }

        // With no other user to take, the drawer is disabled, the login screen opens with 3, the
        // badge is cleared and this activity finishes.
        setViewAndChildrenEnabled(mDrawer, false);

        LoginActivity.start(this, 3);
        ShortcutBadger.removeCount(this);
        finish();
    }

    /**
     * Asks the server whether the token still holds for the alias. No error restarts the session;
     * any other error sends the user to login; a null parsed reply does nothing.
     */
    private void checkToken(String token, String username, int id) {
        LoginClient.checkToken(this, token, username, new GsonHandler<BasicResponse>(BasicResponse.class) {
            @Override
            public void onGsonResponse(BasicResponse gsonResponse) {
                if (gsonResponse == null) {
                    return;
                }

                // The string false in the error field counts as success, the same as a missing
                // error.
                if (gsonResponse.getError() == null || "false".equals(gsonResponse.getError())) {
                    SessionManager.get().initSession(BaseActivity.this, true);
                } else {
                    LoginActivity.start(BaseActivity.this, 3);
                    finish();
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                ApiClient.showError(BaseActivity.this, statusCode);
            }
        });
    }

    /**
     * The view turns GONE only when the animation ends, so it keeps its place in the layout while
     * it fades.
     */
    private void fadeOut(final View view) {
        view.animate()
                .alpha(0f)
                .setDuration(mShortAnimDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Starts from alpha 0 and visible, so a GONE view appears gradually. Clearing the listener
     * stops the end callback of an earlier fadeOut from hiding it again.
     */
    private void fadeIn(final View view) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate()
                .alpha(1f)
                .setDuration(mShortAnimDuration)
                .setListener(null);
    }

    /**
     * A null user, or no app able to open the address, ends in the cannot-perform toast.
     */
    private void showSchoolWebsite() {
        User user = UserManager.get(this).getCurrentUser();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            intent.setData(user.getUriDesktopVersion());
            startActivity(intent);
        } catch (NullPointerException | ActivityNotFoundException e) {
            Toast.makeText(this, getResources().getString(R.string.action_cannot_perform), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Calls /logout. On a parsed reply the device calendar is deleted. A clean reply then deletes
     * the current user and moves to index 0, while an error reply keeps the user and tries another
     * one. A failure only shows the error.
     */
    private void logout() {
        Realm realm = RealmFactory.getRealm();
        realm.beginTransaction();

        MethodClient.call(this, "/logout", null, new GsonHandler<BasicResponse>(BasicResponse.class) {
            @Override
            public void onGsonResponse(BasicResponse gsonResponse) {
                if (gsonResponse == null) {
                    return;
                }

                CalendarManager.get(BaseActivity.this).deleteCalendar();

                if (gsonResponse.getError() == null || "false".equals(gsonResponse.getError()))
                    logoutCurrentUser(0);
                else
                    logoutCurrentUser(false, 0);
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                ApiClient.showError(BaseActivity.this, statusCode);
            }
        });

        realm.commitTransaction();
    }

    public void onEvent(SyncCalendarEvent event) {
        syncCalendar();
    }

    /**
     * OK on the question to enable sync turns it on as the drawer's calendar switch does. Only the
     * activity that shows the question acts, as other ids and every open activity get the event.
     */
    public void onEvent(OkEvent event) {
        if (event.getId() != DIALOG_ENABLE_SYNC || getSupportFragmentManager().findFragmentByTag("DIALOG_ENABLE_SYNC") == null)
            return;
        // Every item with action id 7 is enabled. It is checked at once if calendar permission is
        // held; otherwise a type-1 AskPermissionEvent is posted, which onEvent(AskPermissionEvent)
        // turns into the calendar request.
        for (int i = 0; i < mMenuAdapter.getCount(); i++) {
            MenuItem item = mMenuAdapter.getItem(i);
            if (item.getActionId() == 7) {
                item.setEnabled(true);
                item.setCanPerformAction(true);
                mMenuAdapter.notifyDataSetChanged();
                if (PermissionHelper.hasCalendarPermissions(this))
                    mMenuAdapter.checkCalendar(item, true);
                else
                    BusManager.get().post(new AskPermissionEvent(1, item, true));
            }
        }
    }

    public void onEvent(LeftIconClickedEvent event) {
        // The toolbar's left icon toggles the start drawer.
        if (mDrawer.isDrawerOpen(Gravity.START)) {
            mDrawer.closeDrawer(Gravity.START);
        } else {
            mDrawer.openDrawer(Gravity.START);
        }
    }

    public void onEvent(CalendarSyncedEvent event) {
        // Closes the waiting dialog only if calendar sync opened it, and returns the drawer to the
        // main menu.
        if (mDialog != null && mDialog.getTag() != null && mDialog.getTag().equals("CALENDAR_SYNC")) {
            crossfade(mMenuUserSelectorList, mMenuListView);
            fadeOut(mMenuUserSelectorCancel);
            mDialog.dismiss();
        }
    }

    public void onEvent(SetToolbarEvent event) {
        setSupportActionBar(event.getToolbar());
    }

    public void onEvent(SetLanguageEvent event) {
        setLanguage(UserManager.get(this).getCurrentUser().getLanguage());
    }

    public void onEvent(RefreshEvent event) {
        // Relaunches this activity with its own intent after removing every extra key and setting
        // the register session number to 0.
        final Intent intent = getIntent();
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                intent.removeExtra(key);
            }
        }
        overridePendingTransition(0, 0);
        // The zero transitions around finish and the no-animation flag make the restart show
        // without a fade.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        RegisterManager.get().setCurrentSessionNumber(0);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * Any type other than 2 or 3 requests calendar read and write with code 42. Types 2 and 3
     * request external storage with code 43 and also call askStoragePermission.
     */
    public void onEvent(AskPermissionEvent event) {
        int permissionsRequestId = CALENDAR_PERMISSION_REQUEST;
        String readPermission = Manifest.permission.READ_CALENDAR;
        String writePermission = Manifest.permission.WRITE_CALENDAR;

        // Kept so onRequestPermissionsResult and onStorageGranted can apply the request's item and
        // checked state; each new request replaces it.
        this.mPermissionEvent = event;
        // Types 2 and 3 ask for storage access to save album and chat photos
        if (event.type == 2 || event.type == 3) {
            permissionsRequestId = ALBUMS_PERMISSION_REQUEST;
            storagePermissionType = ALBUMS_PERMISSION_REQUEST;
            if (event.type == 3)
                storagePermissionType = CHAT_ALBUMS_PERMISSION_REQUEST;
            askStoragePermission();
            readPermission = Manifest.permission.READ_EXTERNAL_STORAGE;
            writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }

        ActivityCompat.requestPermissions(this, new String[]{
                        readPermission,
                        writePermission},
                permissionsRequestId);
    }

    public void onEvent(ShowDeleteCalendarDialogEvent event) {
        new DeleteCalendarDialog().show(getSupportFragmentManager(), "DeleteCalendar");
    }

    public void onEvent(DeleteCalendarEvent event) {
        // If the user declines deletion, switch 7 is set back to true.
        if (event.isShouldDelete())
            CalendarManager.get(this).deleteAllCalendars();
        else
            mMenuAdapter.setSwitch(7, true);
    }

    public void onEvent(SavePhotosEndedEvent event) {
        if (mDialog != null && mDialog.getTag() != null && mDialog.getTag().equals("SAVE_PHOTOS")) {
            crossfade(mMenuUserSelectorList, mMenuListView);
            fadeOut(mMenuUserSelectorCancel);
            mDialog.dismiss();
        }
    }

    /**
     * Below API 33 nothing is asked. The rationale toast only shows when the platform reports an
     * earlier denial, and the request follows it anyway.
     */
    private void checkAndRequestPostNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_DENIED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    Toast.makeText(this, getResources().getString(R.string.notification_permission_denied), Toast.LENGTH_LONG).show();
                }
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE_POST_NOTIFICATION);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // For the calendar code, a grant applies the stored item's checked state. A denial sets
        // switch 7 to the opposite of what was asked, e.g. a request to check it leaves it
        // unchecked. Nothing happens before the adapter exists.
        if (requestCode == CALENDAR_PERMISSION_REQUEST) {
            if (mMenuAdapter != null) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && mPermissionEvent != null) {
                    mMenuAdapter.checkCalendar(mPermissionEvent.getMenuItem(), mPermissionEvent.isChecked());
                } else {
                    mMenuAdapter.setSwitch(7, !mPermissionEvent.isChecked());
                }
            }
        } else if (requestCode == REQUEST_CODE_POST_NOTIFICATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            // Only a denied notification request gives feedback; a grant shows nothing.
            Toast.makeText(this, getResources().getString(R.string.notification_permission_denied), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns from the user selector to the main menu and fades out the cancel button itself.
     */
    @OnClick(R.id.main_drawer_user_selector_cancel)
    public void onUserSelectorCancelClick(View v) {
        crossfade(mMenuUserSelectorList, mMenuListView);
        fadeOut(v);
    }

    public void onEvent(InitializedSessionEvent event) {
        // A reload disables the drawer and replaces this activity with MainIndexActivity.
        // Otherwise only the adapter is rebuilt; the selector and click listener that onResume set
        // stay on the list view.
        if (event.isShouldReload()) {
            setViewAndChildrenEnabled(mDrawer, false);
            startActivity(new Intent(this, MainIndexActivity.class));
            finish();
        } else {
            hasAttendanceMenu(hasAttendance -> {
                mMenuAdapter = new MainDrawerMenuAdapter(this, MenuItemsListFactory.getMenuItems(this, hasAttendance));
                mMenuListView.setAdapter(mMenuAdapter);
            });
        }
    }

    public void onEvent(SetUIEnabledEvent event) {
        setUIEnabled(event.isEnabled());
    }

    /**
     * Any exception while building or showing the push dialog is printed and dropped, and the
     * screen is left as it was.
     */
    public void onEvent(OpenMessagesEvent event) {
        try {
            PushOpenViewDialog dialog = PushOpenViewDialog.newInstance(event.getTitle(),
                    event.getMessage(), event.getType(), event.getUserId());
            dialog.show(getSupportFragmentManager(), "TAG");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the view tree depth first; EditText views are skipped and keep their own enabled
     * state.
     */
    private void setViewAndChildrenEnabled(View view, boolean enabled) {
        if (view instanceof EditText)
            return;

        view.setEnabled(enabled);

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int idx = 0; idx < group.getChildCount(); idx++) {
                setViewAndChildrenEnabled(group.getChildAt(idx), enabled);
            }
        }
    }

    /**
     * Disabling shows the progress bar and locks everything in the fragment container; enabling
     * reverses both. The drawer is not changed.
     */
    protected void setUIEnabled(boolean enabled) {

        if (enabled)
            mProgressBar.setVisibility(View.GONE);
        else
            mProgressBar.setVisibility(View.VISIBLE);

        setViewAndChildrenEnabled(mRootView, enabled);
    }

    @Override
    public void onDrawerMenuRefresh() {
        // Passes false where the child change and token check pass true.
        SessionManager.get().initSession(this, false);
    }

    @Override
    public void onBackPressed() {
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN);
            launch.addCategory(Intent.CATEGORY_HOME);
            launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launch);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getResources().getString(R.string.action_cannot_perform), Toast.LENGTH_LONG).show();

            Intent intent = new Intent(this, MainIndexActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Gets true, false or null; null comes from a teacher attendance request that failed or
     * returned an error.
     */
    interface AttendanceCallback {
        void hasAttendance(Boolean hasAttendance);
    }
}
