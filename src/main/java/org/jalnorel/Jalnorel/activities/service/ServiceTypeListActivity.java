package org.jalnorel.Jalnorel.activities.service;

import android.os.Bundle;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseActivity;
import org.jalnorel.Jalnorel.fragments.service.ServiceTypeListFragment;
import org.jalnorel.Jalnorel.model.response.service.Service;

public class ServiceTypeListActivity extends BaseActivity
{

  /**
   * Intent extra key read in onCreate.
   */
  public static final String SERVICE = "service";


  @Override protected void onCreate( Bundle savedInstanceState )
  {
    super.onCreate( savedInstanceState );

    // A recreated activity keeps the fragment the manager restored, which comes back without its
    // service, so the service is set again.
    ServiceTypeListFragment fragment = savedInstanceState == null ? new ServiceTypeListFragment()
        : (ServiceTypeListFragment) getSupportFragmentManager().findFragmentById( R.id.fragment_container );
    fragment.setService( (Service) getIntent().getParcelableExtra( SERVICE ) );
    if ( savedInstanceState == null )
      getSupportFragmentManager().beginTransaction().add( R.id.fragment_container, fragment ).commit();
  }

}
