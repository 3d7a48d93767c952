/*
 * Binds NotesActivity's view fields to views in a layout and wires four click handlers, then
 * undoes both in unbind. The constructor looks up each required view by id, casts it to the
 * field's type, and attaches debouncing click listeners that forward to the activity's handler
 * methods. The four views that carry listeners are kept in fields so unbind can detach them later.
 * unbind may run only once, because it clears target first and a second call finds it null and
 * throws.
 */
package org.jalnorel.Jalnorel.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jalnorel.Jalnorel.R;

public class NotesActivity_ViewBinding implements Unbinder {
  private NotesActivity target;

  private View viewAddButton;

  private View viewBack;

  private View viewMailCheckbox;

  private View viewPublishCheckbox;

  public NotesActivity_ViewBinding(NotesActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public NotesActivity_ViewBinding(final NotesActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.editTitle, "field 'mTitle'", EditText.class);
    target.mNote = Utils.findRequiredViewAsType(source, R.id.editNote, "field 'mNote'", EditText.class);
    View view;
    // The add button is looked up once and then cast, so the same view object is both the
    // mAddButton field and the view that gets the click listener.
    view = Utils.findRequiredView(source, R.id.button_add_note, "field 'mAddButton' and method 'onAddButtonClick'");
    target.mAddButton = Utils.castView(view, R.id.button_add_note, "field 'mAddButton'", Button.class);
    viewAddButton = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap cannot call
    // onAddButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddButtonClick();
      }
    });
    target.mNotesList = Utils.findRequiredViewAsType(source, R.id.listViewNotes, "field 'mNotesList'", ListView.class);
    target.mViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mViewTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // The mail and publish fields are the inner TextViews; the clicks are taken on their separate
    // container views, bound further down.
    target.mMailCheckbox = Utils.findRequiredViewAsType(source, R.id.notes_mail_checkbox, "field 'mMailCheckbox'", TextView.class);
    target.mPublishCheckbox = Utils.findRequiredViewAsType(source, R.id.notes_publish_checkbox, "field 'mPublishCheckbox'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the back button's handler receives the clicked view as an argument.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notes_mail_checkbox_container, "method 'onMailCheckboxClick'");
    viewMailCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMailCheckboxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.notes_publish_checkbox_container, "method 'onPublishCheckboxClick'");
    viewPublishCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublishCheckboxClick();
      }
    });
  }

  @Override
  public void unbind() {
    NotesActivity target = this.target;
    // A second unbind lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mNote = null;
    target.mAddButton = null;
    target.mNotesList = null;
    target.mViewTitle = null;
    target.mProgressBar = null;
    target.mMailCheckbox = null;
    target.mPublishCheckbox = null;

    // Detaching the listeners stops these views from keeping references to the activity through
    // the anonymous listener classes.
    viewAddButton.setOnClickListener(null);
    viewAddButton = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMailCheckbox.setOnClickListener(null);
    viewMailCheckbox = null;
    viewPublishCheckbox.setOnClickListener(null);
    viewPublishCheckbox = null;
  }
}
