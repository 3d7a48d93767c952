/*
 * Shows the main menu through a single MenuFragment and keeps a reference to it so the activity
 * can hand work to it. Permission results that reach the activity are passed on to every attached
 * fragment. When the base class reports storage access granted, the fragment is asked to save its
 * bitmap with this activity as context.
 */
package org.jalnorel.Jalnorel.activities.menu;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseActivity;
import org.jalnorel.Jalnorel.fragments.menu.MenuFragment;

public class MenuActivity extends BaseActivity {

    private MenuFragment menuFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);

        // menuFragment is assigned on first creation; after recreation the restored fragment is
        // stored in the field.
        if (fragment == null){
            menuFragment = new MenuFragment();
            fragmentManager.beginTransaction()
                    .add(R.id.fragment_container, menuFragment)
                    .commit();
        } else if (fragment instanceof MenuFragment) {
            menuFragment = (MenuFragment) fragment;
        }
    }

    /**
     * The super call runs first. Then each fragment in the manager gets the same request code and
     * arrays, so a fragment can act on a request the activity itself made.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment f : fragments){
            f.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void hideProgress() {
        setUIEnabled(true);
    }

    /**
     * Depends on menuFragment having been set in onCreate, either freshly created or taken from
     * the restored container.
     */
    @Override
    protected void onStorageGranted() {
        menuFragment.saveBitmap(this);
    }
}
