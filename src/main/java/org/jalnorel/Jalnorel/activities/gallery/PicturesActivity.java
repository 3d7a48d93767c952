/*
 * Shows the pictures of the album sent under ARG_ALBUM in a PicturesListFragment. The fragment is
 * created only when the container is empty, so after recreation the restored fragment stays.
 * Activity results that reach this activity are passed on to that fragment.
 */
package org.jalnorel.Jalnorel.activities.gallery;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.TabletAwareActivity;
import org.jalnorel.Jalnorel.fragments.gallery.PicturesListFragment;
import org.jalnorel.Jalnorel.model.photos.PhotoAlbum;

public class PicturesActivity extends TabletAwareActivity {
    public static final String ARG_ALBUM = "arg_album";
    private static int GALLERY_ROWS_NUMBER;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        // With no intent, or no ARG_ALBUM extra, album is null and is handed to newInstance as
        // null.
        PhotoAlbum album = getIntent() != null ? (PhotoAlbum) getIntent().getSerializableExtra(ARG_ALBUM) : null;
        GALLERY_ROWS_NUMBER = getResources().getInteger(R.integer.grid_rows);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);
        // The album read above is used only when a new fragment is created.
        if (fragment == null) {
            fragment = PicturesListFragment.newInstance(album);
            fragmentManager
                    .beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result only when the container holds a PicturesListFragment. Any other
        // fragment, or an empty container, receives nothing from here.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof PicturesListFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
