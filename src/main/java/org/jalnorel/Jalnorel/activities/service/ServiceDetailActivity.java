/*
 * Shows one service's details in a ServiceDetailFragment. The service id, name and type are read
 * from the launching intent's extras under the SERVICE, SERVICE_NAME and TYPE keys and handed to
 * the fragment. Pressing Back finishes the activity directly.
 */
package org.jalnorel.Jalnorel.activities.service;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseActivity;
import org.jalnorel.Jalnorel.fragments.service.ServiceDetailFragment;
import org.jalnorel.Jalnorel.model.response.service.ServiceType;

public class ServiceDetailActivity extends BaseActivity
{

  public static final String SERVICE      = "service";
  public static final String SERVICE_NAME = "service_name";
  public static final String TYPE         = "type";


  @Override protected void onCreate( Bundle savedInstanceState )
  {
    super.onCreate( savedInstanceState );

    FragmentManager fm = getSupportFragmentManager();
    // A recreated activity keeps the fragment the manager restored, which comes back without its
    // data, so the data is set again.
    ServiceDetailFragment fragment = savedInstanceState == null ? new ServiceDetailFragment()
        : (ServiceDetailFragment) fm.findFragmentById( R.id.fragment_container );
    // A missing SERVICE extra gives id 0, and missing name or type extras give null.
    fragment.setServiceID( getIntent().getIntExtra( SERVICE, 0 ) );
    fragment.setServiceName( getIntent().getStringExtra( SERVICE_NAME ) );
    fragment.setType( (ServiceType) getIntent().getParcelableExtra( TYPE ) );
    if ( savedInstanceState == null )
      fm.beginTransaction()
        .add( R.id.fragment_container, fragment )
        .commit();

  }

  @Override public void onBackPressed()
  {
    // Finishing outright replaces the default Back handling, so the activity closes instead of
    // first popping any fragment back-stack entries.
    finish();
  }

}
