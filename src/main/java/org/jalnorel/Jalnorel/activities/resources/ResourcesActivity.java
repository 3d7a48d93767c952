/*
 * Shows the resources screen by placing a ResourcesFragment in the fragment container.
 */
package org.jalnorel.Jalnorel.activities.resources;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseActivity;
import org.jalnorel.Jalnorel.fragments.resources.ResourcesFragment;

public class ResourcesActivity extends BaseActivity {

  @Override protected void onCreate( Bundle savedInstanceState ) {
    super.onCreate( savedInstanceState );

    FragmentManager fm = getSupportFragmentManager();
    Fragment fragment = fm.findFragmentById( R.id.fragment_container );
    // The fragment is added only when the container is empty, which happens on first launch. After
    // recreation the restored fragment is kept, so no second copy is added.
    if( fragment == null ) {
      fragment = new ResourcesFragment();
      fm.beginTransaction()
        .add( R.id.fragment_container, fragment )
        .commit();
    }

  }

}
