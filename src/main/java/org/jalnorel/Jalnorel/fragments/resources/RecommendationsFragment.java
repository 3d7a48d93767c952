/*
 * Shows a grid of subjects fetched from the server and opens a details screen for the tapped one.
 * On the first view creation the list is empty, so getSubjects sends a request, and its callback
 * fills mSubjects, sets the grid adapter and installs the click handler. When the view is rebuilt
 * while mSubjects still holds data, the same adapter and handler are set up from the cached list
 * and no request is made. A reply that yields no subjects shows the no-subjects message instead of
 * the grid.
 */
package org.jalnorel.Jalnorel.fragments.resources;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.resources.RecommendationsDetailsActivity;
import org.jalnorel.Jalnorel.adapters.resources.SubjectsGridAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.connection.ResourcesClient;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.resources.Subject;
import org.jalnorel.Jalnorel.model.response.resources.SubjectsResponse;
import org.jalnorel.Jalnorel.utils.StringUtils;

public class RecommendationsFragment extends Fragment {

    @BindView(R.id.subjects_gv)
    GridView mSubjectsGv;
    @BindView(R.id.no_subjects_tv)
    TextView mNoSubjectsTv;

    /**
     * Starts empty rather than null, so the first onCreateView always fetches. The parsed list
     * replaces it whole, and both the grid adapter and the click handler index it by position.
     */
    private List<Subject> mSubjects = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommendations, container, false);
        ButterKnife.bind(this, view);
        if (mSubjects == null || mSubjects.isEmpty()) {
            getSubjects();
        } else {
            mSubjectsGv.setAdapter(new SubjectsGridAdapter(getActivity(), mSubjects));
            setGridViewParameters();
        }
        return view;
    }

    private void getSubjects() {
        ResourcesClient.getSubjects(getActivity(), new TextHandler() {

            @Override
            public void onTextResponse(int statusCode, Header[] headers, byte[] responseBody) {
                // The UI is re-enabled before the detached check, so the event is posted even if
                // this fragment has already left its activity.
                BusManager.get().post(new SetUIEnabledEvent(true));

                // After the fragment is detached, getActivity returns null. The adapter needs an
                // activity context, so the reply is dropped.
                if (getActivity() == null) return;

                // The bytes are decoded with the platform default charset, and escaped sequences
                // are replaced before parsing.
                String response = StringUtils.replaceEscapedCharacters(new String(responseBody));

                SubjectsResponse subjectsResponse = new SubjectsResponse(response);
                mSubjects = subjectsResponse.getSubjects();

                // Check if there is a bad response
                if (mSubjects == null || mSubjects.size() == 0) {
                    hide();
                    return;
                }

                SubjectsGridAdapter gridAdapter = new SubjectsGridAdapter(getActivity(), mSubjects);
                mSubjectsGv.setAdapter(gridAdapter);
                setGridViewParameters();
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                // On failure only the UI is re-enabled; the grid keeps whatever adapter it had,
                // which on a first load is none.
                BusManager.get().post(new SetUIEnabledEvent(true));
            }
        });
    }

    private void hide() {
        mSubjectsGv.setVisibility(View.GONE);
        mNoSubjectsTv.setVisibility(View.VISIBLE);
    }

    private void setGridViewParameters() {
        mSubjectsGv.setOnItemClickListener((parent, view, position, id) -> {

            // Position can index mSubjects directly because the adapter was built from this same
            // list.
            int classID = mSubjects.get(position).getClassId();
            String color = getColor(position + 1);

            Intent intent = new Intent(getActivity(), RecommendationsDetailsActivity.class);
            // This key matches the one RecommendationsListFragment reads from its arguments.
            intent.putExtra("class_id_argument", classID);
            startActivity(intent);
        });
    }

    /**
     * The divisors are checked from 6 down and the first match wins. For example, 12 gives yellow,
     * 10 gives light_green, 8 and 4 give red, 9 gives purple, 2 gives dark_green, and 7 gives
     * blue. Because the caller passes position + 1, the first cell maps to 1 and gets blue.
     */
    private String getColor(int position) {
        if (position % 6 == 0) {
            return "yellow";
        } else if (position % 5 == 0) {
            return "light_green";
        } else if (position % 4 == 0) {
            return "red";
        } else if (position % 3 == 0) {
            return "purple";
        } else if (position % 2 == 0) {
            return "dark_green";
        } else {
            return "blue";
        }
    }
}
