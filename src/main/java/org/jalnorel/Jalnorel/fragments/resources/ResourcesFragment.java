/*
 * Builds a tabbed resources screen whose tabs (noticeboard, recommendations, public folders) are
 * shown or hidden according to the session's permission flags. onCreateView binds the views,
 * collects the permitted tab keys into adapterFragments in a fixed order, hides the container of
 * each denied tab, attaches the pager adapter and one shared listener, and underlines the first
 * permitted tab. ViewPagerListener keeps the underline and the pager page in step: a swipe maps a
 * position back to a tab key through adapterFragments, and a tab tap maps a key forward to a
 * position. The fragment is registered on the event bus from onCreate to onDestroy and posts an
 * event when the toolbar left icon is tapped.
 */
package org.jalnorel.Jalnorel.fragments.resources;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.adapters.resources.ResourcesPagerAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.LeftIconClickedEvent;
import org.jalnorel.Jalnorel.bus.events.OkEvent;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;

public class ResourcesFragment extends Fragment {

    @BindView(R.id.resources_title) TextView mTitle;
    @BindView(R.id.viewpager) ViewPager mViewPager;
    @BindView(R.id.noticeboard) TextView mNoticeboard;
    @BindView(R.id.recommendations) TextView mRecommendations;
    @BindView(R.id.public_folders) TextView mPublicFolders;
    @BindView(R.id.line_noticeboard) View mUnderlineNoticeboard;
    @BindView(R.id.line_recommendations) View mUnderlineRecommendations;
    @BindView(R.id.line_public_folders) View mUnderlinePublicFolders;
    @BindView(R.id.noticeboard_ll) LinearLayout mNoticeboardLl;
    @BindView(R.id.recommendations_ll) LinearLayout mRecomendationsLl;
    @BindView(R.id.public_folders_ll) LinearLayout mPublicFoldersLl;
    @BindView(R.id.resources_tabs_ll) LinearLayout resourcesTabsLl;

