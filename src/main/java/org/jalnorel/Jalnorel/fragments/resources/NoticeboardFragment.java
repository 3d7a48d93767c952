/*
 * Shows a grid of subjects fetched from the server and opens a details screen for the tapped
 * subject. When the view is recreated, onCreateView reuses the subject list held in the fragment;
 * otherwise getSubjects requests it. The response handler parses the body, stores mSubjects and
 * attaches the adapter, or switches to the empty-state text. The click listener reads mSubjects by
 * position, so the list and the adapter must hold the same items in the same order.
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
import org.jalnorel.Jalnorel.activities.resources.NoticeboardDetailsActivity;
import org.jalnorel.Jalnorel.adapters.resources.SubjectsGridAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.connection.ResourcesClient;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.resources.Subject;
import org.jalnorel.Jalnorel.model.response.resources.SubjectsResponse;
import org.jalnorel.Jalnorel.utils.StringUtils;

public class NoticeboardFragment extends Fragment {

    @BindView(R.id.subjects_gv)
    GridView mSubjectsGv;
    @BindView(R.id.no_subjects_tv)
    TextView mNoSubjectsTv;

    /**
     * Starts empty, meaning not loaded yet. A response with a null list leaves it null, and one
     * with no subjects leaves it empty.
     */
    private List<Subject> mSubjects = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_noticeboard, container, false);
        ButterKnife.bind(this, view);

        // A null list means the last response had no subjects, so the empty text is shown without
        // refetching. An empty list, whether never loaded or returned empty, triggers a new
        // request. A filled list is reattached to the new grid.
        if (mSubjects == null) {
            hide();
        } else if (mSubjects.isEmpty()) {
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
                // The UI is re-enabled before the activity check, so this happens even when the
                // fragment has been detached by the time the response arrives.
                BusManager.get().post(new SetUIEnabledEvent(true));
                if (getActivity() == null) {
                    return;
                }
                // The bytes are decoded with the platform default charset, and escaped characters
                // are replaced before SubjectsResponse parses the text.
                String response = StringUtils.replaceEscapedCharacters(new String(responseBody));

                SubjectsResponse subjectsResponse = new SubjectsResponse(response);

                // mSubjects is assigned before the empty check, so an empty or null result is also
                // what onCreateView sees later.
                mSubjects = subjectsResponse.getSubjects();
                if (mSubjects == null || mSubjects.size() == 0) {
                    hide();

                    return;
                }

                SubjectsGridAdapter subjectsGridAdapter =
                        new SubjectsGridAdapter(getActivity(), mSubjects);

                mSubjectsGv.setAdapter(subjectsGridAdapter);
                setGridViewParameters();
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                BusManager.get().post(new SetUIEnabledEvent(true));
            }
        });
    }

    private void hide() {
        mSubjectsGv.setVisibility(View.GONE);
        mNoSubjectsTv.setVisibility(View.VISIBLE);
    }

    private void setGridViewParameters() {
        // The position is shifted by one so the first grid item is colour number 1, not 0.
        mSubjectsGv.setOnItemClickListener((parent, view, position, id) -> {
            int classId = mSubjects.get(position).getClassId();
            String color = getColor(position + 1);

            Intent intent = new Intent(getActivity(), NoticeboardDetailsActivity.class);
            intent.putExtra("class_id_argument", classId);
            intent.putExtra("color_argument", color);

            startActivity(intent);
        });
    }

    /**
     * The divisors are tested from 6 down to 2, and the first match wins. So 6 and 12 give yellow
     * even though they also divide by 2 and 3. 10 and 20 give light_green, 4 and 8 give red, 3 and
     * 9 give purple, 2 and 14 give dark_green, and 1, 7 and 11 give blue.
     */
    private String getColor(int position) {
        if (position % 6 == 0) {
            return "yellow";
        }
        if (position % 5 == 0) {
            return "light_green";
        } else if (position % 4 == 0) {
            return "red";
        } else if (position % 3 == 0) {
            return "purple";
        } else if (position % 2 == 0) {
            return "dark_green";
        } else
            return "blue";
    }
}
