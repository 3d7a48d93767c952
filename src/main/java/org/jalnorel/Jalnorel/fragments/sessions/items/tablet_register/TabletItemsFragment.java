/*
 * Shows and saves the marks of a whole item group at once, for the term and group picked in two
 * spinners. Changing either spinner calls loadItems. Online, loadItems fetches each item's student
 * marks with its own request; offline, it reads them from the persisted session day. The results
 * are kept in mColumns, one list per item in the same order as mItems. showItems then builds one
 * row per session student with one cell per column. Saving sends each loaded column back, one
 * request per column online, and shows one toast for the outcome. The identity of mColumns marks
 * the current load, and mPendingLoads and mPendingSaves count the requests still outstanding.
 */
package org.jalnorel.Jalnorel.fragments.sessions.items.tablet_register;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.adapters.items.ItemsGroupSpinnerAdapter;
import org.jalnorel.Jalnorel.adapters.items.ItemsTermSpinnerAdapter;
import org.jalnorel.Jalnorel.adapters.items.tablet_register.ItemStudentAdapter;
import org.jalnorel.Jalnorel.adapters.sessions.tablet_register.RegisterHeaderAdapter;
import org.jalnorel.Jalnorel.adapters.sessions.tablet_register.RegisterHorizontalAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.ItemsViewAttachedEvent;
import org.jalnorel.Jalnorel.connection.ItemsClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.fragments.sessions.items.BaseItemsFragment;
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
import org.jalnorel.Jalnorel.model.sessions.SessionStudent;
import org.jalnorel.Jalnorel.utils.ViewUtils;

/**
 * The tablet landscape form of ItemsFragment: after a term and a group are picked, every item of
 * the group is a column and every student of the session a row, so all marks of the group are
 * edited and saved at once.
 */
public class TabletItemsFragment extends BaseItemsFragment {

    @BindView(R.id.assessments_term_selector)
    Spinner mAssessmentsTermSelector;
    @BindView(R.id.assessments_item_group_selector)
    Spinner mAssessmentsItemGroupSelector;
    @BindView(R.id.locked_evaluation_text_view)
    TextView mLockedEvaluationTextView;
    @BindView(R.id.root_view)
    View mRootView;
    @BindView(R.id.recycler_view_header)
    RecyclerView mHeaderRV;
    @BindView(R.id.recycler_view_vertical)
    RecyclerView mVerticalRV;

