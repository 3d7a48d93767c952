/*
 * Opens a session's assessment screen and fills its items fragment with terms and item groups. The
 * static start method hands the session to RegisterManager before launching, and onCreate then
 * picks a phone or tablet-landscape fragment. Loading waits for an ItemsViewAttachedEvent from the
 * bus. Online, terms come from ItemsClient; offline, the current session day's term is read from
 * persisted Realm data. Both paths end by passing the term list, the selected term and the group
 * map to the current fragment.
 */
package org.jalnorel.Jalnorel.activities.SessionsActivities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.TabletAwareActivity;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.ItemsViewAttachedEvent;
import org.jalnorel.Jalnorel.connection.ItemsClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.fragments.sessions.items.BaseItemsFragment;
import org.jalnorel.Jalnorel.fragments.sessions.items.ItemsFragment;
import org.jalnorel.Jalnorel.fragments.sessions.items.tablet_register.TabletItemsFragment;
import org.jalnorel.Jalnorel.model.items.Term;
import org.jalnorel.Jalnorel.model.persistence.OfflineModeManager;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.realm.RealmPersistedData;
import org.jalnorel.Jalnorel.model.realm.SessionDayRealm;
import org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm;
import org.jalnorel.Jalnorel.model.realm.items.TermRealm;
import org.jalnorel.Jalnorel.model.response.items.ItemGroupsResponse;
import org.jalnorel.Jalnorel.model.sessions.SessionDay;
import org.jalnorel.Jalnorel.model.sessions.SessionObject;
import org.json.JSONException;

/**
 * Keeps theFragment pointing at whichever fragment is attached, because loading always writes into
 * it.
 */
public class SessionsAssessmentsActivity extends TabletAwareActivity {

    @BindView(R.id.fragment_container) ViewGroup mRootView;

    private Term mCurrentTermSelected;
    private Map<String, String> mItemsGroupMap;
    private boolean isTablet;
    private BaseItemsFragment theFragment;


    /**
     * The session and day are handed over through RegisterManager, not Intent extras.
     * loadTermsAndGroup later reads the current session day from there, so this has to run before
     * the activity loads anything.
     */
    public static void start(Activity activity, SessionObject mItem, SessionDay mCurrentSession) {
        Intent intent = new Intent(activity, SessionsAssessmentsActivity.class);
        RegisterManager.get().storeCopy(mItem, mCurrentSession);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sessions_assessments);
        ButterKnife.bind(this);
        // Registering here lets onEvent receive ItemsViewAttachedEvent until onDestroy
        // unregisters.
        BusManager.get().register(this);

