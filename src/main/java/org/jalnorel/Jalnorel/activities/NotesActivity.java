/*
 * Lists, adds, edits and removes the notes of one session day. It works through SessionsClient, or
 * only in memory when the current user is in offline mode. The full list mNotes comes from the
 * intent or saved state; mFilteredNotes holds the notes not marked for deletion and backs the list
 * offline, while online results rebuild the adapter from mNotes. Edit and remove requests arrive
 * as bus events carrying a list position, and edit mode plus mCurrentId tell the add button
 * whether to update or append. On destroy the full list, including notes marked for deletion, is
 * posted on the bus and, offline, saved through OfflineModeManager.
 */
package org.jalnorel.Jalnorel.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.adapters.NotesAdapter;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.EditNoteEvent;
import org.jalnorel.Jalnorel.bus.events.RemoveNoteEvent;
import org.jalnorel.Jalnorel.bus.events.ShowRemoveNoteEventDialog;
import org.jalnorel.Jalnorel.bus.events.UpdateNotesListEvent;
import org.jalnorel.Jalnorel.connection.SessionsClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.dialogs.DeleteNoteDialog;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.OfflineModeManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.response.AddNoteResponse;
import org.jalnorel.Jalnorel.model.response.RemoveNoteResponse;
import org.jalnorel.Jalnorel.model.sessions.SessionAnnotation;
import org.jalnorel.Jalnorel.model.sessions.SessionDay;
import org.parceler.Parcels;

public class NotesActivity extends TabletAwareActivity {
	private static final String EXTRA_NOTES = "extra_notes";
	private static final String EXTRA_DAY = "extra_day";
	private static final String SAVED_EDIT_MODE = "saved_edit_mode";
	private static final String SAVED_CURRENT_ID = "saved_current_id";
	private static final String SAVED_PUBLISH = "saved_publish";
	private static final String SAVED_MAIL = "saved_mail";

	@BindView(R.id.progress_bar)
	ProgressBar mProgressBar;
	@BindView(R.id.listViewNotes)
	ListView mNotesList;
	@BindView(R.id.editNote)
	EditText mNote;
	@BindView(R.id.button_add_note)
	Button mAddButton;
	@BindView(R.id.notes_mail_checkbox)
	TextView mMailCheckbox;
	@BindView(R.id.notes_publish_checkbox)
	TextView mPublishCheckbox;
	@BindView(R.id.title)
	TextView mViewTitle;
	@BindView(R.id.editTitle)
	EditText mTitle;

	private List<String> mList;
	private boolean mEditMode;
	private NotesAdapter mAdapter;
	/**
	 * Every note of the day, including offline notes flagged for deletion; this is the list
	 * onDestroy posts and saves.
	 */
	private List<SessionAnnotation> mNotes;
	/**
	 * Id of the note being edited, or null when the add button creates a new note.
	 */
	private Integer mCurrentId;
	/**
	 * Like mMailSelected, holds the opposite of the state last drawn by changeCheckboxState, and
	 * flips on each tap.
	 */
	private boolean mPublishSelected;
	private boolean mMailSelected;
	private SessionDay mSessionDay;
	/**
	 * Offline view of mNotes without the notes marked for deletion; it holds the same objects as
	 * mNotes.
	 */
	private List<SessionAnnotation> mFilteredNotes;

	public static void start(Context context, List<SessionAnnotation> notes, SessionDay day) {
		Intent intent = new Intent(context, NotesActivity.class);
		// The notes are wrapped with Parceler so the list can travel in the intent; the day goes
		// as a Serializable.
		intent.putExtra(EXTRA_NOTES, Parcels.wrap(notes));
		intent.putExtra(EXTRA_DAY, day);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notes);
		ButterKnife.bind(this);
		// Registered here and unregistered in onDestroy, so the onEvent handlers run only while
		// the activity exists.
		BusManager.get().register(this);
		mViewTitle.setText(R.string.notes_toolbar_title);
		Intent intent = getIntent();
		mNotes = Parcels.unwrap(intent.getParcelableExtra(EXTRA_NOTES));
		mSessionDay = (SessionDay) intent.getSerializableExtra(EXTRA_DAY);

