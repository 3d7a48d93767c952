/*
 * Hosts MainIndexFragment in the container set up by BaseActivity and hides the bottom menu.
 * onCreate() either adds a new fragment or picks up the one restored after recreation. onResume()
 * asks that fragment to reinitialise at a channel when the intent carries the "reInit" flag.
 */
package org.jalnorel.Jalnorel.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.fragments.index.MainIndexFragment;

public class MainIndexActivity extends BaseActivity {
	private MainIndexFragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FragmentManager fm = getSupportFragmentManager();
		Fragment existing = fm.findFragmentById(R.id.fragment_container);
		// If the container holds some other fragment type, fragment stays null and onResume never
		// calls reInit.
		if (existing == null) {
			fragment = new MainIndexFragment();
			fm.beginTransaction().add(R.id.fragment_container, fragment).commit();
		} else if (existing instanceof MainIndexFragment) {
			// restored after recreation
			fragment = (MainIndexFragment) existing;
		}
		mBottomMenu.setVisibility(View.GONE);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The "reInit" extra is cleared once used, and a missing "goToChannel" means channel 0.
		if (getIntent().getBooleanExtra("reInit", false) && fragment != null) {
			int goToChannel = getIntent().getIntExtra("goToChannel", 0);
			fragment.reInit(goToChannel);
			// Removing the flag keeps later resumes with the same intent from reinitialising
			// again.
			getIntent().removeExtra("reInit");
		}
	}
}
