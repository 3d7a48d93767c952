/*
 * Supplies the management tabs to a view pager, including only the fragments the current session
 * has permission for. All four fragments are created in the constructor, then added in a fixed
 * order: interviews, reception notices, authorizations, surveys. A tab without permission is
 * skipped, and the later tabs move down. Permissions are read once, at construction, so later
 * session changes need a new adapter.
 */
package org.jalnorel.Jalnorel.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import org.jalnorel.Jalnorel.fragments.authorizations.AuthorizationsFragment;
import org.jalnorel.Jalnorel.fragments.consegeria.ConsergeriaFragment;
import org.jalnorel.Jalnorel.fragments.interviews.InterviewsFragment;
import org.jalnorel.Jalnorel.fragments.surveys.SurveysFragment;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;

public class ManagementPagerAdapter extends FragmentPagerAdapter {

    /**
     * Holds only the permitted fragments in tab order; its size is the tab count.
     */
    private final ArrayList<Fragment> adapterFragments;

    private final InterviewsFragment interviewsFragment;
    private final ConsergeriaFragment consergeriaFragment;
    private final AuthorizationsFragment authorizationsFragment;
    private final SurveysFragment surveysFragment;

    public ManagementPagerAdapter(FragmentManager fm) {
        super(fm);

        adapterFragments = new ArrayList<Fragment>();

        interviewsFragment = new InterviewsFragment();
        consergeriaFragment = new ConsergeriaFragment();
        authorizationsFragment = new AuthorizationsFragment();
        surveysFragment = new SurveysFragment();

        SessionManager session = SessionManager.get();

        if (session.isInterviewsPermission()) adapterFragments.add(interviewsFragment);
        if (session.isReceptionNoticesPermission()) adapterFragments.add(consergeriaFragment);
        if (session.isAuthorizationsPermission()) adapterFragments.add(authorizationsFragment);
        if (session.isSurveysPermission()) adapterFragments.add(surveysFragment);
    }

    /**
     * A position maps straight into the filtered list. With only the authorizations and surveys
     * permissions, position 0 is authorizations and position 1 is surveys. The pager asks only for
     * positions below getCount, which is at most 4.
     */
    @Override
    public Fragment getItem(int position) {
        //noinspection SwitchIntDef
        switch (position) {
            case 0:
            case 1:
            case 2:
            case 3:
                return adapterFragments.get(position);
        }

        return null;
    }

    @Override
    public int getCount() {
        return adapterFragments.size();
    }
}
