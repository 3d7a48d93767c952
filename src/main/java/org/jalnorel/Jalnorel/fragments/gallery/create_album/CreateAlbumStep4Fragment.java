/*
 * Final step of album creation: the user picks stages, courses and classes for a NewAlbum received
 * as a fragment argument, then the album is uploaded. Each of the three rows opens
 * ChooseStagesClassesCoursesActivity with the current selection, and onActivityResult stores the
 * returned list and shows or hides that row's check mark. While the fragment is registered on the
 * bus, a GoNextEvent copies the three lists into the album and calls saveAlbum, which sends it
 * through AlbumClient behind the isRequestExecuted guard. On success a RefreshEvent is posted and
 * the host activity is finished.
 */
package org.jalnorel.Jalnorel.fragments.gallery.create_album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.gallery.ChooseStagesClassesCoursesActivity;
import org.jalnorel.Jalnorel.activities.gallery.CreateAlbumActivity;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.GoNextEvent;
import org.jalnorel.Jalnorel.bus.events.RefreshEvent;
import org.jalnorel.Jalnorel.connection.gallery.AlbumClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.model.photos.NewAlbum;
import org.jalnorel.Jalnorel.model.response.BasicStatusResponse;

public class CreateAlbumStep4Fragment extends Fragment {

    /** Serializable album argument. */
    private static final String PARAM_ALBUMS = "new_album_arg";
    /** Serializable chosen elements extra. */
    private static final String PARAM_STAGES = "chosen_elements";

    /** Identifies elements data type. */
    private static final String PICK_ELEMENTS = "data_type";
    /** Identifies stage elements request */
    private static final int PICK_STAGES = 0;
    /** Identifies course elements request */
    private static final int PICK_COURSES = 1;
    /** Identifies class elements request */
    private static final int PICK_CLASSES = 2;

    /** Loading progress bar */
    @BindView(R.id.loader)
    ProgressBar mLoader;

    /** IV to mark the pick stages cell as checked. */
    @BindView(R.id.stages_checked_image_view)
    TextView mStagesCheckedIV;
    /** IV to mark the pick courses cell as checked. */
    @BindView(R.id.courses_checked_image_view)
    TextView mCoursesCheckedIV;
    /** IV to mark the pick classes cell as checked. */
    @BindView(R.id.classes_checked_image_view)
    TextView mClassesCheckedIV;

    /** Chosen stages. */
    private List<String> mChosenStages = new ArrayList<>();
    /** Chosen courses. */
    private List<String> mChosenCourses = new ArrayList<>();
    /** Chosen classes. */
    private List<String> mChosenClasses = new ArrayList<>();

    /** The new album to save. */
    private NewAlbum mNewAlbum;

    /** Bit to control the loopback execution (if this is <code>true</code> that means there is
     * another request being executed, and other with the current values should not be executed) . */
    private boolean isRequestExecuted = false;

    /**
     * Binds the views, sets the host's title and done label, and reads the album argument.
     * getActivity() is cast to CreateAlbumActivity, so any other host activity throws
     * ClassCastException here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_album_step4, null, false);

        ButterKnife.bind(this, view);
        ((CreateAlbumActivity) getActivity()).setUpView(getString(R.string.create_album_step4_title),
                getString(R.string.create_album_done));

        // mNewAlbum is set only from the PARAM_ALBUMS argument, and onEvent later writes the
        // selections into this same object.
        if (getArguments() != null) {
            mNewAlbum = (NewAlbum) getArguments().getSerializable(PARAM_ALBUMS);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only from onResume to onPause, so this step handles a GoNextEvent
        // only while it is resumed.
        BusManager.get().register(this);
    }

    @Override
    public void onPause() {
        // Unregisters before super.onPause, mirroring onResume, so no bus event reaches the
        // fragment after it stops being resumed.
        BusManager.get().unregister(this);
        super.onPause();
    }

    /**
     * Results arrive under the request codes the click handlers used: PICK_STAGES (0),
     * PICK_COURSES (1) or PICK_CLASSES (2). Any other code, or a result other than RESULT_OK,
     * leaves the lists and check marks unchanged. Every branch reads the same PARAM_STAGES extra
     * and replaces the previous selection rather than merging with it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICK_STAGES:
                    mChosenStages = (List<String>) data.getSerializableExtra(PARAM_STAGES);
                    // The check mark follows whether the list has entries. A result with two
                    // entries shows it; a later empty result hides it again.
                    if (!mChosenStages.isEmpty()) {
                        mStagesCheckedIV.setVisibility(View.VISIBLE);
                    } else {
                        mStagesCheckedIV.setVisibility(View.GONE);
                    }
                    break;
                case PICK_COURSES:
                    mChosenCourses = (List<String>) data.getSerializableExtra(PARAM_STAGES);
                    if (!mChosenCourses.isEmpty()) {
                        mCoursesCheckedIV.setVisibility(View.VISIBLE);
                    } else {
                        mCoursesCheckedIV.setVisibility(View.GONE);
                    }
                    break;
                case PICK_CLASSES:
                    mChosenClasses = (List<String>) data.getSerializableExtra(PARAM_STAGES);
                    if (!mChosenClasses.isEmpty()) {
                        mClassesCheckedIV.setVisibility(View.VISIBLE);
                    } else {
                        mClassesCheckedIV.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Event received to save a new Album.
     *
     * @param eventType Event with Step 4 results.
     */
    public void onEvent(GoNextEvent eventType) {
        // Copies the current selections into the album. Any list the user never opened is still
        // the empty ArrayList set at construction, so it is sent empty.
        mNewAlbum.setStages(mChosenStages);
        mNewAlbum.setCourses(mChosenCourses);
        mNewAlbum.setClasses(mChosenClasses);

        saveAlbum();
    }

