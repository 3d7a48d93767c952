/*
 * Builds the pages of the resources screen from the session's permissions. The constructor appends
 * the noticeboard, recommendations and public-folders fragments, in that order, each only when its
 * permission is set. getCount reports how many were added, and getItem maps a page position to
 * that list. Both branches of isTeacher make the same checks, so the flag changes neither which
 * pages appear nor their order.
 */
package org.jalnorel.Jalnorel.adapters.resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import org.jalnorel.Jalnorel.fragments.resources.NoticeboardFragment;
import org.jalnorel.Jalnorel.fragments.resources.PublicFoldersFragment;
import org.jalnorel.Jalnorel.fragments.resources.RecommendationsFragment;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;

public class ResourcesPagerAdapter extends FragmentPagerAdapter {
    /**
     * Pages in display order; with only the recommendations and folders permissions, position 0 is
     * recommendations and 1 is folders.
     */
    private final ArrayList<Fragment> adapterFragments = new ArrayList<>();
    private final NoticeboardFragment noticeboardFragment = new NoticeboardFragment();
    private final RecommendationsFragment recommendationsFragment=new RecommendationsFragment();
    private final PublicFoldersFragment publicFoldersFragment = new PublicFoldersFragment();
    private final boolean isTeacher;

    public ResourcesPagerAdapter(FragmentManager fm, boolean isTeacher) {
        super(fm);
        this.isTeacher = isTeacher;
        // Permissions are read once here, so later changes in the session do not alter this
        // adapter's pages.
        SessionManager sessionManager = SessionManager.get();
        if (isTeacher) {
            if (sessionManager.isNoticeboardPermission())
           {
                adapterFragments.add(noticeboardFragment);
            }

            if(sessionManager.isRecommendationsPermission())
            {
                adapterFragments.add(recommendationsFragment);
            }

            if (sessionManager.isFoldersPermission()) {
                adapterFragments.add(publicFoldersFragment);
            }


        } else {

            if (sessionManager.isNoticeboardPermission()) {
				adapterFragments.add(noticeboardFragment);
			}
            if(sessionManager.isRecommendationsPermission())
            {
                adapterFragments.add(recommendationsFragment);
            }

			if (sessionManager.isFoldersPermission()) {
				adapterFragments.add(publicFoldersFragment);
			}

        }
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 2 return the matching list entry and any other position returns null. A
        // position must stay below getCount: with one page, position 1 would make get(1) throw.
        if (isTeacher) {
            if (position == 0) {
                return adapterFragments.get(0);
            } else if (position == 1) {
                return adapterFragments.get(1);
            } else if (position == 2) {
                return adapterFragments.get(2);
            }
        } else {
            if (position == 0) {
                return adapterFragments.get(0);
            } else if (position == 1) {
                return adapterFragments.get(1);
            } else if (position == 2) {
                return adapterFragments.get(2);
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return adapterFragments.size();
    }
}
