/*
 * Item-touch hook shared by a group of RecyclerViews. When a touch goes down on an idle list while
 * some other list in the group is idle, the given scroll listener is attached to the touched list.
 * The hook only watches touches and never consumes them.
 */
package org.jalnorel.Jalnorel.listeners;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

class OnRecyclerListTouchListener implements RecyclerView.OnItemTouchListener {

    private final List<RecyclerView> mRecyclerViewList;

    private final RecyclerView.OnScrollListener mOnScrollListener;

    public OnRecyclerListTouchListener(List<RecyclerView> recyclerLists, RecyclerView.OnScrollListener listener) {
        mRecyclerViewList = recyclerLists;
        mOnScrollListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // RecyclerView calls onTouchEvent only after an intercept returns true, which never
        // happens here, so this hook drives the check, and only while rv is idle.
        if(rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE){
            onTouchEvent(rv, e);
        }

        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        boolean shouldSynchronizePositions = false;
        //Cycle through the other lists and check if any of them is idle
        for (RecyclerView recyclerView:mRecyclerViewList) {
            if (recyclerView != rv && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                shouldSynchronizePositions = true;
            }
        }

        if (e.getAction() == MotionEvent.ACTION_DOWN && shouldSynchronizePositions) {
            rv.getScrollY();

            // Removing first keeps at most one registration of the listener on rv across repeated
            // touches.
            rv.removeOnScrollListener(mOnScrollListener);
            rv.addOnScrollListener(mOnScrollListener);
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
