/*
 * Hosts the steps of album creation and starts with CreateAlbumStep1Fragment when the container is
 * empty. The shown step uses setUpView to set the toolbar title and the bottom button label. The
 * bottom button only posts a GoNextEvent on the BusManager bus, leaving the step change to
 * subscribers. The toolbar back icon goes through onBackPressed, and the saved state bundle is
 * emptied after the superclass fills it.
 */
package org.jalnorel.Jalnorel.activities.gallery;

import android.os.Bundle;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.TabletAwareActivity;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.GoNextEvent;
import org.jalnorel.Jalnorel.fragments.gallery.create_album.CreateAlbumStep1Fragment;

public class CreateAlbumActivity extends TabletAwareActivity {
    public static final String NEW_ALBUM_ARG = "new_album_arg";
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.bottom_button)
    TextView mBottomButton;

    /**
     * Time of the last accepted bottom-button click, in SystemClock.elapsedRealtime milliseconds.
     * The starting 0 lets the first click through.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_album);
        ButterKnife.bind(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);
        // The first step is added only when the container is empty, so a fragment the manager
        // restored stays in place.
        if (fragment == null) {
            fragment = new CreateAlbumStep1Fragment();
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

    /**
     * Lets the hosted step fragment set the toolbar title and the bottom button label.
     */
    public void setUpView(String title, String bottomButtonText) {
        mTitle.setText(title);
        mBottomButton.setText(bottomButtonText);
    }

    @OnClick(R.id.toolbar_left_icon)
    public void onBackClicked() {
        onBackPressed();
    }

    @OnClick(R.id.bottom_button)
    void onBottomButtonClicked() {
        // Clicks less than 1000 ms after the last accepted one are ignored. With a click accepted
        // at 5000 ms, one at 5400 ms returns here and one at 6000 ms posts the event. This is on
        // top of the binding's own debouncing.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return;
        mLastClickTime = SystemClock.elapsedRealtime();
        BusManager.get().post(new GoNextEvent());
    }
}
