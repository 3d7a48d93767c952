/*
 * Opens the gallery by putting an AlbumsListFragment in the fragment container, unless the manager
 * already holds one there. Before that it reads the grid row count from resources into a public
 * static field. The saved state bundle is emptied after the superclass fills it, and setUIEnabled
 * is overridden to do nothing.
 */
package org.jalnorel.Jalnorel.activities.gallery;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseActivity;
import org.jalnorel.Jalnorel.fragments.gallery.AlbumsListFragment;

public class PhotoActivity extends BaseActivity {
    /**
     * Written on each onCreate from R.integer.grid_rows. It stays 0 until a PhotoActivity has been
     * created and then holds the value from the latest creation.
     */
    public static int GALLERY_ROWS_NUMBER;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GALLERY_ROWS_NUMBER = getResources().getInteger(R.integer.grid_rows);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = new AlbumsListFragment();
            fragmentManager
                    .beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Empties the bundle the superclass has just filled, so nothing written into it is handed
        // to a recreated activity.
        outState.clear();
    }

    @Override
    protected void setUIEnabled(boolean enabled) {

    }
}
