/*
 * Holds the state that the items screens share. On creation it reads the user's offline flag and
 * the current session day's group id. Later, loadTermsAndGroup stores the term list, the selected
 * term and the group map, then calls the showTermsAndGroup hook, which subclasses override to draw
 * them. setUIEnabled uses the bound progress bar as a busy indicator.
 */
package org.jalnorel.Jalnorel.fragments.sessions.items;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import java.util.List;
import java.util.Map;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.items.Term;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;

public class BaseItemsFragment extends Fragment {
    protected static final String TAG = "ItemsFragment";

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * Stays 0 when there is no current session day at creation.
     */
    protected int             mGroupId;
    protected List<Term>      termList;
    protected Term            mCurrentTermSelected;
    protected Map<String, String> mItemsGroupMap;
    /**
     * Set from the selected term here only in online mode; in offline mode it keeps its previous
     * value, which is false by default.
     */
    protected boolean         isCurrentClosed;
    protected boolean         mOfflineMode;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOfflineMode = UserManager.get(getActivity()).getCurrentUser().isOfflineMode();
        if (RegisterManager.get().getCurrentSessionDay() != null) {
            mGroupId = RegisterManager.get().getCurrentSessionDay().getGroupId();
        }
    }

    /**
     * Enabling hides the progress bar and disabling shows it; no other view is touched here.
     */
    public void setUIEnabled(boolean enable) {
        if (enable) {
            mProgressBar.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public void loadTermsAndGroup(List<Term> termList, Term termSelected, Map<String, String> itemsGroupMap) {
        this.termList = termList;
        this.mCurrentTermSelected = termSelected;
        this.mItemsGroupMap = itemsGroupMap;
        if (!mOfflineMode) {
            this.isCurrentClosed = termSelected.isClosed();
        }
        // Runs after all fields are set, so overrides can read them.
        showTermsAndGroup();
    }

    protected void showTermsAndGroup() {

    }


}
