/*
 * Third step of creating an album: seven switches choose which audiences the album targets. On
 * GoNextEvent their states are copied into the NewAlbum from step two, and the fragment then
 * replaces itself with step four, handing the album on under "new_album_arg". As in the earlier
 * steps, the bus listener is active only between onResume and onPause, so this step reacts only
 * while it is the one on screen.
 */
package org.jalnorel.Jalnorel.fragments.gallery.create_album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.gallery.CreateAlbumActivity;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.GoNextEvent;
import org.jalnorel.Jalnorel.model.photos.NewAlbum;

public class CreateAlbumStep3Fragment extends Fragment {
    @BindView(R.id.external_switch)
    Switch mExternalSwitch;
    @BindView(R.id.internal_switch)
    Switch mInternalSwitch;
    @BindView(R.id.all_users_switch)
    Switch mAllUsersSwitch;
    @BindView(R.id.admin_switch)
    Switch mAdminServicesSwitch;
    @BindView(R.id.teaching_staff_switch)
    Switch mTeachingStaffSwitch;
    @BindView(R.id.students_switch)
    Switch mStudentsSwitch;
    @BindView(R.id.parents_switch)
    Switch mParentsSwitch;

    /**
     * Album carried over from step two; this step writes only the seven audience flags.
     */
    private NewAlbum mNewAlbum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /* Inflate the layout for this fragment */
        View v = inflater.inflate(R.layout.fragment_create_album_step3, null, false);

        /* ButterKnife binding */
        ButterKnife.bind(this, v);

        ((CreateAlbumActivity) getActivity()).setUpView(getString(R.string.create_album_step3_title), getString(R.string.create_album_next_step));

        // Reads the album that step two put under this key, with its names, dates and photo
        // already set.
        if (getArguments() != null) {
            mNewAlbum = (NewAlbum) getArguments().getSerializable("new_album_arg");
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        BusManager.get().register(this);
    }

    @Override
    public void onPause() {
        BusManager.get().unregister(this);
        super.onPause();
    }

    /**
     * Switch states are read only when moving on, so toggling switches and then pressing Back to
     * step two stores nothing in the album.
     */
    public void onEvent(GoNextEvent event) {
        // Each flag is copied from its switch as it stands, and no rule requires at least one
        // audience to be on.
        mNewAlbum.setCheckExternal(mExternalSwitch.isChecked());
        mNewAlbum.setCheckInternal(mInternalSwitch.isChecked());
        mNewAlbum.setCheckAllUsers(mAllUsersSwitch.isChecked());
        mNewAlbum.setCheckAdminServices(mAdminServicesSwitch.isChecked());
        mNewAlbum.setCheckTeachers(mTeachingStaffSwitch.isChecked());
        mNewAlbum.setCheckStudents(mStudentsSwitch.isChecked());
        mNewAlbum.setCheckParents(mParentsSwitch.isChecked());

        Fragment fragment = new CreateAlbumStep4Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("new_album_arg", mNewAlbum);
        fragment.setArguments(bundle);

        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