    /**
     * Shows a message.
     * @param text {@link String} message to be shown.
     */
    private void showMessage(String text){
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Saves a new album.
     */
    private void saveAlbum() {
        // While one upload is in flight, a repeated GoNextEvent does nothing. Both callbacks reset
        // the flag, so the user can try again after a failure.
        if (!isRequestExecuted) {
            isRequestExecuted = true;
            mLoader.setVisibility(View.VISIBLE);
            // The handler is built for BasicStatusResponse. Exactly one of the two overrides below
            // hides the loader when the request ends.
            AlbumClient.saveAlbum(getContext(), mNewAlbum, new GsonHandler<BasicStatusResponse>(
                    BasicStatusResponse.class) {
                @Override
                public void onGsonResponse(BasicStatusResponse responseObject) {
                    mLoader.setVisibility(View.GONE);
                    isRequestExecuted = false;

                    // A null parsed body, or a fragment already detached from its activity, ends
                    // the callback after the loader is hidden.
                    if (responseObject != null && getActivity() != null) {

                        // A null error counts as success: listeners receive a RefreshEvent and the
                        // whole create-album activity closes. The server message is toasted in
                        // both the success and the error case.
                        if (responseObject.getError() == null) {
                            BusManager.get().post(new RefreshEvent());
                            getActivity().finish();
                        }
                        showMessage(responseObject.getMsg());
                    }
                }

                @Override
                public void onResponseFailure(int statusCode, byte[] data) {
                    mLoader.setVisibility(View.GONE);
                    // Failures are reported through ApiClient.showError using only the status
                    // code; the response bytes are ignored.
                    ApiClient.showError(getActivity(), statusCode);
                    isRequestExecuted = false;
                }
            });
        }
    }

    /**
     * Each row starts the chooser with the element kind under PICK_ELEMENTS and the current
     * selection under PARAM_STAGES. The kind constant is also the request code, which is how
     * onActivityResult knows which list a result belongs to.
     */
    @OnClick(R.id.stages_layout)
    public void onStagesArrowClicked() {
        Intent intent = new Intent(getActivity(), ChooseStagesClassesCoursesActivity.class);
        intent.putExtra(PICK_ELEMENTS, PICK_STAGES);
        intent.putExtra(PARAM_STAGES, (Serializable) mChosenStages);
        startActivityForResult(intent, PICK_STAGES);
    }

    @OnClick(R.id.courses_layout)
    public void onCoursesArrowClicked() {
        // Same as the stages row, but for courses, with PICK_COURSES (1) as both kind and request
        // code.
        Intent intent = new Intent(getActivity(), ChooseStagesClassesCoursesActivity.class);
        intent.putExtra(PICK_ELEMENTS, PICK_COURSES);
        intent.putExtra(PARAM_STAGES, (Serializable) mChosenCourses);
        startActivityForResult(intent, PICK_COURSES);
    }

    @OnClick(R.id.classes_layout)
    public void mClassesArrowClicked() {
        // Same again for classes, with PICK_CLASSES (2) as both kind and request code.
        Intent intent = new Intent(getActivity(), ChooseStagesClassesCoursesActivity.class);
        intent.putExtra(PICK_ELEMENTS, PICK_CLASSES);
        intent.putExtra(PARAM_STAGES, (Serializable) mChosenClasses);
        startActivityForResult(intent, PICK_CLASSES);
    }
}
