package org.jalnorel.Jalnorel.activities.service;

import android.os.Bundle;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.BaseActivity;
import org.jalnorel.Jalnorel.fragments.service.ServiceListFragment;

public class ServiceListActivity extends BaseActivity
{

  @Override protected void onCreate( Bundle savedInstanceState )
  {
    super.onCreate( savedInstanceState );
    // The list fragment is added on first creation only; a recreated activity keeps the restored one.
    if( savedInstanceState == null )
      getSupportFragmentManager().beginTransaction().add( R.id.fragment_container, new ServiceListFragment() ).commit();
  }

}
