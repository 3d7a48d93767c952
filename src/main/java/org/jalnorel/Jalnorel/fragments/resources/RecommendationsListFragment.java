/*
 * Lists the recommendations for one class and passes a tapped item to the host through the event
 * bus. The class id comes from the fragment arguments under "class_id_argument". The first view
 * creation fetches with the UI disabled, and the callback stores the parsed list and builds the
 * RecyclerView. When the view is recreated with the list still cached, the RecyclerView is rebuilt
 * from it and scrolled back to where it was at the last tap. RecyclerTouchListener turns single
 * taps into ClickListener calls that carry the adapter position.
 */
package org.jalnorel.Jalnorel.fragments.resources;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.adapters.resources.RecommendationsListAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.ChangeFragmentEvent;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.connection.ResourcesClient;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.resources.Recommendation;
import org.jalnorel.Jalnorel.model.response.resources.RecommendationsResponse;
import org.jalnorel.Jalnorel.utils.StringUtils;

public class RecommendationsListFragment extends Fragment {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recommendations_rv)
    RecyclerView mRecommendationsRv;
    @BindView(R.id.no_recommendations_tv)
    TextView mNoRecommendationsTv;

    /**
     * Null until the first reply is parsed; a null value here is what triggers the fetch in
     * onCreateView.
     */
    private List<Recommendation> mRecommendations;
    /**
     * These hold the adapter index of the top visible row and that row's top edge in pixels,
     * captured on each tap; -1 means nothing has been recorded yet.
     */
    private int mSavedFirstVisiblePosition = -1;
    private int mSavedOffset = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommendations_list, container, false);
        ButterKnife.bind(this, view);
        mTitle.setText(getString(R.string.recommendations).toUpperCase());

        if (mRecommendations == null) {
            // Without an activity or arguments no request is sent and the list stays empty.
            if (getActivity() != null && getArguments() != null) {
                int classId = getArguments().getInt("class_id_argument");
                getRecommendations(classId);
            }
        } else {
            setRecommendationsRv();
            scrollToSavedPosition();
        }

        return view;
    }

    private void getRecommendations(int classId) {
        // Disables the UI for the whole request; both callbacks below post the matching enable
        // event.
        BusManager.get().post(new SetUIEnabledEvent(false));
        ResourcesClient.getRecommendations(getActivity(), classId, new TextHandler() {

            @Override
            public void onTextResponse(int statusCode, Header[] headers, byte[] responseBody) {
                BusManager.get().post(new SetUIEnabledEvent(true));

                // After the fragment is detached, getActivity returns null, so the reply is
                // dropped and no views are touched.
                if (getActivity() == null) return;

                String response = StringUtils.replaceEscapedCharacters(new String(responseBody));

                RecommendationsResponse recommendationsResponse = new RecommendationsResponse(response);
                mRecommendations = recommendationsResponse.getRecommendations();

                // A reply that yields no recommendations swaps the list for the no-recommendations
                // message.
                if (mRecommendations == null || mRecommendations.size() == 0) {
                    hide();
                    return;
                }

                setRecommendationsRv();
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] responseBody) {
                BusManager.get().post(new SetUIEnabledEvent(true));
            }
        });
    }

    private void hide() {
        mRecommendationsRv.setVisibility(View.GONE);
        mNoRecommendationsTv.setVisibility(View.VISIBLE);
    }

    private void setRecommendationsRv() {
        RecommendationsListAdapter recommendationsListAdapter = new RecommendationsListAdapter(getActivity(), mRecommendations);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecommendationsRv.setLayoutManager(mLayoutManager);
        mRecommendationsRv.setItemAnimator(new DefaultItemAnimator());
        mRecommendationsRv.setAdapter(recommendationsListAdapter);

        mRecommendationsRv.addOnItemTouchListener(new RecommendationsListFragment.RecyclerTouchListener(getContext(),
                mRecommendationsRv, (view, position) -> {
            // Child 0 is the topmost laid-out row, so its adapter position and top edge describe
            // the current scroll. They are saved before the event is posted so that
            // scrollToSavedPosition can restore them when the view is recreated.
            View v = mRecommendationsRv.getChildAt(0);
            mSavedFirstVisiblePosition = mRecommendationsRv.getChildAdapterPosition(v);
            mSavedOffset = v.getTop();
            BusManager.get().post(new ChangeFragmentEvent(1, mRecommendations.get(position)));
        }));
    }

    /**
     * The saved top is zero or negative when the row is partly scrolled off. For example, a top of
     * -40 brings that row to the top, then scrollBy(0, 40) moves the content up 40 px so the row
     * again sits 40 px above the edge.
     */
    private void scrollToSavedPosition() {
        mRecommendationsRv.scrollToPosition(mSavedFirstVisiblePosition);
        mRecommendationsRv.scrollBy(0, -mSavedOffset);
    }

    @OnClick(R.id.back)
    void onBackClick() {
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    /**
     * Reports single taps on rows without consuming any touch events.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private final ClickListener clickListener;
        private final GestureDetector gestureDetector;

        RecyclerTouchListener(Context context, RecyclerView recyclerView, RecommendationsListFragment.ClickListener clickListener) {
            this.clickListener = clickListener;
            // Returning true from onSingleTapUp makes gestureDetector.onTouchEvent report true
            // only for the up event that ends a single tap, so drags and flings never count as
            // clicks.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // A click needs both a row under the touch point and a completed tap. The adapter
            // position comes from that row.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Returning false never claims the gesture, so the RecyclerView keeps scrolling and
            // its rows still receive the touches.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    /**
     * Receives the tapped row view and its adapter position from RecyclerTouchListener.
     */
    interface ClickListener {
        void onClick(View view, int position);
    }
}
