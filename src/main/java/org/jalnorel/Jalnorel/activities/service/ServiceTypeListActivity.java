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

    ServiceTypeListFragment fragment = new ServiceTypeListFragment();
    fragment.setService( (Service) getIntent().getParcelableExtra( SERVICE ) );
    getSupportFragmentManager().beginTransaction().add( R.id.fragment_container, fragment ).commit();
  }

}
