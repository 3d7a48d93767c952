package org.jalnorel.Jalnorel.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.OkEvent;

/**
 * Message with OK and cancel. OK posts an OkEvent carrying the id given to newInstance; cancel
 * only dismisses.
 */
public class GenericDialog extends DialogFragment {
    private static final String ARG_ID = "arg_id";
    private static final String ARG_MESSAGE = "arg_message";

    public static GenericDialog newInstance(int id, String message) {
        Bundle args = new Bundle();
        args.putInt(ARG_ID, id);
        args.putString(ARG_MESSAGE, message);

        GenericDialog fragment = new GenericDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final int id = getArguments().getInt(ARG_ID);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getArguments().getString(ARG_MESSAGE))
                .setCancelable(true)
                .setNegativeButton(R.string.messages_dialog_cancel, (dialog, which) -> dismiss())
                .setPositiveButton(R.string.dialog_ok, (dialog, which) ->
                        BusManager.get().post(new OkEvent(id)));
        return builder.create();
    }
}