    /**
     * Keys of the permitted tabs in display order, always a subset of "noticeboard",
     * "recommendations" and "folders" added in that order; an index in this list is treated as the
     * pager position of that tab.
     */
    private ArrayList<String> adapterFragments;
    /**
     * Handle returned by ButterKnife.bind; released and nulled in onDestroyView.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so bus registration spans the whole
        // fragment lifetime, not only the time its view exists.
        BusManager.get().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myInflatedView = inflater.inflate(R.layout.fragment_resources, container, false);
        // Binding has to come first; until it runs, every @BindView field is null.
        unbinder = ButterKnife.bind(this, myInflatedView);

        // A fresh list on each view creation, so keys from an earlier view are not added twice.
        adapterFragments = new ArrayList<>();
        SessionManager sessionManager = SessionManager.get();

        // Both branches check the same three permissions in the same order; each permitted tab
        // adds its key, and each denied tab has its whole container set to GONE so it takes no
        // space in the tab bar.
        if (isTeacher()) {
            if(sessionManager.isNoticeboardPermission()){
                adapterFragments.add("noticeboard");
            }else{
                mNoticeboardLl.setVisibility(LinearLayout.GONE);
            }
            if(sessionManager.isRecommendationsPermission()) {
                adapterFragments.add("recommendations");
            } else {
                mRecomendationsLl.setVisibility(LinearLayout.GONE);
            }
            if(sessionManager.isFoldersPermission()) {
                adapterFragments.add("folders");
            } else {
                mPublicFoldersLl.setVisibility(LinearLayout.GONE);
            }
        } else {

            if(sessionManager.isNoticeboardPermission()){
                adapterFragments.add("noticeboard");
            }else{
                mNoticeboardLl.setVisibility(LinearLayout.GONE);
            }

            if(sessionManager.isRecommendationsPermission()) {
                adapterFragments.add("recommendations");
            } else {
                mRecomendationsLl.setVisibility(LinearLayout.GONE);
            }

            if(sessionManager.isFoldersPermission()) {
                adapterFragments.add("folders");
            } else {
                mPublicFoldersLl.setVisibility(LinearLayout.GONE);
            }
        }
        // The adapter receives only the teacher flag and not adapterFragments, so the pages are
        // decided there, while this fragment maps pager positions to tabs through its own list.
        ResourcesPagerAdapter adapter = new ResourcesPagerAdapter(getChildFragmentManager(), isTeacher());
        mViewPager.setAdapter(adapter);
        mTitle.setText(getString(R.string.resources).toUpperCase());
        mTitle.setTypeface(null, Typeface.BOLD);
        // One listener serves both tab taps and page changes, so both paths use the same underline
        // methods.
        ViewPagerListener listener = new ViewPagerListener();
        mNoticeboard.setOnClickListener(listener);
        mRecommendations.setOnClickListener(listener);
        mPublicFolders.setOnClickListener(listener);
        mViewPager.addOnPageChangeListener(listener);

        // Example: with noticeboard denied and the other two permitted, the list is
        // ["recommendations", "folders"]; size 2 is above 1, so the tab bar shows, recommendations
        // is underlined and the offscreen limit becomes 2. With one permitted tab, or none, the
        // tab bar is hidden and no underline is set.
        if(!isTeacher()){
            if(adapterFragments.size() > 1){
                resourcesTabsLl.setVisibility(View.VISIBLE);
                switch (adapterFragments.get(0)){
                    case "noticeboard":
                        underlineNoticeboard();
                        break;
                    case "recommendations":
                        underlineRecommendations();
                        break;
                    case "folders":
                        underlinePublicFolders();
                        break;
                }

                // A limit as large as the tab count keeps every page retained while swiping
                // instead of destroying and recreating it.
                mViewPager.setOffscreenPageLimit(adapterFragments.size());
            }else{
                resourcesTabsLl.setVisibility(View.GONE);
            }

        }else{
            if(adapterFragments.size() > 1){
                resourcesTabsLl.setVisibility(View.VISIBLE);

                switch (adapterFragments.get(0)){
                    case "noticeboard":
                        underlineNoticeboard();
                        break;
                    case "recommendations":
                        underlineRecommendations();
                        break;
                    case "folders":
                        underlinePublicFolders();
                        break;
                }
                mViewPager.setOffscreenPageLimit(adapterFragments.size());
            }else{
                resourcesTabsLl.setVisibility(View.GONE);
            }
        }

        return myInflatedView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check plus the reset make this safe to reach twice; calling unbind a second
        // time on the same binding throws IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate.
        BusManager.get().unregister(this);
    }

    public void onEvent(OkEvent event) {

    }

    /**
     * Hooked to the toolbar icon by the binding class; the fragment itself only posts
     * LeftIconClickedEvent and leaves the response to bus subscribers.
     */
    @OnClick(R.id.toolbar_left_icon)
    public void onLeftIconClick() {
        BusManager.get().post(new LeftIconClickedEvent());
    }

