/*
 * Scroll listener that unregisters itself from a RecyclerView once its scrolling settles to idle;
 * the method is final, so subclasses cannot skip the removal.
 */
package org.jalnorel.Jalnorel.listeners;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class SelfRemovingOnScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.removeOnScrollListener(this);
        }
    }
}