        isTablet = getResources().getBoolean(R.bool.isTablet);

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.fragment_container);
        // After recreation the FragmentManager has already restored the fragment, so only the
        // reference is taken back. Adding another one would stack a second fragment in the
        // container.
        if (fragment == null) {
            loadFragment(getResources().getConfiguration().orientation, false);
        } else {
            theFragment = (BaseItemsFragment) fragment;
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new fragment starts empty. Terms and groups reach a fragment only through
        // loadTermsAndGroup, which runs on an ItemsViewAttachedEvent.
        loadFragment(newConfig.orientation, true);
    }


    private void loadFragment(int orientation, boolean replace) {
        FragmentManager fm = getSupportFragmentManager();
        // The tablet fragment is used only when both conditions hold. A tablet in portrait gets
        // ItemsFragment, the same as a phone.
        if (isTablet && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            theFragment = new TabletItemsFragment();
        } else {
            theFragment = new ItemsFragment();
        }

        if (replace) {
            fm.beginTransaction()
                    .replace(R.id.fragment_container, theFragment)
                    .commit();
        } else {
            fm.beginTransaction()
                    .add(R.id.fragment_container, theFragment)
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusManager.get().unregister(this);
    }

    @SuppressWarnings("unused")
    public void onEvent(ItemsViewAttachedEvent event) {
        loadTermsAndGroup();
    }

    private void loadTermsAndGroup() {
        boolean offlineMode = UserManager.get(getApplicationContext()).getCurrentUser().isOfflineMode();
        int groupId = RegisterManager.get().getCurrentSessionDay().getGroupId();

        if (!offlineMode) {
            // The UI stays disabled while the request is in flight. Each callback re-enables it,
            // except when the response or the context is null.
            theFragment.setUIEnabled(false);
            ItemsClient.getItemsMateria(getApplicationContext(), groupId,
                    new GsonHandler<ItemGroupsResponse>(ItemGroupsResponse.class) {
                        @Override
                        public void onGsonResponse(ItemGroupsResponse response) {
                            if (response != null && getApplicationContext() != null) {
                                if (response.getTermMap() != null && !response
                                        .getTermMap()
                                        .isEmpty()) {
                                    List<Term> termList = new ArrayList<>();
                                    response.parseParameters();
                                    Set<String> termsKey = response.getTermMap().keySet();
                                    // An entry is skipped if its JSON can't be parsed as a Term.
                                    // So termList can end up shorter than the map, or empty.
                                    for (String termKey : termsKey) {
                                        JsonElement jsonTerm = response.getTermMap().get(termKey);
                                        Term auxTerm;
                                        try {
                                            auxTerm = new Term(
                                                    termKey, jsonTerm.toString());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            // Terms that cannot be parsed are skipped
                                            continue;
                                        }
                                        if (auxTerm.getTermId() == response.getCurrentTermId()) {
                                            mCurrentTermSelected = auxTerm;
                                        }
                                        termList.add(auxTerm);
                                    }
                                    // If current term is null, the first one is set as default
                                    if (mCurrentTermSelected == null) {
                                        if (!termList.isEmpty()) {
                                            mCurrentTermSelected = termList.get(0);
                                        } else {
                                            mCurrentTermSelected = new Term();
                                        }
                                    }
                                    Set<String> groupKeys = response.getGroupMap().keySet();
                                    // The map is reused and cleared, so each load replaces the
                                    // groups rather than merging them. If a first response has
                                    // keys a and b and a second has only c, the map ends up
                                    // holding only c.
                                    if (mItemsGroupMap == null) {
                                        mItemsGroupMap = new HashMap<>();
                                    }
                                    mItemsGroupMap.clear();
                                    for (String key : groupKeys) {
                                        mItemsGroupMap.put(key,
                                                response.getGroupMap().get(key));
                                    }
                                    theFragment.loadTermsAndGroup(
                                            termList, mCurrentTermSelected, mItemsGroupMap);
                                }
                                // When the response and context are present, this runs whether or
                                // not the term map was empty. An empty term map re-enables the UI
                                // without giving the fragment any data.
                                theFragment.setUIEnabled(true);
                            }
                        }

                        @Override
                        public void onResponseFailure(int statusCode, byte[] responseString) {
                            theFragment.setUIEnabled(true);
                        }
                    });
        } else {
            RealmPersistedData persistedData = OfflineModeManager.get().getPersistedData(getApplicationContext());

            TermRealm realmTerm = new TermRealm();
            // No break, so the last session day whose id matches wins. If none match, realmTerm
            // stays the empty TermRealm made above.
            for (SessionDayRealm sessionDay : persistedData.getSessionDays()) {
                if (sessionDay.getSessionId().equals(RegisterManager.get().getCurrentSessionDay().getSessionId())) {
                    realmTerm = sessionDay.getTerm();
                }
            }
            mCurrentTermSelected = new Term(realmTerm);
            // Offline, termList is left empty, so only the current term and its groups reach the
            // fragment.
            List<Term> termList = new ArrayList<>();
            if (mItemsGroupMap == null) {
                mItemsGroupMap = new HashMap<>();
            }
            mItemsGroupMap.clear();
            for (GroupWithItemsRealm group : realmTerm.getGroupWithItems()) {
                mItemsGroupMap.put(group.getKey(), group.getName());
            }
            theFragment.loadTermsAndGroup(
                    termList, mCurrentTermSelected, mItemsGroupMap);
        }
    }
}