		if (savedInstanceState != null) {
			mEditMode = savedInstanceState.getBoolean(SAVED_EDIT_MODE);
			if (mEditMode) {
				mAddButton.setText(getResources().getString(R.string.notes_button_update));
			}
			// Saved state overrides the intent's notes, so edits made before recreation are kept.
			mNotes = Parcels.unwrap(savedInstanceState.getParcelable(EXTRA_NOTES));
			mSessionDay = (SessionDay) savedInstanceState.getSerializable(EXTRA_DAY);
			// getInt returns 0 when no id was saved, and 0 is then read as no note being edited.
			mCurrentId = savedInstanceState.getInt(SAVED_CURRENT_ID);
			if (mCurrentId == 0) {
				mCurrentId = null;
			}
			mPublishSelected = savedInstanceState.getBoolean(SAVED_PUBLISH);
			mMailSelected = savedInstanceState.getBoolean(SAVED_MAIL);
			// The saved flags are stored negated, so passing them through changeCheckboxState
			// redraws the same glyph and returns the original field value. For example, a field of
			// true is saved as false, drawn for false and returned as true.
			mMailSelected = changeCheckboxState(mMailCheckbox, mMailSelected);
			mPublishSelected = changeCheckboxState(mPublishCheckbox, mPublishSelected);
		}
		if (mNotes == null) {
			mNotes = new ArrayList<>();
		}
		// Rebuilt from mNotes on every create, so notes flagged for deletion stay hidden after
		// recreation.
		mFilteredNotes = new ArrayList<>();
		for (SessionAnnotation note : mNotes) {
			if(!note.isShouldDelete()){
				mFilteredNotes.add(note);
			}
		}
		mAdapter = new NotesAdapter(getApplicationContext(), mFilteredNotes);
		mNotesList.setAdapter(mAdapter);

	}


	@Override
	protected void onDestroy() {
		// Unregistering comes first, so this activity is no longer subscribed when its own update
		// event goes out.
		BusManager.get().unregister(this);
		BusManager.get().post(new UpdateNotesListEvent(mNotes));
		User currentUser = UserManager.get(this).getCurrentUser();
		// Offline, the changes exist only in mNotes, so they are handed to OfflineModeManager for
		// this day.
		if (currentUser.isOfflineMode()) {
			OfflineModeManager.get().updateSessionNotes(this, mNotes, mSessionDay);
		}
		super.onDestroy();
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.button_add_note)
	public void onAddButtonClick() {
		String title = mTitle.getText().toString();
		String note = mNote.getText().toString();
		// The button label resets to add even when the blank-title check below returns early,
		// while edit mode and mCurrentId stay set.
		mAddButton.setText(getResources().getString(R.string.notes_button_add));
		// A blank title is rejected; an empty note body is allowed.
		if (title.equals("")) {
			Toast.makeText(NotesActivity.this, R.string.blank_note, Toast.LENGTH_LONG).show();
			return;
		}
		// The inputs are cleared before the request is sent, so the typed text is gone whatever
		// the response.
		mTitle.setText("");
		mNote.setText("");
		User currentUser = UserManager.get(this).getCurrentUser();
		if (!currentUser.isOfflineMode()) {
			// Disables the add button and the list while the request runs; both response paths
			// enable them again.
			setUIEnabled(false);
			SessionsClient.addNote(getApplicationContext(), mSessionDay, mCurrentId, title, note,
					mPublishSelected, mMailSelected,
					new GsonHandler<AddNoteResponse>(
							AddNoteResponse.class) {
						@Override
						public void onGsonResponse(AddNoteResponse response) {
							setUIEnabled(true);
							if (response == null) {
								return;
							}
							// A session id in the response counts as success. In edit mode the
							// note with mCurrentId is replaced by the server's copy; otherwise the
							// returned note is appended.
							if (response.getSessionId() != null) {
								if (mEditMode) {
									for (int i = 0; i < mNotes.size(); i++) {
										if (mNotes.get(i).getId() == mCurrentId) {
											mNotes.set(i, response.getNote());
										}
									}
									mCurrentId = null;
									mEditMode = false;
								} else {
									mNotes.add(response.getNote());
								}
								mAdapter = new NotesAdapter(NotesActivity.this, mNotes);
								mNotesList.setAdapter(mAdapter);
							} else {
								Toast.makeText(NotesActivity.this, R.string.notes_adding_error,
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onResponseFailure(int statusCode, byte[] body) {
							setUIEnabled(true);
						}
					});
			// Passing true resets both flags to false right after sending, without waiting for the
			// response.
			mMailSelected = changeCheckboxState(mMailCheckbox, true);
			mPublishSelected = changeCheckboxState(mPublishCheckbox, true);
		} else {
			// Offline edits change the shared objects in place; because both lists hold the same
			// instances, the second loop sets the same values on them again.
			if (mEditMode) {
				for (int i = 0; i < mNotes.size(); i++) {
					if (mNotes.get(i).getId() == mCurrentId) {
						SessionAnnotation annotation = mNotes.get(i);
						annotation.setTitle(title);
						annotation.setText(note);
					}
				}
				for (int i = 0; i < mFilteredNotes.size(); i++) {
					if (mFilteredNotes.get(i).getId() == mCurrentId) {
						SessionAnnotation annotation = mFilteredNotes.get(i);
						annotation.setTitle(title);
						annotation.setText(note);
					}
				}
				mEditMode = false;
				mCurrentId = null;
			} else {
				// The first argument is one above the highest id in mNotes, and at least the list
				// size. The same object goes into both lists, so later edits reach both.
				int newId = mNotes.size();
				// Example: with ids 2 and 5 in a two-note list, newId starts at 2, id 2 raises it
				// to 3 and id 5 raises it to 6, so the new note gets 6.
				for (SessionAnnotation existing : mNotes) {
					if (existing.getId() >= newId) {
						newId = existing.getId() + 1;
					}
				}
				mNotes.add(new SessionAnnotation(newId, title, note, true, false));
				mFilteredNotes.add(mNotes.get(mNotes.size() - 1));
			}
			// The offline list shows mFilteredNotes, so positions in later events index that list.
			mAdapter = new NotesAdapter(this, mFilteredNotes);
			mNotesList.setAdapter(mAdapter);
			mMailSelected = changeCheckboxState(mMailCheckbox, true);
			mPublishSelected = changeCheckboxState(mPublishCheckbox, true);
		}
	}

	/**
	 * The annotation uses a raw resource id; this handler only performs the back action.
	 */
	@OnClick(2131361949)
	public void onClick(View view) {
		onBackPressed();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(SAVED_EDIT_MODE, mEditMode);
		outState.putParcelable(EXTRA_NOTES, Parcels.wrap(mNotes));
		outState.putSerializable(EXTRA_DAY, mSessionDay);
		// Stored negated so that the restore in onCreate, which passes the flags through
		// changeCheckboxState, gets back the current values.
		outState.putBoolean(SAVED_MAIL, !mMailSelected);
		outState.putBoolean(SAVED_PUBLISH, !mPublishSelected);
		// Left out when null, which the restore then reads as 0.
		if (mCurrentId != null) {
			outState.putInt(SAVED_CURRENT_ID, mCurrentId);
		}
	}

	/**
	 * Shows a DeleteNoteDialog that carries the position of the note to delete.
	 */
	public void onEvent(ShowRemoveNoteEventDialog showRemoveNoteEventDialog) {
		DeleteNoteDialog dialog = new DeleteNoteDialog();
		dialog.setPosition(showRemoveNoteEventDialog.getPosition());
		dialog.show(getSupportFragmentManager(),"TAG");
	}

	public void onEvent(RemoveNoteEvent removeNoteEvent) {
		final User currentUser = UserManager.get(this).getCurrentUser();
		// Online, the position indexes mNotes, and the note is removed only after the server
		// reports it removed, matched by the id the response returns.
		if (!currentUser.isOfflineMode()) {
			setUIEnabled(false);
			SessionsClient.removeNote(getApplicationContext(),
					mNotes.get(removeNoteEvent.getPosition()).getId(),
					new GsonHandler<RemoveNoteResponse>(
							RemoveNoteResponse.class) {
						@Override
						public void onGsonResponse(RemoveNoteResponse response) {
							setUIEnabled(true);
							if (response == null) {
								return;
							}
							if (response.isRemoved()) {
								// Deleting while editing cancels the edit, so the update button
								// cannot target a removed note.
								if (mEditMode) {
									mEditMode = false;
									mAddButton
											.setText(getResources().getString(R.string.notes_button_add));
									mCurrentId = null;
									mTitle.setText("");
									mNote.setText("");
								}
								SessionAnnotation noteToDelete = null;
								for (SessionAnnotation note : mNotes) {
									if (note.getId() == response.getNoteId()) {
										noteToDelete = note;
										break;
									}
								}
								mNotes.remove(noteToDelete);
								mAdapter = new NotesAdapter(NotesActivity.this, mNotes);
								mNotesList.setAdapter(mAdapter);
							}
						}

						@Override
						public void onResponseFailure(int statusCode, byte[] body) {
							setUIEnabled(true);
						}
					});
		} else {
			// Offline, the position indexes mFilteredNotes, and the note is found in mNotes by
			// identity.
			SessionAnnotation sessionAnnotation = mFilteredNotes.get(removeNoteEvent.getPosition());
			int index = mNotes.indexOf(sessionAnnotation);
			// Notes flagged to be sent are dropped entirely; the rest stay in mNotes marked for
			// deletion, so the flag reaches the offline save in onDestroy.
			if(mNotes.get(index).isShouldSend()){
				mNotes.remove(index);
			}else{
				mNotes.get(index).setShouldDelete(true);
			}
			mFilteredNotes.remove(removeNoteEvent.getPosition());
			mAdapter = new NotesAdapter(this, mFilteredNotes);
			mNotesList.setAdapter(mAdapter);
		}
	}

	public void onEvent(EditNoteEvent editNoteEvent) {
		mEditMode = true;
		mAddButton.setText(getResources().getString(R.string.notes_button_update));
		SessionAnnotation annotation;
		// Offline positions come from mFilteredNotes and online ones from mNotes, matching the
		// list each mode shows.
		if (UserManager.get(this).getCurrentUser().isOfflineMode()) {
			annotation = mFilteredNotes.get(editNoteEvent.getPosition());
		} else {
			annotation = mNotes.get(editNoteEvent.getPosition());
		}
		mTitle.setText(annotation.getTitle());
		// strip HTML tags from the note text
		String unwrappedText = annotation.getText().replaceAll("<[^>]*>", "");
		mNote.setText(unwrappedText);
		mCurrentId = annotation.getId();
		// A published note (indicator 1) draws the publish box as selected and sets
		// mPublishSelected to true.
		if (annotation.getPublicIndicator() == 1) {
			mPublishSelected = changeCheckboxState(mPublishCheckbox, false);
		}
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.notes_mail_checkbox)
	public void onMailCheckboxClick() {
		mMailSelected = changeCheckboxState(mMailCheckbox, mMailSelected);
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.notes_publish_checkbox)
	public void onPublishCheckboxClick() {
		mPublishSelected = changeCheckboxState(mPublishCheckbox, mPublishSelected);
	}

	/**
	 * Draws one glyph for true and the other for false and returns the negation, so callers store
	 * the opposite of what they passed. Calling it with the field itself toggles that field.
	 */
	private boolean changeCheckboxState(TextView tv, boolean booleanSelected) {
		if (booleanSelected) {
			tv.setText("\uf0c8");
		} else {
			tv.setText("\uf14a");
		}
		return !booleanSelected;
	}

	/**
	 * Shows the progress bar while disabled and hides it when enabled; the adapter's enabled flag
	 * switches together with the add button.
	 */
	private void setUIEnabled(boolean enabled) {
		if (enabled) {
			mProgressBar.setVisibility(View.GONE);
		} else {
			mProgressBar.setVisibility(View.VISIBLE);
		}
		mAdapter.setEnabled(enabled);
		mAddButton.setEnabled(enabled);
	}
}
