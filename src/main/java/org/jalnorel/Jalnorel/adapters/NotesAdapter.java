/*
 * Shows session annotations as rows with a title, the note text, and remove and edit buttons. A
 * null title or text is replaced with an empty string in the model itself before display, and
 * literal "<br />" tags are removed. The buttons do not change the list; they post an event with
 * the row position on the bus, and only while the adapter is enabled.
 */
package org.jalnorel.Jalnorel.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.EditNoteEvent;
import org.jalnorel.Jalnorel.bus.events.ShowRemoveNoteEventDialog;
import org.jalnorel.Jalnorel.model.sessions.SessionAnnotation;

public class NotesAdapter extends ArrayAdapter<SessionAnnotation> {

    /**
     * The same list is handed to ArrayAdapter, and getView reads from it directly.
     */
    private final List<SessionAnnotation> mNotesList;

    /**
     * Gates both buttons; it starts true.
     */
    private boolean mEnabled;

    public NotesAdapter(Context context, List<SessionAnnotation> notesList) {
        super(context, R.layout.adapter_notes, notesList);
        this.mNotesList = notesList;
        this.mEnabled = true;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;

        if (view == null) {
            view = View.inflate(getContext(), R.layout.adapter_notes, null);
            holder = new ViewHolder();
            // Fills the holder's annotated fields from the new row, once per inflated view.
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        System.getProperty("line.separator");

        // Writes back into the annotation, so later reads elsewhere also see "" instead of null.
        if(mNotesList.get(position).getTitle() == null){
            mNotesList.get(position).setTitle("");
        }

        if(mNotesList.get(position).getText() == null){
            mNotesList.get(position).setText("");
        }

        // The pattern has no regex special characters, so it matches literally; "a<br />b" becomes
        // "ab", with nothing put in its place.
        final String title = mNotesList.get(position).getTitle().replaceAll("<br />", "");
        final String text = mNotesList.get(position).getText().replaceAll("<br />", "");

        holder.mTitle.setText(title);
        holder.mNote.setText(text);
        // Listeners are replaced on every bind, so they carry this row's position. mEnabled is
        // read at click time, so setEnabled takes effect on rows already shown without a redraw.
        holder.mRemove.setOnClickListener(v -> {
            if (mEnabled) {
                BusManager.get().post(new ShowRemoveNoteEventDialog(position));
            }
        });

        holder.mEdit.setOnClickListener(v -> {
            if (mEnabled) {
                BusManager.get().post(new EditNoteEvent(position));
            }
        });

        return view;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    static class ViewHolder {
        @BindView(R.id.textViewTitle) TextView mTitle;
        @BindView(R.id.textViewNote) TextView mNote;
        @BindView(R.id.notes_button_remove) ImageView mRemove;
        @BindView(R.id.notes_button_edit) ImageView mEdit;
    }
}
