/*
 * Lets the user pick stages, courses or classes for an album and returns the picks to the caller.
 * DATA_TYPE from the intent chooses the toolbar title and which request to send, and
 * CHOSEN_ELEMENTS carries the earlier selection into mChosenElements. Each successful reply is
 * converted into StageClassCourseModel items, and the list adapter is built around them with
 * mChosenElements as the starting selection. The bottom button sends the current selection back
 * with RESULT_OK. The toolbar back icon leaves through onBackPressed without setting a result
 * here.
 */
package org.jalnorel.Jalnorel.activities.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.TabletAwareActivity;
import org.jalnorel.Jalnorel.adapters.gallery.create_album.StagesClassesCoursesAdapter;
import org.jalnorel.Jalnorel.connection.gallery.StagesClassesCoursesClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.model.photos.StageClassCourseModel;
import org.jalnorel.Jalnorel.model.response.photos.ClassesResponse;
import org.jalnorel.Jalnorel.model.response.photos.CoursesResponse;
import org.jalnorel.Jalnorel.model.response.photos.StagesResponse;
import org.jalnorel.Jalnorel.utils.StageClassCourseConverterUtil;

public class ChooseStagesClassesCoursesActivity extends TabletAwareActivity {
    public static final String DATA_TYPE = "data_type";
    public static final String CHOSEN_ELEMENTS = "chosen_elements";
    /**
     * DATA_TYPE values. STAGES is the default when the extra is missing. Any other value leaves
     * the title unchanged and loads nothing.
     */
    public static final int STAGES = 0;
    public static final int COURSES = 1;
    public static final int CLASSES = 2;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.choose_items_rv)
    RecyclerView mRecyclerView;
    private StagesClassesCoursesAdapter mAdapter;
    /**
     * The earlier choices from the caller, passed to the adapter when it is built. They are
     * returned as they are if the bottom button is pressed before any list loads.
     */
    private List<String> mChosenElements;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stages_classes_courses);
        ButterKnife.bind(this);
        mChosenElements = new ArrayList<>();
        if (getIntent() != null) {
            setViewWithData(getIntent().getIntExtra(DATA_TYPE, STAGES));
            // The caller must send CHOSEN_ELEMENTS as a serializable list of strings. Without it
            // the cast yields null and addAll throws.
            mChosenElements.addAll((List<String>) getIntent().getSerializableExtra(CHOSEN_ELEMENTS));
        }
    }

    /**
     * Sets the toolbar title for the chosen kind and starts the matching request. The list appears
     * later, from the response callback.
     */
    private void setViewWithData(int dataType) {
        switch (dataType) {
            case STAGES:
                mTitle.setText(getString(R.string.create_album_stages_title));
                getStages();
                break;
            case COURSES:
                mTitle.setText(getString(R.string.create_album_courses_title));
                getCourses();
                break;
            case CLASSES:
                mTitle.setText(getString(R.string.create_album_classes_title));
                getClasses();
                break;
        }
    }

    /**
     * Loads every stage. A null response or a null stage list is ignored, which leaves the screen
     * without a list. A failed request shows an error through ApiClient. getCourses and getClasses
     * follow the same pattern and differ only in the client call, the response type and the
     * converter.
     */
    private void getStages() {
        StagesClassesCoursesClient.getAllStages(this, new GsonHandler<StagesResponse>(StagesResponse.class) {
            @Override
            public void onGsonResponse(StagesResponse response) {
                if (response != null && response.getStages() != null) {
                    // Logs the whole response as pretty-printed JSON at warning level before
                    // converting it.
                    Log.w("Response:", new GsonBuilder().setPrettyPrinting().create().toJson(response));
                    setAdapter(StageClassCourseConverterUtil.convertFromStages(response.getStages()));
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                showError(statusCode);
            }
        });
    }

    private void getCourses() {
        StagesClassesCoursesClient.getAllCourses(this, new GsonHandler<CoursesResponse>(CoursesResponse.class) {
            @Override
            public void onGsonResponse(CoursesResponse response) {
                if (response != null && response.getCourses() != null) {
                    Log.w("Response:", new GsonBuilder().setPrettyPrinting().create().toJson(response));
                    setAdapter(StageClassCourseConverterUtil.convertFromCourses(response.getCourses()));
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                showError(statusCode);
            }
        });
    }

    private void getClasses() {
        StagesClassesCoursesClient.getAllClasses(this, new GsonHandler<ClassesResponse>(ClassesResponse.class) {
            @Override
            public void onGsonResponse(ClassesResponse response) {
                if (response != null && response.getClasses() != null) {
                    Log.w("Response:", new GsonBuilder().setPrettyPrinting().create().toJson(response));
                    setAdapter(StageClassCourseConverterUtil.convertFromClasses(response.getClasses()));
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                showError(statusCode);
            }
        });
    }

    /**
     * ApiClient turns the HTTP status code into the message shown on this activity.
     */
    private void showError(int errorCode) {
        ApiClient.showError(this, errorCode);
    }

    /**
     * Called once per successful response, each time with a new vertical LinearLayoutManager and a
     * new adapter that receives mChosenElements as its starting selection.
     */
    private void setAdapter(List<StageClassCourseModel> data) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new StagesClassesCoursesAdapter(this, data, mChosenElements);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The toolbar back icon takes the same path as the system back key.
     */
    @OnClick(R.id.toolbar_left_icon)
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * Returns the adapter's current selection, or the earlier choices while no list is shown, with
     * RESULT_OK under the same key the caller used to send the earlier choices.
     */
    @OnClick(R.id.bottom_button)
    void onBottomButtonClicked() {
        Intent intent = new Intent();
        intent.putExtra(CHOSEN_ELEMENTS, (Serializable) (mAdapter != null
                ? mAdapter.getChosenElements() : mChosenElements));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
