/*
 * Switches a teacher between online and offline work by running one of two chains of asynchronous
 * server requests, where each step starts the next from its response callback. Going offline runs
 * saveData, then getDataForSessionDay (with getAssistanceDataForSessionDay for days with
 * subsessions), persistItemsData, getDataForItemGroup, getTimetableData and persistSavedData.
 * These steps fill mSessionObjectMap, mTerms, mItemGroups and mDate, which are then stored through
 * OfflineModeManager. Going online runs validateUser, checkToken, sendData, sendAppraisal,
 * sendNotes, deleteNotes, updateSessionRegister, updateItems and commitSending, walking the
 * persisted mData by indices. A Cancel button on the progress dialog sets stopSaving, which the
 * callbacks that test it use to end the chain.
 */
package org.jalnorel.Jalnorel.fragments.offline;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.LoginActivity;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.DevalidatedEvent;
import org.jalnorel.Jalnorel.bus.events.RefreshEvent;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.connection.ItemsClient;
import org.jalnorel.Jalnorel.connection.LoginClient;
import org.jalnorel.Jalnorel.connection.SessionsClient;
import org.jalnorel.Jalnorel.connection.TimetableClient;
import org.jalnorel.Jalnorel.connection.user.LogIn;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.ConnectionManager;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.dialogs.DevalidatedDialog;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.items.Item;
import org.jalnorel.Jalnorel.model.items.ItemWithList;
import org.jalnorel.Jalnorel.model.items.StudentItems;
import org.jalnorel.Jalnorel.model.items.Term;
import org.jalnorel.Jalnorel.model.persistence.OfflineModeManager;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.realm.RealmFactory;
import org.jalnorel.Jalnorel.model.realm.RealmPersistedData;
import org.jalnorel.Jalnorel.model.realm.SessionAnnotationRealm;
import org.jalnorel.Jalnorel.model.realm.SessionDayRealm;
import org.jalnorel.Jalnorel.model.realm.items.GroupWithItems;
import org.jalnorel.Jalnorel.model.realm.items.GroupWithItemsRealm;
import org.jalnorel.Jalnorel.model.realm.items.ItemWithListRealm;
import org.jalnorel.Jalnorel.model.realm.items.StudentItemsRealm;
import org.jalnorel.Jalnorel.model.realm.items.TermRealm;
import org.jalnorel.Jalnorel.model.response.AddNoteResponse;
import org.jalnorel.Jalnorel.model.response.AppraisalUpdateResponse;
import org.jalnorel.Jalnorel.model.response.BasicResponse;
import org.jalnorel.Jalnorel.model.response.GetSessionAssistanceResponse;
import org.jalnorel.Jalnorel.model.response.GetSessionResponse;
import org.jalnorel.Jalnorel.model.response.InitSessionsForDateResponse;
import org.jalnorel.Jalnorel.model.response.RemoveNoteResponse;
import org.jalnorel.Jalnorel.model.response.TimetableResponse;
import org.jalnorel.Jalnorel.model.response.items.ItemGroupsResponse;
import org.jalnorel.Jalnorel.model.response.items.StudentAssessmentsResponse;
import org.jalnorel.Jalnorel.model.response.items.StudentAssessmentsUpdateResponse;
import org.jalnorel.Jalnorel.model.sessions.SessionAnnotation;
import org.jalnorel.Jalnorel.model.sessions.SessionAppraisal;
import org.jalnorel.Jalnorel.model.sessions.SessionDay;
import org.jalnorel.Jalnorel.model.sessions.SessionObject;
import org.jalnorel.Jalnorel.model.timetable.Date;
import org.jalnorel.Jalnorel.utils.StringUtils;
import org.json.JSONException;

/**
 * Class that represents the fragment to controls the offline data.
 */

public abstract class OfflineModeFragment extends Fragment {

    /**
     * Bind for the toolbar.
     */
    @BindView(R.id.toolbar_offline_mode) TextView mToolbarOffline;

