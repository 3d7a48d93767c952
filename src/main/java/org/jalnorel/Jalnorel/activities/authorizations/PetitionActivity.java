/*
 * Hosts a PetitionFragment for the permission id passed as EXTRA_ID, reusing the restored fragment
 * after recreation. The storage-permission callbacks from TabletAwareActivity either open the
 * fragment's attachment dialog or show a toast.
 */
package org.jalnorel.Jalnorel.activities.authorizations;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.TabletAwareActivity;
import org.jalnorel.Jalnorel.fragments.authorizations.PetitionFragment;

public class PetitionActivity extends TabletAwareActivity {
    public static final String EXTRA_ID = "extra_id";
    private PetitionFragment petitionfragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        // With an Intent but no extra, the id is 0. It is null only when there is no Intent at
        // all.
        Integer permissionId = (getIntent() != null) ? getIntent().getIntExtra(EXTRA_ID, 0) : null;

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            petitionfragment = PetitionFragment.newInstance(permissionId);
            fm.beginTransaction()
                    .add(R.id.fragment_container, petitionfragment)
                    .commit();
        } else {
            petitionfragment = (PetitionFragment) fragment;
        }
    }

    @Override
    protected void onStorageGranted() {
        // petitionfragment is set in both branches of onCreate, so the callback reaches the
        // fragment that is actually attached.
        petitionfragment.showAttachmentDialog();
    }

    @Override
    protected void onStorageDenied() {
        Toast.makeText(this, getResources().getString(R.string.no_permission_granted), Toast.LENGTH_LONG).show();
    }
}
