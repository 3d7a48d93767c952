package org.jalnorel.Jalnorel.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.RemoveNoteEvent;

/**
 * Confirms the deletion of a note. OK posts a RemoveNoteEvent with the list position set before
 * showing; cancel only dismisses.
 */
public class DeleteNoteDialog extends DialogFragment {

    private static final String STATE_POSITION = "position";

    private int mPosition;

    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mPosition = savedInstanceState.getInt(STATE_POSITION, mPosition);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.notes_delete_dialog_title)
                .setMessage(R.string.notes_delete_dialog_message)
                .setCancelable(true)
                .setNegativeButton(R.string.messages_dialog_cancel, (dialog, which) -> dismiss())
                .setPositiveButton(R.string.dialog_ok, (dialog, which) ->
                        BusManager.get().post(new RemoveNoteEvent(mPosition)));
        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, mPosition);
    }
}
