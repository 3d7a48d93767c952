/*
 * Hosts the recommendation screens in one fragment container and switches between the list and the
 * details of a single recommendation in response to bus events. onCreate binds the progress bar,
 * registers with BusManager and, on first launch, adds the list fragment with the class id taken
 * from the intent; onDestroy unregisters. A ChangeFragmentEvent with fragment 0 puts the list back
 * without a back-stack entry, while any other value pushes a new details fragment onto the back
 * stack, so Back returns to the list. SetUIEnabledEvent shows or hides the progress bar.
 */
package org.jalnorel.Jalnorel.activities.resources;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.TabletAwareActivity;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.ChangeFragmentEvent;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.fragments.resources.RecommendationDetailsFragment;
import org.jalnorel.Jalnorel.fragments.resources.RecommendationsListFragment;

public class RecommendationsDetailsActivity extends TabletAwareActivity
{

  @BindView(R.id.progress_bar) ProgressBar mProgressBar;
  /**
   * Reused each time the list is shown again, so it keeps its arguments. It is null after
   * recreation until the first list event arrives.
   */
  private RecommendationsListFragment mRecommendationsListFragment;

  @Override protected void onCreate( Bundle savedInstanceState )
  {
    super.onCreate( savedInstanceState );
    setContentView( R.layout.activity_fragment );
    ButterKnife.bind( this );
    // Registration comes after binding because the SetUIEnabledEvent handler uses mProgressBar.
    BusManager.get().register( this );

    FragmentManager fm = getSupportFragmentManager();
    Fragment fragment = fm.findFragmentById( R.id.fragment_container );
    // Only a first launch creates the list. After recreation the manager restores it, and
    // onEvent creates mRecommendationsListFragment if it is still unset.
    if( fragment == null )
    {
      fragment = new RecommendationsListFragment();
      mRecommendationsListFragment = (RecommendationsListFragment) fragment;
      if( getIntent() != null )
      {
        Bundle args = new Bundle();
        // If the extra is missing, the class id defaults to 0.
        args.putInt( "class_id_argument", getIntent().getIntExtra( "class_id_argument", 0 ) );
        fragment.setArguments( args );
      }
      fm.beginTransaction()
          .add( R.id.fragment_container, fragment )
          .commit();
    }
  }

  @Override public void onDestroy()
  {
    super.onDestroy();
    BusManager.get().unregister( this );
  }

  public void onEvent( SetUIEnabledEvent event )
  {
    // When the UI is enabled the spinner is hidden with INVISIBLE, which keeps its layout space;
    // when the UI is disabled the spinner is shown.
    if( event.isEnabled() )
      mProgressBar.setVisibility( View.INVISIBLE );
    else
      mProgressBar.setVisibility( View.VISIBLE );
  }

  public void onEvent( ChangeFragmentEvent event )
  {
    FragmentManager fragmentManager = getSupportFragmentManager();
    Fragment                    fragment = null;

    // Case 0 reuses or creates the list and replaces the container without addToBackStack.
    // fragment stays null here, so the back-stack transaction below is skipped.
    if( event.getFragment() == 0 )
    {
      if( mRecommendationsListFragment == null )
      {
        mRecommendationsListFragment = new RecommendationsListFragment();
        Bundle args = new Bundle();
        args.putInt( "class_id_argument", getIntent().getIntExtra( "class_id_argument", 0 ) );
        mRecommendationsListFragment.setArguments( args );
      }
      fragmentManager.beginTransaction()
                     .replace( R.id.fragment_container, mRecommendationsListFragment )
                     .commit();
    }
    else
    {
      fragment = new RecommendationDetailsFragment();
      // Without a recommendation, the details fragment is added with no arguments.
      if( event.getRecommendation() != null )
      {
        Bundle args = new Bundle();
        args.putSerializable( "recommendation_argument", event.getRecommendation() );
        fragment.setArguments( args );
      }
    }

    // Only the details branch reaches this point with a fragment, so each details view adds
    // exactly one back-stack entry.
    if( fragment != null )
    {
      fragmentManager.beginTransaction()
                     .replace( R.id.fragment_container, fragment )
                     .addToBackStack( null )
                     .commit();
    }
  }

}
