/*
 * Collects an album's name and description in three languages as the first step of creating an
 * album. When a GoNextEvent arrives while the fragment is resumed, it copies the six text fields
 * into a NewAlbum and replaces itself with step two. The album travels to step two as a
 * serializable argument under "new_album_arg", the key the later steps read back. The fragment
 * listens on the bus only between onResume and onPause, so only the step currently on screen
 * reacts to the next-step event.
 */
package org.jalnorel.Jalnorel.fragments.gallery.create_album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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

public class CreateAlbumStep1Fragment extends Fragment {
    @BindView(R.id.name_catal_edit_text)
    EditText mNameCatET;
    @BindView(R.id.name_esp_edit_text)
    EditText mNameEspET;
    @BindView(R.id.name_eng_edit_text)
    EditText mNameEngET;
    @BindView(R.id.description_catal_edit_text)
    EditText mDescriptionCatET;
    @BindView(R.id.description_esp_edit_text)
    EditText mDescriptionEspET;
    @BindView(R.id.description_eng_edit_text)
    EditText mDescriptionEngET;

    /**
     * Album being built by this step; its fields are filled from the text inputs only when the
     * next-step event arrives.
     */
    private NewAlbum mNewAlbum;

    public CreateAlbumStep1Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /* Inflate the layout for this fragment */
        View v =  inflater.inflate(R.layout.fragment_create_album_step1, null, false);

        /* ButterKnife binding */
        ButterKnife.bind(this, v);

        ((CreateAlbumActivity) getActivity()).setUpView(getString(R.string.create_album_step1_title), getString(R.string.create_album_next_step));

        // A fresh NewAlbum is made each time the view is created, so nothing from an earlier visit
        // to this step is carried in this object until the next event reads the fields again.
        mNewAlbum = new NewAlbum();

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means this step stops receiving
        // GoNextEvent once step two replaces it and it is paused.
        BusManager.get().register(this);
    }

    @Override
    public void onPause() {
        BusManager.get().unregister(this);
        super.onPause();
    }

    /**
     * The EditTexts are read with no validation, so an empty input is stored as an empty string
     * rather than null.
     */
    public void onEvent(GoNextEvent event) {
        mNewAlbum.setNameCat(mNameCatET.getText().toString());
        mNewAlbum.setNameEsp(mNameEspET.getText().toString());
        mNewAlbum.setNameEng(mNameEngET.getText().toString());
        mNewAlbum.setDescriptionCat(mDescriptionCatET.getText().toString());
        mNewAlbum.setDescriptionEsp(mDescriptionEspET.getText().toString());
        mNewAlbum.setDescriptionEng(mDescriptionEngET.getText().toString());

        Fragment fragment = new CreateAlbumStep2Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("new_album_arg", mNewAlbum);
        fragment.setArguments(bundle);

        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        // The back stack entry lets Back return to this step, while replace swaps this fragment
        // out of fragment_container.
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
