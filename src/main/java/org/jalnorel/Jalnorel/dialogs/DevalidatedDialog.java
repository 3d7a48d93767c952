package org.jalnorel.Jalnorel.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.DevalidatedEvent;

/**
 * Tells the user that the account is no longer validated. OK closes the waiting dialog given
 * through setDialog and posts a DevalidatedEvent.
 */
public class DevalidatedDialog extends DialogFragment {

    private AlertDialog mDialog;

    public void setDialog(AlertDialog dialog) {
        mDialog = dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.devalidated_dialog_content)
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> {
                    if (mDialog != null) mDialog.dismiss();
                    BusManager.get().post(new DevalidatedEvent());
                });
        return builder.create();
    }
}
