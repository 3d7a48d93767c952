/*
 * Hosts the session register screen and chooses its layout. start() stores a copy of the session
 * and day in RegisterManager before launching, since the Intent itself carries no extras. onCreate
 * and onConfigurationChanged show TemporaryRegisterFragment on a tablet in landscape and
 * RegisterFragment otherwise. The activity stays registered on the bus from onCreate to onDestroy,
 * so a SaveDataEvent finishes it, while the back key only opens a leave dialog. A
 * storage-permission grant is passed to whichever fragment reference is set.
 */
package org.jalnorel.Jalnorel.activities.SessionsActivities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.TabletAwareActivity;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.SaveDataEvent;
import org.jalnorel.Jalnorel.dialogs.LeaveRegisterDialog;
import org.jalnorel.Jalnorel.fragments.sessions.register.AttendanceFragment;
import org.jalnorel.Jalnorel.fragments.sessions.register.RegisterFragment;
import org.jalnorel.Jalnorel.fragments.sessions.register.tablet_register.TemporaryRegisterFragment;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.sessions.SessionDay;
import org.jalnorel.Jalnorel.model.sessions.SessionObject;
import org.jalnorel.Jalnorel.model.sessions.SessionParam;
import org.jalnorel.Jalnorel.model.sessions.SessionStudent;

public class RegisterActivity extends TabletAwareActivity {

    /**
     * Starts at 0 and is only read and written through the getter and setter below.
     */
    private int lastVisisbleFragment = 0;
    private HashMap<String, ArrayList<SessionParam>> mData;
    private ArrayList<SessionStudent> mStudentsData;
    private boolean isTablet;

    /**
     * These are public and, for attendanceFragment, assigned outside this class. onStorageGranted
     * only reaches attendanceFragment when temporaryRegisterFragment is null.
     */
    public AttendanceFragment attendanceFragment = null;
    public TemporaryRegisterFragment temporaryRegisterFragment = null;

    public static void start(Activity activity, SessionObject sessionObject, SessionDay sessionDay) {
        Intent i = new Intent(activity, RegisterActivity.class);
        // The copy is stored before startActivity, so it is already in RegisterManager when the
        // new activity is created.
        RegisterManager.get().storeCopy(sessionObject, sessionDay);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment);

        // Registration lets onEvent(SaveDataEvent) be delivered. It is paired with the unregister
        // call in onDestroy.
        BusManager.get().register(this);

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.fragment_container);

        // Cached here because onConfigurationChanged reuses it to choose a layout.
        isTablet = getResources().getBoolean(R.bool.isTablet);
        // Only empty on first creation. After recreation the FragmentManager has already restored
        // a fragment, and adding another would stack two in the container.
        if (fragment == null) {

            if (isTablet &&
                    getResources().getConfiguration().orientation
                            == Configuration.ORIENTATION_LANDSCAPE) {
                TemporaryRegisterFragment temporaryRegisterFragment = new TemporaryRegisterFragment();
                fragment = temporaryRegisterFragment;
                this.temporaryRegisterFragment = temporaryRegisterFragment ;
            } else {
                fragment = new RegisterFragment();
            }
            fm.beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        BusManager.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed () {
        // Back never finishes the activity directly. Leaving happens through the dialog, or when a
        // SaveDataEvent arrives.
        new LeaveRegisterDialog().show(getSupportFragmentManager(), "LEAVEMEALONE");
    }

    /**
     * Reached through the bus registration made in onCreate.
     */
    public void onEvent (SaveDataEvent e) {
        /* Once the data has been saved, we may exit this activity */
        finish();
    }

    public HashMap<String, ArrayList<SessionParam>> getData() {
        return mData;
    }

    public ArrayList<SessionStudent> getmStudentsData() {
        return mStudentsData;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.fragment_container);

        // A fresh fragment is built on every configuration change, even when orientation stays the
        // same, and replace discards the one currently shown.
        Fragment fragment = null;
        if (isTablet &&
                newConfig.orientation
                        == Configuration.ORIENTATION_LANDSCAPE) {
            TemporaryRegisterFragment temporaryRegisterFragment = new TemporaryRegisterFragment();
            fragment = temporaryRegisterFragment;
            this.temporaryRegisterFragment = temporaryRegisterFragment;
        } else {
            fragment = new RegisterFragment();
            // The reference is cleared so that onStorageGranted falls through to
            // attendanceFragment in portrait or on phones.
            this.temporaryRegisterFragment = null;
        }

        fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    public int getLastVisisbleFragment() {
        return lastVisisbleFragment;
    }

    public void setLastVisisbleFragment(int lastVisisbleFragment) {
        this.lastVisisbleFragment = lastVisisbleFragment;
    }

    @Override
    protected void onStorageGranted() {
        // temporaryRegisterFragment is checked first. If both references are null, the grant does
        // nothing.
        if(temporaryRegisterFragment != null ){
            temporaryRegisterFragment.showAttachmentDialog();
        } else if (attendanceFragment!= null){
            attendanceFragment.showAttachmentDialog();
        }
    }
}
