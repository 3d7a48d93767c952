/*
 * Hosts StudentsSearchFragment in the R.id.fragment_container view.
 */
package org.jalnorel.Jalnorel.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.fragments.student.StudentsSearchFragment;

public class StudentsSearchActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    FragmentManager fm = getSupportFragmentManager();
    Fragment fragment = fm.findFragmentById(R.id.fragment_container);

    // After recreation, the fragment manager restores the existing fragment; adding one only when
    // none is found prevents a duplicate.
    if (fragment == null) {
      fragment = new StudentsSearchFragment();

      fm.beginTransaction()
          .add(R.id.fragment_container, fragment)
          .commit();
    }
  }
}
