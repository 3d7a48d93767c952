/*
 * Shows one picture from the intent in a PictureDetailFragment, built from a list holding just
 * that picture with it as the selected item. setCheckSave(false) is applied both to a new fragment
 * and to one restored after recreation. The back key finishes the activity.
 */
package org.jalnorel.Jalnorel.activities.chat;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseActivity;
import org.jalnorel.Jalnorel.fragments.gallery.PictureDetailFragment;
import org.jalnorel.Jalnorel.model.photos.Picture;

public class PictureDetailActivity extends BaseActivity {
    public static final String PICTURE = "picture";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null){
            Picture pic = (Picture) getIntent().getSerializableExtra(PICTURE);
            // newInstance takes a list plus the selected item. Here the list holds only the
            // picture read from the intent.
            List<Picture> images = new ArrayList<>();
            images.add(pic);
            // A recreated activity keeps the fragment the manager restored, which comes back
            // without its checkSave, so that is set again.
            PictureDetailFragment full = savedInstanceState == null ? PictureDetailFragment.newInstance(images, pic)
                    : (PictureDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            full.setCheckSave(false);
            if (savedInstanceState == null)
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fragment_container, full)
                        .commit();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * Not an override. In this file it is reached only from onBackPressed.
     */
    public void onBack() {
        finish();
    }
}
