/*
 * Shows the sessions of one date and opens the register, contents, notes, appraisals and
 * assessments screens for the selected session. Data comes from the server, or from persisted data
 * when the user is in offline mode. onCreateView reads the lesson and date from the intent and
 * calls initSessionsForDate. That method fills the subject list, picks a session index kept in
 * RegisterManager and hands the session to getDataForSession, which loads its details and updates
 * the buttons and the notes badge. Bus events change the date, scroll the day strip, and update
 * notes, appraisal and register state. Screen enabling goes through SetUIEnabledEvent posts and
 * ViewUtils.
 */
package org.jalnorel.Jalnorel.fragments.sessions;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.msebera.android.httpclient.Header;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.AppraisalsActivity;
import org.jalnorel.Jalnorel.activities.NotesActivity;
import org.jalnorel.Jalnorel.activities.SessionsActivities.RegisterActivity;
import org.jalnorel.Jalnorel.activities.SessionsActivities.SessionContentsActivity;
import org.jalnorel.Jalnorel.activities.SessionsActivities.SessionsAssessmentsActivity;
import org.jalnorel.Jalnorel.adapters.SessionsDaysAdapter;
import org.jalnorel.Jalnorel.adapters.sessions.SessionsDaysTimelineListAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.LeftIconClickedEvent;
import org.jalnorel.Jalnorel.bus.events.OfflineRegisterEvent;
import org.jalnorel.Jalnorel.bus.events.ScrollDayListEvent;
import org.jalnorel.Jalnorel.bus.events.SessionDaySelectedEvent;
import org.jalnorel.Jalnorel.bus.events.SetToolbarEvent;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.bus.events.UpdateAppraisalEvent;
import org.jalnorel.Jalnorel.bus.events.UpdateNotesListEvent;
import org.jalnorel.Jalnorel.connection.SessionsClient;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.fragments.offline.OfflineModeFragment;
import org.jalnorel.Jalnorel.model.persistence.OfflineModeManager;
import org.jalnorel.Jalnorel.model.persistence.RegisterManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.realm.SessionDayRealm;
import org.jalnorel.Jalnorel.model.response.GetSessionAssistanceResponse;
import org.jalnorel.Jalnorel.model.response.GetSessionsResponse;
import org.jalnorel.Jalnorel.model.response.InitSessionsForDateResponse;
import org.jalnorel.Jalnorel.model.sessions.SessionAnnotation;
import org.jalnorel.Jalnorel.model.sessions.SessionAttachment;
import org.jalnorel.Jalnorel.model.sessions.SessionDay;
import org.jalnorel.Jalnorel.model.sessions.SessionObject;
import org.jalnorel.Jalnorel.utils.StringUtils;
import org.jalnorel.Jalnorel.utils.ViewUtils;

public class SessionsMainFragment extends OfflineModeFragment {

	/**
	 * Intent extra keys read in onCreateView: CURRENT_DATE holds a Date, the other two hold
	 * Strings, and each may be absent.
	 */
	public static final String CURRENT_DATE = "currentDate";
	public static final String CURRENT_LESSON = "currentLesson";
	public static final String CURRENT_INITIAL_HOUR = "currentInitialHour";

	@BindView(R.id.session_main_day_list)
	RecyclerView mDayList;
	@BindView(R.id.sessions_main_button_container)
	View mButtonContainer;
	@BindView(R.id.sesion_register_button)
	View mRegisterButton;
	@BindView(R.id.sesion_apraisals_button)
	View mAppraisalsButton;
	@BindView(R.id.sesion_assesments_button)
	View mAssesmentsButton;
	@BindView(R.id.sesion_contents_button)
	View mContentsButton;
	@BindView(R.id.sesion_notes_button)
	View mNotesButton;
	@BindView(R.id.sessions_register)
	TextView mRegisterTextView;
	@BindView(R.id.lineView)
	View mView;
	@BindView(R.id.toolbar)
	Toolbar mToolbar;

	@BindView(R.id.session_subject_list)
	ListView mSubjectList;