    private class ViewPagerListener implements View.OnClickListener, ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Empty
        }

        @Override
        public void onPageSelected(int position) {
            // Both branches resolve a position the same way: the key at adapterFragments[position]
            // decides which tab is underlined. Positions above 2 match no case and leave the
            // underline unchanged, and each get expects the list to hold at least position + 1
            // keys.
            if (isTeacher()) {
                switch (position) {
                    case 0:
                        switch (adapterFragments.get(0)){
                            case "noticeboard":
                                underlineNoticeboard();
                                break;
                            case "recommendations":
                                underlineRecommendations();
                                break;
                            case "folders":
                                underlinePublicFolders();
                                break;
                        }
                        break;
                    case 1:
                        // Example: with the list ["noticeboard", "folders"], selecting page 1
                        // reads "folders" and underlines the public folders tab.
                        if (adapterFragments.get(1).equals("noticeboard")) {
                            underlineNoticeboard();
                        } else if (adapterFragments.get(1).equals("recommendations")) {
                            underlineRecommendations();
                        } else if(adapterFragments.get(1).equals("folders")) {
                            underlinePublicFolders();
                        }
                        break;
                    case 2:
                        if (adapterFragments.get(2).equals("noticeboard")) {
                            underlineNoticeboard();
                        } else if (adapterFragments.get(2).equals("recommendations")) {
                            underlineRecommendations();
                        } else if(adapterFragments.get(2).equals("folders")) {
                            underlinePublicFolders();
                        }
                        break;
                }
            }else{
                switch (position) {
                    case 0:
                        if (adapterFragments.get(0).equals("noticeboard")) {
                            underlineNoticeboard();
                        } else if (adapterFragments.get(0).equals("recommendations")) {
                            underlineRecommendations();
                        } else if (adapterFragments.get(0).equals("folders")) {
                            underlinePublicFolders();
                        }
                        break;
                    case 1:
                        if (adapterFragments.get(1).equals("noticeboard")) {
                            underlineNoticeboard();
                        } else if (adapterFragments.get(1).equals("recommendations")) {
                            underlineRecommendations();
                        } else if(adapterFragments.get(1).equals("folders")) {
                            underlinePublicFolders();
                        }
                        break;
                    case 2:
                        if (adapterFragments.get(2).equals("noticeboard")) {
                            underlineNoticeboard();
                        } else if (adapterFragments.get(2).equals("recommendations")) {
                            underlineRecommendations();
                        } else if(adapterFragments.get(2).equals("folders")) {
                            underlinePublicFolders();
                        }
                        break;
                }
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Empty
        }

        /**
         * A tap looks up the tapped tab's key in adapterFragments, moves the pager to that index
         * and underlines the tab directly; when the page actually changes, onPageSelected sets the
         * same underline again.
         */
        @Override
        public void onClick(View view) {
            if (isTeacher()) {
                switch (view.getId()) {
                    case R.id.noticeboard:
                        // indexOf gives the tab's position in the permitted list, e.g. "folders"
                        // is 1 in ["recommendations", "folders"]; a key absent from the list
                        // yields -1.
                        mViewPager.setCurrentItem(adapterFragments.indexOf("noticeboard"));
                        underlineNoticeboard();
                        break;

                    case R.id.public_folders:
                        mViewPager.setCurrentItem(adapterFragments.indexOf("folders"));
                        underlinePublicFolders();
                        break;

                    case R.id.recommendations:
                        mViewPager.setCurrentItem(adapterFragments.indexOf("recommendations"));
                        underlineRecommendations();
                        break;
                }
            } else {
                switch (view.getId()) {
                    case R.id.noticeboard:
                        mViewPager.setCurrentItem(adapterFragments.indexOf("noticeboard"));
                        underlineNoticeboard();
                        break;

                    case R.id.public_folders:
                        mViewPager.setCurrentItem(adapterFragments.indexOf("folders"));
                        underlinePublicFolders();
                        break;

                    case R.id.recommendations:
                        mViewPager.setCurrentItem(adapterFragments.indexOf("recommendations"));
                        underlineRecommendations();
                        break;
                }
            }
        }
    }

    /**
     * Exactly one underline is VISIBLE after each of these three methods; the others use INVISIBLE
     * rather than GONE so they keep their space and the tab labels do not shift.
     */
    private void underlineNoticeboard() {
        mUnderlineNoticeboard.setVisibility(View.VISIBLE);
        mUnderlineRecommendations.setVisibility(View.INVISIBLE);
        mUnderlinePublicFolders.setVisibility(View.INVISIBLE);
    }

    private void underlineRecommendations() {
        mUnderlineNoticeboard.setVisibility(View.INVISIBLE);
        mUnderlineRecommendations.setVisibility(View.VISIBLE);
        mUnderlinePublicFolders.setVisibility(View.INVISIBLE);
    }

    private void underlinePublicFolders() {
        mUnderlineNoticeboard.setVisibility(View.INVISIBLE);
        mUnderlineRecommendations.setVisibility(View.INVISIBLE);
        mUnderlinePublicFolders.setVisibility(View.VISIBLE);
    }

    /**
     * Read fresh from UserManager's current user on every call, so each branch reflects the user
     * at that moment; it needs the fragment attached for getContext().
     */
    private boolean isTeacher(){
        return UserManager.get(getContext()).getCurrentUser().getUserType() == UserManager.TYPE_TEACHER;
    }
}
