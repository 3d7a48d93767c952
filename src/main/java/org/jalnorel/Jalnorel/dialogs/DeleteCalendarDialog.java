package org.jalnorel.Jalnorel.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.DeleteCalendarEvent;

/**
 * Asks whether the synced calendars should be deleted. Both buttons post a DeleteCalendarEvent
 * with the answer, and it can't be dismissed without one.
 */
public class DeleteCalendarDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.calendar_delete_dialog)
                .setNegativeButton(R.string.messages_dialog_cancel, (dialog, which) ->
                        BusManager.get().post(new DeleteCalendarEvent(false)))
                .setPositiveButton(R.string.dialog_ok, (dialog, which) ->
                        BusManager.get().post(new DeleteCalendarEvent(true)));
        return builder.create();
    }
}