	/**
	 * Annotations handed to NotesActivity; reloadNotesNumber replaces this list, or sets it to an
	 * empty list when the session has none.
	 */
	private List<SessionAnnotation> mNotes;
	private SessionObject mCurrentSessionObject;
	/**
	 * Set only by enableViewsByResponse, so it keeps its last value when a session has no content
	 * object.
	 */
	private boolean mHasContents;

	private View mRootView;
	private SessionDay mSessionDay;
	private LinearLayoutManager mLayoutManager;
	/**
	 * When true, the next onStart skips its reload and clears the flag instead.
	 */
	private boolean mShouldntRefresh;

	/**
	 * Date whose sessions are shown; onStart reloads it.
	 */
	private Calendar mSelectedDay;
	/**
	 * Same list the subject adapter shows, so a row position is also an index here.
	 */
	private List<SessionDay> mSessionDays;
	private String mLessonName;
	private String mLessonInitialHour;
	private BusManager mBusManager;
	/**
	 * Offline only: the intent lesson is matched against the list on the first load and not again.
	 */
	private boolean mFirstInitLessonName = true;
	private boolean mOfflineMode;
	private SessionsDaysTimelineListAdapter mAdapter;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mBusManager = BusManager.get();
		// Read once, so the online or offline choice holds for this fragment's whole lifetime.
		mOfflineMode = UserManager.get(getActivity()).getCurrentUser().isOfflineMode();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_sessions_main, container, false);
		mRootView = view;

		ButterKnife.bind(this, view);

		mBusManager.post(new SetToolbarEvent(mToolbar));

		// The lesson is read before the first load, which offline picks the session at once.
		mLessonName = (String) getActivity().getIntent().getSerializableExtra(CURRENT_LESSON);
		mLessonInitialHour = (String) getActivity().getIntent().getSerializableExtra(CURRENT_INITIAL_HOUR);
		Date currentDate = (Date) getActivity().getIntent().getSerializableExtra(CURRENT_DATE);
		if (currentDate != null) {
			Calendar c = Calendar.getInstance();
			c.setTime(currentDate);
			initSessionsForDate(c);
		} else {
			initSessionsForDate(Calendar.getInstance());
		}
		// onCreateView runs before onStart, so this stops the first onStart from loading the same
		// date a second time.
		mShouldntRefresh = true;
		mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
		mDayList.setLayoutManager(mLayoutManager);
		mDayList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
			}
		});

		// currentDate may be null here when the intent carried no date.
		mDayList.setAdapter(new SessionsDaysAdapter(getActivity(), currentDate));

		// The tapped row position becomes the shared session index, so later reloads of the date
		// select this session again.
		mSubjectList.setOnItemClickListener((adapterView, view1, i, l) -> {
			// Taps before any day has loaded have no session to select.
			if (mSessionDays == null) {
				return;
			}
			RegisterManager.get().setCurrentSessionNumber(i);
			mSessionDay = mSessionDays.get(i);
			mLessonName = mSessionDay.getSessionName();
			mLessonInitialHour = mSessionDay.getInitialHour();
			mAdapter.setSelected(mLessonName, mLessonInitialHour);
			mAdapter.notifyDataSetChanged();
			getDataForSession(mSessionDay);
		});

		super.onCreateView(inflater, container, savedInstanceState);

		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Reloads the selected date each time the fragment becomes visible again, for example
		// after returning from a session screen.
		if (!mShouldntRefresh) {
			initSessionsForDate(mSelectedDay);
		} else {
			mShouldntRefresh = false;
		}
	}

	/**
	 * Online, the session is fetched first, then its attendance. The UI stays disabled until the
	 * second answer arrives, a reply has no session list or a request fails (its error shown).
	 * Offline, the persisted session with the same id is used.
	 */
	private void getDataForSession(SessionDay sessionDay) {
		if (!mOfflineMode) {
			mBusManager.post(new SetUIEnabledEvent(false));
			// Resets the buttons to the active background, which an empty day may have replaced
			// with the inactive one.
			setColor(R.drawable.sessions_button_background);
			SessionsClient.getSession(getActivity(), sessionDay, new GsonHandler<GetSessionsResponse>(GetSessionsResponse.class) {
				@Override
				public void onGsonResponse(GetSessionsResponse object) {
					// A reply that cannot be parsed shows an error and leaves the UI disabled.
					if (object == null) {
						ApiClient.showError(getActivity(), 300);
						return;
					}
					if (object.getError() != null || object.getSessionObject() == null) {
						mBusManager.post(new SetUIEnabledEvent(true));
						Log.d("SessionMainFragment", "onFailure: " + String.valueOf(object.getError()));
					} else {
						// Stays disabled while the attendance request below is still pending.
						mBusManager.post(new SetUIEnabledEvent(false));
						mCurrentSessionObject = object.getSessionObject();
						mNotes = mCurrentSessionObject.getAnnotations();
						if (mCurrentSessionObject.getSessionList() != null) {
							// Uses the mSessionDay field, not the parameter; every caller passes
							// that field, so both refer to the same session.
							SessionsClient.getSessionAssistance(getActivity(), mSessionDay, new TextHandler() {
								@Override
								public void onTextResponse(int statusCode, Header[] headers, byte[] response) {
									mBusManager.post(new SetUIEnabledEvent(true));
									// The unescaped body is parsed twice: once as the attendance
									// reply and once as a possible attachment.
									String text = StringUtils.replaceEscapedCharacters(new String(response));
									GetSessionAssistanceResponse assistanceResponse = new GetSessionAssistanceResponse(text);
									SessionAttachment attachment = new SessionAttachment(text);
									// An attachment is stored for this session only when the reply
									// contains a link.
									if (attachment.getLink() != null) {
										RegisterManager.get().setSessionAttachment(mSessionDay, attachment);
									}
									// Only the session list is taken from the attendance reply;
									// content, annotations and appraisal come from the first
									// reply.
									mCurrentSessionObject.setSessionList(assistanceResponse.getSessionObject().getSessionList());
									enableViewsByResponse(mCurrentSessionObject);

									reloadNotesNumber(mCurrentSessionObject);

									if (mCurrentSessionObject.getSessionList().isRegistered()) {
										mRegisterTextView.setText(R.string.sessions_register_true);
									} else {
										mRegisterTextView.setText(R.string.sessions_register);
									}
								}

								@Override
								public void onResponseFailure(int statusCode, byte[] response) {
									ApiClient.showError(getActivity(), statusCode);
								}
							});

						} else {
							mBusManager.post(new SetUIEnabledEvent(true));
						}
					}
				}

				@Override
				public void onResponseFailure(int statusCode, byte[] response) {
					ApiClient.showError(getActivity(), statusCode);
				}
			});
		} else {
			RealmList<SessionDayRealm> sessions = OfflineModeManager.get().getPersistedData(getActivity()).getSessionDays();
			if (sessions == null) {
				return;
			}
			// The loop does not stop at a match, so with repeated ids the last one wins; with no
			// match the previous session object stays.
			for (SessionDayRealm sess : sessions) {
				if (sess.getSessionId().equals(sessionDay.getSessionId())) {
					mCurrentSessionObject = new SessionObject(sess.getSessionObject());
				}
			}

			if (mCurrentSessionObject.getSessionList().isRegistered()) {
				mRegisterTextView.setText(R.string.sessions_register_true);
			} else {
				mRegisterTextView.setText(R.string.sessions_register);
			}

			enableViewsByResponse(mCurrentSessionObject);
			reloadNotesNumber(mCurrentSessionObject);
			// Offline there is no SetUIEnabledEvent, so the views disabled by initSessionsForDate
			// are enabled here directly.
			ViewUtils.setViewAndChildrenEnabled(mButtonContainer, true);
			ViewUtils.setViewAndChildrenEnabled(mDayList, true);
		}
	}

	/**
	 * Any non-null list counts as content, even an empty one.
	 */
	private void enableViewsByResponse( SessionObject sessionObject) {
		if(sessionObject.getContent()==null) return;

		mHasContents = sessionObject.getContent().getContentConfigurables() != null
				|| sessionObject.getContent().getLinks() != null
				|| sessionObject.getContent().getFiles() != null;
	}

	/**
	 * The badge counts annotations not flagged for deletion: three notes with one flagged show
	 * "2", and two flagged notes out of two hide it.
	 */
	private void reloadNotesNumber(SessionObject sessionObject) {
		if (sessionObject == null || sessionObject.getAnnotations() == null || sessionObject.getAnnotations().size() <= 0) {
			mNotesContainer.setVisibility(View.GONE);
			mNotes = new ArrayList<>();
			return;
		}

		int count = 0;
		// mNotes keeps flagged notes too; only the badge leaves them out.
		mNotes = sessionObject.getAnnotations();
		for (SessionAnnotation note : mNotes) {
			if (!note.isShouldDelete()) {
				count++;
			}
		}

		if (count != 0) {
			mNotesNumber.setText(count + "");
			mNotesContainer.setVisibility(View.VISIBLE);
		} else {
			mNotesContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mRootView.getWindowToken(), 0);
	}

	@OnClick(R.id.session_toolbar_left_icon)
	public void onLeftIconClick() {
		mBusManager.post(new LeftIconClickedEvent());
	}

	/**
	 * Bus handler: notes edited on another screen replace the session's annotations and refresh
	 * the badge; ignored while no session is loaded.
	 */
	@SuppressWarnings("unused")
	public void onEvent(UpdateNotesListEvent event) {
		if (mCurrentSessionObject != null) {
			mCurrentSessionObject.setAnnotations(event.getNotes());
			reloadNotesNumber(mCurrentSessionObject);
		}
	}

	@SuppressWarnings("unused")
	public void onEvent(UpdateAppraisalEvent event) {
		// Keeps the appraisal passed by apraisalsClick in step with edits made elsewhere.
		if (mCurrentSessionObject != null) {
			mCurrentSessionObject.setAppraisal(event.getSessionAppraisal());
		}
	}

	@SuppressWarnings("unused")
	public void onEvent(ScrollDayListEvent event) {
		// Scrolls the day strip so the given day is first, shifted 20 pixels from the start edge.
		mLayoutManager.scrollToPositionWithOffset((int)event.getIndex(), 20);
	}

	@SuppressWarnings("unused")
	public void onEvent(SessionDaySelectedEvent event) {
		// A newly chosen date starts again at the first session, unless the lesson match in
		// initSessionsForDate picks another one.
		RegisterManager.get().setCurrentSessionNumber(0);
		initSessionsForDate(event.getCalendar());
	}

	@SuppressWarnings("unused")
	public void onEvent(OfflineRegisterEvent event) {
		// Marks the session registered only in memory, and sets mShouldntRefresh so the next
		// onStart does not reload and overwrite it.
		mCurrentSessionObject.getSessionList().setRegistered(true);
		mRegisterTextView.setText(R.string.sessions_register_true);
		mShouldntRefresh = true;
	}

	private void initSessionsForDate(Calendar date) {
		// Buttons and the day strip stay disabled until a result re-enables them; with no sessions
		// the buttons stay disabled.
		ViewUtils.setViewAndChildrenEnabled(mButtonContainer, false);
		ViewUtils.setViewAndChildrenEnabled(mDayList, false);

		mSelectedDay = date;
		if (!mOfflineMode) {
			mBusManager.post(new SetUIEnabledEvent(false));
			SessionsClient.initSessionsForDate(getActivity(), mSelectedDay.getTime(), new GsonHandler<InitSessionsForDateResponse>(InitSessionsForDateResponse.class) {
				@Override
				public void onGsonResponse(InitSessionsForDateResponse object) {
					mBusManager.post(new SetUIEnabledEvent(false));
					// The reply can arrive after the fragment has left its activity; nothing is
					// touched then.
					if (getActivity() == null) {
						return;
					}
					// With no sessions, the current session and day are cleared, so register and
					// assessment clicks open their screens with nulls.
					if (object == null || object.getSessionDays() == null || object.getSessionDays().isEmpty()) {
						mBusManager.post(new SetUIEnabledEvent(true));
						setColor(R.drawable.sessions_button_background_inactive);
						mNotesContainer.setVisibility(View.GONE);
						mView.setVisibility(View.GONE);
						mSubjectList.setVisibility(View.GONE);
						mCurrentSessionObject = null;
						mSessionDay = null;
						ViewUtils.setViewAndChildrenEnabled(mButtonContainer, false);
						return;
					}
					ViewUtils.setViewAndChildrenEnabled(mButtonContainer, true);

					mSubjectList.setVisibility(View.VISIBLE);
					mAdapter = new SessionsDaysTimelineListAdapter(getActivity(), object.getSessionDays());
					mSubjectList.setAdapter(mAdapter);
					mView.setVisibility(View.VISIBLE);

					// The date reply's own session object is used until getDataForSession replaces
					// it.
					mCurrentSessionObject = object.getSessionObject();
					mNotes = mCurrentSessionObject.getAnnotations();

					mSessionDays = object.getSessionDays();
					// Each day is stamped with the selected date, which later requests and screens
					// receive with it.
					for (SessionDay day : mSessionDays) {
						day.setDate(mSelectedDay.getTime());
					}

					// A stored index can be too large for a shorter day: index 4 on a day with
					// three sessions becomes 0.
					if (RegisterManager.get().getCurrentSessionNumber() >= mSessionDays.size()) {
						RegisterManager.get().setCurrentSessionNumber(0);
					}

					// A session with the remembered name and start hour overrides the index, and
					// the last match wins. Online this runs on every load, and mLessonName is
					// updated below, so the same lesson stays selected across dates whenever it
					// matches.
					for (int i = 0; i < mSessionDays.size(); i++) {
						SessionDay day = mSessionDays.get(i);

						if (mLessonName != null && mLessonInitialHour != null && mLessonName.equals(day.getSessionName())
								&& mLessonInitialHour.equals(day.getInitialHour())) {
							RegisterManager.get().setCurrentSessionNumber(i);
						}
					}

					mSessionDay = mSessionDays.get(RegisterManager.get().getCurrentSessionNumber());
					mLessonName = mSessionDay.getSessionName();
					mLessonInitialHour = mSessionDay.getInitialHour();
					mAdapter.setSelected(mLessonName, mLessonInitialHour);
					getDataForSession(mSessionDay);
				}

				@Override
				public void onResponseFailure(int statusCode, byte[] response) {
					ApiClient.showError(getActivity(), statusCode);
				}
			});
		} else {
			RealmList<SessionDayRealm> sessionDayRealms = OfflineModeManager.get().getPersistedData(getActivity()).getSessionDays();
			// Replaced before the null check, so missing persisted data leaves an empty list and
			// the views still disabled.
			mSessionDays = new ArrayList<>();

			if (sessionDayRealms == null) {
				return;
			}
			// Offline always uses today as the selected date, whatever date was passed in.
			mSelectedDay = Calendar.getInstance();
			if (sessionDayRealms.size() > 0) {
				// Taken from the first persisted entry before sorting; getDataForSession later
				// replaces it with the chosen session's object.
				mCurrentSessionObject = new SessionObject(sessionDayRealms.get(0).getSessionObject());
			}
			for (SessionDayRealm realm : sessionDayRealms) {
				SessionDay sessionDay = new SessionDay(realm);
				mSessionDays.add(sessionDay);
			}
			// Start hours are compared as strings, so the order is lexicographic.
			Collections.sort(mSessionDays, (sessionDay, t1) -> {
				return sessionDay.getInitialHour().compareTo(t1.getInitialHour());
			});
			if (mSessionDays.isEmpty()) {
				setColor(R.drawable.sessions_button_background_inactive);
				mNotesContainer.setVisibility(View.GONE);
				mView.setVisibility(View.GONE);
				mSubjectList.setVisibility(View.GONE);
				ViewUtils.setViewAndChildrenEnabled(mButtonContainer, false);
				mCurrentSessionObject = null;
				mSessionDay = null;
				return;
			}
			setColor(R.drawable.sessions_button_background);
			mSubjectList.setVisibility(View.VISIBLE);
			mAdapter = new SessionsDaysTimelineListAdapter(getActivity(), mSessionDays);
			mSubjectList.setAdapter(mAdapter);
			mView.setVisibility(View.VISIBLE);

			mNotes = mCurrentSessionObject.getAnnotations();

			for (SessionDay day : mSessionDays) {
				day.setDate(mSelectedDay.getTime());
			}

			// Later offline loads keep the index stored in RegisterManager instead of matching the
			// intent lesson again.
			if (mFirstInitLessonName) {
				for (int i = 0; i < mSessionDays.size(); i++) {
					SessionDay day = mSessionDays.get(i);

					if (mLessonName != null && mLessonInitialHour != null && mLessonName.equals(day.getSessionName())
							&& mLessonInitialHour.equals(day.getInitialHour())) {
						RegisterManager.get().setCurrentSessionNumber(i);
					}
				}
				mFirstInitLessonName = false;
			}
			mSessionDay = mSessionDays.get(RegisterManager.get().getCurrentSessionNumber());
			mLessonName = mSessionDay.getSessionName();
			mLessonInitialHour = mSessionDay.getInitialHour();
			mAdapter.setSelected(mLessonName, mLessonInitialHour);
			getDataForSession(mSessionDay);
		}
	}

	/**
	 * Gives all five session buttons the same background, either the active or the inactive
	 * drawable.
	 */
	private void setColor(int id) {
		mRegisterButton.setBackgroundResource(id);
		mAppraisalsButton.setBackgroundResource(id);
		mAssesmentsButton.setBackgroundResource(id);
		mContentsButton.setBackgroundResource(id);
		mNotesButton.setBackgroundResource(id);
	}

	@Override
	public void onDestroy() {
		// The index lives in RegisterManager, so it is reset here and a new fragment starts at the
		// first session.
		RegisterManager.get().setCurrentSessionNumber(0);

		super.onDestroy();
	}

	@OnClick(R.id.sesion_register_button)
	public void registerClick() {
		// With no session loaded the register screen still opens, with null arguments.
		if (mCurrentSessionObject == null) {
			RegisterActivity.start(getActivity(), null, null);
			return;
		}
		// A loaded session with no students shows a toast instead of opening the register.
		if (mCurrentSessionObject.getSessionList() == null ||
				mCurrentSessionObject.getSessionList().getStudents() == null ||
				mCurrentSessionObject.getSessionList().getStudents().isEmpty()) {

			Toast.makeText(getActivity(), R.string.no_students, Toast.LENGTH_LONG).show();
			return;
		}
		RegisterActivity.start(getActivity(), mCurrentSessionObject, mSessionDay);
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.sesion_contents_button)
	public void contentsClick() {
		// mHasContents is read right after this call; online the refresh completes later, so the
		// check sees the value from the earlier load.
		getDataForSession(mSessionDay);
		if (mHasContents) {
			SessionContentsActivity.start(getActivity(), mCurrentSessionObject.getContent());

		} else {
			Toast.makeText(getActivity(), R.string.sessions_no_contents, Toast.LENGTH_SHORT).show();
		}
	}

	@OnClick(R.id.sesion_notes_button)
	public void notesClick() {
		// Passes the list built by reloadNotesNumber, including notes flagged for deletion.
		NotesActivity.start(getActivity(), mNotes, mSessionDay);
	}

	@OnClick(R.id.sesion_apraisals_button)
	public void apraisalsClick() {
		AppraisalsActivity.start(getActivity(), mCurrentSessionObject.getAppraisal(), mSessionDay);
	}

	@OnClick(R.id.sesion_assesments_button)
	public void assesmentsClick() {
		// Like registerClick, the assessments screen opens with nulls when no session is loaded.
		if (mCurrentSessionObject == null) {
			SessionsAssessmentsActivity.start(getActivity(), null, null);
			return;
		}
		SessionsAssessmentsActivity.start(getActivity(), mCurrentSessionObject, mSessionDay);
	}

	/**
	 * Notes badge views, shown or hidden by reloadNotesNumber and by the empty-day branches of
	 * initSessionsForDate.
	 */
	@BindView(R.id.session_notes_number_textView)
	TextView mNotesNumber;
	@BindView(R.id.session_notes_number_container)
	ViewGroup mNotesContainer;
}
