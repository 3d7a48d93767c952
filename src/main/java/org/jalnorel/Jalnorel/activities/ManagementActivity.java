package org.jalnorel.Jalnorel.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.OnResumeEvent;
import org.jalnorel.Jalnorel.fragments.management.ManagementFragment;

public class ManagementActivity extends BaseActivity {

  /**
   * Intent extra naming the tab to start on, handed to the fragment as its argument.
   */
  public static final String FRAGMENT = "fragment";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    FragmentManager fm = getSupportFragmentManager();
    Fragment fragment = fm.findFragmentById(R.id.fragment_container);

    // Reuses the fragment restored after recreation instead of adding a duplicate.
    if (fragment == null) {
      fragment = new ManagementFragment();
      // Arguments are given only when a tab is named, since the fragment treats any arguments as
      // a tab choice.
      if (getIntent().hasExtra(FRAGMENT)) {
        fragment.setArguments(getIntent().getExtras());
      }

      fm.beginTransaction()
          .add(R.id.fragment_container, fragment)
          .commit();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The tabs reload on this event, so they show what changed while another screen was on top.
    BusManager.get().post(new OnResumeEvent());
  }
}