    /**
     * Data needed in all the offline data procesing.
     */
    private boolean shouldSave;
    /**
     * Progress dialog built by createOfflineDialog. It is dismissed by persistSavedData or
     * commitSending, and is also handed to DevalidatedDialog when validation fails in offline
     * mode.
     */
    private AlertDialog dialog;
    /**
     * Cleared on every toolbar click and set by the dialog's Cancel button. A request already in
     * flight still completes, but a callback that tests this flag returns before starting the next
     * request.
     */
    private boolean stopSaving;
    /**
     * Assigned in onCreateView, so the click handler relies on the view having been created first.
     */
    private UserManager mUserManager;
    /**
     * Current term for each session day, filled by persistItemsData. Its keys are the same
     * SessionDay instances held in mSessionDayList, so later lookups with those instances find the
     * entries.
     */
    private final Map<SessionDay, Term> mTerms = new HashMap<>();
    /**
     * Item groups for each session day, with item lists that getDataForItemGroup fills in place
     * before persistence.
     */
    private final Map<SessionDay, List<GroupWithItems>> mItemGroups = new HashMap<>();
    /**
     * Timetable date that getTimetableData reports as today, or null when none matches.
     */
    private Date mDate;
    /**
     * Created in onCreateView and cleared by saveData. It maps each fetched session day to its
     * session object, including any subsession list added from the assistance request.
     */
    private Map<SessionDay, SessionObject> mSessionObjectMap;
    /**
     * Session days returned by initSessionsForDate. Every saving step indexes into this list.
     */
    private List<SessionDay> mSessionDayList;
    private List<List<List<ItemWithList>>> mItemsList;
    /**
     * Offline data loaded by sendData. Every upload step reads its session days by index, and none
     * of them changes it.
     */
    private RealmPersistedData mData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration lets the bus deliver DevalidatedEvent to onEvent while the fragment
        // exists. It is undone in onDestroy before the super call.
        BusManager.get().register(this);
    }

    @Override
    public void onDestroy() {
        BusManager.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The manager and the session map are set here, and the click handler and saveData use
        // both. Because mToolbarOffline is dereferenced below, the view binding must already be in
        // place when this method runs.
        mUserManager = UserManager.get(getActivity());
        mSessionObjectMap = new HashMap<>();
        // Only teachers see the toggle. Its glyph follows the stored offline flag, using the same
        // two glyphs that persistSavedData and commitSending set at the end of each chain.
        if (mUserManager.isCurrentUserTeacher()) {
            mToolbarOffline.setVisibility(View.VISIBLE);
            if (mUserManager.getCurrentUser().isOfflineMode()) {
                mToolbarOffline.setText("\uf382");
            } else {
                mToolbarOffline.setText("\uf0c2");
            }
        } else {
            mToolbarOffline.setVisibility(View.GONE);
        }

        // The method always returns null.
        return null;
    }

    /**
     * Listener set when the user clicks on the offline mode button.
     *
     * @param view The view that has listened to the event.
     */
    @OnClick(R.id.toolbar_offline_mode)
    public void onOfflineModeClick(View view) {

        // The stored offline flag picks the direction. While offline, a click uploads and goes
        // online. Otherwise a click downloads the day's data and goes offline.
        final User currentUser = mUserManager.getCurrentUser();
        stopSaving = false;
        if (currentUser.isOfflineMode()) {
            // Check connection
            if (ConnectionManager.isOnline(getActivity())) {
                createOfflineDialog(getResources().getText(R.string.saving_offline).toString());
                // The flag tells checkToken to upload the offline data instead of only starting a
                // session.
                shouldSave = true;
                validateUser(currentUser);
            } else {
                Toast.makeText(getActivity(), R.string.offline_connect, Toast.LENGTH_SHORT).show();
            }
        } else {
            createOfflineDialog(getResources().getText(R.string.saving_state).toString());
            // Saving needs no login check, so the download chain starts at once.
            saveData();
        }
    }

    /**
     * First step when we go online. It validates the login.
     *
     * @param user The user needed to login.
     */
    private void validateUser(final User user) {

        final  String token = user.getToken();
        final String alias = user.getAlias();
        // The given user is made current before validation, so logoutCurrentUser deletes this user
        // if validation rejects them.
        UserManager userManager = UserManager.get(getActivity());
        userManager.setCurrentUser(user);

        LogIn.validate(userManager, true, new LogIn.ValidateCallback() {
            @Override
            public void onResponse(Boolean errorMessage, Boolean validationOk, int type) {
                // On a validation error, the error is shown with code 300 and the chain stops
                // here. The progress dialog is left open.
                if (errorMessage) {
                    ApiClient.showError(getActivity(), 300);
                    return;
                }
                if (validationOk) {
                    // A user with a null or empty alias cannot have a token checked, so the user
                    // is logged out instead.
                    if (alias == null || alias.isEmpty()) {
                        logoutCurrentUser();
                        return;
                    }
                    checkToken(token, alias);
                } else {
                    // A rejection of type 2 for a user still in offline mode shows
                    // DevalidatedDialog, which receives the progress dialog. Any other rejection
                    // logs the user out.
                    if (type == 2 && user.isOfflineMode()) {
                        DevalidatedDialog dialog = new DevalidatedDialog();
                        dialog.setDialog(OfflineModeFragment.this.dialog);
                        dialog.show(getFragmentManager(), "DEVALIDATED");
                    } else {
                        logoutCurrentUser();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode) {
                ApiClient.showError(getActivity(), statusCode);
            }
        });
    }

    /**
     * Logs out the current user.
     */
    private void logoutCurrentUser() {

        // Clearing shouldSave means that if another stored user is validated next, checkToken only
        // starts a session for them rather than uploading this user's offline data.
        shouldSave = false;
        SessionManager.get().closeSession();
        UserManager userManager = UserManager.get(getActivity());
        userManager.deleteCurrentUser();
        // With other stored users left, the first one is validated in turn, so the chain repeats
        // until a user passes or no users remain. In that case the login screen is opened and the
        // activity finishes.
        if (userManager.getUsersCount() > 0) {
            validateUser(userManager.getAllUsers().get(0));
        } else {
            LoginActivity.start(getActivity(), 3);
            getActivity().finish();
        }
    }

    /**
     * Checks if our token is valid.
     *
     * @param token The token we want to check its validity.
     * @param alias The alias of the user.
     */
    private void checkToken(String token, String alias) {

        LoginClient.checkToken(getActivity(), token, alias, new GsonHandler<BasicResponse>(BasicResponse.class) {
            @Override
            public void onGsonResponse(BasicResponse basicResponse) {
                // A null parsed response is ignored and the chain stops.
                if (basicResponse == null) return;
                // Any error value other than null or the text "false" sends the user to the login
                // screen. For example, an error of "true" fails the check, while a null error or
                // "false" passes.
                if (basicResponse.getError() != null && !"false".equals(basicResponse.getError())) {
                    LoginActivity.start(getActivity(), 3);
                    getActivity().finish();
                } else {
                    // After a pass, the upload runs only when the click started this flow. When
                    // validateUser was reached through a logout, only a session is started.
                    if (shouldSave) {
                        sendData();
                    } else {
                        SessionManager.get().initSession(getActivity(), true);
                    }
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] response) {
                ApiClient.showError(getActivity(), statusCode);
            }
        });
    }

    /**
     * Creates the dialog to print while the offline work is in progress.
     *
     * @param title The title of the dialog.
     */
    private void createOfflineDialog(String title) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        // The dialog cannot be dismissed by back or outside touches, so Cancel is the only way to
        // stop the chain from the UI.
        builder.setMessage(R.string.please_wait).setCancelable(false)
                .setNegativeButton(R.string.messages_dialog_cancel, (dialog, id) -> {
                        // Setting stopSaving does not abort the current request. It makes the next
                        // callback that checks the flag return without going on.
                        stopSaving = true;
                        dialog.cancel();
                    });
        // Each call replaces the stored dialog, so later dismiss calls act on the most recent one.
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Second step to go online. If the user has data performed when offline data should be send.
     */
    private void sendData() {

        mData = OfflineModeManager.get().getPersistedData(getActivity());
        // With no persisted days there is nothing to upload, so the chain jumps straight to
        // commitSending.
        if (mData.getSessionDays().size() > 0) {
            sendAppraisal(0);
        } else {
            commitSending();
        }
    }

    /**
     * Third step to go online. Sends the appraisal of each session day.
     *
     * @param index The index of the session day of the list.
     */
    private void sendAppraisal(final int index) {

        // The Realm day and its appraisal are copied into plain model objects before being passed
        // to the request.
        final SessionDay day = new SessionDay(mData.getSessionDays().get(index));
        final SessionAppraisal appraisal = new SessionAppraisal(mData.getSessionDays()
                .get(index).getSessionObject().getAppraisal());
        // A missing appraisal note is sent as mark 0.
        int appraisalMark = 0;
        if (appraisal.getNote() != null) appraisalMark = appraisal.getNote().intValue();
        SessionsClient.updateAppraisal(getActivity(), day, appraisalMark, appraisal.getText(),
                appraisal.getId() + "", new GsonHandler<AppraisalUpdateResponse>
                        (AppraisalUpdateResponse.class) {
                    @Override
                    public void onGsonResponse(AppraisalUpdateResponse appraisalUpdateResponse) {
                        if (appraisalUpdateResponse == null || getActivity() == null || stopSaving) {
                            return;
                        }
                        // Only a response that carries an appraisal object moves on. For three
                        // days the calls go to indexes 0, 1 and 2, then to sendNotes(0, 0).
                        if (appraisalUpdateResponse.getAppraisalSessionObject() != null) {
                            if (index < mData.getSessionDays().size() - 1) {
                                sendAppraisal(index + 1);
                            } else {
                                sendNotes(0, 0);
                            }
                        }
                    }

                    @Override
                    public void onResponseFailure(int statusCode, byte[] response) {
                        ApiClient.showError(getActivity(), statusCode);
                    }
                });
    }

    /**
     * Sends the notes that have been created when offline.
     *
     * @param dayIndex The index of the session day in the list.
     * @param noteIndex The index of the note to send.
     */
    private void sendNotes(final int dayIndex, final int noteIndex) {

        // Walks every annotation of every day. For example, with days holding 2 and 0 annotations
        // the calls are (0,0), (0,1), (1,0), then deleteNotes(0,0). On an empty day, noteIndex 0 is
        // not below size - 1 = -1, so the walk moves to the next day.
        final SessionDay day = new SessionDay(mData.getSessionDays().get(dayIndex));
        // For a day with annotations, the note at noteIndex is examined. A day with none falls to
        // the last branch, which only advances the walk.
        if (!mData.getSessionDays().get(dayIndex).getSessionObject().getAnnotations().isEmpty()) {
            SessionAnnotation note = new SessionAnnotation(mData.getSessionDays()
                    .get(dayIndex).getSessionObject().getAnnotations().get(noteIndex));
            // Only notes flagged to be sent are posted. The title and text are sent, with null and
            // false for the other arguments.
            if (note.isShouldSend()) {
                SessionsClient.addNote(getActivity(), day, null, note.getTitle(),
                        note.getText(), false, false, new GsonHandler<AddNoteResponse>(AddNoteResponse.class) {
                            @Override
                            public void onGsonResponse(AddNoteResponse addNoteResponse) {
                                if (addNoteResponse == null || stopSaving) {
                                    return;
                                }
                                // The walk advances only when the response carries the created
                                // note.
                                if (addNoteResponse.getNote() != null) {
                                    if (noteIndex < mData.getSessionDays().get(dayIndex).getSessionObject()
                                            .getAnnotations().size() - 1) {
                                        sendNotes(dayIndex, noteIndex + 1);
                                    } else {
                                        if (dayIndex < mData.getSessionDays().size() - 1) {
                                            sendNotes(dayIndex + 1, 0);
                                        } else {
                                            deleteNotes(0, 0);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onResponseFailure(int statusCode, byte[] response) {
                                ApiClient.showError(getActivity(), statusCode);
                            }
                        });
            } else {
                if (noteIndex < mData.getSessionDays().get(dayIndex).getSessionObject().getAnnotations().size() - 1) {
                    sendNotes(dayIndex, noteIndex + 1);
                } else {
                    if (dayIndex < mData.getSessionDays().size() - 1) {
                        sendNotes(dayIndex + 1, 0);
                    } else {
                        deleteNotes(0, 0);
                    }
                }
            }
        } else {
            if (noteIndex < mData.getSessionDays().get(dayIndex).getSessionObject().getAnnotations()
                    .size() - 1) {
                sendNotes(dayIndex, noteIndex + 1);
            } else {
                if (dayIndex < mData.getSessionDays().size() - 1) {
                    sendNotes(dayIndex + 1, 0);
                } else {
                    deleteNotes(0, 0);
                }
            }
        }
    }

    /**
     * Deletes the needed notes.
     *
     * @param dayIndex The index of the session day in the list.
     * @param noteIndex The index of the note to delete.
     */
    private void deleteNotes(final int dayIndex, final int noteIndex) {

        // This runs the same day-by-note walk as sendNotes, but for notes flagged to be deleted.
        // After the last note of the last day it goes to updateSessionRegister(0).
        SessionDay day = new SessionDay(mData.getSessionDays().get(dayIndex));
        if (!mData.getSessionDays().get(dayIndex).getSessionObject().getAnnotations().isEmpty()) {
            SessionAnnotation note = new SessionAnnotation(mData.getSessionDays()
                    .get(dayIndex).getSessionObject().getAnnotations().get(noteIndex));
            // Deletion is by the note's id alone. The day built above is not passed to this
            // request.
            if (note.isShouldDelete()) {
                SessionsClient.removeNote(getActivity(), note.getId(),
                        new GsonHandler<RemoveNoteResponse>(RemoveNoteResponse.class) {
                            @Override
                            public void onGsonResponse(RemoveNoteResponse removeNoteResponse) {
                                if (removeNoteResponse == null || stopSaving) {
                                    return;
                                }
                                // Only a response reporting the note as removed advances the walk.
                                if (removeNoteResponse.isRemoved()) {
                                    if (noteIndex < mData.getSessionDays().get(dayIndex).getSessionObject()
                                            .getAnnotations().size() - 1) {
                                        deleteNotes(dayIndex, noteIndex + 1);
                                    } else {
                                        if (dayIndex < mData.getSessionDays().size() - 1) {
                                            deleteNotes(dayIndex + 1, 0);
                                        } else {
                                            updateSessionRegister(0);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onResponseFailure(int statusCode, byte[] response) {
                                ApiClient.showError(getActivity(), statusCode);
                            }
                        });
            } else {
                if (noteIndex < mData.getSessionDays().get(dayIndex).getSessionObject().getAnnotations().size() - 1) {
                    deleteNotes(dayIndex, noteIndex + 1);
                } else {
                    if (dayIndex < mData.getSessionDays().size() - 1) {
                        deleteNotes(dayIndex + 1, 0);
                    } else {
                        updateSessionRegister(0);
                    }
                }
            }
        } else {
            if (noteIndex < mData.getSessionDays().get(dayIndex).getSessionObject().getAnnotations().size() - 1) {
                deleteNotes(dayIndex, noteIndex + 1);
            } else {
                if (dayIndex < mData.getSessionDays().size() - 1) {
                    deleteNotes(dayIndex + 1, 0);
                } else {
                    updateSessionRegister(0);
                }
            }
        }
    }

    /**
     * Updates the session registers persisted while offline.
     *
     * @param index The index of the session day register in the persisted list.
     */
    private void updateSessionRegister(final int index) {

        // The whole stored session object of each day is sent, one day per request, in list order.
        SessionDayRealm sessionDay = mData.getSessionDays().get(index);
        final SessionObject session = new SessionObject(sessionDay.getSessionObject());
        SessionsClient.updateSession(getActivity(), null, new SessionDay(sessionDay), session,  new TextHandler() {
            @Override
            public void onTextResponse(int statusCode, Header[] headers, byte[] response) {
                // The UI is re-enabled on every text response, before the activity and stopSaving
                // checks.
                BusManager.get().post(new SetUIEnabledEvent(true));
                if (getActivity() == null || stopSaving) {
                    return;
                }
                // The response body is not inspected. Any text response moves on, and after the
                // last day the item upload starts at updateItems(0, 0, 0).
                if (index < mData.getSessionDays().size() - 1) {
                    updateSessionRegister(index + 1);
                } else {
                    updateItems(0, 0, 0);
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] response) {
                ApiClient.showError(getActivity(), statusCode);
            }
        });
    }

    /**
     * Updates the item marks saved when offline.
     *
     * @param index The index of the session day in the list.
     * @param groupIndex The index of the group.
     * @param itemIndex The index of the item.
     */
    private void updateItems(final int index, final int groupIndex, final int itemIndex) {

        // Items are walked by day, then by group within the day's term, then by item within the
        // group.
        TermRealm term = mData.getSessionDays().get(index).getTerm();
        // A day whose term has no groups moves on to the next day, or to commitSending after the
        // last day.
        if (term.getGroupWithItems() == null || term.getGroupWithItems().isEmpty()) {
            if (index < mData.getSessionDays().size() - 1) {
                updateItems(index + 1, 0, 0);
            } else {
                commitSending();
            }
        } else {
            if (term.getGroupWithItems().size() != 0) {
                final GroupWithItemsRealm group = term.getGroupWithItems().get(groupIndex);
                // These build two parallel lists keyed by student id, one for marks and one for
                // texts, with null values sent as empty strings. For example, student 7 with no
                // mark and text "ok" gives the pairs ("7", "") and ("7", "ok").
                List<Pair> notes = new ArrayList<>();
                List<Pair> texts = new ArrayList<>();
                final List<StudentItems> studentItemsList = new ArrayList<>();
                if (group.getItemWithListRealmList().size() != 0) {
                    final ItemWithListRealm itemWithList = group.getItemWithListRealmList().get(itemIndex);
                    for (StudentItemsRealm studentItem : itemWithList.getItems()) {
                        StudentItems studentItems = new StudentItems(studentItem);
                        String note = "";
                        if (studentItems.getNoteValue() != null) note = studentItems.getNoteValue();
                        notes.add(new Pair<>(studentItems.getId() + "", note));
                        String text = "";
                        if (studentItems.getTextAssociatValue() != null) text = studentItems.getTextAssociatValue();
                        texts.add(new Pair<>(studentItems.getId() + "", text));
                        studentItemsList.add(studentItems);
                    }
                    // One request per item carries every student's value for that item, together
                    // with the day's group id, the term id and the group key.
                    ItemsClient.updateItems(getActivity(), mData.getSessionDays().get(index).getGroupId(),
                            term.getTermId(), group.getKey(), new Item(itemWithList.getItem()),
                            studentItemsList, notes, texts, new GsonHandler<StudentAssessmentsUpdateResponse>
                                    (StudentAssessmentsUpdateResponse.class) {
                                @Override
                                public void onGsonResponse(StudentAssessmentsUpdateResponse studentAssessmentsUpdateResponse) {
                                    // A null parsed response stops the chain. Any other response
                                    // advances it, whatever its content.
                                    if (studentAssessmentsUpdateResponse == null) {
                                        return;
                                    }
                                    // The walk goes next item, then next group, then next day, and
                                    // ends in commitSending after the last day. For example, a
                                    // term with groups of 2 and 1 items on day 0 gives (0,0,0),
                                    // (0,0,1), (0,1,0), then (1,0,0).
                                    if (itemIndex < group.getItemWithListRealmList().size() - 1) {
                                        updateItems(index, groupIndex, itemIndex + 1);
                                    } else {
                                        if (groupIndex < term.getGroupWithItems().size() - 1) {
                                            updateItems(index, groupIndex + 1, 0);
                                        } else {
                                            if (index < mData.getSessionDays().size() - 1) {
                                                updateItems(index + 1, 0, 0);
                                            } else {
                                                commitSending();
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onResponseFailure(int statusCode, byte[] response) {
                                    ApiClient.showError(getActivity(), statusCode);
                                }
                            });
                } else {
                    // A group with no items sends nothing. Index 0 is not below size - 1 = -1, so
                    // the walk moves to the next group or day.
                    if (itemIndex < group.getItemWithListRealmList().size() - 1) {
                        updateItems(index, groupIndex, itemIndex + 1);
                    } else {
                        if (groupIndex < term.getGroupWithItems().size() - 1) {
                            updateItems(index, groupIndex + 1, 0);
                        } else {
                            if (index < mData.getSessionDays().size() - 1) {
                                updateItems(index + 1, 0, 0);
                            } else {
                                commitSending();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Last step to go online. Restores the online icon, clears the persisted data and disables the offline mode.
     */
    private void commitSending() {

        // The glyph set here is the one onCreateView shows for a user who is not in offline mode.
        mToolbarOffline.setText("\uf0c2");
        if (dialog != null)
            dialog.dismiss();
        // Persisted offline data is cleared only while the fragment is attached to an activity.
        if (getActivity() != null)
            SessionManager.get().clearPersistedData(getActivity());
        // The event asks subscribers to reload now that the server holds the uploaded changes.
        BusManager.get().post(new RefreshEvent());
        // The offline flag of the current user is cleared between beginTransaction and
        // commitTransaction on the shared Realm, so the next click runs the saving chain.
        RealmFactory.getRealm().beginTransaction();
        UserManager manager = UserManager.get(getActivity());
        manager.getCurrentUser().setOfflineMode(false);
        RealmFactory.getRealm().commitTransaction();

    }

    /**
     * First step to store the data. Makes the request needed to initialize session for date.
     */
    private void saveData() {

        // State left from an earlier saving run is cleared, so stale days, terms or dates are not
        // persisted again.
        mTerms.clear();
        mItemGroups.clear();
        mSessionObjectMap.clear();
        mDate = null;
        // Sessions are requested for the device's current date.
        SessionsClient.initSessionsForDate(getActivity(), new java.util.Date(), new GsonHandler<InitSessionsForDateResponse>
                (InitSessionsForDateResponse.class) {
            @Override
            public void onGsonResponse(InitSessionsForDateResponse initSessionsForDateResponse) {
                if (initSessionsForDateResponse != null && !stopSaving) {
                    // When there are no sessions today, the empty collections and null date are
                    // persisted at once and no other step runs.
                    if (initSessionsForDateResponse.getSessionDays() == null
                            || initSessionsForDateResponse.getSessionDays().isEmpty()) {
                        persistSavedData();
                    } else {
                        // Now for every Session get the info
                        mSessionDayList = initSessionsForDateResponse.getSessionDays();
                        mItemsList = new ArrayList<>();
                        for (SessionDay session : mSessionDayList) {
                            // Each returned day is stamped with the current date before any
                            // per-day request uses it.
                            session.setDate(new java.util.Date());
                        }
                        getDataForSessionDay(0);
                    }
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] response) {
                ApiClient.showError(getActivity(), statusCode);
            }
        });
    }

    /**
     * Second step to store the data. Obtains the session object of every session for date.
     *
     * @param index Index of the mSessionDayList that is refering to the session day.
     */
    private void getDataForSessionDay(final int index) {

        final SessionDay session = mSessionDayList.get(index);
        SessionsClient.getSession(getActivity(), session, new GsonHandler<GetSessionResponse>(GetSessionResponse.class) {
            @Override
            public void onGsonResponse(GetSessionResponse getSessionResponse) {
                // A null response, a detached fragment or a cancel stops the chain without
                // persisting anything.
                if (getSessionResponse != null && getActivity() != null && !stopSaving) {
                    final SessionObject sessionObject = getSessionResponse.getSessionObject();
                    if (sessionObject != null) {
                        // A session with a subsession list also needs its assistance data, so that
                        // request handles storing and advancing. A session without one is stored
                        // and the walk moves on here.
                        if (sessionObject.getSessionList() != null) {
                            getAssistanceDataForSessionDay(sessionObject, index);
                        } else {
                            mSessionObjectMap.put(mSessionDayList.get(index), sessionObject);
                            if (index < mSessionDayList.size() - 1) {
                                getDataForSessionDay(index + 1);
                            } else {
                                // After the last day, the item download starts at the first day.
                                persistItemsData(0);
                            }
                        }
                    } else {
                        // A day with no session object jumps straight to the timetable step, so
                        // later days are not fetched.
                        offlineNoData();
                    }
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] response) {
                ApiClient.showError(getActivity(), statusCode);
            }
        });
    }

    /**
     * Second and a half step to save the data. Obtains the assistance data of each session day or subsessions.
     *
     * @param sessionData The session object of the session day.
     * @param index The index of the session day in the complete list of session days.
     */
    private void getAssistanceDataForSessionDay(final SessionObject sessionData, final int index) {

        final SessionDay sessionDay = mSessionDayList.get(index);
        SessionsClient.getSessionAssistance(getActivity(), sessionDay, new TextHandler() {
            @Override
            public void onTextResponse(int statusCode, Header[] headers, byte[] response) {
                // The UI is re-enabled on every text response, before the activity and stopSaving
                // checks.
                BusManager.get().post(new SetUIEnabledEvent(true));
                if (getActivity() == null || stopSaving) {
                    return;
                }
                // The raw bytes are decoded with the platform default charset and unescaped before
                // being parsed.
                String json = new String(response);
                json = StringUtils.replaceEscapedCharacters(json);
                // When unescaping yields null, nothing further runs and the chain stops.
                if (json != null) {
                    GetSessionAssistanceResponse sessionAssistanceResponse = new GetSessionAssistanceResponse(json);
                    if (sessionAssistanceResponse.getSessionObject() != null) {
                        // The subsession list from the assistance response replaces the one on the
                        // object from getSession, and that merged object is stored.
                        sessionData.setSessionList(sessionAssistanceResponse.getSessionObject().getSessionList());
                        mSessionObjectMap.put(mSessionDayList.get(index), sessionData);
                        if (index < mSessionDayList.size() - 1) {
                            getDataForSessionDay(index + 1);
                        } else {
                            persistItemsData(0);
                        }
                    } else {
                        // A missing session object in the assistance response sends the chain to
                        // the timetable step, which skips the remaining days.
                        offlineNoData();
                    }
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] response) {
                ApiClient.showError(getActivity(), statusCode);
            }
        });
    }

    /**
     * Third step while saving. Obtains the groups of every session day.
     *
     * @param index The index of the mSessionDayList that is refering to the session day.
     */
    private void persistItemsData(final int index) {

        final SessionDay session = mSessionDayList.get(index);
        ItemsClient.getItemsMateria(getActivity(), session.getGroupId(),
                new GsonHandler<ItemGroupsResponse>(ItemGroupsResponse.class) {
            @Override
            public void onGsonResponse(ItemGroupsResponse itemGroupsResponse) {
                if (itemGroupsResponse == null || getActivity() == null || stopSaving) {
                    return;
                }
                // parseParameters must run first, because the group map, term map and current term
                // id are read from its result.
                itemGroupsResponse.parseParameters();
                if (itemGroupsResponse.getGroupMap() != null && itemGroupsResponse.getTermMap() != null) {
                    Term term;
                    // Each term entry is parsed from its JSON. Entries that fail to parse are
                    // skipped, and only a term whose id equals the current term id is kept. If
                    // several terms match, the last one read wins.
                    Iterator iterator = itemGroupsResponse.getTermMap().keySet().iterator();

                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        String json = itemGroupsResponse.getTermMap().get(key).toString();
                        try {
                            term = new Term(key, json);
                        } catch (JSONException e) {
                            term = null;
                            e.printStackTrace();
                        }
                        if (term != null) {
                            if (term.getTermId() == itemGroupsResponse.getCurrentTermId()) {
                                mTerms.put(session, term);
                            }
                        }
                    }
                    // Without a current term this day has no items to fetch, so the walk moves on.
                    if (mTerms.get(session) == null) {
                        if (index < mSessionDayList.size() - 1) {
                            persistItemsData(index + 1);
                        } else {
                            getTimetableData();
                        }
                        return;
                    }
                    // One group is built for each group-map key, with the key stored on it and no
                    // item list yet.
                    Set<String> keys = itemGroupsResponse.getGroupMap().keySet();
                    List<GroupWithItems> itemGroupList = new ArrayList<>();
                    for (String key : keys) {
                        itemGroupList.add(new GroupWithItems(itemGroupsResponse.getGroupMap().get(key), key, null));
                    }
                    for (GroupWithItems group : itemGroupList) {
                        // A group's items come from the current term's item map under the group
                        // key. A key with no entry gives the group an empty list.
                        List<Item> items = mTerms.get(session).getmItemMap().get(group.getKey());
                        List<ItemWithList> itemWithListList = new ArrayList<>();
                        if (items != null) {
                            for (Item item : items) {
                                itemWithListList.add(new ItemWithList(item, new ArrayList<>()));
                            }
                        }
                        group.setItemWithListList(itemWithListList);
                    }
                    // The groups are stored before their items are fetched, and
                    // getDataForItemGroup then fills the ItemWithList objects in place.
                    mItemGroups.put(session, itemGroupList);

                    // If this day has no groups, the walk moves on to the next day, or to the
                    // timetable step after the last day.
                    if (!itemGroupList.isEmpty()) {
                        getDataForItemGroup(index, 0, 0);
                    } else if (index < mSessionDayList.size() - 1) {
                        persistItemsData(index + 1);
                    } else {
                        getTimetableData();
                    }
                } else {
                    // A response without a group map or term map skips to the timetable step, so
                    // later days get no item data.
                    offlineNoData();
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] response) {
                ApiClient.showError(getActivity(), statusCode);
            }
        });
    }

    /**
     * Fourth step of saving. Obtains the data of the items of every item group.
     *
     * @param index Index of the list mSessionDayList that is refering to the session of the item group.
     * @param indexId Index of the list mItemGroups.get(sessionDay) that is refering to the item group.
     * @param indexItem Index of the list mItemGroups.get(sessionDay).get(indexId).getItemWithListList() that is refering to the item.
     */
    private void getDataForItemGroup(final int index, final int indexId, final int indexItem) {

        // The indexes run day, then group within the day, then item within the group, always
        // starting a group at item 0.
        final SessionDay session = mSessionDayList.get(index);
        boolean noData = false;
        // A group with no items is treated as having no data and is passed over with no request.
        if (mItemGroups == null || mItemGroups.isEmpty()
                || mItemGroups.get(session).isEmpty() || mItemGroups.get(session).get(indexId).getItemWithListList().isEmpty()) {
            noData = true;
        }
        if (noData) {
            // After the last group of the day, the walk moves on to the next day's groups, or to
            // the timetable after the last day.
            if (indexId < mItemGroups.get(session).size() - 1) {
                getDataForItemGroup(index, indexId + 1, 0);
            } else {
                if (index < mSessionDayList.size() - 1) {
                    persistItemsData(index + 1);
                } else {
                    getTimetableData();
                }
            }
        } else {
            // The student assessments for a single item are requested using the day's group id and
            // current term id.
            final ItemWithList itemWithList = mItemGroups.get(session).get(indexId).getItemWithListList().get(indexItem);
            ItemsClient.getItemMateria(getActivity(), session.getGroupId(),
                    mTerms.get(session).getTermId(), itemWithList.getItem(), new GsonHandler<StudentAssessmentsResponse>
                            (StudentAssessmentsResponse.class) {
                        @Override
                        public void onGsonResponse(StudentAssessmentsResponse studentAssessmentsResponse) {
                            if (studentAssessmentsResponse == null || getActivity() == null || stopSaving) {
                                return;
                            }
                            if (studentAssessmentsResponse.getmStudentItemsList() != null
                                    && !studentAssessmentsResponse.getmStudentItemsList().isEmpty()) {

                                List<StudentItems> studentItemsList = studentAssessmentsResponse.getmStudentItemsList();
                                // The list is set on the same ItemWithList object held in
                                // mItemGroups, so persistSavedData stores it. For example, groups
                                // of 2 and 1 items on day i are walked (i,0,0), (i,0,1), (i,1,0),
                                // then persistItemsData(i+1).
                                itemWithList.setItems(studentItemsList);
                                if (indexItem < mItemGroups.get(session).get(indexId).getItemWithListList().size() - 1) {
                                    getDataForItemGroup(index, indexId, indexItem + 1);
                                } else {
                                    if (indexId < mItemGroups.get(session).size() - 1) {
                                        getDataForItemGroup(index, indexId + 1, 0);
                                    } else {
                                        if (index < mSessionDayList.size() - 1) {
                                            persistItemsData(index + 1);
                                        } else {
                                            getTimetableData();
                                        }
                                    }
                                }
                            } else {
                                // An item with no student assessments sends the chain to the
                                // timetable step, which skips any remaining items, groups and
                                // days.
                                offlineNoData();
                            }
                        }

                        @Override
                        public void onResponseFailure(int statusCode, byte[] response) {
                            ApiClient.showError(getActivity(), statusCode);
                        }
                    });
        }
    }

    /**
     * Called when there is no server data so the data is not correct.
     */
    private void offlineNoData() {
        // Whatever has been collected so far is kept, and only the timetable date is still fetched
        // before persisting.
        getTimetableData();
    }

    /**
     * Fifth step of saving. Obtains the Timetable data to locate what is the current date to save.
     */
    private void getTimetableData() {

        TimetableClient.getTimetable(getActivity(), null,
                new TextHandler() {
                    @Override
                    public void onTextResponse(int statusCode, Header[] headers, byte[] response) {
                        // The UI is re-enabled on every text response, before the activity and
                        // stopSaving checks.
                        BusManager.get().post(new SetUIEnabledEvent(true));
                        if (getActivity() == null || stopSaving) {
                            return;
                        }

                        String json = new String(response);
                        json = StringUtils.replaceEscapedCharacters(json);
                        // The timetable is parsed from the unescaped text using the activity,
                        // which is known to be attached at this point.
                        TimetableResponse timetableResponse = new TimetableResponse(json, getActivity());
                        if (timetableResponse.getDates().size() < 0) {
                            persistSavedData();
                        } else {
                            // The first date reported as today becomes mDate. If none is, mDate
                            // stays null, as saveData cleared it.
                            for (Date date: timetableResponse.getDates()) {
                                if (date.isToday()) {
                                    mDate = date;
                                    break;
                                }
                            }
                            // Persisting happens whether or not a date for today was found.
                            persistSavedData();
                        }
                    }

                    @Override
                    public void onResponseFailure(int statusCode, byte[] response) {
                        ApiClient.showError(getActivity(), statusCode);
                    }
                });
    }

    /**
     * Sixth step and last step of saving. Persists the collected data through the offline mode manager.
     */
    private void persistSavedData() {

        // The session map, item groups, today's timetable date and terms gathered by the saving
        // chain are handed to OfflineModeManager in one call.
        OfflineModeManager.get().persistData(getActivity(), mSessionObjectMap, mItemGroups, mDate, mTerms);
        if (dialog != null) {
            dialog.dismiss();
        }
        // This glyph is the one onCreateView shows for a user in offline mode.
        mToolbarOffline.setText("\uf382");
        if (getActivity() != null) {
            // The session's own offline data is persisted only while the fragment is attached, and
            // subscribers are then told to refresh.
            SessionManager.get().persistOfflineData(getActivity());
        }
        BusManager.get().post(new RefreshEvent());
    }

    /**
     * Receives DevalidatedEvent through the bus registration made in onCreate, and logs the
     * current user out, which may move on to validating the next stored user.
     */
    public void onEvent(DevalidatedEvent e) {
        logoutCurrentUser();
    }

}
