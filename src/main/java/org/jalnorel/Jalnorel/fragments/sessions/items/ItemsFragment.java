/*
 * Lets the user pick a term, an item group and an item, then shows and saves each student's
 * assessment for that item. Selections cascade: the group spinner fills the item spinner through
 * loadItems, and the item spinner loads students through loadStudentsAssessments. Students come
 * from the server via ItemsClient or, in offline mode, from the persisted Realm data of the
 * current session day. saveClick turns the loaded student list into per-student value pairs and
 * sends them to the server or hands the list to OfflineModeManager. setUIEnabled brackets each
 * server call so the progress bar shows while the call runs.
 */
package org.jalnorel.Jalnorel.fragments.sessions.items;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.adapters.items.ItemsGroupSpinnerAdapter;
import org.jalnorel.Jalnorel.adapters.items.ItemsSpinnerAdapter;
import org.jalnorel.Jalnorel.adapters.items.ItemsTermSpinnerAdapter;
import org.jalnorel.Jalnorel.adapters.items.StudentAssessmentsListAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.ItemsViewAttachedEvent;
import org.jalnorel.Jalnorel.connection.ItemsClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.model.items.Item;
import org.jalnorel.Jalnorel.model.items.StudentItems;
import org.jalnorel.Jalnorel.model.items.Term;
import org.jalnorel.Jalnorel.model.persistence.OfflineModeManager;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.realm.RealmPersistedData;
import org.jalnorel.Jalnorel.model.realm.SessionDayRealm;
import org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm;
import org.jalnorel.Jalnorel.model.realm.items.ItemWithListRealm;
import org.jalnorel.Jalnorel.model.realm.items.StudentItemsRealm;
import org.jalnorel.Jalnorel.model.realm.items.TermRealm;
import org.jalnorel.Jalnorel.model.response.items.StudentAssessmentsResponse;
import org.jalnorel.Jalnorel.model.response.items.StudentAssessmentsUpdateResponse;
import org.jalnorel.Jalnorel.utils.ViewUtils;

public class ItemsFragment extends BaseItemsFragment {
    /**
     * The item whose students are shown; the item spinner sets it, and both the load and the save
     * read it.
     */
    private Item mCurrentItemSelected;

    @BindView(R.id.listView)
    ListView   mAssessmentsStudentsList;
    @BindView(R.id.assessments_term_selector)
    Spinner mAssessmentsTermSelector;
    @BindView(R.id.assessments_item_group_selector)
    Spinner mAssessmentsItemGroupSelector;
    @BindView(R.id.assessments_items_selector)
    Spinner mAssessmentsItemSelector;
    @BindView(R.id.locked_evaluation_text_view)
    TextView   mLockedEvaluationTextView;
    @BindView(R.id.root_view)
    View       mRootView;
    @BindView(R.id.save_button)
    TextView   mSaveButton;