    /**
     * Key of the chosen group in mItemsGroupMap; it stays null until the group spinner picks one,
     * and the term listener skips loading while it is null.
     */
    protected String mCurrentItemGroup;
    /**
     * The items of the current group, one per column.
     */
    private List<Item> mItems;
    /**
     * For each column, the students' marks of that item as the server (or the offline copy) gave
     * them; null while the column has not loaded. Edits change these objects, and save sends them.
     */
    private List<List<StudentItems>> mColumns;
    /**
     * Fetches of the current load still unanswered; showItems runs when this reaches zero.
     */
    private int mPendingLoads;
    /**
     * Save requests still unanswered; the outcome toast is shown when this reaches zero.
     */
    private int mPendingSaves;
    /**
     * Stays true only if every column was loaded and every save reported success.
     */
    private boolean mAllSaved;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_temp, container, false);
        ButterKnife.bind(this, view);

        // The header scrolls sideways with one title per item column, while mVerticalRV lists the
        // students.
        mHeaderRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mVerticalRV.setLayoutManager(new LinearLayoutManager(getContext()));

        // The activity answers with loadTermsAndGroup.
        BusManager.get().post(new ItemsViewAttachedEvent());
        // Called again from showTermsAndGroup once the spinners have adapters; each call replaces
        // the listeners set before.
        setSelectorsListeners();

        return view;
    }

    @Override
    protected void showTermsAndGroup() {
        super.showTermsAndGroup();
        mAssessmentsTermSelector.setAdapter(new ItemsTermSpinnerAdapter(getActivity(), termList));
        // The spinner opens on the term that the server gives as current.
        mAssessmentsTermSelector.setSelection(Math.max(termList.indexOf(mCurrentTermSelected), 0));
        // The lock is applied here only online: a closed term shows the message and disables
        // everything under mRootView.
        if (!mOfflineMode) {
            if (isCurrentClosed) {
                mLockedEvaluationTextView.setVisibility(View.VISIBLE);
                ViewUtils.setViewAndChildrenEnabled(mRootView, false);
            } else {
                mLockedEvaluationTextView.setVisibility(View.GONE);
            }
        }

        // With no groups, the message view is reused for items_no_items and the grid is hidden.
        if (mItemsGroupMap.isEmpty()) {
            mLockedEvaluationTextView.setVisibility(View.VISIBLE);
            mLockedEvaluationTextView.setText(R.string.items_no_items);
            mVerticalRV.setVisibility(View.GONE);
        }
        mAssessmentsItemGroupSelector.setAdapter(new ItemsGroupSpinnerAdapter(getActivity(), mItemsGroupMap));
        setSelectorsListeners();
    }

    private void setSelectorsListeners() {
        mAssessmentsTermSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // As in ItemsFragment, a term change toggles the locked message and loads the group's
                // items of the new term.
                Term previousTerm = mCurrentTermSelected;
                mCurrentTermSelected = (Term) parent.getAdapter().getItem(position);
                isCurrentClosed = mCurrentTermSelected.isClosed();
                if (isCurrentClosed) {
                    mLockedEvaluationTextView.setVisibility(View.VISIBLE);
                    if (!mOfflineMode) {
                        ViewUtils.setViewAndChildrenEnabled(mRootView, false);
                        // The root was just disabled, so the term spinner is enabled again and an
                        // open term can still be chosen.
                        mAssessmentsTermSelector.setEnabled(true);
                    }
                } else {
                    if (!mOfflineMode) {
                        ViewUtils.setViewAndChildrenEnabled(mRootView, true);
                    }
                    // If there are no groups, the message stays visible because it holds the
                    // no-items text.
                    if (!mItemsGroupMap.isEmpty()) {
                        mLockedEvaluationTextView.setVisibility(View.GONE);
                    }
                }
                // The terms are compared as references, so the term is reloaded only when a group
                // is chosen and a different Term object was picked. Re-selecting the same object
                // does nothing.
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
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter gives labels, so the key is found by a reverse lookup.
                for (String key : mItemsGroupMap.keySet()) {
                    if (mItemsGroupMap.get(key).equals(parent.getAdapter().getItem(position))) {
                        mCurrentItemGroup = key;
                    }
                }
                loadItems();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Online, each item of the group is fetched on its own and the grid is shown once every answer
     * is in. Offline, the items and marks come from the persisted session day.
     */
    private void loadItems() {
        // Each load builds new lists, and mColumns points to the new one. Callbacks of an earlier
        // load still hold their own list, so onColumnLoaded can tell that they are stale.
        mItems = new ArrayList<>();
        final List<List<StudentItems>> columns = new ArrayList<>();
        mColumns = columns;

        if (!mOfflineMode) {
            // A group that is missing from the term's map gives no items, and so an empty grid.
            List<Item> items = mCurrentTermSelected.getmItemMap().get(mCurrentItemGroup);
            if (items != null) {
                mItems.addAll(items);
            }
            // Each column is filled with null first, so that every answer can set its own index
            // whatever order the answers arrive in.
            for (int i = 0; i < mItems.size(); i++) {
                columns.add(null);
            }
            // With no items, the empty grid is shown at once, no request is sent and the UI stays
            // enabled.
            if (mItems.isEmpty()) {
                showItems();
                return;
            }
            // The UI stays disabled until every fetch has answered, in onColumnLoaded.
            setUIEnabled(false);
            mPendingLoads = mItems.size();
            for (int i = 0; i < mItems.size(); i++) {
                // A final copy of the index lets each callback write into its own column.
                final int column = i;
                ItemsClient.getItemMateria(getActivity(), mGroupId, mCurrentTermSelected.getTermId(), mItems.get(i),
                        new GsonHandler<StudentAssessmentsResponse>(StudentAssessmentsResponse.class) {
                            @Override
                            public void onGsonResponse(StudentAssessmentsResponse response) {
                                // A null response leaves the column null. It then shows as empty
                                // cells and is skipped on save, but it still counts as answered.
                                if (response != null) {
                                    columns.set(column, response.getmStudentItemsList());
                                }
                                onColumnLoaded(columns);
                            }

                            @Override
                            public void onResponseFailure(int statusCode, byte[] responseBody) {
                                // A failed request also counts as answered, so one failure cannot
                                // keep the grid from showing.
                                onColumnLoaded(columns);
                            }
                        });
            }
        } else {
            RealmPersistedData persistedData = OfflineModeManager.get().getPersistedData(getActivity());
            TermRealm aTermRealm = new TermRealm();
            // Picks the persisted session day whose session id matches the current one, and the
            // last match wins. If none matches, the empty TermRealm created above is used.
            for (SessionDayRealm aSessionDayRealm : persistedData.getSessionDays()) {
                if (aSessionDayRealm.getSessionId().equals(RegisterManager.get().getCurrentSessionDay().getSessionId())) {
                    aTermRealm = aSessionDayRealm.getTerm();
                }
            }
            // Items and columns are added in step, so index i of mItems and of mColumns always
            // refers to the same item.
            for (GroupWithItemsRealm aGroupWithItemsRealm : aTermRealm.getGroupWithItems()) {
                if (aGroupWithItemsRealm.getKey().equals(mCurrentItemGroup)) {
                    for (ItemWithListRealm itemWithListRealm : aGroupWithItemsRealm.getItemWithListRealmList()) {
                        mItems.add(new Item(itemWithListRealm.getItem()));
                        List<StudentItems> column = new ArrayList<>();
                        for (StudentItemsRealm studentItemsRealm : itemWithListRealm.getItems()) {
                            column.add(new StudentItems(studentItemsRealm));
                        }
                        columns.add(column);
                    }
                }
            }
            // Offline loading finishes before this call, so the grid is built without disabling
            // the UI.
            showItems();
        }
    }

    /**
     * Answers of an earlier group (another list of columns) are dropped.
     */
    private void onColumnLoaded(List<List<StudentItems>> columns) {
        // Answers for a replaced load, or arriving after the fragment has left its activity, are
        // ignored without touching the counter.
        if (columns != mColumns || getActivity() == null) {
            return;
        }
        mPendingLoads--;
        // For example, three items set the counter to 3. The answers take it to 2, 1 and 0, and
        // only the last one shows the grid and enables the UI again.
        if (mPendingLoads == 0) {
            showItems();
            setUIEnabled(true);
        }
    }

    private void showItems() {
        List<String> headerNames = new ArrayList<>();
        List<Integer> headerTypes = new ArrayList<>();
        List<Boolean> itemsTextAssociat = new ArrayList<>();
        List<Boolean> itemsTextCriteri = new ArrayList<>();
        for (Item item : mItems) {
            headerNames.add(item.getName());
            headerTypes.add(RegisterHorizontalAdapter.ITEM_GRADE);
            itemsTextAssociat.add(item.isTextAssociat());
            // The type is compared with equalsIgnoreCase, so "Criteri_Text" also marks a
            // text-criteria column.
            itemsTextCriteri.add("criteri_text".equalsIgnoreCase(item.getType()));
        }

        // One cell per column for every student of the session. A student a column does not list
        // gets an empty cell, which is shown but not sent.
        List<SessionStudent> students = RegisterManager.get().getCurrentSessionObject().getSessionList().getStudents();
        // Rows are keyed by student id, so two students with the same id would leave only the last
        // row.
        Map<Integer, List<StudentItems>> data = new HashMap<>();
        for (SessionStudent student : students) {
            List<StudentItems> row = new ArrayList<>();
            for (List<StudentItems> column : mColumns) {
                StudentItems cell = null;
                if (column != null) {
                    for (StudentItems studentItems : column) {
                        // There is no break, so if a column lists a student twice, the last entry
                        // is used.
                        if (studentItems.getId() == student.getId()) {
                            cell = studentItems;
                        }
                    }
                }
                // A placeholder cell is not added to its column. updateStudentsAssessments reads
                // only the columns, so edits made in it are not sent.
                if (cell == null) {
                    cell = new StudentItems();
                    cell.setId(student.getId());
                    cell.setStudentName(student.getName());
                }
                row.add(cell);
            }
            data.put(student.getId(), row);
        }

        // Item columns carry only a title, so the header needs no register fragment.
        mHeaderRV.setAdapter(new RegisterHeaderAdapter(getContext(), headerNames, null, headerTypes));
        // The list of RecyclerViews handed to the adapter starts empty.
        mVerticalRV.setAdapter(new ItemStudentAdapter(getContext(), students, new ArrayList<RecyclerView>(), data,
                itemsTextAssociat, itemsTextCriteri));
    }

    /**
     * Sends every loaded column as ItemsFragment sends one item: one (id, mark) and one (id, text)
     * pair per student.
     */
    private void updateStudentsAssessments() {
        // Nothing is saved before the first load.
        if (mColumns == null) {
            return;
        }
        // Online or offline is decided here by the current user's flag rather than by
        // mOfflineMode.
        if (!UserManager.get(getActivity()).getCurrentUser().isOfflineMode()) {
            // Saving is refused without a message on a closed term.
            if (isCurrentClosed) {
                return;
            }
            // Only loaded columns are sent. Any column that failed to load makes the final toast
            // report failure even if every sent column succeeds.
            mPendingSaves = 0;
            mAllSaved = true;
            for (List<StudentItems> column : mColumns) {
                if (column != null) {
                    mPendingSaves++;
                } else {
                    mAllSaved = false;
                }
            }
            // If no column loaded, a failure toast is shown only when some column is null. With no
            // items at all, the method returns silently.
            if (mPendingSaves == 0) {
                if (!mAllSaved) {
                    Toast.makeText(getActivity(), getString(R.string.sessions_assessments_save_failure), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // The UI stays disabled until every save has answered, in onColumnSaved.
            setUIEnabled(false);
            for (int i = 0; i < mColumns.size(); i++) {
                List<StudentItems> column = mColumns.get(i);
                if (column == null) {
                    continue;
                }
                List<Pair> changedItems = new ArrayList<>();
                List<Pair> changedTextAssociat = new ArrayList<>();
                for (StudentItems studentItems : column) {
                    // A missing mark or text is sent as an empty string; for example, student 12
                    // with no mark gives the pair ("12", "").
                    String noteValue = studentItems.getNoteValue() != null ? studentItems.getNoteValue() : "";
                    changedItems.add(new Pair("" + studentItems.getId(), noteValue));
                    String textAssociatValue = studentItems.getTextAssociatValue() != null ? studentItems.getTextAssociatValue() : "";
                    changedTextAssociat.add(new Pair("" + studentItems.getId(), textAssociatValue));
                }
                // mItems.get(i) is the item of column i, because loadItems fills both lists in
                // step.
                ItemsClient.updateItems(
                        getActivity(), mGroupId,
                        mCurrentTermSelected.getTermId(),
                        mCurrentItemGroup,
                        mItems.get(i),
                        column,
                        changedItems,
                        changedTextAssociat,
                        new GsonHandler<StudentAssessmentsUpdateResponse>(StudentAssessmentsUpdateResponse.class) {
                            @Override
                            public void onGsonResponse(StudentAssessmentsUpdateResponse response) {
                                // A response counts as saved only if it is non-null and reports
                                // success.
                                onColumnSaved(response != null && response.isSuccessful());
                            }

                            @Override
                            public void onResponseFailure(int statusCode, byte[] responseBody) {
                                onColumnSaved(false);
                            }
                        });
            }
        } else {
            // Offline, each loaded column is written through OfflineModeManager, and the saved
            // toast is always shown.
            for (int i = 0; i < mColumns.size(); i++) {
                if (mColumns.get(i) != null) {
                    OfflineModeManager.get().updateItems(
                            getActivity(), RegisterManager.get().getCurrentSessionDay(),
                            mCurrentItemGroup,
                            mItems.get(i),
                            mColumns.get(i));
                }
            }
            Toast.makeText(getActivity(), getString(R.string.items_saved), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One toast once every column has answered: successful only if all of them saved.
     */
    private void onColumnSaved(boolean saved) {
        // Once any column fails, mAllSaved stays false for the rest of this save.
        mAllSaved = mAllSaved && saved;
        mPendingSaves--;
        // The last answer shows one toast and enables the UI again, but only while the fragment is
        // still attached.
        if (mPendingSaves == 0 && getActivity() != null) {
            Toast.makeText(getActivity(), getString(mAllSaved
                    ? R.string.sessions_assessments_save_successful
                    : R.string.sessions_assessments_save_failure), Toast.LENGTH_SHORT).show();
            setUIEnabled(true);
        }
    }

    @OnClick(R.id.back_button)
    public void backClick(View caller) {
        caller.requestFocus();
        getActivity().onBackPressed();
    }

    @OnClick(R.id.save_button)
    public void saveClick() {
        // Focus leaves the field being edited, so its mark is stored before the columns are read.
        hideKeyboard();
        mRootView.requestFocusFromTouch();
        updateStudentsAssessments();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        View currentFocusedView = getActivity().getCurrentFocus();
        // With nothing focused there is no window token to pass, so the keyboard is left as it is.
        if (currentFocusedView == null) {
            return;
        }
        imm.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }
}
