/*
 * Gives a pager one MessagesListFragment per position; FragmentPagerAdapter creates each once, and
 * newInstance receives the position.
 */
package org.jalnorel.Jalnorel.adapters.messages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import org.jalnorel.Jalnorel.fragments.messages.MessagesListFragment;

/**
 * One page per mail folder: 0 received, 1 sent, 2 removed.
 */
public class MessagesViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * With this count newInstance only ever receives 0, 1 or 2.
     */
    private static final int NUM_ITEMS = 3;

    public MessagesViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return MessagesListFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }
}