    /**
     * The student rows currently shown; the adapter is given this same list object, and the save
     * reads its values.
     */
    private List<StudentItems> mCurrentStudentList;
    /**
     * Key of the chosen group in mItemsGroupMap, not its display label.
     */
    protected String              mCurrentItemGroup;
    /**
     * Static, so every ItemsFragment instance shares these lists and they survive view recreation;
     * onCreateView creates them lazily.
     */
    private static List<Pair>  mCurrentChangedItems;
    private static List<Pair>  mCurrentChangedTextAssociat;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_items, container, false);
        // Binding has to happen before the spinners are touched below.
        ButterKnife.bind(this, view);

        if (mCurrentChangedItems == null) {
            mCurrentChangedItems = new ArrayList<>();
        }
        if (mCurrentChangedTextAssociat == null) {
            mCurrentChangedTextAssociat = new ArrayList<>();
        }

        // Announces on the bus that the view exists, before any terms are loaded into it.
        BusManager.get().post(new ItemsViewAttachedEvent());
        // Listeners are set here and again in showTermsAndGroup; each call replaces the single
        // listener that a spinner holds.
        setSelectorsListeners();

        return view;
    }


    @Override
    protected void showTermsAndGroup() {
        super.showTermsAndGroup();
        mAssessmentsTermSelector.setAdapter(new ItemsTermSpinnerAdapter(getActivity(), termList));
        // The spinner opens on the term that the server gives as current.
        mAssessmentsTermSelector.setSelection(Math.max(termList.indexOf(mCurrentTermSelected), 0));
        // Offline mode skips the lock check, so here a closed term neither shows the message nor
        // disables the views.
        if(!mOfflineMode) {
            if (isCurrentClosed) {
                mLockedEvaluationTextView.setVisibility(View.VISIBLE);
                // Disables the whole view tree, save button included, while the term is closed.
                ViewUtils.setViewAndChildrenEnabled(mRootView, false);
            } else {
                mLockedEvaluationTextView.setVisibility(View.GONE);
            }
        }

        // With no groups, the message switches to the no-items notice and the student list is
        // hidden; the group spinner still gets an empty adapter.
        if (mItemsGroupMap.isEmpty()){
            mLockedEvaluationTextView.setVisibility(View.VISIBLE);
            mLockedEvaluationTextView.setText(R.string.items_no_items);
            mAssessmentsStudentsList.setVisibility(View.GONE);
        }
        mAssessmentsItemGroupSelector.setAdapter(new ItemsGroupSpinnerAdapter(getActivity(), mItemsGroupMap));
        setSelectorsListeners();
    }

    private void setSelectorsListeners(){
        mAssessmentsTermSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view,
                                       int position,
                                       long id) {
                // A term change toggles the locked message and, once a group is chosen, loads that
                // group's items of the new term. It reads isClosed even in offline mode.
                Term previousTerm = mCurrentTermSelected;
                mCurrentTermSelected = (Term) parent.getAdapter().getItem(position);
                isCurrentClosed = mCurrentTermSelected.isClosed();
                if (isCurrentClosed) {
                    mLockedEvaluationTextView.setVisibility(View.VISIBLE);
                } else {
                    mLockedEvaluationTextView.setVisibility(View.GONE);
                }
                // Reloads only when the selected term object actually changed, so re-reporting the
                // same term does not start a second load.
                if (mCurrentItemGroup != null && mCurrentTermSelected != previousTerm) {
                    loadItems();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mAssessmentsItemGroupSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view,
                                       int position,
                                       long id) {
                // Maps the chosen label back to its key by scanning the values; if two keys share
                // a label the last one iterated wins, and if none matches the previous key stays.
                for (String key : mItemsGroupMap.keySet()) {
                    if (mItemsGroupMap.get(key).equals(parent.getAdapter().getItem(position))) {
                        mCurrentItemGroup = key;
                    }
                }
                // Runs on every group selection, including the spinner's first one after an
                // adapter is set.
                loadItems();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mAssessmentsItemSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view,
                                       int position,
                                       long id) {
                mCurrentItemSelected = ((Item) parent.getAdapter().getItem(position));
                // Each item selection starts a fresh student load.
                loadStudentsAssessments();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Fills the item spinner with the items of mCurrentItemGroup in the current term; the spinner
     * then selects an item, which in turn loads the students.
     */
    private void loadItems() {
        if(!mOfflineMode) {
            // The UI stays disabled until the student load that the item spinner triggers
            // re-enables it; with no items that load never follows, so the UI is re-enabled at
            // once.
            setUIEnabled(false);
            mAssessmentsItemSelector.setAdapter(new ItemsSpinnerAdapter(getActivity(),
                    mCurrentTermSelected.getmItemMap().get(mCurrentItemGroup)));
            if (mAssessmentsItemSelector.getAdapter().getCount() == 0) {
                setUIEnabled(true);
            }
        } else {
            RealmPersistedData persistedData = OfflineModeManager.get().getPersistedData(getActivity());
            TermRealm aTermRealm = new TermRealm();
            // Takes the stored term of the session day whose id matches the current one; the last
            // match wins, and with no match the empty TermRealm is used.
            for(SessionDayRealm aSessionDayRealm: persistedData.getSessionDays()){
                if(aSessionDayRealm.getSessionId().equals(RegisterManager.get().getCurrentSessionDay().getSessionId())){
                    aTermRealm = aSessionDayRealm.getTerm();
                }
            }

            List<Item> itemList = new ArrayList<>();
            // Only the group whose key equals mCurrentItemGroup contributes items.
            for(GroupWithItemsRealm aGroupWithItemsRealm:aTermRealm.getGroupWithItems()){
                if(aGroupWithItemsRealm.getKey().equals(mCurrentItemGroup)){
                    for(ItemWithListRealm itemWithListRealm:aGroupWithItemsRealm.getItemWithListRealmList()){
                        Item anItem = new Item(itemWithListRealm.getItem());
                        itemList.add(anItem);
                    }
                }
            }
            mAssessmentsItemSelector.setAdapter(new ItemsSpinnerAdapter(getActivity(), itemList));
        }
    }

    /**
     * Shows the students' assessments for mCurrentItemSelected in the current term and empties the
     * pending change lists.
     */
    private void loadStudentsAssessments() {
        if(!mOfflineMode) {
            setUIEnabled(false);
            ItemsClient.getItemMateria(
                    getActivity(), mGroupId,
                    mCurrentTermSelected.getTermId(),
                    mCurrentItemSelected,
                    new GsonHandler<StudentAssessmentsResponse>(StudentAssessmentsResponse.class) {
                        @Override
                        public void onGsonResponse(StudentAssessmentsResponse response) {
                            // A null response only re-enables the UI.
                            if (response == null) {
                                setUIEnabled(true);
                                return;
                            }
                            // A missing list keeps the previous adapter, student list and pending
                            // changes; only the UI is re-enabled.
                            if (response.getmStudentItemsList() != null) {

                                // The last flag is true when the item type is criteri_text in any
                                // letter case.
                                mAssessmentsStudentsList.setAdapter(new StudentAssessmentsListAdapter(
                                        getContext(),
                                        response.getmStudentItemsList(),
                                        isCurrentClosed,
                                        mCurrentItemSelected.isTextAssociat(),
                                        "criteri_text".equalsIgnoreCase(
                                                mCurrentItemSelected.getType())
                                ));
                                mCurrentStudentList = response.getmStudentItemsList();
                                if (mCurrentChangedItems != null) {
                                    mCurrentChangedItems.clear();
                                }
                                if (mCurrentChangedTextAssociat != null) {
                                    mCurrentChangedTextAssociat.clear();
                                }
                            }
                            setUIEnabled(true);
                        }

                        @Override
                        public void onResponseFailure(int statusCode, byte[] responseBody) {
                            setUIEnabled(true);
                        }
                    }
            );
        } else {
            RealmPersistedData persistedData = OfflineModeManager.get().getPersistedData(getActivity());
            TermRealm aTermRealm = new TermRealm();
            for(SessionDayRealm aSessionDayRealm: persistedData.getSessionDays()){
                if(aSessionDayRealm.getSessionId().equals(RegisterManager.get().getCurrentSessionDay().getSessionId())){
                    aTermRealm = aSessionDayRealm.getTerm();
                }
            }
            // Searches every group, not only the chosen one, for the item with the selected id.
            // Each match rebuilds the list, so the last match wins; with no match the previous
            // list stays.
            for(GroupWithItemsRealm aGroupWithItemsRealm:aTermRealm.getGroupWithItems()){
                    for(ItemWithListRealm itemWithListRealm:aGroupWithItemsRealm.getItemWithListRealmList()){
                        if (itemWithListRealm.getItem().getId() == mCurrentItemSelected.getId()) {
                            mCurrentStudentList = new ArrayList<>();
                            for (StudentItemsRealm itemWithListRealmList : itemWithListRealm.getItems()) {
                                StudentItems studentItemsList = new StudentItems(itemWithListRealmList);
                                mCurrentStudentList.add(studentItemsList);
                            }
                        }
                    }
            }
            // Unlike the online path, this sets the adapter even when no match rebuilt the list.
            mAssessmentsStudentsList.setAdapter(new StudentAssessmentsListAdapter(
                getContext(),
                mCurrentStudentList,
                isCurrentClosed,
                mCurrentItemSelected.isTextAssociat(),
                "criteri_text".equalsIgnoreCase(
                    mCurrentItemSelected.getType())
            ));
            if (mCurrentChangedItems != null) {
                mCurrentChangedItems.clear();
            }
            if(mCurrentChangedTextAssociat != null){
                mCurrentChangedTextAssociat.clear();
            }
        }
    }

    /**
     * Turns each shown student into an id/value pair for the note and another for the associated
     * text, then saves online or offline.
     */
    private void updateStudentsAssessments() {
        // Nothing is saved before a student list has been loaded.
        if (mCurrentStudentList == null) {
            return;
        }

        mCurrentChangedItems.clear();
        mCurrentChangedTextAssociat.clear();
        for (StudentItems studentItems : mCurrentStudentList) {
            // A missing note becomes an empty string; for example, id 42 with no note gives the
            // pair ("42", "").
            String noteValue = studentItems.getNoteValue() != null?studentItems.getNoteValue()
                    :"";
            Pair updateValue = new Pair("" + studentItems.getId(), noteValue);
            // Pairs are appended. The lists are cleared at the start of each save, so each
            // save holds one pair per student.
            mCurrentChangedItems.add(updateValue);
            String textAssociatValue = studentItems.getTextAssociatValue() != null?
                studentItems.getTextAssociatValue():"";
            Pair updateTextAssociat = new Pair("" + studentItems.getId(), textAssociatValue);
            mCurrentChangedTextAssociat.add(updateTextAssociat);
        }
        // Reads the offline flag from the current user again rather than using mOfflineMode.
        if (!UserManager.get(getActivity()).getCurrentUser().isOfflineMode()) {
            setUIEnabled(false);
            ItemsClient.updateItems(
                    getActivity(), mGroupId,
                    mCurrentTermSelected.getTermId(),
                    mCurrentItemGroup,
                    mCurrentItemSelected,
                    mCurrentStudentList,
                    mCurrentChangedItems,
                    mCurrentChangedTextAssociat,
                    new GsonHandler<StudentAssessmentsUpdateResponse>(StudentAssessmentsUpdateResponse.class) {
                        @Override
                        public void onGsonResponse(StudentAssessmentsUpdateResponse response) {
                            // getString needs an attached fragment, so the toasts and the UI
                            // update are skipped once the activity is gone.
                            if (response != null && getActivity() != null) {
                                if (response.isSuccessful()) {
                                    // 0 is the short toast duration.
                                    Toast.makeText(getActivity(), getString(
                                            R.string.sessions_assessments_save_successful), 0).show();
                                } else {
                                    Toast.makeText(getActivity(), getString(
                                            R.string.sessions_assessments_save_failure), 0).show();
                                }
                                setUIEnabled(true);
                            } else if (getActivity() != null) {
                                setUIEnabled(true);
                            }
                        }

                        @Override
                        public void onResponseFailure(int statusCode, byte[] responseBody) {
                            setUIEnabled(true);
                        }
                    });
        } else {
            // The offline save receives the student list itself; the pair lists built above are
            // not passed.
            OfflineModeManager.get().updateItems(
                    getActivity(), RegisterManager.get().getCurrentSessionDay(),
                    mCurrentItemGroup,
                    mCurrentItemSelected,
                    mCurrentStudentList);
        }
    }

    @OnClick(R.id.back_button)
    public void backClick(View caller) {
        // Focuses the pressed button before going back.
        caller.requestFocus();
        getActivity().onBackPressed();
    }

    @OnClick(R.id.save_button)
    public void saveClick() {
        // The keyboard is hidden first, while the edited field still holds the focus.
        hideKeyboard();
        // Moves focus to the root view before the student values are read.
        mRootView.requestFocusFromTouch();
        updateStudentsAssessments();
        // Offline saves report success at once; online results are reported from the server
        // callback.
        if(UserManager.get(getActivity()).getCurrentUser().isOfflineMode()) {
            Toast.makeText(getActivity(), getString(R.string.items_saved), 0).show();
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        View currentFocusedView = getActivity().getCurrentFocus();
        // With nothing focused there is no window token to hide the keyboard from.
        if (currentFocusedView == null) {
            return;
        }

        imm.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }
}
