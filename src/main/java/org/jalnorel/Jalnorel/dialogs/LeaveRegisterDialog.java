/*
 * Builds a cancelable confirmation dialog with a centered custom title and a centered message. OK
 * posts a SaveDataEvent on the shared bus, and Cancel only dismisses the dialog.
 */
package org.jalnorel.Jalnorel.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.SaveDataEvent;

public class LeaveRegisterDialog extends DialogFragment
{

    private BusManager mBusManager;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getActivity());
        mBusManager = BusManager.get();
        // A TextView is used as the custom title so that it can be centered and sized.
        // setTextSize(22) is in sp, while the padding of 12 on every side is in pixels.
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(R.string.leave_register_dialog_title);
        textView.setTextSize(22);
        int padding = 12;
        textView.setPadding(padding, padding, padding, padding);
        builder.setCustomTitle(textView)
                .setCancelable(true)
                .setMessage(R.string.leave_register_dialog_message)
                .setNegativeButton(R.string.messages_dialog_cancel, (dialog, which) -> dismiss())
                .setPositiveButton(R.string.dialog_ok, (dialog, which) ->
                        mBusManager.post(new SaveDataEvent()));
        // show() builds and displays the dialog here, so its message view exists for the lookup
        // below. The same dialog is then returned to the fragment.
        AlertDialog alertDialog = builder.show();
        ((TextView)alertDialog.findViewById(android.R.id.message))
                .setGravity(Gravity.CENTER);

        return alertDialog;
    }
}
